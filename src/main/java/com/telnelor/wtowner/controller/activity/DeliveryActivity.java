/*
 * Runs the screen for publishing a cargo listing. The user enters pickup and drop-off addresses, a
 * load window, an unload time, cargo details, freight and an invoice choice. Request values
 * collect in inputMap from view listeners, from sticky EventBus messages handled in loadAddress,
 * and from submit. Destination parts stay in the mUnload fields and are packed into a one-element
 * aim_list only by submit or onDestroy. onBindView restores the last unsent form from SPUtils, and
 * onDestroy saves it again unless a submit has succeeded. Weight edits pick the rental mode at
 * once and start a driving-distance lookup after a one-second pause.
 */
package com.telnelor.wtowner.controller.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CargoTypeMsg;
import com.telnelor.wtowner.json.OrderMsg;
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
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.DateUtil;

/**
 * Classname DeliveryActivity
 * <p>
 * Description 发布货源
 */
public class DeliveryActivity extends LineBaseActivity {
//region 声明控件

    @BindView(R.id.et_start_address_detail)
    EditText etStartAddressDetail;
    /**
     * Shows province, city and county joined with no separator; the street detail lives in
     * etStartAddressDetail, whose text submit copies into case_info.
     */
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.ll_load_address)
    LinearLayout llLoadAddress;
    @BindView(R.id.et_arrived_address_detail)
    EditText etArrivedAddressDetail;
    @BindView(R.id.tv_arrive_address)
    TextView tvArriveAddress;
    @BindView(R.id.ll_unload_address)
    LinearLayout llUnloadAddress;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.iv_load_time)
    ImageView ivLoadTime;
    @BindView(R.id.rl_load_time)
    RelativeLayout rlLoadTime;
    @BindView(R.id.tv_unload_time)
    TextView tvUnloadTime;
    @BindView(R.id.iv_unload_time)
    ImageView ivUnloadTime;
    @BindView(R.id.rl_unload_time)
    RelativeLayout rlUnloadTime;
    /**
     * These two radio buttons mirror rental_mode; onWeightChange and event 48 tick them from the
     * weight, and onRadiusButtonChanged writes the ticked one back.
     */
    @BindView(R.id.tv_less_good_transit)
    RadioButton tvLessGoodTransit;
    @BindView(R.id.tv_vehicle_car)
    RadioButton tvVehicleCar;
    @BindView(R.id.rl_load_mode)
    RelativeLayout rlLoadMode;
    /**
     * Bound as a TextView; tapping it goes through clickEvent to goods-name selection, and its
     * text is what submit and onDestroy store as cargo_type.
     */
    @BindView(R.id.et_cargo_name)
    TextView etCargoName;
    @BindView(R.id.et_cargo_volume)
    EditText etCargoVolume;
    @BindView(R.id.et_cargo_packing_num)
    EditText etCargoPackingNum;
    @BindView(R.id.et_cargo_weight)
    EditText etCargoWeight;
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;
    @BindView(R.id.iv_show_more_info)
    ImageView ivShowMoreInfo;
    @BindView(R.id.rl_see_more_info)
    RelativeLayout rlSeeMoreInfo;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_text_invoice)
    TextView tvTextInvoice;
    /**
     * Disabled or enabled only by onMoneyChange, and its checked state drives is_need_invoice and
     * the service-charge row.
     */
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.ll_service_money)
    LinearLayout llServiceMoney;
    @BindView(R.id.tv_appoint_driver)
    TextView tvAppointDriver;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Collapsible section whose height is animated between 0 and mHiddenViewMeasuredHeight; GONE
     * marks it closed.
     */
    @BindView(R.id.ll_input_more_info)
    LinearLayout llInputMoreInfo;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

//endregion

    //region 声明变量

    //提交货源数据集合
    private WeakHashMap<String, Object> inputMap = new WeakHashMap<>();
    //起始地址信息
    private String mLoadAddrProv = "";
    /**
     * Event code 5 in loadAddress fills these start-address parts and copies each into the
     * matching case_ key of inputMap, which is what submit checks and onDestroy caches.
     */
    private String mLoadAddrCity = "";
    private String mLoadAddrCounty = "";
    private String mLoadAddrInfo = "";
    private String mLoadAddrLat = "";
    private String mLoadAddrLng = "";
    //终点地址信息
    private String mUnloadProv = "";
    /**
     * Together with mUnloadProv above, these hold the destination until submit or onDestroy pack
     * them into aim_list; case 6, case 48 and getCacheData fill them.
     */
    private String mUnloadCity = "";
    private String mUnloadCounty = "";
    private String mUnloadLat = "";
    private String mUnloadLng = "";
    //发货、卸货时间
    private String mLoadStartTime = "";
    /**
     * mLoadEndTime is the end of the chosen load window in seconds; unloadTime refuses to open
     * until it is set and builds its range from it.
     */
    private String mLoadEndTime = "";
    private String mUnloadTime = "";
    //指定车辆Id
    private String mDriverId = "";
    //选择的货物类型
    private String mGoodType = "";
    //是否保存表单的变量，一般是在提交数据之后保存表单为false，否则为true
    private boolean isShouldCacheForm = true;
    //高德测量距离
    private String mDistance = "";
    //货物类型集合
    private CargoTypeMsg mCargoTypeMsg;

    //二级菜单的高度
    private int mHiddenViewMeasuredHeight;
    //endregion

    @Override
    public int setLayout() {
        return R.layout.activity_delivery;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        toolbarTitle.setText("发布");
        initToolbarNav(toolbar);

        //软键盘弹出时布局大小不变，整体上移
        //ADJUST_RESIZE 让布局适应 , ADJUST_PAN 布局不变 , 整体上移 , ADJUST_UNSPECIFIED 不设置
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //获得二级菜单的高度
        llInputMoreInfo.measure(0, 0);
        // A measure spec of 0 means UNSPECIFIED with size 0, so this is the section's natural
        // content height, kept as the target of every later animateOpen.
        mHiddenViewMeasuredHeight = llInputMoreInfo.getMeasuredHeight();
        // The section starts expanded: it grows from 0 to that height while the arrow turns to 180
        // degrees.
        animateOpen(llInputMoreInfo);
        animationIvOpen();

        // The rental mode default is written before the cache is restored, so a restored weight
        // can still set it. The invoice default below is written after, so it always replaces
        // whatever that key held.
        inputMap.put("rental_mode", "整车");
        // The cargo-type list arrives in this call's callback; until then mCargoTypeMsg is null,
        // and getCacheData runs without waiting for it.
        initPreReadData();
        getCacheData();
        inputMap.put("is_need_invoice", "2");
    }


    /**
     * 判断是否选择开发票，再决定显不显示服务费
     *
     * @param buttonView
     * @param isChecked
     */
    @OnCheckedChanged(R.id.cb_invoice)
    void onCheckBoxChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking fetches the charge for the freight now typed; since onMoneyChange unchecks the
        // box on every freight edit, the charge shown always belongs to the freight present when
        // the box was last ticked.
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
     * 选择零担、整车后记录租车方式
     *
     * @param buttonView
     * @param isChecked
     */
    @OnCheckedChanged({R.id.tv_less_good_transit, R.id.tv_vehicle_car})
    public void onRadiusButtonChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button becoming checked writes the mode; the unchecked event of the other
        // button is ignored, so one switch leaves one value. setChecked calls from onWeightChange
        // and event 48 route back here with the same value they put.
        switch (buttonView.getId()) {
            case R.id.tv_less_good_transit:
                if (isChecked) {
                    inputMap.put("rental_mode", "零担");
                }
                break;
            case R.id.tv_vehicle_car:
                if (isChecked) {
                    inputMap.put("rental_mode", "整车");
                }
                break;
        }
    }


    //region 监听方法

    private Handler handler = new Handler();

    //重量输入停止后计算起点到终点的驾车距离
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {

            // Start coordinates come from the case_ keys, the destination from the mUnload fields
            // and the weight from the field as it is when the delay ends; a missing case_lat
            // becomes an empty string, which makes distanceSearch return without a query.
            distanceSearch(inputMap.get("case_lat") == null ? "" : String.valueOf(inputMap.get("case_lat")), String.valueOf(inputMap.get("case_lng")), mUnloadLat, mUnloadLng, etCargoWeight.getText().toString());
        }
    };

    /**
     * 监听weight输入
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.et_cargo_weight, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onWeightChange(Editable editable) {
        // An empty weight does nothing: the rental mode stays as it was and no lookup is
        // scheduled.
        if (!TextUtils.isEmpty(etCargoWeight.getText().toString())) {
            double cargoWeight;
            try {
                // Text that is not a number becomes NaN, which fails both comparisons below, so
                // the radios and rental_mode stay unchanged while the lookup is still scheduled.
                cargoWeight = Double.parseDouble(etCargoWeight.getText().toString());
            } catch (NumberFormatException e) {
                cargoWeight = Double.NaN;
            }
            // Example: "3" or "5" selects 零担, "5.5" selects 整车.
            if (cargoWeight <= 5) {
                tvLessGoodTransit.setChecked(true);
                tvVehicleCar.setChecked(false);
                inputMap.put("rental_mode", "零担");
            } else if (cargoWeight > 5) {
                tvLessGoodTransit.setChecked(false);
                tvVehicleCar.setChecked(true);
                inputMap.put("rental_mode", "整车");
            }

            // Typing "1", "12", "12.5" with under a second between keys cancels each pending run,
            // so one lookup starts a second after the last key, reading weight "12.5".
            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                handler.removeCallbacks(delayRun);
            }
            //延迟1000ms，如果不再输入字符，则执行该线程的run方法，因为Handler的线程默认位于主线程中，所以可以直接更新UI
            handler.postDelayed(delayRun, 1000);
        }
    }

    /***
     * 监听money输入，重置发票选项，运费大于0时才允许开发票
     */

    @OnTextChanged(R.id.et_money)
    void onMoneyChange() {
        // Every freight change, including the setText from event 48, clears the invoice choice;
        // setChecked(false) only fires onCheckBoxChanged when the box was checked.
        cbInvoice.setChecked(false);
        inputMap.put("is_need_invoice", "2");
        llServiceMoney.setVisibility(View.GONE);

        // Empty text, or text AppUtil.isPositiveNumber rejects, leaves the box disabled so no
        // charge can be requested for it.
        if (TextUtils.isEmpty(etMoney.getText().toString()) || !AppUtil.isPositiveNumber(etMoney.getText().toString())) {
            cbInvoice.setEnabled(false);
        } else {
            cbInvoice.setEnabled(true);
        }
    }
    //endregion

    /***
     * 跳转地址选择器及指派司机页面
     * @param view
     */
    @OnClick({R.id.ll_load_address, R.id.rl_see_more_info,
            R.id.ll_unload_address, R.id.et_cargo_name, R.id.tv_appoint_driver, R.id.tv_submit, R.id.rl_load_time, R.id.rl_unload_time})
    void clickEvent(View view) {

        // Clicks AntiShakeUtils.isInvalidClick rejects are dropped before the switch, so none of
        // the actions below run for them.
        if (AntiShakeUtils.isInvalidClick(view))
            return;

        switch (view.getId()) {
            // The chosen places are applied in loadAddress: code 5 fills the start address, code 6
            // the destination.
            case R.id.ll_load_address:
                //起始地址选择
                startActivity(new Intent(mContext, MapActivity.class).putExtra("loadAddress", "1"));
                break;
            case R.id.ll_unload_address:
                //终点地址选择
                startActivity(new Intent(mContext, MapActivity.class).putExtra("unloadAddress", "2"));
                break;

            // The cargo-type list is posted sticky with code 8 before the screen starts, so a
            // subscriber registering later still receives it; it is null if initPreReadData has
            // not answered yet. Code 9 in loadAddress applies the picked name.
            case R.id.et_cargo_name:
                //跳转货物名称选择页面
                EventBusUtils.postSticky(new EventMessage<>(8, mCargoTypeMsg));
                startActivity(new Intent(mContext, GoodsNameActivity.class));
                break;

            // Driver choice is applied by code 17 in loadAddress, which sets trans_id and
            // trans_type.
            case R.id.tv_appoint_driver:
                //跳转指定车辆页面
                startActivity(new Intent(mContext, AppointDriverActivity.class).putExtra("isDeliver", 1));
                break;
            case R.id.rl_see_more_info:
                //跳出二级菜单等更多信息
                if (llInputMoreInfo.getVisibility() == View.GONE) {
                    animateOpen(llInputMoreInfo);
                    animationIvOpen();
                } else {
                    animateClose(llInputMoreInfo);
                    animationIvClose();
                }
                break;
            // unloadTime itself refuses to open until a load time has been picked.
            case R.id.rl_unload_time:
                unloadTime();
                break;
            case R.id.rl_load_time:
                loadTime();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /***
     * 该方法用来计算起点和终点在驾车状态下的实际距离
     * @param weight       货物重量，为空时不计算
     */
    private void distanceSearch(String lat, String lng, String aimLat, String aimLng, String weight) {
        LogUtils.e(lat + "lat" + lng + "lng" + aimLat + "lat" + aimLng + "lng" + weight);
        // Only start latitude, destination latitude and weight are checked. Weight is not part of
        // the query; it only gates it, so no lookup runs before a weight is typed.
        if (lat == null || aimLat == null || weight == null || "".equals(lat) || "".equals(aimLat) || "".equals(weight))
            return;
        //初始化DistanceSearch对象
        DistanceSearch search = new DistanceSearch(mContext);
        //初始化DistanceQuery对象
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        // Coordinates arrive as strings from inputMap or the mUnload fields and are parsed here.
        LatLonPoint LatLonPoint = new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng));
        LatLonPoint AimLatLonPoint = new LatLonPoint(Double.valueOf(aimLat), Double.valueOf(aimLng));

        List<LatLonPoint> list = new ArrayList<>();
        list.add(LatLonPoint);
        // The query holds one origin and one destination, and the listener reads only the first
        // entry of the result list.
        query.setOrigins(list);
        query.setDestination(AimLatLonPoint);
        query.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        //调用测量结果异步接口
        search.calculateRouteDistanceAsyn(query);

        // The result lands in mDistance only when the status code is 1000; any other code leaves
        // the previous value in place.
        search.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                //解析result获取距离结果
                if (i == 1000) {
                    // Example: a driving distance of 12500 metres is stored as "12.5".
                    float dur = distanceResult.getDistanceResults().get(0).getDistance() / 1000;//米转千米
                    mDistance = String.valueOf(dur);
                    LogUtils.e("测量成功" + dur);
                }
            }
        });
    }

    /***
     * 根据运费获取开发票的服务费
     */
    private void countService() {
        // Sends the freight text as typed; the reply's msg part carries invoice_charge, which is
        // shown with an empty-string prefix to make it text.
        Api.getServiceCharge(etMoney.getText().toString())
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<ServiceChargeMsg> pair = JSON.parseObject(s, new TypeReference<BasicMsg<ServiceChargeMsg>>() {
                        });
                        tvServiceMoney.setText("" + pair.getMsg().getInvoice_charge());
                    }

                    @Override
                    public void onFail(boolean isLog, Object errorMsg) {

                    }
                });
    }


    /***
     * 获取页面基础数据 获取货物类型
     */
    private void initPreReadData() {
        Api.prereadData("").as(getAutoDispose()).subscribe(new LoadingObserver<String>(((LineBaseActivity) mContext)) {
            @Override
            public void onSuccess(String s) {
                BasicMsg<CargoTypeMsg> pair = JSON.parseObject(s, new TypeReference<BasicMsg<CargoTypeMsg>>() {
                });

                // Kept for clickEvent, which hands it to the goods-name screen through sticky
                // event 8.
                mCargoTypeMsg = pair.getMsg();
            }

            @Override
            public void onFail(boolean isLog, Object errorMsg) {

            }
        });
    }


    /***
     * 开始发货时间
     */
    private void loadTime() {
        // The picker starts from AppUtil.toDayDate(); its callback gives the window's start and
        // end in milliseconds plus a label for display.
        DatePickerDialog pickerDialog = new DatePickerDialog(mContext, AppUtil.toDayDate());
        pickerDialog.create().show();

        pickerDialog.setCallBackListener(new DatePickerDialog.onCallBackListener() {
            @Override
            public void onCallBack(Long start, Long end, String dateName) {
                tvLoadTime.setText(dateName);
                // Milliseconds become seconds; start 0 and end 86,400,000 ms give "0" and "86400".
                mLoadStartTime = String.valueOf(start / 1000);
                mLoadEndTime = String.valueOf(end / 1000);
                // A new load window clears any unload time, because unloadTime computes its
                // allowed range from mLoadEndTime and an earlier choice could fall outside it.
                mUnloadTime = "";
                tvUnloadTime.setText(mUnloadTime);
                inputMap.put("load_date_start", mLoadStartTime);
                // The stored end is one second earlier: with end 86,400,000 ms the map gets
                // "86399", while mLoadEndTime stays "86400" for unloadTime.
                inputMap.put("load_date_end", String.valueOf(end / 1000 - 1));
                inputMap.put("unload_date", mUnloadTime);
            }
        });
    }

    /***
     * 指定选择卸货时间点
     */
    private void unloadTime() {
        // mLoadEndTime anchors the selectable range below, so without it the picker has nothing to
        // build on.
        if (mLoadEndTime == null || "".equals(mLoadEndTime)) {
            SunsToastUtils.showCenterShortToast("请先选择装货时间");
            return;
        }
        final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        final SimpleDateFormat mDateFormatTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        // 96：日期与时间混合列
        TimePicker.Builder builder = new TimePicker.Builder(mContext, 96, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker picker, Date date) {

                // The whole-day offset from now picks the label: 0 gives 今天(...), 1 gives 明天(...),
                // anything else the bare MM-dd HH:mm text.
                int dayOffset = DateUtil.getDayOffset(date.getTime(), System.currentTimeMillis());
                String dateTime;
                if (dayOffset == 0) {
                    dateTime = "今天(" + mDateFormatTime.format(date.getTime()) + ")";
                } else if (1 == dayOffset) {
                    dateTime = "明天(" + mDateFormatTime.format(date.getTime()) + ")";
                } else {
                    dateTime = mDateFormatTime.format(date.getTime());
                }
                tvUnloadTime.setText(dateTime);
                // Stored in seconds, like the load times.
                mUnloadTime = String.valueOf(date.getTime() / 1000);
                inputMap.put("unload_date", mUnloadTime);
            }
        }).setContainsEndDate(false)
                .setTimeMinuteOffset(30)
                .setRangDate((Long.parseLong(mLoadEndTime) * 1000L) + (6 * 3600 * 1000L), (Long.parseLong(mLoadEndTime) * 1000L) + (240 * 3600 * 1000L))
                .setFormatter(new TimePicker.Formatter() {

                    @Override
                    public CharSequence format(TimePicker picker, int unit, int val, long date) {
                        if (unit == 32) { // 日期列，显示为“今天/明天(MM-dd)”
                            int dayOffset = DateUtil.getDayOffset(date, System.currentTimeMillis());
                            String dateTime;
                            if (dayOffset == 0) {
                                dateTime = "今天(" + mDateFormat.format(date) + ")";
                            } else if (1 == dayOffset) {
                                dateTime = "明天(" + mDateFormat.format(date) + ")";
                            } else {
                                dateTime = mDateFormat.format(date);
                            }
                            return dateTime;
                        }
                        // Every other column keeps the library's default text.
                        return new TimePicker.DefaultFormatter().format(picker, unit, val, date);
                    }
                });
        TimePicker pickerDialog = builder.create();
        pickerDialog.show();
    }

    /**
     * 点击提交按钮后进行数据最后的初始化
     */
    private void submit() {
        // Text fields are copied into inputMap first because the checks below read the map, not
        // the views.
        inputMap.put("cargo_weight", etCargoWeight.getText().toString());
        inputMap.put("cargo_volume", etCargoVolume.getText().toString());
        inputMap.put("mark", etMark.getText().toString());
        inputMap.put("freight", etMoney.getText().toString());
        inputMap.put("cargo_type", etCargoName.getText().toString());
        // The detail field overwrites case_info, so edits to the pickup detail replace the snippet
        // stored by event 5.
        inputMap.put("case_info",etStartAddressDetail.getText().toString());
        // The destination is packed as a one-element list of maps under aim_list, the same shape
        // onDestroy saves and getCacheData reads back.
        WeakHashMap<String, Object> mapAim = new WeakHashMap<>();
        mapAim.put("aim_prov_name", mUnloadProv);
        mapAim.put("aim_city_name", mUnloadCity);
        mapAim.put("aim_county_name", mUnloadCounty);
        mapAim.put("aim_info", etArrivedAddressDetail.getText().toString());
        mapAim.put("aim_lat", mUnloadLat);
        mapAim.put("aim_lng", mUnloadLng);
        WeakHashMap<String, Object>[] listsAim = new WeakHashMap[]{mapAim};
        List<WeakHashMap<String, Object>> aimList = Arrays.asList(listsAim);
        inputMap.put("aim_list", aimList);

        // Checks run in this order and stop at the first gap with a toast: pickup, destination,
        // weight, cargo type, freight, load start, unload time. Volume, mark, invoice and driver
        // are not checked.
        if (inputMap.get("case_prov_name") == null || "".equals(inputMap.get("case_prov_name"))) {
            SunsToastUtils.showCenterShortToast("请选择装货地");
            return;
        } else if (TextUtils.isEmpty(mUnloadProv)) {
            SunsToastUtils.showCenterShortToast("请选择卸货地");
            return;
        } else if ("".equals(inputMap.get("cargo_weight"))) {
            SunsToastUtils.showCenterShortToast("请填写货物重量");
            return;
        } else if (inputMap.get("cargo_type") == null || "".equals(inputMap.get("cargo_type"))) {
            SunsToastUtils.showCenterShortToast("请选择货物类型");
            return;
        } else if (inputMap.get("freight") == null || "".equals(inputMap.get("freight"))) {
            SunsToastUtils.showCenterShortToast("请填写运费");
            return;
        } else if (inputMap.get("load_date_start") == null || "".equals(inputMap.get("load_date_start"))) {
            SunsToastUtils.showCenterShortToast("请选择发货时间");
            return;
        } else if (inputMap.get("unload_date") == null || "".equals(inputMap.get("unload_date"))) {
            SunsToastUtils.showCenterShortToast("请选择卸货时间");
            return;
        }

        LogUtils.e("发货数据:" + inputMap);
        // Nothing is sent until the dialog's callback reports 同意; any other answer sends nothing
        // from here.
        final AppointDriverDialog dialog = new AppointDriverDialog(mContext);
        new XPopup.Builder(mContext).asCustom(dialog).show();

        dialog.setCallBackListener(new AppointDriverDialog.onCallBackListener() {
            @Override
            public void onCallBack(String agree) {
                if ("同意".equals(agree)) {
                    Api.submitOrder(inputMap)
                            .as(getAutoDispose())
                            .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                                @Override
                                public void onSuccess(String s) {
                                    //表示成功提交运单后不要再缓存表单数据了
                                    isShouldCacheForm = false;
                                    SunsToastUtils.showCenterShortToast("发货成功");
                                    // The flag is cleared and the stored draft emptied before
                                    // finish, so the onDestroy that follows skips caching and the
                                    // next visit starts blank.
                                    SPUtils.getInstance().put(SunsType.DELIVER_INFO.name(), "");
                                    finish();

                                }

                                @Override
                                public void onFail(boolean isLog, Object errorMsg) {
                                }
                            });

                    // The dialog is dismissed right after the request is subscribed, not when it
                    // completes.
                    dialog.dismiss();
                }
            }
        });


    }

    /**
     * 如果是第一次输入表单数据，直接读取本地数据并显示
     */
    private void getCacheData() {
        // An absent or empty entry parses to null, handled below; a parse error is printed and
        // leaves the empty map from the line above.
        String cacheFormJsonStr = SPUtils.getInstance().getString(SunsType.DELIVER_INFO.name());

        WeakHashMap<String, Object> map = new WeakHashMap<>();

        try {
            map = JSON.parseObject(cacheFormJsonStr, new TypeReference<WeakHashMap<String, Object>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        //没有缓存时解析结果为null
        if (map == null) {
            map = new WeakHashMap<>();
        }
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();

        // Later lookups read this copy of the parsed entries.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String string = entry.getKey();
            Object object = entry.getValue();
            weakHashMap.put(string, object);
        }
        //如果weakHashMap中含有地址信息，则显示出来
        if (weakHashMap.containsKey("case_prov_name")) {
            inputMap.put("case_prov_name",weakHashMap.get("case_prov_name"));
            inputMap.put("case_city_name",weakHashMap.get("case_city_name"));
            inputMap.put("case_county_name",weakHashMap.get("case_county_name"));
            inputMap.put("case_info",weakHashMap.get("case_info"));
            inputMap.put("case_lat",weakHashMap.get("case_lat"));
            inputMap.put("case_lng",weakHashMap.get("case_lng"));
            tvStartAddress.setText(weakHashMap.get("case_prov_name").toString() + weakHashMap.get("case_city_name") + weakHashMap.get("case_county_name"));
            etStartAddressDetail.setText(weakHashMap.get("case_info") == null ? "" : weakHashMap.get("case_info").toString());
        }
        if (weakHashMap.containsKey("aim_list")) {
            // fastjson returns aim_list as a JSON array; its text is parsed again as a list of
            // maps, and only the first entry, the one onDestroy writes, is read.
            List<WeakHashMap<String,Object>> objectList = JSON.parseObject(weakHashMap.get("aim_list").toString(),new TypeReference<List<WeakHashMap<String,Object>>>(){});
            WeakHashMap<String,Object> jsonObject = objectList.get(0);
            tvArriveAddress.setText(jsonObject.get("aim_prov_name").toString() + jsonObject.get("aim_city_name") + jsonObject.get("aim_county_name"));
            etArrivedAddressDetail.setText(jsonObject.get("aim_info").toString());
            mUnloadProv = jsonObject.get("aim_prov_name").toString();
            mUnloadCity = jsonObject.get("aim_city_name").toString();
            mUnloadCounty = jsonObject.get("aim_county_name").toString();
            mUnloadLat = jsonObject.get("aim_lat").toString();
            mUnloadLng = jsonObject.get("aim_lng").toString();
        }
        if (weakHashMap.containsKey("cargo_weight")) {
            inputMap.put("cargo_weight",weakHashMap.get("cargo_weight"));
            // setText fires onWeightChange, which sets the rental mode and schedules a distance
            // lookup once the destination fields below are filled.
            etCargoWeight.setText(weakHashMap.get("cargo_weight").toString());
        }
        if (weakHashMap.containsKey("cargo_volume")) {
            inputMap.put("cargo_volume",weakHashMap.get("cargo_volume"));
            etCargoVolume.setText(weakHashMap.get("cargo_volume").toString());
        }
        if (weakHashMap.containsKey("cargo_type")) {
            inputMap.put("cargo_type",weakHashMap.get("cargo_type"));
            etCargoName.setText(weakHashMap.get("cargo_type").toString());
        }
        if (weakHashMap.containsKey("mark")) {
            inputMap.put("mark",weakHashMap.get("mark"));
            etMark.setText(weakHashMap.get("mark").toString());
        }
    }

    @Override
    public void onDestroy() {
        // Skipped after a successful submit. Otherwise the current field text and destination go
        // into inputMap, and the whole map, including keys set by earlier events, is stored as
        // JSON under DELIVER_INFO. getCacheData reads back only addresses, weight, volume, cargo
        // type and mark.
        if (isShouldCacheForm) {
            inputMap.put("cargo_weight", etCargoWeight.getText().toString());
            inputMap.put("cargo_volume", etCargoVolume.getText().toString());
            inputMap.put("mark", etMark.getText().toString());
            inputMap.put("cargo_type", etCargoName.getText().toString());
            WeakHashMap<String, Object> mapAim = new WeakHashMap<>();
            mapAim.put("aim_prov_name", mUnloadProv);
            mapAim.put("aim_city_name", mUnloadCity);
            mapAim.put("aim_county_name", mUnloadCounty);
            mapAim.put("aim_info", etArrivedAddressDetail.getText().toString());
            mapAim.put("aim_lat", mUnloadLat);
            mapAim.put("aim_lng", mUnloadLng);
            WeakHashMap<String, Object>[] listsAim = new WeakHashMap[]{mapAim};
            List<WeakHashMap<String, Object>> aimList = Arrays.asList(listsAim);
            inputMap.put("aim_list", aimList);

            SPUtils.getInstance().put(SunsType.DELIVER_INFO.name(), JSONObject.toJSONString(inputMap));
        }
        super.onDestroy();

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Sticky delivery on the main thread means messages posted before this screen registered are
     * still applied. Each case removes its event after use so it is not delivered again; codes
     * without a case stay sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loadAddress(EventMessage message) {
        switch (message.getCode()) {

            case 5:
                // The pickup POI fills the detail with its snippet and the label with province,
                // city and getAdName, then every part goes into the case_ keys.
                etStartAddressDetail.setText("");
                PoiItem poiItemLoad = (PoiItem) message.getData();
                LogUtils.e(poiItemLoad.toString());

                etStartAddressDetail.setText(poiItemLoad.getSnippet());
                tvStartAddress.setText(poiItemLoad.getProvinceName() + poiItemLoad.getCityName() + poiItemLoad.getAdName());

                mLoadAddrProv = poiItemLoad.getProvinceName();
                mLoadAddrCity = poiItemLoad.getCityName();
                mLoadAddrCounty = poiItemLoad.getAdName();
                mLoadAddrInfo = poiItemLoad.getSnippet();
                mLoadAddrLat = poiItemLoad.getLatLonPoint().getLatitude() + "";
                mLoadAddrLng = poiItemLoad.getLatLonPoint().getLongitude() + "";


                inputMap.put("case_prov_name", mLoadAddrProv);
                inputMap.put("case_city_name", mLoadAddrCity);
                inputMap.put("case_county_name", mLoadAddrCounty);
                inputMap.put("case_info", mLoadAddrInfo);
                inputMap.put("case_lat", mLoadAddrLat);
                inputMap.put("case_lng", mLoadAddrLng);

                EventBusUtils.removeSticky(message);
                break;

            case 6:
                // The destination goes only into the mUnload fields; nothing enters inputMap until
                // submit or onDestroy build aim_list.
                etArrivedAddressDetail.setText("");
                PoiItem poiItemUnLoad = (PoiItem) message.getData();

                etArrivedAddressDetail.setText(poiItemUnLoad.getSnippet());
                tvArriveAddress.setText(poiItemUnLoad.getProvinceName() + poiItemUnLoad.getCityName() + poiItemUnLoad.getAdName());

                mUnloadProv = poiItemUnLoad.getProvinceName();
                mUnloadCity = poiItemUnLoad.getCityName();
                mUnloadCounty = poiItemUnLoad.getAdName();
                mUnloadLat = poiItemUnLoad.getLatLonPoint().getLatitude() + "";
                mUnloadLng = poiItemUnLoad.getLatLonPoint().getLongitude() + "";

                EventBusUtils.removeSticky(message);
                break;
            case 9:
                mGoodType = (String) message.getData();

                LogUtils.e(mGoodType);

                etCargoName.setText(mGoodType);

                inputMap.put("cargo_type", mGoodType);

                EventBusUtils.removeSticky(message);
                break;
            case 17:
                //司机信息
                WeakHashMap<String, String> mapDriver = (WeakHashMap<String, String>) message.getData();
                // The map carries driverId and driverName; the id is sent as trans_id with
                // trans_type "1".
                mDriverId = mapDriver.get("driverId");
                LogUtils.e(mDriverId);

                tvAppointDriver.setText("司机: " + mapDriver.get("driverName"));

                inputMap.put("trans_id", mDriverId);
                inputMap.put("trans_type", "1");

                EventBusUtils.removeSticky(message);
                break;
            case 48:
                //跳转数据
                OrderMsg.ListBean repeatBean = (OrderMsg.ListBean) message.getData();
                // Copies a previous order into the pickup, destination, cargo, mark and freight
                // fields of the form.
                inputMap.put("case_prov_name",repeatBean.getCase_prov_name());
                inputMap.put("case_city_name",repeatBean.getCase_city_name());
                inputMap.put("case_county_name",repeatBean.getCase_county_name());
                inputMap.put("case_info",repeatBean.getCase_info());
                inputMap.put("case_lat",repeatBean.getCase_lat());
                inputMap.put("case_lng",repeatBean.getCase_lng());

                tvStartAddress.setText(repeatBean.getCase_prov_name() + repeatBean.getCase_city_name() + repeatBean.getCase_county_name());
                etStartAddressDetail.setText(repeatBean.getCase_info());

                mUnloadProv = repeatBean.getAim_prov_name();
                mUnloadCity = repeatBean.getAim_city_name();
                mUnloadCounty = repeatBean.getAim_county_name();
                mUnloadLat = repeatBean.getAim_lat();
                mUnloadLng = repeatBean.getAim_lng();
                tvArriveAddress.setText(repeatBean.getAim_prov_name() + repeatBean.getAim_city_name() + repeatBean.getAim_county_name());
                etArrivedAddressDetail.setText(repeatBean.getAim_info());

                inputMap.put("cargo_type", repeatBean.getCargo_type());
                etCargoName.setText(repeatBean.getCargo_type());

                inputMap.put("cargo_weight", repeatBean.getCargo_weight());
                // setText fires onWeightChange as well, which already sets the mode and schedules
                // a distance lookup; the block below then applies the same mode choice.
                etCargoWeight.setText(repeatBean.getCargo_weight());

                double cargoWeight = Double.parseDouble(repeatBean.getCargo_weight());
                if (cargoWeight <= 5) {
                    tvLessGoodTransit.setChecked(true);
                    tvVehicleCar.setChecked(false);
                    inputMap.put("rental_mode", "零担");
                } else if (cargoWeight > 5) {
                    tvLessGoodTransit.setChecked(false);
                    tvVehicleCar.setChecked(true);
                    inputMap.put("rental_mode", "整车");
                }

                // A volume of "0.00" is shown and sent as empty.
                inputMap.put("cargo_volume", "0.00".equals(repeatBean.getCargo_volume()) ? "" : repeatBean.getCargo_volume());
                etCargoVolume.setText("0.00".equals(repeatBean.getCargo_volume()) ? "" : repeatBean.getCargo_volume());

                inputMap.put("mark", repeatBean.getMark());
                etMark.setText(repeatBean.getMark());

                inputMap.put("freight", repeatBean.getFreight());
                // setText fires onMoneyChange, which unchecks the invoice box and enables it only
                // for a positive amount.
                etMoney.setText(repeatBean.getFreight());

                EventBusUtils.removeSticky(message);
                break;
        }
    }

    /**
     * 创建改变View高度的动画
     **/
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        // Returns an unstarted animator that writes each animated int into the view's layout
        // height in pixels, using the default duration.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * 收起二级菜单，动画结束后隐藏
     **/
    private void animateClose(final View view) {
        // Shrinks from the current height, so closing part-way through an opening starts from
        // wherever the height is.
        ValueAnimator animator = createDropAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // clickEvent reads this GONE state to choose the next direction.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * 图标向上
     */
    private void animationIvClose() {
        //参数分别是四个float. fromDegress， toDegress， pivotXType， pivotXValue， pivotYType， pivotYVaue
        RotateAnimation rotate = new RotateAnimation(
                180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        //旋转后不恢复原状
        rotate.setFillAfter(true);
        rotate.setDuration(100);
        //为View添加动画
        ivShowMoreInfo.startAnimation(rotate);
    }

    /**
     * 图标绕中心旋转180度
     */
    private void animationIvOpen() {
        //参数分别是四个float. fromDegress， toDegress， pivotXType， pivotXValue， pivotYType， pivotYVaue
        RotateAnimation rotate = new RotateAnimation(
                0, 180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        //旋转后不恢复原状
        rotate.setFillAfter(true);
        rotate.setDuration(100);
        //为View添加动画
        ivShowMoreInfo.startAnimation(rotate);
    }

    private void animateOpen(View view) {
        // VISIBLE is set first so the view is laid out while its height grows from 0 to the height
        // measured in onBindView.
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, 0, mHiddenViewMeasuredHeight);
        animator.start();
    }

}
