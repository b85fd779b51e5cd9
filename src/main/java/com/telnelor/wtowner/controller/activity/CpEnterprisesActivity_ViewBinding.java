/*
 * Connects CpEnterprisesActivity's annotated fields to views found under a root view and routes
 * taps on the license image and the submit button to clickToCommit; unbind undoes all of it. Every
 * lookup is required, so construction has to happen after the activity's layout is in place.
 * unbind may run only once.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class CpEnterprisesActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. Set to null on unbind, which also marks the
   * binding as cleared.
   */
  private CpEnterprisesActivity target;

  /**
   * Kept so unbind can detach the click listener from the license image.
   */
  private View view7f0901e3;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View view7f090099;

  @UiThread
  public CpEnterprisesActivity_ViewBinding(CpEnterprisesActivity target) {
    // Uses the window's decor view as root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpEnterprisesActivity_ViewBinding(final CpEnterprisesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyAddr = Utils.findRequiredViewAsType(source, R.id.et_company_addr, "field 'etCompanyAddr'", EditText.class);
    target.etCompanyTel = Utils.findRequiredViewAsType(source, R.id.et_company_tel, "field 'etCompanyTel'", EditText.class);
    target.etCompanyLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_company_legal_person, "field 'etCompanyLegalPerson'", EditText.class);
    target.etCompanyBankName = Utils.findRequiredViewAsType(source, R.id.et_company_bank_name, "field 'etCompanyBankName'", EditText.class);
    target.etCompanyBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_company_bank_card_num, "field 'etCompanyBankCardNum'", EditText.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    // The image view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_license_img, "field 'ivLicenseImg' and method 'clickToCommit'");
    target.ivLicenseImg = Utils.castView(view, R.id.iv_license_img, "field 'ivLicenseImg'", ImageView.class);
    view7f0901e3 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before clickToCommit, which also
    // applies its own anti-shake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToCommit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'clickToCommit'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToCommit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CpEnterprisesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etCompanyName = null;
    target.etCompanyAddr = null;
    target.etCompanyTel = null;
    target.etCompanyLegalPerson = null;
    target.etCompanyBankName = null;
    target.etCompanyBankCardNum = null;
    target.etCompanyCode = null;
    target.ivLicenseImg = null;
    target.btnCommit = null;

    // Listeners are removed so the views no longer reference the activity through these callbacks.
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
  }
}
