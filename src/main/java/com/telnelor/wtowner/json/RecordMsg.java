/*
 * Wraps a list of row objects together with a max value kept as a String. The outer object only
 * holds the list; each row is a RecordMsg.ListBean whose fields are all Strings set and read one
 * by one, with no parsing of amounts or times.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class RecordMsg {

	/**
	 * max is text, so numeric use needs parsing by the caller, and it is not checked against the
	 * size of list.
	 */
	private String max;
	private List<ListBean> list;

	public String getMax() {
		return max;
	}

	public void setMax(String max) {
		this.max = max;
	}

	/**
	 * Returns the stored list itself, which is null until setList runs; callers iterating it must
	 * guard against null, and changes made through it alter this instance.
	 */
	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	/**
	 * Declared static so rows can be created without an outer RecordMsg instance; its simple name
	 * clashes with TponListMsg.ListBean, so code using both must qualify one of them.
	 */
	public static class ListBean {

		private String aos;
		/**
		 * balance, cargo_balance and payee_balance are separate Strings; no code here keeps them
		 * consistent with much or with each other.
		 */
		private String balance;
		private String balance_type;
		private String cargo_balance;
		private String id;
		private String mark;
		private String act_type;
		private String much;
		private String other_key1;
		private String payee_balance;
		private String ra_actor_id;
		private String ra_actor_type;
		private String time;
		private String uid;
		private String ord_num;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getOrd_num() {
			return ord_num;
		}

		public void setOrd_num(String ord_num) {
			this.ord_num = ord_num;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getRa_actor_id() {
			return ra_actor_id;
		}

		public void setRa_actor_id(String ra_actor_id) {
			this.ra_actor_id = ra_actor_id;
		}

		public String getRa_actor_type() {
			return ra_actor_type;
		}

		public void setRa_actor_type(String ra_actor_type) {
			this.ra_actor_type = ra_actor_type;
		}

		public String getMuch() {
			return much;
		}

		public void setMuch(String much) {
			this.much = much;
		}

		public String getBalance_type() {
			return balance_type;
		}

		public void setBalance_type(String balance_type) {
			this.balance_type = balance_type;
		}

		public String getBalance() {
			return balance;
		}

		public void setBalance(String balance) {
			this.balance = balance;
		}

		public String getCargo_balance() {
			return cargo_balance;
		}

		public void setCargo_balance(String cargo_balance) {
			this.cargo_balance = cargo_balance;
		}

		public String getPayee_balance() {
			return payee_balance;
		}

		public void setPayee_balance(String payee_balance) {
			this.payee_balance = payee_balance;
		}

		public String getAos() {
			return aos;
		}

		public void setAos(String aos) {
			this.aos = aos;
		}

		public String getAct_type() {
			return act_type;
		}

		public void setAct_type(String act_type) {
			this.act_type = act_type;
		}

		public String getOther_key1() {
			return other_key1;
		}

		public void setOther_key1(String other_key1) {
			this.other_key1 = other_key1;
		}

		public String getMark() {
			return mark;
		}

		public void setMark(String mark) {
			this.mark = mark;
		}
	}
}
