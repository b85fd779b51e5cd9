/*
 * Connects PayFreightActivity's annotated fields and handlers to its layout. The constructor looks
 * up each view by id in the given root, casts it to the field's type and stores it in the
 * activity. It then wires the pay button and the method row to payFreight, and the amount field's
 * afterTextChanged to payThisTime. unbind reverses this: it clears every view field, detaches the
 * listeners it added and drops the activity, so a second call throws.
 */
package com.telnelor.wtowner.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class PayFreightActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PayFreightActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach those listeners after the
   * activity's fields are cleared.
   */
  private View viewBtnPay;

  private View viewEtPayThisTime;

  /**
   * Kept so that unbind can remove this same watcher instance.
   */
  private TextWatcher etPayThisTimeWatcher;

  private View viewRlChoosePayWay;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before binding.
   */
  @UiThread
  public PayFreightActivity_ViewBinding(PayFreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFreightActivity_ViewBinding(final PayFreightActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    target.tvBasicFreight = Utils.findRequiredViewAsType(source, R.id.tv_basics_freight, "field 'tvBasicFreight'", TextView.class);
    target.tvDaishouCoupon = Utils.findRequiredViewAsType(source, R.id.tv_daishou_coupon, "field 'tvDaishouCoupon'", TextView.class);
    target.tvServerMoney = Utils.findRequiredViewAsType(source, R.id.tv_server_money, "field 'tvServerMoney'", TextView.class);
    target.tvFreightTotal = Utils.findRequiredViewAsType(source, R.id.tv_freight_total, "field 'tvFreightTotal'", TextView.class);
    target.tvFreightActual = Utils.findRequiredViewAsType(source, R.id.tv_freight_actual, "field 'tvFreightActual'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Switch.class);
    target.etPayPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'etPayPassword'", EditText.class);
    // The view is found once, stored in the field and given a click listener;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick calls payFreight.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'payFreight'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payFreight(p0);
      }
    });
    target.llPayeeInfo = Utils.findRequiredViewAsType(source, R.id.ll_payee_info, "field 'llPayeeInfo'", LinearLayout.class);
    target.tvStillNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_still_need_pay, "field 'tvStillNeedPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_pay_this_time, "field 'etPayThisTime' and method 'payThisTime'");
    target.etPayThisTime = Utils.castView(view, R.id.et_pay_this_time, "field 'etPayThisTime'", EditText.class);
    viewEtPayThisTime = view;
    // Only afterTextChanged forwards, which gives payThisTime the editable text so it can change
    // it in place.
    etPayThisTimeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.payThisTime(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etPayThisTimeWatcher);
    // The method row uses the same handler as the pay button; payFreight tells the two apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.rl_choose_pay_way, "field 'rlChoosePayWay' and method 'payFreight'");
    target.rlChoosePayWay = Utils.castView(view, R.id.rl_choose_pay_way, "field 'rlChoosePayWay'", RelativeLayout.class);
    viewRlChoosePayWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payFreight(p0);
      }
    });
    target.tvCompanyWallet = Utils.findRequiredViewAsType(source, R.id.tv_company_wallet, "field 'tvCompanyWallet'", TextView.class);
    target.rlCompanyWallet = Utils.findRequiredViewAsType(source, R.id.rl_company_wallet, "field 'rlCompanyWallet'", RelativeLayout.class);
  }

  /**
   * Must be called only once. Afterwards the activity's view fields are null and the added
   * listeners are removed, so later events on these views no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayFreightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvRelation = null;
    target.tvTel = null;
    target.tvHeadImg = null;
    target.tvBasicFreight = null;
    target.tvDaishouCoupon = null;
    target.tvServerMoney = null;
    target.tvFreightTotal = null;
    target.tvFreightActual = null;
    target.switchBtn = null;
    target.etPayPassword = null;
    target.btnPay = null;
    target.llPayeeInfo = null;
    target.tvStillNeedPay = null;
    target.etPayThisTime = null;
    target.rlChoosePayWay = null;
    target.tvCompanyWallet = null;
    target.rlCompanyWallet = null;

    // Listeners are detached through the saved views because the activity's fields were already
    // set to null above.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    ((TextView) viewEtPayThisTime).removeTextChangedListener(etPayThisTimeWatcher);
    etPayThisTimeWatcher = null;
    viewEtPayThisTime = null;
    viewRlChoosePayWay.setOnClickListener(null);
    viewRlChoosePayWay = null;
  }
}
