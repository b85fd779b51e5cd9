/*
 * Shows a transport agreement for one order by filling its views from three server requests.
 * onBindView starts the order-detail request and the driver-info request; neither waits for the
 * other, so the two sections can fill in either order. The order-detail callback stores the result
 * in msg and calls updateView, which fills the route, cargo, price and time rows and then starts
 * the owner-info request, because that request needs the shipper id from the order. Every callback
 * parses a BasicMsg envelope with fastjson and leaves the views as they are when the request
 * fails. Tapping the agreement link opens AgreementRuleActivity with a fixed title.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.DriverInfoMsg;
import com.telnelor.wtowner.json.OrderDetailMsg;
import com.telnelor.wtowner.json.OwnerInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.ImageUtils;

/**
 * 运输协议
 */
public class OrderAgreementActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.order_agreement_text)
    TextView orderAgreementText;
    @BindView(R.id.order_agree_img)
    ImageView orderAgreeImg;
    @BindView(R.id.order_agree_text)
    TextView orderAgreeText;
    @BindView(R.id.order_agree_number)
    TextView orderAgreeNumber;
    @BindView(R.id.order_icon_img)
    ImageView orderIconImg;
    @BindView(R.id.tv_order_location_info)
    TextView tvOrderLocationInfo;
    @BindView(R.id.tv_order_agree_truck_type)
    TextView tvOrderAgreeTruckType;
    @BindView(R.id.tv_order_agree_weight)
    TextView tvOrderAgreeWeight;
    @BindView(R.id.tv_order_agree_deal_money)
    TextView tvOrderAgreeDealMoney;
    @BindView(R.id.tv_order_agree_freight)
    TextView tvOrderAgreeFreight;
    @BindView(R.id.tv_oa_goods_type)
    TextView tvOaGoodsType;
    @BindView(R.id.tv_oa_load_time)
    TextView tvOaLoadTime;
    @BindView(R.id.tv_oa_load_location)
    TextView tvOaLoadLocation;
    @BindView(R.id.tv_oa_load_info)
    TextView tvOaLoadInfo;
    @BindView(R.id.tv_oa_unload_time)
    TextView tvOaUnloadTime;
    @BindView(R.id.tv_oa_unload_location)
    TextView tvOaUnloadLocation;
    @BindView(R.id.oa_unload_info)
    TextView oaUnloadInfo;
    @BindView(R.id.tv_oa_load_mode)
    TextView tvOaLoadMode;
    @BindView(R.id.iv_oa_carrier_head_img)
    ImageView ivOaCarrierHeadImg;
    @BindView(R.id.tv_oa_carrier_name)
    TextView tvOaCarrierName;
    @BindView(R.id.tv_oa_carrier_tel)
    TextView tvOaCarrierTel;
    @BindView(R.id.tv_oa_carrier_company_name)
    TextView tvOaCarrierCompanyName;
    @BindView(R.id.oa_company_addr)
    TextView oaCompanyAddr;
    @BindView(R.id.tv_oa_carrier_start_time)
    TextView tvOaCarrierStartTime;
    @BindView(R.id.tv_oa_driver_head_img)
    ImageView tvOaDriverHeadImg;
    @BindView(R.id.tv_oa_total_driver)
    TextView tvOaTotalDriver;
    @BindView(R.id.oa_driver_name)
    TextView oaDriverName;
    @BindView(R.id.tv_oa_driver_tel)
    TextView tvOaDriverTel;
    @BindView(R.id.tv_oa_driver_plate_number)
    TextView tvOaDriverPlateNumber;
    @BindView(R.id.tv_oa_driver_agree_time)
    TextView tvOaDriverAgreeTime;
    @BindView(R.id.tv_transport_goods_books)
    TextView tvTransportGoodsBooks;
    @BindView(R.id.ll_load_time)
    LinearLayout llLoadTime;

    @BindView(R.id.ll_unload_time)
    LinearLayout llUnloadTime;
    /**
     * Order detail set by the first request's callback; updateView reads it without a null check,
     * so updateView must only run after it is assigned.
     */
    private OrderDetailMsg msg;
    /**
     * Owner profile from the request started at the end of updateView; it is assigned just before
     * its fields are copied into the carrier section.
     */
    private OwnerInfoMsg ownerInfoMsg;
    private String truckPlateNum;

    @Override
    public int setLayout() {
        return R.layout.activity_order_agreement;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("货物运输交易协议");
        initToolbarNav(toolbar);
        // Called after the title and toolbar are set up, so they are ready before the requests start.
        initData();
        // The "driverTel" extra is passed as the driver key for the driver-info request, which
        // starts right away instead of waiting for the order detail.
        initDriverData(getIntent().getStringExtra("driverTel"));
    }

    private void initData() {
        // The "id" extra selects the order; it is passed unchanged to the detail request together
        // with the constant 0.
        String id = getIntent().getStringExtra("id");
        // The response arrives as a raw JSON string; onFail is empty, so on failure the order
        // sections keep their layout defaults and the owner request is never started.
        Api.getOrderDetailById(id, 0).as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity)mContext) {
            @Override
            public void onSuccess(String s) {
                // The anonymous TypeReference subclass keeps the generic type, so fastjson builds
                // an OrderDetailMsg inside the envelope instead of a plain map.
                BasicMsg<OrderDetailMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<OrderDetailMsg>>() {
                });
                msg = basicMsg.getMsg();
                updateView();
            }

            @Override
            public void onFail(boolean isNetworkError, Object error) {

            }
        });
    }
    //更新UI
    private void updateView() {
        //运单编号
        orderAgreeNumber.setText("运单编号" + msg.getOrd_num());
        //路线
        OrderDetailMsg.AimListBean aim = msg.getAim_list().get(0);
        // aim is element 0 of aim_list, so the list needs at least one entry or get(0) throws. The
        // route is the loading province, city and county joined directly, then "-", then the same
        // three parts of that first destination.
        tvOrderLocationInfo.setText(msg.getCase_prov_name() + msg.getCase_city_name() + msg.getCase_county_name()
                + "-" + aim.getAim_prov_name() + aim.getAim_city_name() + aim.getAim_county_name());
        //车辆/载重/方量
        tvOrderAgreeTruckType.setText(msg.getRental_truck_type() + "/" + msg.getRental_truck_type());
        // Weight and volume come from the server as they are and are only joined with their units,
        // for example 12 and 30 become "12吨/30方".
        tvOrderAgreeWeight.setText(msg.getCargo_weight() + "吨/" + msg.getCargo_volume() + "方");
        //成交价
        tvOrderAgreeDealMoney.setText(msg.getDeal_money() + "元");
        //运费
        tvOrderAgreeFreight.setText(msg.getFreight() + "元");
        //货物类型
        tvOaGoodsType.setText(msg.getCargo_type());
        //装货时间
        if (!TextUtils.isEmpty(msg.getLoad_date_start())) {

            // Only the start value is checked for emptiness; the end value is parsed with
            // Long.valueOf without a check, so whenever a start exists the end must be a numeric
            // string as well.
            llLoadTime.setVisibility(View.VISIBLE);
            // Server times are in seconds and millis2String expects milliseconds, so 90 becomes
            // 90000 ms. The end omits the year because it is shown right after the start.
            tvOaLoadTime.setText(TimeUtils.millis2String(Long.valueOf(msg.getLoad_date_start())*1000L,"yyyy/MM/dd HH:mm") + " - " +
                    TimeUtils.millis2String(Long.valueOf(msg.getLoad_date_end())*1000L,"MM/dd HH:mm"));
        }else
            llLoadTime.setVisibility(View.GONE);
        //装货地
        tvOaLoadLocation.setText(msg.getCase_prov_name() + msg.getCase_city_name() + msg.getCase_county_name());
        //装货信息
        tvOaLoadInfo.setText(msg.getCase_info());
        //卸货地
        tvOaUnloadLocation.setText(aim.getAim_prov_name() + aim.getAim_city_name() + aim.getAim_county_name());
        //卸货时间
        if (TextUtils.isEmpty(msg.getUnload_date()) || "0".equals(msg.getUnload_date())) {
            // "0" is treated as no unload time as well as empty or null, so the row is hidden
            // instead of showing the zero timestamp.
            llUnloadTime.setVisibility(View.GONE);
        } else {
            llUnloadTime.setVisibility(View.VISIBLE);
            // Here the factor is the int 1000; Long.valueOf unboxes to long, so the product is
            // computed in long and does not overflow.
            tvOaUnloadTime.setText(TimeUtils.millis2String(Long.valueOf(msg.getUnload_date())*1000,"yyyy/MM/dd HH:mm"));
        }
        //卸货信息
        oaUnloadInfo.setText(aim.getAim_info());
        //装卸方式
        if (!TextUtils.isEmpty(msg.getMark())) {
            // The loading mode row is shown only when mark has text, so an empty mark leaves no
            // blank line.
            tvOaLoadMode.setVisibility(View.VISIBLE);
            tvOaLoadMode.setText(msg.getMark());
        } else {
            tvOaLoadMode.setVisibility(View.GONE);
        }
        //承运商启运时间
        String time_cy = msg.getCreat_time();
        // With no braces, only the next statement is guarded. The agreement time below falls back
        // to this creation time when deal_time is empty, and is left unset when creat_time is also empty.
        if (!TextUtils.isEmpty(time_cy))
            //开始运输时间
            tvOaCarrierStartTime.setText(TimeUtils.millis2String(Long.valueOf(time_cy) * 1000, "yyyy-MM-dd HH:mm"));
        //司机同意协议时间
        if (msg.getDeal_time() == null || "".equals(msg.getDeal_time())) {
            if (!TextUtils.isEmpty(time_cy))
                tvOaDriverAgreeTime.setText(TimeUtils.millis2String((Long.valueOf(time_cy) * 1000), "yyyy-MM-dd HH:mm"));
        } else
            tvOaDriverAgreeTime.setText(TimeUtils.millis2String((Long.valueOf(msg.getDeal_time()) * 1000), "yyyy-MM-dd HH:mm"));
        //货主信息
        Api.getOwnerInfo(msg.getShipper_id()).as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity)mContext) {
            @Override
            public void onSuccess(String s) {
                BasicMsg<OwnerInfoMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<OwnerInfoMsg>>() {
                });
                ownerInfoMsg = basicMsg.getMsg();
                ownerInfoMsg.getEvaluate_info();
                // The owner's head image goes into the carrier image view and the owner's name,
                // phone and company fields fill the carrier rows.
                ImageUtils.load(ownerInfoMsg.getHeadimg(), ivOaCarrierHeadImg, mContext);
                tvOaCarrierName.setText(ownerInfoMsg.getName());
                tvOaCarrierTel.setText(ownerInfoMsg.getTel());
                tvOaCarrierCompanyName.setText(ownerInfoMsg.getCompany_name());
                oaCompanyAddr.setText(ownerInfoMsg.getCompany_addr());
            }

            @Override
            public void onFail(boolean isNetworkError, Object error) {

            }
        });
    }
//司机信息
    private void initDriverData(String drive_id) {
        // Fills the driver rows independently of the order detail. Like the other requests it does
        // nothing on failure, so the driver section stays empty.
        Api.getDriverInfo(drive_id).as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity)mContext) {
            @Override
            public void onSuccess(String s) {
                BasicMsg<DriverInfoMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<DriverInfoMsg>>() {
                });
                DriverInfoMsg driverInfo = basicMsg.getMsg();
                oaDriverName.setText(driverInfo.getName());
                tvOaDriverTel.setText(driverInfo.getTel());
                ImageUtils.load(driverInfo.getHeadimg(), tvOaDriverHeadImg, mContext);
                tvOaDriverPlateNumber.setText(driverInfo.getTruck_plate_num());
            }

            @Override
            public void onFail(boolean isNetworkError, Object error) {

            }
        });
    }

    @OnClick(R.id.tv_transport_goods_books)
    void gotoAgreement(View v) {
        // Repeated taps caught by AntiShakeUtils return early, so only one AgreementRuleActivity
        // is started per burst of taps.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        // The title extra is the only data passed; the opened screen gets no order id.
        Intent intent = new Intent(mContext, AgreementRuleActivity.class);
        intent.putExtra("title", "货物运输交易协议(货主)");
        startActivity(intent);
    }

}
