/*
 * Holds two double amounts with plain accessors; both default to 0.0, and nothing here relates
 * invoice_charge to all_freight.
 */
package com.telnelor.wtowner.json;

public class ServiceChargeMsg {

	private double all_freight;
	private double invoice_charge;

	public double getAll_freight() {
		return all_freight;
	}

	public void setAll_freight(double all_freight) {
		this.all_freight = all_freight;
	}

	public double getInvoice_charge() {
		return invoice_charge;
	}

	public void setInvoice_charge(double invoice_charge) {
		this.invoice_charge = invoice_charge;
	}
}
