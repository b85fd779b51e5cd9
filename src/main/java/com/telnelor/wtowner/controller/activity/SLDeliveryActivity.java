/*
 * Collects a shipper's cargo listing on one screen and posts it as an order. Most inputs build up
 * in the shared inputMap as they are picked: other screens return the loading place, unloading
 * place and cargo type as sticky EventBus messages, and the date pickers write the load and unload
 * times in seconds. submit copies the text fields in, checks the required keys and sends the map
 * once the user accepts the confirmation dialog. Typing a weight starts a delayed driving-distance
 * query; its kilometre result fetches a suggested freight, and loadTime later uses it to estimate
 * the unload time. Ticking the invoice box asks the server for a service charge on the entered
 * freight.
 */
package com.telnelor.wtowner.controller.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CargoTypeMsg;
import com.telnelor.wtowner.json.RecommedFreightMsg;
import com.telnelor.wtowner.json.ServiceChargeMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.dialog.AppointDriverDialog;
import com.telnelor.wtowner.view.dialog.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.DateUtil;

/**
 * 货主发布货源
 */
public class SLDeliveryActivity extends LineBaseActivity {
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_cargo_name)
    TextView etCargoName;
    @BindView(R.id.et_cargo_packing_num)
    EditText etCargoPackingNum;
    @BindView(R.id.et_cargo_volume)
    EditText etCargoVolume;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.ll_load_address)
    LinearLayout llLoadAddress;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.et_start_address_detail)
    EditText etStartAddressDetail;
    @BindView(R.id.ll_unload_address)
    LinearLayout llUnloadAddress;
    @BindView(R.id.tv_arrive_address)
    TextView tvArriveAddress;
    @BindView(R.id.et_arrived_address_detail)
    EditText etArrivedAddressDetail;
    @BindView(R.id.rl_load_time)
    RelativeLayout rlLoadTime;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.iv_load_time)
    ImageView ivLoadTime;
    @BindView(R.id.iv_unload_time)
    ImageView ivUnloadTime;
    @BindView(R.id.rl_unload_time)
    RelativeLayout rlUnloadTime;
    @BindView(R.id.tv_unload_time)
    TextView tvUnloadTime;
    /**
     * The two rental-mode radio buttons. onWeightChange checks one of them from the weight, and
     * their change listener writes rental_mode.
     */
    @BindView(R.id.tv_vehicle_car)
    RadioButton tvVehicleCar;
    @BindView(R.id.tv_less_good_transit)
    RadioButton tvLessGoodTransit;
    @BindView(R.id.et_cargo_weight)
    EditText etCargoWeight;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_appoint_driver)
    TextView tvAppointDriver;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    /**
     * Row that shows the invoice charge. It is visible only while cbInvoice is checked.
     */
    @BindView(R.id.ll_service_money)
    LinearLayout llServiceMoney;
    /**
     * Collapsible section that is opened and closed by animating its layout height.
     */
    @BindView(R.id.ll_input_more_info)
    LinearLayout llInputMoreInfo;
    @BindView(R.id.rl_load_mode)
    RelativeLayout rlLoadMode;
    @BindView(R.id.rl_see_more_info)
    RelativeLayout rlSeeMoreInfo;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.tv_text_invoice)
    TextView tvTextInvoice;
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;
    @BindView(R.id.iv_show_more_info)
    ImageView ivShowMoreInfo;
    /**
     * Cargo type data loaded by initPreReadData. It stays null until that request succeeds, and it
     * is forwarded to the goods-name page as a sticky event with code 8.
     */
    private CargoTypeMsg mCargoTypeMsg;
    /**
     * Full height of the collapsible section, measured once in onBindView. animateOpen grows the
     * section from 0 to this value.
     */
    private int mHiddenViewMeasuredHeight;
    /**
     * Request body that submit sends. Keys are added step by step by the listeners, pickers and
     * submit, so a key that was never set reads back as null, and String.valueOf turns that null
     * into "null".
     */
    private WeakHashMap<String, Object> inputMap = new WeakHashMap<>();
    /**
     * Address parts start as empty strings so the checks can compare against "" instead of null.
     * The unloading values live only in these fields until submit packs them into aim_list.
     */
    private String mLoadAddrProv = "";
    private String mLoadAddrCity = "";
    private String mLoadAddrCounty = "";
    private String mLoadAddrInfo = "";
    private String mLoadAddrLat = "";
    private String mLoadAddrLng = "";
    private String mUnloadProv = "";
    private String mUnloadCity = "";
    private String mUnloadCounty = "";
    private String mUnloadLat = "";
    private String mUnloadLng = "";
    /**
     * Load window and unload time in epoch seconds, held as strings. unloadTime refuses to open
     * until mLoadEndTime is set.
     */
    private String mLoadStartTime = "";
    private String mLoadEndTime = "";
    private String mUnloadTime = "";
    private String mCarrierId = "";
    private String mGoodType = "";
    /**
     * Last driving distance in kilometres as text, for example "12.345". It stays empty until a
     * distance search succeeds.
     */
    private String mDistance = "";
    /**
     * Created on the main thread, so delayRun also runs there and can touch views.
     */
    private Handler handler = new Handler();
    /**
     * Delayed task posted by onWeightChange. It measures the loading-to-unloading distance with
     * index 1, so a freight suggestion is requested for the weight that is in the field when the
     * task runs.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            //在延迟后执行方法
            distanceSearch(String.valueOf(inputMap.get("case_lat")),
                    String.valueOf(inputMap.get("case_lng")), mUnloadLat,
                    mUnloadLng, etCargoWeight.getText().toString(), 1);

        }
    };

    private List<WeakHashMap<String, Object>> aimList;

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("发布");
        // Pan mode moves the window to keep the focused field visible instead of resizing the
        // form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Carrier id from the launching Intent, sent later as trans_id. It is null if the extra is
        // missing.
        mCarrierId = getIntent().getStringExtra("carrierId");
        //测量展开后的高度
        llInputMoreInfo.measure(0, 0);
        // measure(0, 0) passes unspecified specs, so the measured height is the section's full
        // content height whatever the current layout is.
        mHiddenViewMeasuredHeight = llInputMoreInfo.getMeasuredHeight();

        // The section starts expanded, and the arrow is turned to 180 degrees to match.
        animateOpen(llInputMoreInfo);
        animationIvOpen();

        // Fetches cargo types in the background so they are ready when the cargo-name field is
        // tapped.
        initPreReadData();
        // Defaults that match the starting UI: invoice not needed ("2") and the whole-vehicle
        // mode. The listeners overwrite both values.
        inputMap.put("is_need_invoice", "2");
        inputMap.put("rental_mode", "整车");
    }


    @Override
    public int setLayout() {
        return R.layout.activity_sldelivery;
    }


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Maps the invoice box to is_need_invoice: "1" when checked, "2" otherwise. Checking it also
     * shows the charge row and requests the charge for the freight typed now.
     */
    @OnCheckedChanged(R.id.cb_invoice)
    void onCheckBoxChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            inputMap.put("is_need_invoice", "1");
            llServiceMoney.setVisibility(View.VISIBLE);
            countService();
        } else {
            inputMap.put("is_need_invoice", "2");
            llServiceMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Only the button that became checked writes rental_mode, and the unchecked partner's call is
     * ignored, so the map holds the selected mode.
     */
    @OnCheckedChanged({R.id.tv_less_good_transit, R.id.tv_vehicle_car})
    public void onRadiusButtonChanged(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            //零担
            case R.id.tv_less_good_transit:
                if (isChecked) {
                    inputMap.put("rental_mode", "零担");
                }
                break;
            //整车
            case R.id.tv_vehicle_car:
                if (isChecked) {
                    inputMap.put("rental_mode", "整车");
                }
                break;
        }
    }

    /**
     * Picks the rental mode from the typed weight and schedules a distance search. For example,
     * "3" checks the less-good-transit button and stores "零担", while "8" checks the vehicle-car
     * button and stores "整车". Text that does not parse, such as ".", returns before anything
     * changes, and empty text skips both steps.
     */
    @OnTextChanged(R.id.et_cargo_weight)
    void onWeightChange() {
        if (!TextUtils.isEmpty(etCargoWeight.getText().toString())) {
            double weight;
            try {
                weight = Double.parseDouble(etCargoWeight.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            if (weight <= 5.0) {
                tvLessGoodTransit.setChecked(true);
                tvVehicleCar.setChecked(false);
                inputMap.put("rental_mode", "零担");
            } else if (weight > 5.0) {
                tvLessGoodTransit.setChecked(false);
                tvVehicleCar.setChecked(true);
                inputMap.put("rental_mode", "整车");
            }

            // Removing the pending task before posting it again groups fast typing: entering "1"
            // and then "12" within a second leads to one search, using the weight read when the
            // task finally runs.
            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                handler.removeCallbacks(delayRun);
            }
            //延迟1秒后发送handler信息
            handler.postDelayed(delayRun, 1000);
        }
    }

    /**
     * Any edit to the freight unticks the invoice box and hides the charge row, because the old
     * charge was for a different amount. The box is enabled again only when
     * AppUtil.isPositiveNumber accepts the text.
     */
    @OnTextChanged(R.id.et_money)
    void onMoneyChange() {
        cbInvoice.setChecked(false);
        inputMap.put("is_need_invoice", "2");
        llServiceMoney.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(etMoney.getText().toString()) && AppUtil.isPositiveNumber(etMoney.getText().toString())) {
            cbInvoice.setEnabled(true);
        } else {
            cbInvoice.setEnabled(false);
        }
    }

    @OnClick({R.id.ll_load_address, R.id.rl_unload_time, R.id.ll_unload_address, R.id.rl_load_time, R.id.et_cargo_name, R.id.tv_appoint_driver, R.id.tv_submit, R.id.rl_see_more_info})
    void clickEvent(View v) {
        // Taps that AntiShakeUtils reports as invalid are dropped before any navigation or dialog.
        if (AntiShakeUtils.isInvalidClick(v)) return;
        switch (v.getId()) {
            case R.id.ll_load_address:
                // loadAddress treats event code 5 as the loading place and code 6 as the unloading
                // place.
                startActivity(new Intent(mContext, MapActivity.class).putExtra("loadAddress", "1"));
                break;
            case R.id.ll_unload_address:
                startActivity(new Intent(mContext, MapActivity.class).putExtra("unloadAddress", "2"));
                break;
            case R.id.et_cargo_name:
                // Posted as sticky so the goods-name page can read the cargo types after it
                // starts; the payload is null if initPreReadData has not returned yet. The chosen
                // name arrives back as code 9.
                EventBusUtils.postSticky(new EventMessage<>(8, mCargoTypeMsg));
                startActivity(new Intent(mContext, GoodsNameActivity.class));
                break;
            case R.id.rl_see_more_info:
                // Visibility decides the direction. animateClose sets GONE only when its animation
                // ends, so a tap during a close starts another close from the current height.
                if (llInputMoreInfo.getVisibility() == View.GONE) {
                    animateOpen(llInputMoreInfo);
                    animationIvOpen();
                } else {
                    animateClose(llInputMoreInfo);
                    animationIvClose();
                }
                break;
            case R.id.rl_load_time:
                // Measures the distance again with index 2, which only refreshes mDistance for the
                // unload estimate in loadTime. The search is asynchronous, so its result may
                // arrive after the date has been picked.
                distanceSearch(String.valueOf(inputMap.get("case_lat")),
                        String.valueOf(inputMap.get("case_lng")), mUnloadLat,
                        mUnloadLng, "", 2);
                loadTime();
                break;
            case R.id.rl_unload_time:
                unloadTime();
                break;
            case R.id.tv_appoint_driver:
                startActivity(new Intent(mContext, SpecifiedOrderActivity.class).putExtra("isDeliver", 1));
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Asks the server for a reference freight for the distance in kilometres and the weight, then
     * shows the starting price as the freight field's hint, so any typed value stays as it is. A
     * failure leaves the old hint in place.
     */
    private void recommedFreight(String distance, String weight) {
        Api.getReFreight(distance, weight, "", "", "", "").as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<RecommedFreightMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<RecommedFreightMsg>>() {
                        });
                        etMoney.setHint("运费参考价￥" + basicMsg.getMsg().getStarting_price());
                    }

                    @Override
                    public void onFail(boolean isError, @Nullable Object result) {

                    }
                });
    }


    /**
     * Queries the driving distance between two points given as decimal strings. With index 1 it
     * also requests a freight suggestion for weight; any other index only stores the distance. It
     * returns early when either latitude is missing.
     */
    private void distanceSearch(String lat1, String lng1, String lat2, String lng2, String weight, int index) {
        LogUtils.e(lat1 + "lat" + lng1 + "lng" + lat2 + "lat" + lng2 + "lng" + weight);
        // 未选择装货地时，String.valueOf(null) 得到的是 "null"
        if (lat1 == null || lat2 == null || "".equals(lat1) || "".equals(lat2) || "null".equals(lat1)) {
            return;
        }

        DistanceSearch distanceSearch = new DistanceSearch(mContext);
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        LatLonPoint latLonPoint1 = new LatLonPoint(Double.valueOf(lat1), Double.valueOf(lng1));
        LatLonPoint latLonPoint2 = new LatLonPoint(Double.valueOf(lat2), Double.valueOf(lng2));
        List<LatLonPoint> latLonPoints = new ArrayList<>();
        //添加起点，有多个起点时，可添加多个
        latLonPoints.add(latLonPoint1);
        distanceQuery.setOrigins(latLonPoints);
        //设置终点
        distanceQuery.setDestination(latLonPoint2);
        //设置测距方式，驾车距离
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        //异步测量距离
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
        //设置异步返回的监听器
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
                // Only a result with errorCode 1000 is used; any other code leaves mDistance
                // unchanged. The first item is read because exactly one origin was added.
                if (errorCode == 1000) {
                    List<DistanceItem> distanceResults = distanceResult.getDistanceResults();
                    float distance = distanceResults.get(0).getDistance();
                    // Converts metres to kilometres: 12345 m becomes 12.345, stored as "12.345".
                    distance = distance / 1000;
                    mDistance = String.valueOf(distance);
                    LogUtils.e("测量成功" + distance);
                    if (index == 1) {
                        recommedFreight(mDistance, weight);
                    }
                }
            }
        });
    }

    /**
     * Sends the freight text as typed and shows the invoice charge the server returns. In this
     * class it is called only when the invoice box becomes checked.
     */
    private void countService() {
        Api.getServiceCharge(etMoney.getText().toString()).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<ServiceChargeMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<ServiceChargeMsg>>() {
                        });
                        tvServiceMoney.setText("" + basicMsg.getMsg().getInvoice_charge());
                    }

                    @Override
                    public void onFail(boolean isError, @Nullable Object result) {

                    }
                });
    }

    /**
     * Stores the result in mCargoTypeMsg for the cargo-name click. A failure leaves the field
     * null.
     */
    private void initPreReadData() {
        Api.prereadData("").as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<CargoTypeMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<CargoTypeMsg>>() {
                        });
                        mCargoTypeMsg = basicMsg.getMsg();
                    }

                    @Override
                    public void onFail(boolean isError, @Nullable Object result) {

                    }
                });
    }

    /**
     * Receives picks from other screens on the main thread. Because the subscription is sticky, an
     * event posted before this page registered is still delivered. Each branch removes its sticky
     * event so the same pick is not applied again when the page registers next time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loadAddress(EventMessage msg) {
        switch (msg.getCode()) {
            case 5:
                // Loading place: fills the visible fields and writes both the member copies and
                // the case_* keys. delayRun and the load-time click read those keys to measure the
                // distance.
                etStartAddressDetail.setText("");
                PoiItem poiItem = (PoiItem) msg.getData();
                LogUtils.e(poiItem.toString());
                etStartAddressDetail.setText(poiItem.getSnippet());
                tvStartAddress.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
                mLoadAddrProv = poiItem.getProvinceName();
                mLoadAddrCity = poiItem.getCityName();
                mLoadAddrCounty = poiItem.getAdName();
                mLoadAddrInfo = poiItem.getSnippet();
                mLoadAddrLat = "" + poiItem.getLatLonPoint().getLatitude();
                mLoadAddrLng = "" + poiItem.getLatLonPoint().getLongitude();
                inputMap.put("case_prov_name", mLoadAddrProv);
                inputMap.put("case_city_name", mLoadAddrCity);
                inputMap.put("case_county_name", mLoadAddrCounty);
                inputMap.put("case_info", mLoadAddrInfo);
                inputMap.put("case_lat", mLoadAddrLat);
                inputMap.put("case_lng", mLoadAddrLng);

                EventBusUtils.removeSticky(msg);
                break;
            case 6:
                // Unloading place: stored only in member fields here, and submit builds aim_list
                // from them.
                etArrivedAddressDetail.setText("");
                PoiItem poiItem2 = (PoiItem) msg.getData();
                etArrivedAddressDetail.setText(poiItem2.getSnippet());
                tvArriveAddress.setText(poiItem2.getProvinceName() + poiItem2.getCityName() + poiItem2.getAdName());
                mUnloadProv = poiItem2.getProvinceName();
                mUnloadCity = poiItem2.getCityName();
                mUnloadCounty = poiItem2.getAdName();
                mUnloadLat = "" + poiItem2.getLatLonPoint().getLatitude();
                mUnloadLng = "" + poiItem2.getLatLonPoint().getLongitude();
                EventBusUtils.removeSticky(msg);
                break;
            case 9:
                // Cargo type chosen on the goods-name page. submit later reads cargo_type again
                // from etCargoName, which this line fills.
                mGoodType = (String) msg.getData();
                LogUtils.e(mGoodType);
                etCargoName.setText(mGoodType);
                inputMap.put("cargo_type", mGoodType);
                EventBusUtils.removeSticky(msg);
                break;
        }
    }


    /**
     * Copies the form into inputMap, then checks the required keys in a fixed order. At the first
     * missing value it shows a toast and stops, and the copied values stay in the map. When every
     * check passes, a confirmation dialog decides whether the order is sent.
     */
    private void submit() {
        inputMap.put("cargo_weight", etCargoWeight.getText().toString());
        inputMap.put("cargo_volume", etCargoVolume.getText().toString());
        inputMap.put("mark", etMark.getText().toString());
        inputMap.put("freight", etMoney.getText().toString());
        inputMap.put("cargo_type", etCargoName.getText().toString());
        inputMap.put("trans_type", "2");
        inputMap.put("trans_id", mCarrierId);
        // Replaces the map-picked detail with whatever the user edited in the field.
        inputMap.put("case_info", etStartAddressDetail.getText().toString());
        // aim_list is sent as a list that holds this single destination map.
        WeakHashMap<String, Object> item = new WeakHashMap<>();
        item.put("aim_prov_name", mUnloadProv);
        item.put("aim_city_name", mUnloadCity);
        item.put("aim_county_name", mUnloadCounty);
        item.put("aim_info", etArrivedAddressDetail.getText().toString());
        item.put("aim_lat", mUnloadLat);
        item.put("aim_lng", mUnloadLng);
        List<WeakHashMap<String, Object>> list = Arrays.asList(item);
        inputMap.put("aim_list", list);
        if (inputMap.get("case_prov_name") == null || "".equals(inputMap.get("case_prov_name"))) {
            SunsToastUtils.showCenterShortToast("请选择装货地");
            return;
        }
        // aim_list was put just above, so in practice this branch turns on mUnloadLat being empty,
        // meaning no unloading place was picked.
        if (inputMap.get("aim_list") == null || "".equals(mUnloadLat)) {
            SunsToastUtils.showCenterShortToast("请选择卸货地");
            return;
        }
        if ("".equals(inputMap.get("cargo_weight"))) {
            SunsToastUtils.showCenterShortToast("请填写货物重量");
            return;
        }
        if (inputMap.get("cargo_type") == null || "".equals(inputMap.get("cargo_type"))) {
            SunsToastUtils.showCenterShortToast("请选择货物类型");
            return;
        }
        if (inputMap.get("freight") == null || "".equals(inputMap.get("freight"))) {
            SunsToastUtils.showCenterShortToast("请填写运费");
            return;
        }
        // Set by loadTime. unload_date may still be empty if no distance was known then, until
        // unloadTime sets it.
        if (inputMap.get("load_date_start") == null || "".equals(inputMap.get("load_date_start"))) {
            SunsToastUtils.showCenterShortToast("请选择发货时间");
            return;
        }
        if (inputMap.get("unload_date") == null || "".equals(inputMap.get("unload_date"))) {
            SunsToastUtils.showCenterShortToast("请选择卸货时间");
            return;
        }
        LogUtils.e("发货数据:" + inputMap);
        AppointDriverDialog appointDriverDialog = new AppointDriverDialog(mContext);
        new XPopup.Builder(mContext).asCustom(appointDriverDialog).show();
        appointDriverDialog.setCallBackListener(new AppointDriverDialog.onCallBackListener() {
            @Override
            public void onCallBack(String result) {
                // Only the "同意" result sends the order; for any other result this callback does
                // nothing.
                if ("同意".equals(result)) {
                    Api.submitOrder(inputMap).as(getAutoDispose())
                            .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                                @Override
                                public void onSuccess(String s) {
                                    SunsToastUtils.showCenterShortToast("发货成功");
                                    // Closes the page after a successful post. On failure the page
                                    // stays open with the form as it was.
                                    finish();
                                }

                                @Override
                                public void onFail(boolean isError, @Nullable Object result) {

                                }
                            });
                    appointDriverDialog.dismiss();
                }

            }
        });
    }

    /**
     * Opens a date picker starting from today. The callback stores the load window in seconds and,
     * when a distance is known, works out the unload time.
     */
    private void loadTime() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, AppUtil.toDayDate());
        datePickerDialog.create().show();
        datePickerDialog.setCallBackListener(new DatePickerDialog.onCallBackListener() {
            @Override
            public void onCallBack(Long startTime, Long endTime, String bySelectDate) {
                tvLoadTime.setText(bySelectDate);
                mLoadStartTime = String.valueOf((startTime) / 1000);
                mLoadEndTime = String.valueOf((endTime) / 1000);

                if (!TextUtils.isEmpty(mDistance)) {
                    // Whole hours are the distance divided by 70, rounded up. "150.0" gives
                    // ceil(2.14) = 3, so the unload time is the load end plus 3 hours, shown as
                    // MM-dd HH:mm and stored in seconds.
                    int time = (int) Math.ceil(Double.valueOf(mDistance) / Double.valueOf(70));
                    tvUnloadTime.setText(TimeUtils.millis2String((Long.parseLong(mLoadEndTime) * 1000) + (time * 60 * 60 * 1000), "MM-dd HH:mm"));
                    mUnloadTime = String.valueOf(((Long.parseLong(mLoadEndTime) * 1000) + (time * 60 * 60 * 1000)) / 1000);
                } else {
                    // Without a distance the unload time is cleared, so the user must set it with
                    // unloadTime before submit will pass.
                    tvUnloadTime.setText("");
                    mUnloadTime = "";
                }
                inputMap.put("load_date_start", mLoadStartTime);
                // The end bound is sent one second before mLoadEndTime; an end of 86400 seconds is
                // sent as 86399.
                inputMap.put("load_date_end", String.valueOf(((endTime) / 1000-1)));
                inputMap.put("unload_date", mUnloadTime);
            }
        });
    }

    /**
     * Lets the user pick the unload time by hand. It needs a load time first, because the picker's
     * range is anchored to mLoadEndTime.
     */
    private void unloadTime() {
        if (mLoadEndTime == null || "".equals(mLoadEndTime)) {
            SunsToastUtils.showCenterShortToast("请先选择装货时间");
            return;
        }
        final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        final SimpleDateFormat mDateFormatTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        TimePicker.Builder picker = new TimePicker.Builder(mContext, 96,
                new TimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(TimePicker p, Date date) {
                        // The day offset from now picks the label: 0 adds a today prefix, 1 adds a
                        // tomorrow prefix, and any other value shows the plain date and time.
                        int i = DateUtil.getDayOffset(date.getTime(), System.currentTimeMillis());
                        CharSequence t;
                        if (i == 0) {
                            t = "今天(" + mDateFormatTime.format(date.getTime()) + ")";
                        } else if (1 == i) {
                            t = "明天(" + mDateFormatTime.format(date.getTime()) + ")";
                        } else {
                            t = mDateFormatTime.format(date.getTime());
                        }
                        tvUnloadTime.setText(t);
                        // Stored in seconds, replacing any estimate that loadTime made.
                        mUnloadTime = String.valueOf((date.getTime() / 1000));
                        inputMap.put("unload_date", mUnloadTime);

                    }
                });
        //不包含结束时间
        picker.setContainsEndDate(false);
        picker.setTimeMinuteOffset(30);
        // The selectable window runs from one hour to ten days after the load end. For an end of E
        // seconds that is E*1000 + 3,600,000 ms up to E*1000 + 864,000,000 ms, with the upper
        // bound excluded.
        picker.setRangDate((Long.parseLong(mLoadEndTime) * 1000) + (1000 * 60 * 60 * 1), (Long.parseLong(mLoadEndTime) * 1000) + (1000 * 60 * 60 * 24 * 10));
        picker.setFormatter(new TimePicker.Formatter() {
            @Override
            public CharSequence format(TimePicker p, int type, int value, long time) {
                // Only values of type 32 get day labels in MM-dd form; every other column uses the
                // default formatter.
                if (type == 32) {
                    int i = DateUtil.getDayOffset(time, System.currentTimeMillis());

                    if (i == 0) {
                        return "今天(" + mDateFormat.format(time) + ")";
                    } else if (1 == i) {
                        return "明天(" + mDateFormat.format(time) + ")";
                    } else {
                        return mDateFormat.format(time);
                    }
                }
                return new TimePicker.DefaultFormatter().format(p, type, value, time);
            }
        });
        picker.create().show();
    }

    /**
     * Returns an animator that is not yet started and writes each animated int straight into the
     * view's layout height. The caller picks the start and end values and adds any listeners.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int value = (Integer) animation.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Makes the view visible first so the growing height is drawn, then grows it from 0 to the
     * measured height.
     */
    private void animateOpen(View v) {
        v.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(v, 0, mHiddenViewMeasuredHeight);
        animator.start();
    }


    /**
     * Shrinks the view from its current laid-out height and hides it only when the animation ends,
     * which is the state the toggle in clickEvent checks.
     */
    private void animateClose(final View v) {

        ValueAnimator animator = createDropAnimator(v, v.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Turns the arrow back from 180 to 0 degrees around its centre over 100 ms. setFillAfter keeps
     * the final angle after the animation ends.
     */
    private void animationIvClose() {
        RotateAnimation animation = new RotateAnimation(180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(100);
        ivShowMoreInfo.startAnimation(animation);
    }

    /**
     * Mirror of animationIvClose: turns the arrow from 0 to 180 degrees to mark the section as
     * open.
     */
    private void animationIvOpen() {
        RotateAnimation animation = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(100);
        ivShowMoreInfo.startAnimation(animation);
    }
}
