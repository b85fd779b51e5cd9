/*
 * Models a three-level structure: an outer object with a max value and a list of entries, each
 * entry holding address fields and its own list of contact rows. All data moves only through
 * getters and setters that store and return references unchanged, so lists handed in stay shared
 * with the caller rather than copied. Nothing is initialised, so the outer list, each entry's
 * contact list and every String read null until set.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class TponListMsg {

	/**
	 * max is text and is not checked against the length of list.
	 */
	private String max;
	private List<ListBean> list;

	public String getMax() {
		return max;
	}

	public void setMax(String max) {
		this.max = max;
	}

	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	/**
	 * Static nested class, so it can be created without an outer TponListMsg; it shares its simple
	 * name with RecordMsg.ListBean, so code touching both must qualify the names.
	 */
	public static class ListBean {

		/**
		 * Coordinates are Strings here; Double.parseDouble throws NumberFormatException on bad
		 * text and NullPointerException while the field is unset.
		 */
		private String addr_lat;
		private String addr_city_name;
		private String id;
		private String user_num;
		private String addr_lng;
		private String addr_info;
		private String company_num;
		private String addr_county_name;
		private String addr_prov_name;
		/**
		 * tpon_num on the entry and tpon_num on each contact row are separate fields; no code
		 * keeps them equal, so nothing stops them from differing.
		 */
		private String tpon_num;
		private String time;
		private String tpon_name;
		private List<LinkManListBean> link_man_list;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getTpon_num() {
			return tpon_num;
		}

		public void setTpon_num(String tpon_num) {
			this.tpon_num = tpon_num;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getCompany_num() {
			return company_num;
		}

		public void setCompany_num(String company_num) {
			this.company_num = company_num;
		}

		public String getUser_num() {
			return user_num;
		}

		public void setUser_num(String user_num) {
			this.user_num = user_num;
		}

		public String getTpon_name() {
			return tpon_name;
		}

		public void setTpon_name(String tpon_name) {
			this.tpon_name = tpon_name;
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

		/**
		 * Returns the stored contact list directly, null if never set; adding to or removing from
		 * it changes this entry.
		 */
		public List<LinkManListBean> getLink_man_list() {
			return link_man_list;
		}

		public void setLink_man_list(List<LinkManListBean> link_man_list) {
			this.link_man_list = link_man_list;
		}

		/**
		 * Static and nested inside ListBean, so rows are created on their own; each row repeats
		 * company_num, tpon_num and user_num as its own fields rather than holding a reference
		 * back to its parent entry.
		 */
		public static class LinkManListBean {

			private String company_num;
			private String id;
			private String link_man_tel;
			private String link_man_name;
			private String time;
			private String tpon_num;
			private String user_num;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getTime() {
				return time;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public String getTpon_num() {
				return tpon_num;
			}

			public void setTpon_num(String tpon_num) {
				this.tpon_num = tpon_num;
			}

			public String getCompany_num() {
				return company_num;
			}

			public void setCompany_num(String company_num) {
				this.company_num = company_num;
			}

			public String getUser_num() {
				return user_num;
			}

			public void setUser_num(String user_num) {
				this.user_num = user_num;
			}

			public String getLink_man_name() {
				return link_man_name;
			}

			public void setLink_man_name(String link_man_name) {
				this.link_man_name = link_man_name;
			}

			public String getLink_man_tel() {
				return link_man_tel;
			}

			public void setLink_man_tel(String link_man_tel) {
				this.link_man_tel = link_man_tel;
			}
		}
	}
}
