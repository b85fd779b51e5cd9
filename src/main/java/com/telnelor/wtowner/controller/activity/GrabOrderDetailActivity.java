/*
 * Shows one grab order in detail. The order id comes from the launching intent; the order is
 * fetched and its route, vehicle, cargo, load window, freight and remark fill the views, and that
 * response's shipper id starts a second request for the shipper's profile. The parsed order (msg)
 * and profile (ownerInfoMsg) stay null until their requests succeed. The click handlers read them
 * and return early, or show a toast, while they are null. Only state "1" shows the shipper-info
 * link and the bottom button bar; any other state shows the no-longer-available notice instead.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.GrabOrderDetailMsg;
import com.telnelor.wtowner.json.OwnerInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;

public class GrabOrderDetailActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.detail_load_address)
    ImageView detailLoadAddress;
    @BindView(R.id.tv_case_pro)
    TextView tvCasePro;
    @BindView(R.id.load_image)
    ImageView loadImage;
    @BindView(R.id.tv_case_info)
    TextView tvCaseInfo;
    @BindView(R.id.detail_unload_address)
    ImageView detailUnloadAddress;
    @BindView(R.id.tv_aim_pro)
    TextView tvAimPro;
    @BindView(R.id.unload_img)
    ImageView unloadImg;
    @BindView(R.id.tv_aim_info)
    TextView tvAimInfo;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_load_info)
    TextView tvLoadInfo;
    @BindView(R.id.god_load_time)
    TextView godLoadTime;
    @BindView(R.id.tv_money_info)
    TextView tvMoneyInfo;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.god_score)
    TextView godScore;
    @BindView(R.id.god_trad_num)
    TextView godTradNum;
    @BindView(R.id.god_verify_info)
    TextView godVerifyInfo;
    @BindView(R.id.tv_order_detail_driver_info)
    TextView tvOrderDetailDriverInfo;
    @BindView(R.id.god_owner_info_layout)
    RelativeLayout godOwnerInfoLayout;
    @BindView(R.id.god_post_text1)
    TextView godPostText1;
    @BindView(R.id.god_post_text2)
    TextView godPostText2;
    @BindView(R.id.god_post_text3)
    TextView godPostText3;
    @BindView(R.id.god_post_text4)
    TextView godPostText4;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.ll_driver_order_detail_bottom_btn)
    LinearLayout llDriverOrderDetailBottomBtn;
    @BindView(R.id.tv_order_detail_good_already_miss)
    TextView tvOrderDetailGoodAlreadyMiss;
    @BindView(R.id.tv_mark)
    TextView tvMark;

    /**
     * Order id read from the intent's "id" extra in initView. It is null when the extra is
     * missing, and it is passed unchanged to the order request.
     */
    private String id;
    /**
     * Parsed order from the detail request. It stays null if that request fails, and navi relies
     * on that to ignore taps.
     */
    private GrabOrderDetailMsg msg;
    private String state;
    /**
     * Shipper profile from the second request. gotoUserCenter and call treat null as "not loaded
     * yet".
     */
    private OwnerInfoMsg ownerInfoMsg;
    @BindView(R.id.ll_distance)
    LinearLayout llDistance;
    /**
     * Shipper id taken from the order response and used as the key of the profile request.
     */
    private String msgShipper_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_grab_order_detail;
    }


    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // initView must run before initData, because the request in initData uses the id that
        // initView reads from the intent.
        super.onBindView(savedInstanceState);
        initView();
        initData();
    }


    /**
     * Fetches the order and fills every order view in onSuccess. The fetch is tied to the activity
     * lifecycle through getAutoDispose, and it then chains into initShipperInfo. It does nothing
     * on failure, so the views keep their layout defaults.
     */
    private void initData() {
        Api.getGrabOrderDetail(id)
            .as(getAutoDispose())
            .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                @Override
                public void onSuccess(String response) {
                    BasicMsg<GrabOrderDetailMsg> msg1 = JSON.parseObject(response, new TypeReference<BasicMsg<GrabOrderDetailMsg>>() {
                    });
                    // These fields are assigned before any view work, so the click handlers can
                    // use the order even if a later step in this callback throws.
                    msg = msg1.getMsg();
                    state = msg.getState();
                    // Compared against the literal "1", so a null or any other state falls through
                    // to the "missing" layout.
                    if ("1".equals(state)) {
                        tvOrderDetailDriverInfo.setVisibility(View.VISIBLE);
                        llDriverOrderDetailBottomBtn.setVisibility(View.VISIBLE);
                        tvOrderDetailGoodAlreadyMiss.setVisibility(View.GONE);
                    } else {
                        tvOrderDetailDriverInfo.setVisibility(View.GONE);
                        llDriverOrderDetailBottomBtn.setVisibility(View.GONE);
                        tvOrderDetailGoodAlreadyMiss.setVisibility(View.VISIBLE);
                    }
                    //起点
                    tvCasePro.setText(msg.getCase_prov_name() + "-" + msg.getCase_city_name() + "-" + msg.getCase_county_name());
                    //判断有无经纬度
                    if (TextUtils.isEmpty(msg.getCase_lat()) || "0".equals(msg.getCase_lat())) {
                        llDistance.setVisibility(View.GONE);
                    } else {
                        tvCaseInfo.setEnabled(true);
                        tvCaseInfo.setTextColor(mContext.getResources().getColor(R.color.blue));
                    }
                    tvCaseInfo.setText(msg.getCase_info());
                    //终点
                    GrabOrderDetailMsg.AimListBean aimListBean = msg.getAim_list().get(0);
                    tvAimPro.setText(aimListBean.getAim_prov_name() + "-" + aimListBean.getAim_city_name() + "-" + aimListBean.getAim_county_name());
                    //判断有无经纬度
                    if (TextUtils.isEmpty(aimListBean.getAim_lat()) || "0".equals(aimListBean.getAim_lat())) {
                        // The same hide-or-highlight rule as the start address, applied to the
                        // destination. Either endpoint lacking a latitude is enough to hide the
                        // distance row.
                        llDistance.setVisibility(View.GONE);
                    } else {
                        tvAimInfo.setEnabled(true);
                        tvAimInfo.setTextColor(mContext.getResources().getColor(R.color.blue));
                    }
                    //缺少经纬度时不计算距离
                    if (!TextUtils.isEmpty(msg.getCase_lat()) && !TextUtils.isEmpty(msg.getCase_lng())
                        && !TextUtils.isEmpty(aimListBean.getAim_lat()) && !TextUtils.isEmpty(aimListBean.getAim_lng())) {
                        Double distance = AppUtil.getDistance(
                            Double.valueOf(msg.getCase_lat()),
                            Double.valueOf(msg.getCase_lng()),
                            Double.valueOf(aimListBean.getAim_lat()),
                            Double.valueOf(aimListBean.getAim_lng()));
                        // The result is treated as metres. For example, 2345.6 becomes "2.3km"
                        // (2345.6 / 1000 formatted to one decimal), and 850 becomes "850.0m". Both
                        // versions append a blue "view map" link rendered through Html.fromHtml.
                        if (distance > 1000) {
                            tvDistance.setText(Html.fromHtml(
                                "距离" + String.format("%.1f", distance / 1000) + "km"
                                    + " <font color='#40A6FF'>" + "查看地图</font>"));
                        } else {
                            tvDistance.setText(Html.fromHtml(String.format("%.1f", distance) + "m"
                                + " <font color='#40A6FF'>" + "查看地图</font>"));
                        }
                    }
                    tvAimInfo.setText(aimListBean.getAim_info());
                    StringBuilder car = new StringBuilder();
                    // Builds "mode/size/type". A null part shows as the text "null", because of
                    // string concatenation.
                    car.append(msg.getRental_mode() + "/");
                    car.append(msg.getRental_truck_size() + "/");
                    car.append(msg.getRental_truck_type());
                    tvCarInfo.setText(car);
                    StringBuilder goods = new StringBuilder();
                    // Builds "type/weight吨/volume方", with tons for weight and cubic units for
                    // volume.
                    goods.append(msg.getCargo_type() + "/");
                    goods.append(msg.getCargo_weight() + "吨/");
                    goods.append(msg.getCargo_volume() + "方");
                    tvGoodsInfo.setText(goods);
                    // The load times arrive in seconds and are multiplied by 1000 for TimeUtils,
                    // so "1600000000" becomes 1600000000000 ms. A null or non-numeric value throws
                    // NumberFormatException.
                    String load_date_start_result = TimeUtils.millis2String(Long.valueOf(msg.getLoad_date_start()) * 1000,
                        "yyyy-MM-dd HH:mm:ss");
                    String load_date_end_result = TimeUtils.millis2String(Long.valueOf(msg.getLoad_date_end()) * 1000,
                        "yyyy-MM-dd HH:mm:ss");
                    // Start and end are joined with "~" as one range string.
                    godLoadTime.setText(load_date_start_result + "~" + load_date_end_result);
                    tvMoneyInfo.setText("￥" + msg.getFreight() + "元");
                    tvMark.setText(msg.getMark());
                    //请求货主信息
                    msgShipper_id = msg.getShipper_id();
                    // The profile request starts only after the order loads, because the shipper
                    // id comes from this response.
                    initShipperInfo(msgShipper_id);
                }

                @Override
                public void onFail(boolean requestIsNoNetWork, Object errorMsg) {
                }
            });
    }

    //货主信息
    private void initShipperInfo(String msgShipper_id) {
        Api.getOwnerInfo(msgShipper_id)
            .as(getAutoDispose())
            .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                @Override
                public void onSuccess(String response) {
                    BasicMsg<OwnerInfoMsg> msg = JSON.parseObject(response, new TypeReference<BasicMsg<OwnerInfoMsg>>() {
                    });
                    // Assigned before the views are set, which enables gotoUserCenter and call as
                    // soon as the response is parsed.
                    ownerInfoMsg = msg.getMsg();
                    OwnerInfoMsg.EvaluateInfoBean evaluate_info = ownerInfoMsg.getEvaluate_info();
                    // The three grade counts are converted to strings and handed to
                    // AppUtil.goodScale. Its result follows the positive-rating label.
                    godScore.setText("好评率" + AppUtil.goodScale(String.valueOf(evaluate_info.getGrade1()),
                        String.valueOf(evaluate_info.getGrade2()),
                        String.valueOf(evaluate_info.getGrade3())));
                    //货主头像昵称
                    ImageUtils.load(ownerInfoMsg.getHeadimg(), ivAvatar,mContext);
                    tvName.setText(ownerInfoMsg.getName());
                    godVerifyInfo.setText(ownerInfoMsg.getCompany_name());
                    // Shows the completed order count followed by the posted order count.
                    godTradNum.setText("交易 " + ownerInfoMsg.getEnded_ord_num() + " 发货 " + ownerInfoMsg.getAdded_ord_num());
                }

                @Override
                public void onFail(boolean requestIsNoNetWork, Object errorMsg) {
                }
            });
    }

    @OnClick({R.id.tv_case_info, R.id.tv_aim_info, R.id.ll_distance})
    void navi(View view) {
        if (msg == null) return;
        switch (view.getId()) {
            case R.id.tv_case_info:
                AppUtil.showRoute(mContext, msg.getCase_info(), msg.getCase_lat(), msg.getCase_lng());
                break;
            case R.id.tv_aim_info:
                GrabOrderDetailMsg.AimListBean aimListBean = msg.getAim_list().get(0);
                AppUtil.showRoute(mContext, aimListBean.getAim_info(), aimListBean.getAim_lat(), aimListBean.getAim_lng());
                break;
            case R.id.ll_distance:
                GrabOrderDetailMsg.AimListBean detail = msg.getAim_list().get(0);
                AppUtil.showRoute(mContext, msg.getCase_info(), msg.getCase_lat(), msg.getCase_lng(),
                    detail.getAim_info(), detail.getAim_lat(), detail.getAim_lng());
                break;
        }
    }

    @OnClick(R.id.tv_order_detail_driver_info)
    void gotoUserCenter(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // The check is on ownerInfoMsg but the id is read from msg. This cannot fail on null,
        // because the profile request is only started from a successful order response, which has
        // already set msg.
        if (ownerInfoMsg != null) {
            Intent intent = new Intent(mContext, OwnerDetailActivity.class);
            intent.putExtra("id", msg.getShipper_id());
            startActivity(intent);
        } else SunsToastUtils.showCenterShortToast("未找到该用户");
    }

    //电话
    @OnClick(R.id.tv_call)
    void call(View view) {
        // Returns early for a repeat tap that AntiShakeUtils rejects, and does nothing until the
        // profile has loaded.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (ownerInfoMsg == null) return;
        // Passes the shipper's phone number to PhoneUtils.dial.
        PhoneUtils.dial(ownerInfoMsg.getTel());
    }

    /**
     * Sets the fixed title and the toolbar navigation, then captures the order id that initData
     * needs.
     */
    private void initView() {
        toolbarTitle.setText("详情");
        initToolbarNav(toolbar);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
    }
}
