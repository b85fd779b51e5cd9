/*
 * Connects OrderAgreementActivity's annotated fields and click method to the views in its layout.
 * The constructor looks up each id under a root view, checks its type and assigns it to the
 * matching field on the target, and attaches a listener that forwards clicks on the
 * transport-goods-books view to gotoAgreement. unbind reverses this: it nulls every field, removes
 * that listener and drops the target, and it may run only once.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class OrderAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and cleared in unbind, where null marks an
   * instance whose bindings are already cleared.
   */
  private OrderAgreementActivity target;

  /**
   * Keeps the one view that received a click listener, so unbind can remove that listener later.
   */
  private View view7f0905d7;

  @UiThread
  public OrderAgreementActivity_ViewBinding(OrderAgreementActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAgreementActivity_ViewBinding(final OrderAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws when the id is absent or the view is not of the
    // given class; the quoted field name is only used in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.orderAgreementText = Utils.findRequiredViewAsType(source, R.id.order_agreement_text, "field 'orderAgreementText'", TextView.class);
    target.orderAgreeImg = Utils.findRequiredViewAsType(source, R.id.order_agree_img, "field 'orderAgreeImg'", ImageView.class);
    target.orderAgreeText = Utils.findRequiredViewAsType(source, R.id.order_agree_text, "field 'orderAgreeText'", TextView.class);
    target.orderAgreeNumber = Utils.findRequiredViewAsType(source, R.id.order_agree_number, "field 'orderAgreeNumber'", TextView.class);
    target.orderIconImg = Utils.findRequiredViewAsType(source, R.id.order_icon_img, "field 'orderIconImg'", ImageView.class);
    target.tvOrderLocationInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_location_info, "field 'tvOrderLocationInfo'", TextView.class);
    target.tvOrderAgreeTruckType = Utils.findRequiredViewAsType(source, R.id.tv_order_agree_truck_type, "field 'tvOrderAgreeTruckType'", TextView.class);
    target.tvOrderAgreeWeight = Utils.findRequiredViewAsType(source, R.id.tv_order_agree_weight, "field 'tvOrderAgreeWeight'", TextView.class);
    target.tvOrderAgreeDealMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_agree_deal_money, "field 'tvOrderAgreeDealMoney'", TextView.class);
    target.tvOrderAgreeFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_agree_freight, "field 'tvOrderAgreeFreight'", TextView.class);
    target.tvOaGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_oa_goods_type, "field 'tvOaGoodsType'", TextView.class);
    target.tvOaLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_oa_load_time, "field 'tvOaLoadTime'", TextView.class);
    target.tvOaLoadLocation = Utils.findRequiredViewAsType(source, R.id.tv_oa_load_location, "field 'tvOaLoadLocation'", TextView.class);
    target.tvOaLoadInfo = Utils.findRequiredViewAsType(source, R.id.tv_oa_load_info, "field 'tvOaLoadInfo'", TextView.class);
    target.tvOaUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_oa_unload_time, "field 'tvOaUnloadTime'", TextView.class);
    target.tvOaUnloadLocation = Utils.findRequiredViewAsType(source, R.id.tv_oa_unload_location, "field 'tvOaUnloadLocation'", TextView.class);
    target.oaUnloadInfo = Utils.findRequiredViewAsType(source, R.id.oa_unload_info, "field 'oaUnloadInfo'", TextView.class);
    target.tvOaLoadMode = Utils.findRequiredViewAsType(source, R.id.tv_oa_load_mode, "field 'tvOaLoadMode'", TextView.class);
    target.ivOaCarrierHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_oa_carrier_head_img, "field 'ivOaCarrierHeadImg'", ImageView.class);
    target.tvOaCarrierName = Utils.findRequiredViewAsType(source, R.id.tv_oa_carrier_name, "field 'tvOaCarrierName'", TextView.class);
    target.tvOaCarrierTel = Utils.findRequiredViewAsType(source, R.id.tv_oa_carrier_tel, "field 'tvOaCarrierTel'", TextView.class);
    target.tvOaCarrierCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_oa_carrier_company_name, "field 'tvOaCarrierCompanyName'", TextView.class);
    target.oaCompanyAddr = Utils.findRequiredViewAsType(source, R.id.oa_company_addr, "field 'oaCompanyAddr'", TextView.class);
    target.tvOaCarrierStartTime = Utils.findRequiredViewAsType(source, R.id.tv_oa_carrier_start_time, "field 'tvOaCarrierStartTime'", TextView.class);
    target.tvOaDriverHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_oa_driver_head_img, "field 'tvOaDriverHeadImg'", ImageView.class);
    target.tvOaTotalDriver = Utils.findRequiredViewAsType(source, R.id.tv_oa_total_driver, "field 'tvOaTotalDriver'", TextView.class);
    target.oaDriverName = Utils.findRequiredViewAsType(source, R.id.oa_driver_name, "field 'oaDriverName'", TextView.class);
    target.tvOaDriverTel = Utils.findRequiredViewAsType(source, R.id.tv_oa_driver_tel, "field 'tvOaDriverTel'", TextView.class);
    target.tvOaDriverPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_oa_driver_plate_number, "field 'tvOaDriverPlateNumber'", TextView.class);
    target.tvOaDriverAgreeTime = Utils.findRequiredViewAsType(source, R.id.tv_oa_driver_agree_time, "field 'tvOaDriverAgreeTime'", TextView.class);
    // This view is looked up untyped first because it is needed twice, once cast to TextView for
    // the field and once as a plain View for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_transport_goods_books, "field 'tvTransportGoodsBooks' and method 'gotoAgreement'");
    target.tvTransportGoodsBooks = Utils.castView(view, R.id.tv_transport_goods_books, "field 'tvTransportGoodsBooks'", TextView.class);
    view7f0905d7 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, before
    // doClick runs; gotoAgreement then applies its own AntiShakeUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target, so the view keeps a reference to the activity
        // until unbind removes the listener.
        target.gotoAgreement(p0);
      }
    });
    target.llLoadTime = Utils.findRequiredViewAsType(source, R.id.ll_load_time, "field 'llLoadTime'", LinearLayout.class);
    target.llUnloadTime = Utils.findRequiredViewAsType(source, R.id.ll_unload_time, "field 'llUnloadTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAgreementActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind; any later use of
    // a bound field in the activity then hits null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.orderAgreementText = null;
    target.orderAgreeImg = null;
    target.orderAgreeText = null;
    target.orderAgreeNumber = null;
    target.orderIconImg = null;
    target.tvOrderLocationInfo = null;
    target.tvOrderAgreeTruckType = null;
    target.tvOrderAgreeWeight = null;
    target.tvOrderAgreeDealMoney = null;
    target.tvOrderAgreeFreight = null;
    target.tvOaGoodsType = null;
    target.tvOaLoadTime = null;
    target.tvOaLoadLocation = null;
    target.tvOaLoadInfo = null;
    target.tvOaUnloadTime = null;
    target.tvOaUnloadLocation = null;
    target.oaUnloadInfo = null;
    target.tvOaLoadMode = null;
    target.ivOaCarrierHeadImg = null;
    target.tvOaCarrierName = null;
    target.tvOaCarrierTel = null;
    target.tvOaCarrierCompanyName = null;
    target.oaCompanyAddr = null;
    target.tvOaCarrierStartTime = null;
    target.tvOaDriverHeadImg = null;
    target.tvOaTotalDriver = null;
    target.oaDriverName = null;
    target.tvOaDriverTel = null;
    target.tvOaDriverPlateNumber = null;
    target.tvOaDriverAgreeTime = null;
    target.tvTransportGoodsBooks = null;
    target.llLoadTime = null;
    target.llUnloadTime = null;

    // Removing the listener drops its captured reference to the activity; this has to happen
    // before the field is nulled because it is the only remaining handle to that view.
    view7f0905d7.setOnClickListener(null);
    view7f0905d7 = null;
  }
}
