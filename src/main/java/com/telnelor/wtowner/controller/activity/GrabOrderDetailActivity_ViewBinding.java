/*
 * Connects GrabOrderDetailActivity's annotated fields to views found by id under a root view, and
 * routes clicks to its handlers. The constructor looks up each id, casts it to the field's type
 * and assigns it. For the five clickable views it also keeps a reference and installs a debouncing
 * listener that calls navi, gotoUserCenter or call. unbind reverses this: it nulls every field,
 * removes the five listeners, and refuses to run a second time.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class GrabOrderDetailActivity_ViewBinding implements Unbinder {

    private GrabOrderDetailActivity target;
    /**
     * The clickable views are kept only so unbind can remove their listeners after the target's
     * fields have been cleared.
     */
    private View caseInfoView;
    private View aimInfoView;
    private View driverInfoView;
    private View callView;
    private View distanceView;

    @UiThread
    public GrabOrderDetailActivity_ViewBinding(GrabOrderDetailActivity target) {
        // Binding against an activity uses its window's decor view as the root, so every id must
        // exist in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GrabOrderDetailActivity_ViewBinding(final GrabOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
        target.detailLoadAddress = Utils.findRequiredViewAsType(source, R.id.detail_load_address, "field 'detailLoadAddress'", ImageView.class);
        target.tvCasePro = Utils.findRequiredViewAsType(source, R.id.tv_case_pro, "field 'tvCasePro'", TextView.class);
        target.loadImage = Utils.findRequiredViewAsType(source, R.id.load_image, "field 'loadImage'", ImageView.class);
        // This view backs both a field and a click handler, so it is found once, cast for the
        // field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_case_info, "field 'tvCaseInfo' and method 'navi'");
        target.tvCaseInfo = Utils.castView(view, R.id.tv_case_info, "field 'tvCaseInfo'", TextView.class);
        caseInfoView = view;
        // The debouncing listener drops rapid repeat taps before they reach navi, on top of any
        // check the handler makes itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navi(p0);
            }
        });
        target.detailUnloadAddress = Utils.findRequiredViewAsType(source, R.id.detail_unload_address, "field 'detailUnloadAddress'", ImageView.class);
        target.tvAimPro = Utils.findRequiredViewAsType(source, R.id.tv_aim_pro, "field 'tvAimPro'", TextView.class);
        target.unloadImg = Utils.findRequiredViewAsType(source, R.id.unload_img, "field 'unloadImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_aim_info, "field 'tvAimInfo' and method 'navi'");
        target.tvAimInfo = Utils.castView(view, R.id.tv_aim_info, "field 'tvAimInfo'", TextView.class);
        aimInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navi(p0);
            }
        });
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
        target.tvLoadInfo = Utils.findRequiredViewAsType(source, R.id.tv_load_info, "field 'tvLoadInfo'", TextView.class);
        target.godLoadTime = Utils.findRequiredViewAsType(source, R.id.god_load_time, "field 'godLoadTime'", TextView.class);
        target.tvMoneyInfo = Utils.findRequiredViewAsType(source, R.id.tv_money_info, "field 'tvMoneyInfo'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.godScore = Utils.findRequiredViewAsType(source, R.id.god_score, "field 'godScore'", TextView.class);
        target.godTradNum = Utils.findRequiredViewAsType(source, R.id.god_trad_num, "field 'godTradNum'", TextView.class);
        target.godVerifyInfo = Utils.findRequiredViewAsType(source, R.id.god_verify_info, "field 'godVerifyInfo'", TextView.class);
        // Taps on the shipper-info text go to gotoUserCenter, which also applies its own
        // anti-shake check.
        view = Utils.findRequiredView(source, R.id.tv_order_detail_driver_info, "field 'tvOrderDetailDriverInfo' and method 'gotoUserCenter'");
        target.tvOrderDetailDriverInfo = Utils.castView(view, R.id.tv_order_detail_driver_info, "field 'tvOrderDetailDriverInfo'", TextView.class);
        driverInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoUserCenter(p0);
            }
        });
        target.godOwnerInfoLayout = Utils.findRequiredViewAsType(source, R.id.god_owner_info_layout, "field 'godOwnerInfoLayout'", RelativeLayout.class);
        target.godPostText1 = Utils.findRequiredViewAsType(source, R.id.god_post_text1, "field 'godPostText1'", TextView.class);
        target.godPostText2 = Utils.findRequiredViewAsType(source, R.id.god_post_text2, "field 'godPostText2'", TextView.class);
        target.godPostText3 = Utils.findRequiredViewAsType(source, R.id.god_post_text3, "field 'godPostText3'", TextView.class);
        target.godPostText4 = Utils.findRequiredViewAsType(source, R.id.god_post_text4, "field 'godPostText4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'call'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call(p0);
            }
        });
        target.llDriverOrderDetailBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_driver_order_detail_bottom_btn, "field 'llDriverOrderDetailBottomBtn'", LinearLayout.class);
        target.tvOrderDetailGoodAlreadyMiss = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_good_already_miss, "field 'tvOrderDetailGoodAlreadyMiss'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        // The distance row routes to the same navi method as the two address views, and navi tells
        // the three apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_distance, "field 'llDistance' and method 'navi'");
        target.llDistance = Utils.castView(view, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
        distanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navi(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GrabOrderDetailActivity target = this.target;
        // A second call finds target already null and throws, so unbind may run at most once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, which marks the binding as spent even
        // if a later line throws.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.detailLoadAddress = null;
        target.tvCasePro = null;
        target.loadImage = null;
        target.tvCaseInfo = null;
        target.detailUnloadAddress = null;
        target.tvAimPro = null;
        target.unloadImg = null;
        target.tvAimInfo = null;
        target.tvDistance = null;
        target.tvCarInfo = null;
        target.tvGoodsInfo = null;
        target.tvLoadInfo = null;
        target.godLoadTime = null;
        target.tvMoneyInfo = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.godScore = null;
        target.godTradNum = null;
        target.godVerifyInfo = null;
        target.tvOrderDetailDriverInfo = null;
        target.godOwnerInfoLayout = null;
        target.godPostText1 = null;
        target.godPostText2 = null;
        target.godPostText3 = null;
        target.godPostText4 = null;
        target.tvCall = null;
        target.llDriverOrderDetailBottomBtn = null;
        target.tvOrderDetailGoodAlreadyMiss = null;
        target.tvMark = null;
        target.llDistance = null;

        // The listeners are removed explicitly because their anonymous classes hold the activity,
        // and the views could otherwise keep it reachable.
        caseInfoView.setOnClickListener(null);
        caseInfoView = null;
        aimInfoView.setOnClickListener(null);
        aimInfoView = null;
        driverInfoView.setOnClickListener(null);
        driverInfoView = null;
        callView.setOnClickListener(null);
        callView = null;
        distanceView.setOnClickListener(null);
        distanceView = null;
    }
}
