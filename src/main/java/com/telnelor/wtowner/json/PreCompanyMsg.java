/*
 * Holds one set of company details as plain mutable state: nineteen String fields, each with a
 * getter that returns the stored value and a setter that overwrites it, with no validation,
 * conversion or cross-field checks. Nothing is set at construction, so every field reads null
 * until its setter runs, and callers must handle null before using any value. Field and accessor
 * names keep their snake_case spelling, so renaming one changes the property name that
 * JavaBeans-style introspection derives from the getter.
 */
package com.telnelor.wtowner.json;

public class PreCompanyMsg {

	private String id;
	private String user_num;
	private String company_num;
	/**
	 * apply_time and pass_time are plain Strings; no date parsing or ordering between them happens
	 * here, so any comparison falls to the caller.
	 */
	private String apply_time;
	private String pass_time;
	private String company_name;
	/**
	 * check_state is kept as a String with no set of allowed values defined in this class; compare
	 * it with equals rather than ==, since the values are String objects.
	 */
	private String check_state;
	private String legal_person;
	private String addr_prov_name;
	private String addr_city_name;
	private String addr_county_name;
	private String addr_info;
	/**
	 * Latitude and longitude are stored as text, so numeric use needs Double.parseDouble or
	 * similar, which throws NumberFormatException on non-numeric text and NullPointerException
	 * while the field is still null.
	 */
	private String addr_lat;
	private String addr_lng;
	private String license_img;
	private String license_code;
	private String door_header_img;
	private String visiting_card_img;
	/**
	 * fail_reason has no link to check_state in this class; setting one neither clears nor changes
	 * the other.
	 */
	private String fail_reason;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUser_num() {
		return user_num;
	}

	public void setUser_num(String user_num) {
		this.user_num = user_num;
	}

	public String getCompany_num() {
		return company_num;
	}

	public void setCompany_num(String company_num) {
		this.company_num = company_num;
	}

	public String getApply_time() {
		return apply_time;
	}

	public void setApply_time(String apply_time) {
		this.apply_time = apply_time;
	}

	public String getPass_time() {
		return pass_time;
	}

	public void setPass_time(String pass_time) {
		this.pass_time = pass_time;
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getCheck_state() {
		return check_state;
	}

	public void setCheck_state(String check_state) {
		this.check_state = check_state;
	}

	public String getLegal_person() {
		return legal_person;
	}

	public void setLegal_person(String legal_person) {
		this.legal_person = legal_person;
	}

	public String getAddr_prov_name() {
		return addr_prov_name;
	}

	public void setAddr_prov_name(String addr_prov_name) {
		this.addr_prov_name = addr_prov_name;
	}

	public String getAddr_city_name() {
		return addr_city_name;
	}

	public void setAddr_city_name(String addr_city_name) {
		this.addr_city_name = addr_city_name;
	}

	public String getAddr_county_name() {
		return addr_county_name;
	}

	public void setAddr_county_name(String addr_county_name) {
		this.addr_county_name = addr_county_name;
	}

	public String getAddr_info() {
		return addr_info;
	}

	public void setAddr_info(String addr_info) {
		this.addr_info = addr_info;
	}

	public String getAddr_lat() {
		return addr_lat;
	}

	public void setAddr_lat(String addr_lat) {
		this.addr_lat = addr_lat;
	}

	public String getAddr_lng() {
		return addr_lng;
	}

	public void setAddr_lng(String addr_lng) {
		this.addr_lng = addr_lng;
	}

	public String getLicense_img() {
		return license_img;
	}

	public void setLicense_img(String license_img) {
		this.license_img = license_img;
	}

	public String getLicense_code() {
		return license_code;
	}

	public void setLicense_code(String license_code) {
		this.license_code = license_code;
	}

	public String getDoor_header_img() {
		return door_header_img;
	}

	public void setDoor_header_img(String door_header_img) {
		this.door_header_img = door_header_img;
	}

	public String getVisiting_card_img() {
		return visiting_card_img;
	}

	public void setVisiting_card_img(String visiting_card_img) {
		this.visiting_card_img = visiting_card_img;
	}

	public String getFail_reason() {
		return fail_reason;
	}

	public void setFail_reason(String fail_reason) {
		this.fail_reason = fail_reason;
	}
}
