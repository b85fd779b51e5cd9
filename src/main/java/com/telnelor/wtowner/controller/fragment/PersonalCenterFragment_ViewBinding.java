/*
 * Looks up PersonalCenterFragment's views by id in the given root view and writes them into the
 * fragment's fields. A missing id or a wrong view type makes Utils throw at once, with a message
 * naming the field. Thirteen of these views also get a DebouncingOnClickListener that forwards to
 * target.clickEvent, and each of them is kept in its own view_ field because unbind needs it
 * later. unbind is meant to run once: it nulls every bound field, removes those listeners, and
 * throws if it is called again.
 */
package com.telnelor.wtowner.controller.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnelor.wtowner.R;

/**
 * Binds PersonalCenterFragment's header, menus and service tiles; the listed views call clickEvent through a debouncing listener.
 */
public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private PersonalCenterFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the matching
   * fragment fields have been nulled.
   */
  private View view_tv_service_tel;
  private View view_ll_wallet;
  private View view_rl_owner_buy_car;
  private View view_rl_tyre_buy;
  private View view_rl_truck_etc;
  private View view_rl_insurance_service;
  private View view_rl_discount_refuel;
  private View view_tv_verify_identity;
  private View view_ll_member;
  private View view_ll_integral;
  private View view_rl_query_track;
  private View view_tv_certificate_pass;
  private View view_ll_balance;

  /**
   * Must run on the UI thread. source is the root view to search, and every id used below has to
   * exist in it.
   */
  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the fragment field, saved in its view_
    // field, then given a listener.
    View view;
    // Cast to CircleImageView, so the layout must use that class at civ_headimg or binding throws.
    target.civHeadimg = Utils.findRequiredViewAsType(source, R.id.civ_headimg, "field 'civHeadimg'", CircleImageView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    // Views that need a listener use findRequiredView plus castView, keeping the plain View for
    // the listener; views that only fill a field use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'clickEvent'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    view_ll_wallet = view;
    // Every listener calls the same clickEvent with the tapped view, so clickEvent has to tell the
    // thirteen views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, the same object saved in view_ll_wallet.
        target.clickEvent(p0);
      }
    });
    target.rvMenu1 = Utils.findRequiredViewAsType(source, R.id.rv_menu1, "field 'rvMenu1'", RecyclerView.class);
    target.llMenu3 = Utils.findRequiredViewAsType(source, R.id.ll_menu3, "field 'llMenu3'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'clickEvent'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    view_ll_balance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member, "field 'llMember' and method 'clickEvent'");
    target.llMember = Utils.castView(view, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    view_ll_member = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'clickEvent'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    view_ll_integral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.rvMenu3 = Utils.findRequiredViewAsType(source, R.id.rv_menu3, "field 'rvMenu3'", RecyclerView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_owner_buy_car, "field 'rlOwnerBuyCar' and method 'clickEvent'");
    target.rlOwnerBuyCar = Utils.castView(view, R.id.rl_owner_buy_car, "field 'rlOwnerBuyCar'", RelativeLayout.class);
    view_rl_owner_buy_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tyre_buy, "field 'rlTyreBuy' and method 'clickEvent'");
    target.rlTyreBuy = Utils.castView(view, R.id.rl_tyre_buy, "field 'rlTyreBuy'", RelativeLayout.class);
    view_rl_tyre_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_truck_etc, "field 'rlTruckEtc' and method 'clickEvent'");
    target.rlTruckEtc = Utils.castView(view, R.id.rl_truck_etc, "field 'rlTruckEtc'", RelativeLayout.class);
    view_rl_truck_etc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insurance_service, "field 'rlInsuranceService' and method 'clickEvent'");
    target.rlInsuranceService = Utils.castView(view, R.id.rl_insurance_service, "field 'rlInsuranceService'", RelativeLayout.class);
    view_rl_insurance_service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount_refuel, "field 'rlDiscountRefuel' and method 'clickEvent'");
    target.rlDiscountRefuel = Utils.castView(view, R.id.rl_discount_refuel, "field 'rlDiscountRefuel'", RelativeLayout.class);
    view_rl_discount_refuel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_query_track, "field 'rlQueryTrack' and method 'clickEvent'");
    target.rlQueryTrack = Utils.castView(view, R.id.rl_query_track, "field 'rlQueryTrack'", RelativeLayout.class);
    view_rl_query_track = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_tel, "field 'tvServiceTel' and method 'clickEvent'");
    target.tvServiceTel = Utils.castView(view, R.id.tv_service_tel, "field 'tvServiceTel'", TextView.class);
    view_tv_service_tel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // tvSetting and tvIdentification are bound without a listener, so nothing here routes their
    // taps to clickEvent.
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvIdentification = Utils.findRequiredViewAsType(source, R.id.tv_identification, "field 'tvIdentification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_certificate_pass, "field 'tvCertificatePass' and method 'clickEvent'");
    target.tvCertificatePass = Utils.castView(view, R.id.tv_certificate_pass, "field 'tvCertificatePass'", TextView.class);
    view_tv_certificate_pass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_identity, "field 'tvVerifyIdentity' and method 'clickEvent'");
    target.tvVerifyIdentity = Utils.castView(view, R.id.tv_verify_identity, "field 'tvVerifyIdentity'", TextView.class);
    view_tv_verify_identity = view;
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
    // Copied into a local so the fragment can still be reached after this.target is set to null.
    PersonalCenterFragment target = this.target;
    // A second unbind throws IllegalStateException here instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so once unbind returns the binding holds no reference to the
    // fragment.
    this.target = null;

    // All 26 fields set in the constructor are nulled, including the ones without listeners, so
    // fragment code that touches a view after unbind gets null.
    target.civHeadimg = null;
    target.ivWallet = null;
    target.llWallet = null;
    target.rvMenu1 = null;
    target.llMenu3 = null;
    target.tvName = null;
    target.tvTel = null;
    target.llBalance = null;
    target.tvMoney = null;
    target.llMember = null;
    target.tvMemberLevel = null;
    target.llIntegral = null;
    target.tvIntegral = null;
    target.rvMenu3 = null;
    target.ivImg1 = null;
    target.rlOwnerBuyCar = null;
    target.rlTyreBuy = null;
    target.rlTruckEtc = null;
    target.rlInsuranceService = null;
    target.rlDiscountRefuel = null;
    target.rlQueryTrack = null;
    target.tvServiceTel = null;
    target.tvSetting = null;
    target.tvIdentification = null;
    target.tvCertificatePass = null;
    target.tvVerifyIdentity = null;

    // Listeners are removed through the saved view_ fields, because the fragment fields were
    // nulled just above; each call relies on the constructor having set that field.
    view_tv_service_tel.setOnClickListener(null);
    view_tv_service_tel = null;
    view_ll_wallet.setOnClickListener(null);
    view_ll_wallet = null;
    view_rl_owner_buy_car.setOnClickListener(null);
    view_rl_owner_buy_car = null;
    view_rl_tyre_buy.setOnClickListener(null);
    view_rl_tyre_buy = null;
    view_rl_truck_etc.setOnClickListener(null);
    view_rl_truck_etc = null;
    view_rl_insurance_service.setOnClickListener(null);
    view_rl_insurance_service = null;
    view_rl_discount_refuel.setOnClickListener(null);
    view_rl_discount_refuel = null;
    view_tv_verify_identity.setOnClickListener(null);
    view_tv_verify_identity = null;
    view_ll_member.setOnClickListener(null);
    view_ll_member = null;
    view_ll_integral.setOnClickListener(null);
    view_ll_integral = null;
    view_rl_query_track.setOnClickListener(null);
    view_rl_query_track = null;
    view_tv_certificate_pass.setOnClickListener(null);
    view_tv_certificate_pass = null;
    view_ll_balance.setOnClickListener(null);
    view_ll_balance = null;
  }
}
