/*
 * Connects BalanceCountActivity's annotated fields and click handlers to its layout views, and
 * undoes that on unbind. The constructor looks up each id under a root view and fails if a
 * required view is missing or has the wrong type. It wires three views to debounced listeners that
 * forward to gotoMoneyDetail, recharge and withDrawal. Those three views are also kept in their
 * own fields so unbind can detach the listeners after clearing the activity's references.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class BalanceCountActivity_ViewBinding implements Unbinder {
  private BalanceCountActivity target;

  private View view7f09034e;

  private View view7f090360;

  private View view7f090534;

  @UiThread
  public BalanceCountActivity_ViewBinding(BalanceCountActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceCountActivity_ViewBinding(final BalanceCountActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_money_detail, "field 'tvMoneyDetail' and method 'gotoMoneyDetail'");
    target.tvMoneyDetail = Utils.castView(view, R.id.tv_money_detail, "field 'tvMoneyDetail'", TextView.class);
    view7f090534 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before the activity's own
    // AntiShakeUtils check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMoneyDetail(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge' and method 'recharge'");
    target.rlRecharge = Utils.castView(view, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
    view7f09034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal, "field 'rlWithdrawal' and method 'withDrawal'");
    target.rlWithdrawal = Utils.castView(view, R.id.rl_withdrawal, "field 'rlWithdrawal'", RelativeLayout.class);
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withDrawal(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceCountActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvMoneyDetail = null;
    target.tvMoney = null;
    target.rlRecharge = null;
    target.rlWithdrawal = null;

    // Clearing each listener drops the anonymous class's reference to the activity.
    view7f090534.setOnClickListener(null);
    view7f090534 = null;
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
  }
}
