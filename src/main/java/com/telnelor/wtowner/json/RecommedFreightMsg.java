/*
 * Carries freight pricing values as mutable bean properties: the numeric values are primitive
 * doubles, the three is_-prefixed values are Strings, and percent is a list of Integers, each
 * behind a plain getter and setter. No arithmetic links the fields, so total is not derived from
 * the other amounts here; whatever was set is what is returned.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class RecommedFreightMsg {

	/**
	 * Primitive doubles default to 0.0, so a value that was never set cannot be told apart from a
	 * real zero.
	 */
	private double total;
	private String is_mp;
	private double mileage_total;
	private double starting_price;
	private double return_price;
	private String is_need_return;
	private double service_charge;
	private String is_need_invoice;
	/**
	 * Null until setPercent runs; getPercent returns that same list object, so changes made
	 * through it alter this instance, and unboxing a null element throws NullPointerException.
	 */
	private List<Integer> percent;

	public double getStarting_price() {
		return starting_price;
	}

	public void setStarting_price(double starting_price) {
		this.starting_price = starting_price;
	}

	public double getMileage_total() {
		return mileage_total;
	}

	public void setMileage_total(double mileage_total) {
		this.mileage_total = mileage_total;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public double getReturn_price() {
		return return_price;
	}

	public void setReturn_price(double return_price) {
		this.return_price = return_price;
	}

	public double getService_charge() {
		return service_charge;
	}

	public void setService_charge(double service_charge) {
		this.service_charge = service_charge;
	}

	public String getIs_mp() {
		return is_mp;
	}

	public void setIs_mp(String is_mp) {
		this.is_mp = is_mp;
	}

	public String getIs_need_return() {
		return is_need_return;
	}

	public void setIs_need_return(String is_need_return) {
		this.is_need_return = is_need_return;
	}

	public String getIs_need_invoice() {
		return is_need_invoice;
	}

	public void setIs_need_invoice(String is_need_invoice) {
		this.is_need_invoice = is_need_invoice;
	}

	public List<Integer> getPercent() {
		return percent;
	}

	public void setPercent(List<Integer> percent) {
		this.percent = percent;
	}
}
