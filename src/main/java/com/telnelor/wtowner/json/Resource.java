/*
 * Groups session and configuration values as mutable properties, mostly Strings but with three
 * fields typed Object. Each accessor only stores or returns its field, so no defaults, parsing or
 * consistency checks apply, and every field reads null until set.
 */
package com.telnelor.wtowner.json;

public class Resource {
	private String ser_pub_key;
	private String session_id;
	private String img;
	private String video;
	private String location_time;
	/**
	 * Typed Object, so any value can be stored; a reader must test the runtime type with
	 * instanceof before casting, or risk a ClassCastException.
	 */
	private Object video_ord_swh;
	private Object video_ord_length;
	private Object video_ord_size;
	/**
	 * These three limits are Strings, so using them as counts means parsing them first;
	 * Integer.parseInt throws NumberFormatException on null or non-numeric text.
	 */
	private String cargo_type_sel_num_max;
	private String truck_type_sel_num_max;
	private String truck_size_sel_num_max;
	/**
	 * pc_version is free text; no version comparison or format check is done here.
	 */
	private String pc_version;

	public String getSer_pub_key() {
		return ser_pub_key;
	}

	public void setSer_pub_key(String ser_pub_key) {
		this.ser_pub_key = ser_pub_key;
	}

	public String getSession_id() {
		return session_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getLocation_time() {
		return location_time;
	}

	public void setLocation_time(String location_time) {
		this.location_time = location_time;
	}

	public Object getVideo_ord_swh() {
		return video_ord_swh;
	}

	public void setVideo_ord_swh(Object video_ord_swh) {
		this.video_ord_swh = video_ord_swh;
	}

	public Object getVideo_ord_length() {
		return video_ord_length;
	}

	public void setVideo_ord_length(Object video_ord_length) {
		this.video_ord_length = video_ord_length;
	}

	public Object getVideo_ord_size() {
		return video_ord_size;
	}

	public void setVideo_ord_size(Object video_ord_size) {
		this.video_ord_size = video_ord_size;
	}

	public String getCargo_type_sel_num_max() {
		return cargo_type_sel_num_max;
	}

	public void setCargo_type_sel_num_max(String cargo_type_sel_num_max) {
		this.cargo_type_sel_num_max = cargo_type_sel_num_max;
	}

	public String getTruck_type_sel_num_max() {
		return truck_type_sel_num_max;
	}

	public void setTruck_type_sel_num_max(String truck_type_sel_num_max) {
		this.truck_type_sel_num_max = truck_type_sel_num_max;
	}

	public String getTruck_size_sel_num_max() {
		return truck_size_sel_num_max;
	}

	public void setTruck_size_sel_num_max(String truck_size_sel_num_max) {
		this.truck_size_sel_num_max = truck_size_sel_num_max;
	}

	public String getPc_version() {
		return pc_version;
	}

	public void setPc_version(String pc_version) {
		this.pc_version = pc_version;
	}
}
