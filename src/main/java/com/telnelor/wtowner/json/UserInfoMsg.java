/*
 * Collects a user profile as one flat mutable bean: personal details, balances, address, grades,
 * company and certification fields, almost all as Strings, plus two int fields. Every accessor
 * only stores or returns its field with no validation, formatting or conversion, so
 * numeric-looking values such as balances and rates must be parsed by the caller. String fields
 * read null until set, while the int fields read 0, which matters when a caller treats 0 as a real
 * answer. The registed field and its accessors sit after the others, but declaration order has no
 * effect on behaviour.
 */
package com.telnelor.wtowner.json;

public class UserInfoMsg {

	private String id;
	private String user_num;
	private String tel;
	private String is_real;
	private String name;
	/**
	 * Primitive int defaults to 0, so an instance whose setter never ran looks the same as one
	 * explicitly given 0; any meaning of other values is decided outside this class.
	 */
	private int has_pay_pwd;
	/**
	 * id_card_num, id_card_img1 and id_card_img2 are independent Strings; nothing here requires
	 * the images to be present when the number is.
	 */
	private String id_card_num;
	private String id_card_img1;
	private String id_card_img2;
	private String sex;
	private String birthday;
	private String is_branch_company;
	private String agent_id;
	private String agent_tel;
	private String agent_name;
	private String headimg;
	/**
	 * score and the three balance fields are Strings, so turning them into amounts needs parsing,
	 * and new BigDecimal(String) or Double.parseDouble throw on null or non-numeric text. No code
	 * here keeps balance, cargo_balance and payee_balance in any relation to each other.
	 */
	private String score;
	private String payee_balance;
	private String cargo_balance;
	private String balance;
	private String prov_name;
	private String city_name;
	private String county_name;
	private String addr;
	private String addressee;
	private String addressee_tel;
	/**
	 * The three grade values are separate Strings with no range check; any combining or ordering
	 * of them is up to the caller.
	 */
	private String eva_grade1;
	private String eva_grade2;
	private String eva_grade3;
	/**
	 * auth_code is stored and returned as given; this class never creates or checks it.
	 */
	private String auth_code;
	private String member_name;
	/**
	 * cash_coupon, every_use and tax_rate are text; any calculation combining them with balances
	 * must convert each one and handle null first.
	 */
	private String cash_coupon;
	private String every_use;
	private String tax_rate;
	private String lv;
	/**
	 * check_state and cert_state are two distinct String fields; setting one leaves the other
	 * unchanged, and no allowed values are defined here, so compare them with equals, not ==.
	 */
	private String check_state;
	private String cert_state;
	/**
	 * The company fields have no tie in code to is_branch_company; they can be filled or null
	 * regardless of that value.
	 */
	private String company_name;
	private String company_card_num;
	private String company_bank_name;
	private String company_legal_person;
	private String company_addr;
	private String company_tel;
	private String company_code;
	/**
	 * bind_bank_account is a single String with no format check.
	 */
	private String bind_bank_account;
	private String license_img;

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

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getIs_real() {
		return is_real;
	}

	public void setIs_real(String is_real) {
		this.is_real = is_real;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getHas_pay_pwd() {
		return has_pay_pwd;
	}

	public void setHas_pay_pwd(int has_pay_pwd) {
		this.has_pay_pwd = has_pay_pwd;
	}

	public String getId_card_num() {
		return id_card_num;
	}

	public void setId_card_num(String id_card_num) {
		this.id_card_num = id_card_num;
	}

	public String getId_card_img1() {
		return id_card_img1;
	}

	public void setId_card_img1(String id_card_img1) {
		this.id_card_img1 = id_card_img1;
	}

	public String getId_card_img2() {
		return id_card_img2;
	}

	public void setId_card_img2(String id_card_img2) {
		this.id_card_img2 = id_card_img2;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getIs_branch_company() {
		return is_branch_company;
	}

	public void setIs_branch_company(String is_branch_company) {
		this.is_branch_company = is_branch_company;
	}

	public String getAgent_id() {
		return agent_id;
	}

	public void setAgent_id(String agent_id) {
		this.agent_id = agent_id;
	}

	public String getAgent_tel() {
		return agent_tel;
	}

	public void setAgent_tel(String agent_tel) {
		this.agent_tel = agent_tel;
	}

	public String getAgent_name() {
		return agent_name;
	}

	public void setAgent_name(String agent_name) {
		this.agent_name = agent_name;
	}

	public String getHeadimg() {
		return headimg;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getPayee_balance() {
		return payee_balance;
	}

	public void setPayee_balance(String payee_balance) {
		this.payee_balance = payee_balance;
	}

	public String getCargo_balance() {
		return cargo_balance;
	}

	public void setCargo_balance(String cargo_balance) {
		this.cargo_balance = cargo_balance;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getProv_name() {
		return prov_name;
	}

	public void setProv_name(String prov_name) {
		this.prov_name = prov_name;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getCounty_name() {
		return county_name;
	}

	public void setCounty_name(String county_name) {
		this.county_name = county_name;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getAddressee() {
		return addressee;
	}

	public void setAddressee(String addressee) {
		this.addressee = addressee;
	}

	public String getAddressee_tel() {
		return addressee_tel;
	}

	public void setAddressee_tel(String addressee_tel) {
		this.addressee_tel = addressee_tel;
	}

	public String getEva_grade1() {
		return eva_grade1;
	}

	public void setEva_grade1(String eva_grade1) {
		this.eva_grade1 = eva_grade1;
	}

	public String getEva_grade2() {
		return eva_grade2;
	}

	public void setEva_grade2(String eva_grade2) {
		this.eva_grade2 = eva_grade2;
	}

	public String getEva_grade3() {
		return eva_grade3;
	}

	public void setEva_grade3(String eva_grade3) {
		this.eva_grade3 = eva_grade3;
	}

	public String getAuth_code() {
		return auth_code;
	}

	public void setAuth_code(String auth_code) {
		this.auth_code = auth_code;
	}

	public String getMember_name() {
		return member_name;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}

	public String getCash_coupon() {
		return cash_coupon;
	}

	public void setCash_coupon(String cash_coupon) {
		this.cash_coupon = cash_coupon;
	}

	public String getEvery_use() {
		return every_use;
	}

	public void setEvery_use(String every_use) {
		this.every_use = every_use;
	}

	public String getTax_rate() {
		return tax_rate;
	}

	public void setTax_rate(String tax_rate) {
		this.tax_rate = tax_rate;
	}

	public String getLv() {
		return lv;
	}

	public void setLv(String lv) {
		this.lv = lv;
	}

	public String getCheck_state() {
		return check_state;
	}

	public void setCheck_state(String check_state) {
		this.check_state = check_state;
	}

	public String getCert_state() {
		return cert_state;
	}

	public void setCert_state(String cert_state) {
		this.cert_state = cert_state;
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getCompany_card_num() {
		return company_card_num;
	}

	public void setCompany_card_num(String company_card_num) {
		this.company_card_num = company_card_num;
	}

	public String getCompany_bank_name() {
		return company_bank_name;
	}

	public void setCompany_bank_name(String company_bank_name) {
		this.company_bank_name = company_bank_name;
	}

	public String getCompany_legal_person() {
		return company_legal_person;
	}

	public void setCompany_legal_person(String company_legal_person) {
		this.company_legal_person = company_legal_person;
	}

	public String getCompany_addr() {
		return company_addr;
	}

	public void setCompany_addr(String company_addr) {
		this.company_addr = company_addr;
	}

	public String getCompany_tel() {
		return company_tel;
	}

	public void setCompany_tel(String company_tel) {
		this.company_tel = company_tel;
	}

	public String getCompany_code() {
		return company_code;
	}

	public void setCompany_code(String company_code) {
		this.company_code = company_code;
	}

	public String getBind_bank_account() {
		return bind_bank_account;
	}

	public void setBind_bank_account(String bind_bank_account) {
		this.bind_bank_account = bind_bank_account;
	}

	public String getLicense_img() {
		return license_img;
	}

	public void setLicense_img(String license_img) {
		this.license_img = license_img;
	}

	/**
	 * Declared below the accessors but still an ordinary instance field; as a primitive int it
	 * reads 0 until setRegisted runs.
	 */
	private int registed;

	public int getRegisted() {
		return registed;
	}

	public void setRegisted(int registed) {
		this.registed = registed;
	}
}
