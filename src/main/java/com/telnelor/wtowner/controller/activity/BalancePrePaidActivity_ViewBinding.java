/*
 * Binds BalancePrePaidActivity's fields to its layout views and routes clicks on both tv_next_step
 * and rl_choose_recharge_way into the single clickEvent method, which tells them apart by view id.
 * Each lookup fails if the id is missing or the view has another type. The two clickable views are
 * kept in fields so that unbind, which may run once, can remove their listeners after nulling the
 * activity's references.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class BalancePrePaidActivity_ViewBinding implements Unbinder {
  private BalancePrePaidActivity target;

  private View view7f090542;

  private View view7f09032b;

  @UiThread
  public BalancePrePaidActivity_ViewBinding(BalancePrePaidActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalancePrePaidActivity_ViewBinding(final BalancePrePaidActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name, "field 'tvBankCardName'", TextView.class);
    target.tvTextBalance = Utils.findRequiredViewAsType(source, R.id.tv_text_balance, "field 'tvTextBalance'", TextView.class);
    target.etBalanceMoney = Utils.findRequiredViewAsType(source, R.id.et_balance_money, "field 'etBalanceMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'clickEvent'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    view7f090542 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, in addition to the AntiShakeUtils
    // check inside clickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_recharge_way, "field 'rlChooseRechargeWay' and method 'clickEvent'");
    target.rlChooseRechargeWay = Utils.castView(view, R.id.rl_choose_recharge_way, "field 'rlChooseRechargeWay'", RelativeLayout.class);
    view7f09032b = view;
    // Shares clickEvent with tv_next_step, so the handler must branch on getId rather than assume
    // which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalancePrePaidActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvBankCardName = null;
    target.tvTextBalance = null;
    target.etBalanceMoney = null;
    target.tvNextStep = null;
    target.rlChooseRechargeWay = null;

    // Detaching the listeners releases the anonymous classes' hold on the activity.
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
  }
}
