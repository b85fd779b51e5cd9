/*
 * Binds MemberActivity's toolbar, grade rows and their labels to the activity's fields, and routes
 * clicks on the four buy buttons to its clickEvent method. The constructor looks up every view by
 * id and requires each one to exist and to have the stated type. It also keeps the four buttons
 * here so that unbind can detach their listeners. unbind clears every activity field, then removes
 * the listeners, and can run only once per binding.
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

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  /**
   * These button views are kept only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View normalLvBtnView;
  private View oneStarLvBtnView;
  private View twoStarLvBtnView;
  private View threeStarLvBtnView;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // The window's decor view is used as the root, so every id is searched across the whole
    // activity layout, which must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.lv1MemberName = Utils.findRequiredViewAsType(source, R.id.lv1_member_name, "field 'lv1MemberName'", TextView.class);
    target.lv1MemberVoucher = Utils.findRequiredViewAsType(source, R.id.lv1_member_voucher, "field 'lv1MemberVoucher'", TextView.class);
    target.lv1MemberCost = Utils.findRequiredViewAsType(source, R.id.lv1_member_cost, "field 'lv1MemberCost'", TextView.class);
    target.lv1DeductionMoney = Utils.findRequiredViewAsType(source, R.id.lv1_deduction_money, "field 'lv1DeductionMoney'", TextView.class);
    // Each button takes two steps. findRequiredView gets the view, and its description names both
    // the field and clickEvent for the error message. castView then checks that the view is a
    // TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.normal_lv_btn, "field 'normalLvBtn' and method 'clickEvent'");
    target.normalLvBtn = Utils.castView(view, R.id.normal_lv_btn, "field 'normalLvBtn'", TextView.class);
    normalLvBtnView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, in
    // addition to the AntiShakeUtils check inside clickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so that clickEvent can tell the four buttons apart by
        // id.
        target.clickEvent(v);
      }
    });
    target.normalLv = Utils.findRequiredViewAsType(source, R.id.normal_lv, "field 'normalLv'", RelativeLayout.class);
    target.lv2MemberName = Utils.findRequiredViewAsType(source, R.id.lv2_member_name, "field 'lv2MemberName'", TextView.class);
    target.lv2MemberVoucher = Utils.findRequiredViewAsType(source, R.id.lv2_member_voucher, "field 'lv2MemberVoucher'", TextView.class);
    target.lv2MemberCost = Utils.findRequiredViewAsType(source, R.id.lv2_member_cost, "field 'lv2MemberCost'", TextView.class);
    target.lv2DeductionMoney = Utils.findRequiredViewAsType(source, R.id.lv2_deduction_money, "field 'lv2DeductionMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_star_lv_btn, "field 'oneStarLvBtn' and method 'clickEvent'");
    target.oneStarLvBtn = Utils.castView(view, R.id.one_star_lv_btn, "field 'oneStarLvBtn'", TextView.class);
    oneStarLvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.oneStarLv = Utils.findRequiredViewAsType(source, R.id.one_star_lv, "field 'oneStarLv'", RelativeLayout.class);
    target.lv3MemberName = Utils.findRequiredViewAsType(source, R.id.lv3_member_name, "field 'lv3MemberName'", TextView.class);
    target.lv3MemberVoucher = Utils.findRequiredViewAsType(source, R.id.lv3_member_voucher, "field 'lv3MemberVoucher'", TextView.class);
    target.lv3MemberCost = Utils.findRequiredViewAsType(source, R.id.lv3_member_cost, "field 'lv3MemberCost'", TextView.class);
    target.lv3DeductionMoney = Utils.findRequiredViewAsType(source, R.id.lv3_deduction_money, "field 'lv3DeductionMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.two_star_lv_btn, "field 'twoStarLvBtn' and method 'clickEvent'");
    target.twoStarLvBtn = Utils.castView(view, R.id.two_star_lv_btn, "field 'twoStarLvBtn'", TextView.class);
    twoStarLvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.twoStarLv = Utils.findRequiredViewAsType(source, R.id.two_star_lv, "field 'twoStarLv'", RelativeLayout.class);
    target.lv4MemberName = Utils.findRequiredViewAsType(source, R.id.lv4_member_name, "field 'lv4MemberName'", TextView.class);
    target.lv4MemberVoucher = Utils.findRequiredViewAsType(source, R.id.lv4_member_voucher, "field 'lv4MemberVoucher'", TextView.class);
    target.lv4MemberCost = Utils.findRequiredViewAsType(source, R.id.lv4_member_cost, "field 'lv4MemberCost'", TextView.class);
    target.lv4DeductionMoney = Utils.findRequiredViewAsType(source, R.id.lv4_deduction_money, "field 'lv4DeductionMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.three_star_lv_btn, "field 'threeStarLvBtn' and method 'clickEvent'");
    target.threeStarLvBtn = Utils.castView(view, R.id.three_star_lv_btn, "field 'threeStarLvBtn'", TextView.class);
    threeStarLvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.threeStarLv = Utils.findRequiredViewAsType(source, R.id.three_star_lv, "field 'threeStarLv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so any field added to the constructor
    // must also be added to this list.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.lv1MemberName = null;
    target.lv1MemberVoucher = null;
    target.lv1MemberCost = null;
    target.lv1DeductionMoney = null;
    target.normalLvBtn = null;
    target.normalLv = null;
    target.lv2MemberName = null;
    target.lv2MemberVoucher = null;
    target.lv2MemberCost = null;
    target.lv2DeductionMoney = null;
    target.oneStarLvBtn = null;
    target.oneStarLv = null;
    target.lv3MemberName = null;
    target.lv3MemberVoucher = null;
    target.lv3MemberCost = null;
    target.lv3DeductionMoney = null;
    target.twoStarLvBtn = null;
    target.twoStarLv = null;
    target.lv4MemberName = null;
    target.lv4MemberVoucher = null;
    target.lv4MemberCost = null;
    target.lv4DeductionMoney = null;
    target.threeStarLvBtn = null;
    target.threeStarLv = null;

    // Removing the listeners stops the button views from holding the anonymous listeners, which
    // reference the activity through target.
    normalLvBtnView.setOnClickListener(null);
    normalLvBtnView = null;
    oneStarLvBtnView.setOnClickListener(null);
    oneStarLvBtnView = null;
    twoStarLvBtnView.setOnClickListener(null);
    twoStarLvBtnView = null;
    threeStarLvBtnView.setOnClickListener(null);
    threeStarLvBtnView = null;
  }
}
