/*
 * Builds the truck-hire form. The user picks load and unload points, a truck type from
 * server-supplied tabs, sub-types and extras; the screen then asks for a recommended freight and
 * hands the finished order to a detail screen. Truck types come from Api.prereadData and become
 * one ViewPager page per type, and selecting a page through pageChangeEvent resets the options and
 * stores that type's fields. Address, sub-type, return, invoice and tail-plate changes mostly go
 * through distanceSearch, which measures the route with AMap and then calls recommedFreight, whose
 * answer fills tvMoney, the price hint and mTotalFreight. Addresses arrive both from
 * CityBottomDialog plus a geocode and from EventBus messages, and flags are kept as strings with
 * "1" for yes and "2" for no.
 */
package com.telnelor.wtowner.controller.fragment.newdelivery.child;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.CargoTypeAdapter;
import com.telnelor.wtowner.controller.activity.DeliveryDetailInfoActivity;
import com.telnelor.wtowner.controller.activity.DeliveryHistoryActivity;
import com.telnelor.wtowner.controller.activity.GetFreightGuideActivity;
import com.telnelor.wtowner.controller.activity.MapActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CargoTypeMsg;
import com.telnelor.wtowner.json.RecommedFreightMsg;
import com.telnelor.wtowner.json.ServiceChargeMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AMapLocationListener;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;
import com.telnelor.wtowner.view.WrapContentHeightViewPager;
import com.telnelor.wtowner.view.decoration.CargoTypeDecoration;
import com.telnelor.wtowner.view.dialog.CityBottomDialog;
import com.telnelor.wtowner.view.dialog.GetInvoiceDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the whole order in fields shared by the click handlers, the EventBus subscriber and the
 * network callbacks; the coordinate fields hold text and are parsed with Double.valueOf only
 * inside distanceSearch.
 */
public class LookTruckFragment extends SunsFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    WrapContentHeightViewPager viewPager;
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
    @BindView(R.id.tv_is_tail_plate)
    TextView tvIsTailPlate;
    @BindView(R.id.cb_is_has_tail_plate)
    CheckBox cbIsHasTailPlate;
    @BindView(R.id.tv_back_tracking)
    TextView tvBackTracking;
    @BindView(R.id.cb_back_tracking)
    CheckBox cbBackTracking;
    @BindView(R.id.tv_is_invoice)
    TextView tvIsInvoice;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.tv_text_invoice)
    TextView tvTextInvoice;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.cb_is_invoice)
    CheckBox cbIsInvoice;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_delivery_history)
    TextView tvDeliveryHistory;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rl_money)
    LinearLayout rlMoney;
    @BindView(R.id.rl_money_detail)
    RelativeLayout rlMoneyDetail;
    @BindView(R.id.rl_invoice_return)
    RelativeLayout rlInvoiceReturn;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.tv_weight_volume)
    TextView tvWeightVolume;
    @BindView(R.id.ll_service_money)
    LinearLayout llServiceMoney;
    @BindView(R.id.tv_money_detail)
    TextView tvMoneyDetail;

    //装货地省市区
    private String mCaseProv = "", mCaseCity = "", mCaseCounty = "";
    //装货地经纬度
    private String mCaseLat = "", mCaseLng = "";
    //卸货地省市区
    private String mAimProv = "", mAimCity = "", mAimCounty = "";
    /**
     * Unload coordinates as text. Empty means no unload point yet, and distanceSearch returns
     * early while mAimLat is empty or null, so no freight is requested.
     */
    private String mAimLat = "", mAimLng = "";
    //重量或体积
    private String mWeight = "", mVolume = "";
    //是否需要发票
    private String mIsNeedInvoice = "2";
    //是否需要返程
    private String mIsNeedReturn = "2";
    //运费
    private String mFreight = "";
    //距离
    private String mDistance = "";
    //货车子类型
    private List<String> mTruckType2 = new ArrayList<>(), mTruckTypeStr = new ArrayList<>();
    /**
     * Sub-type indices as actually sent to the server. distanceSearch clears and refills this one
     * list on every call, and its distance callback reads the field, so a freight request sends
     * whatever the list holds when the route result arrives. The money-detail screen receives the
     * same list object.
     */
    private ArrayList<String> inputIndex = new ArrayList<>();
    //货车类型
    private String mTruckType1 = "";
    /**
     * Display name of the selected truck type, set together with the id in mTruckType1. It is sent
     * as rental_truck_type in the order map and as the title for the freight guide.
     */
    private String mTruckType1Name = "";
    //带尾板价格
    private String mPrice = "";
    //服务费
    private String mServiceChange = "";
    //是否同城
    private String mIsIncraCity = "";
    // is_mp of the selected type. A "2" grid starts with "不限车型", so distanceSearch shifts its
    // positions by one.
    private String mIsMp = "";
    //附属参数
    private List<String> mOtherParaList = new ArrayList<>();
    /**
     * Labels parallel to mOtherParaList. Checking the tail-plate box adds the id "0" there and the
     * label "带尾板" here, and unchecking clears both. The order map carries these labels, while
     * freight requests carry the ids.
     */
    private List<String> mOtherParaStr = new ArrayList<>();

    //运费总和
    private Double mTotalFreight = 0.0;

    //货车类型卡片
    private CargoTypeMsg mCargoTypeMsg;

    //tab标题数据集合
    private List<String> tabTitleTextList = new ArrayList<>();
    //配置货车类型布局viewPager数据集合
    private List<View> mList = new ArrayList<>();
    /**
     * City of the last location fix or of the last load city chosen in CityBottomDialog. A load
     * point picked on the map (code 5) reloads truck types only when its city differs from this
     * value.
     */
    private String mCityName = "";

    @Override
    public Object setLayout() {
        return R.layout.fragment_look_truck;
    }

    /**
     * Sets up the two detail fields so that tapping an empty one opens MapActivity instead of
     * typing. For a logged-in user it also loads truck types with an empty city name.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View parent) {
        //键盘弹出时平移布局
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Only ACTION_UP on an empty detail field opens the map. Returning true consumes the
        // touch, so the field gets no focus or keyboard; a field that already has text returns
        // false and edits normally.
        etStartAddressDetail.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if ("".equals(etStartAddressDetail.getText().toString())) {
                    // When a region is already shown, the map opens at the stored load coordinates
                    // and is flagged with has_address "1"; otherwise it opens without a position.
                    if (TextUtils.isEmpty(tvStartAddress.getText().toString())) {
                        //地址为空
                        startActivity(new Intent(getActivity(), MapActivity.class)
                                .putExtra("loadAddress", "1"));
                    } else {
                        startActivity(new Intent(getActivity(), MapActivity.class)
                                .putExtra("loadAddress", "1")
                                .putExtra("lat", mCaseLat)
                                .putExtra("lng", mCaseLng)
                                .putExtra("has_address", "1"));
                    }
                    return true;
                }
            }
            return false;
        });
        // Same behaviour for the unload field, tagged with unloadAddress "2" and using the stored
        // unload coordinates.
        etArrivedAddressDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if ("".equals(etArrivedAddressDetail.getText().toString())) {
                        if (TextUtils.isEmpty(tvArriveAddress.getText().toString())) {
                            startActivity(new Intent(getActivity(), MapActivity.class)
                                    .putExtra("unloadAddress", "2"));
                        } else {
                            startActivity(new Intent(getActivity(), MapActivity.class)
                                    .putExtra("unloadAddress", "2")
                                    .putExtra("lat", mAimLat)
                                    .putExtra("lng", mAimLng)
                                    .putExtra("has_address", "1"));
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // Without user info no truck types are requested, so the pager stays empty until an
        // address event calls initPreReadData.
        if (AppUtil.getUserInfo() != null) {
            initPreReadData("");
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true registers the fragment with EventBus, which the @Subscribe method below
        // needs in order to receive address and reset messages.
        return true;
    }

    /**
     * Asks for the device location through AMapLocationListener, which is added as an observer of
     * the fragment's lifecycle. On success it reloads truck types for the fix's city when a user
     * is logged in and stores that city in mCityName. Errors are ignored.
     */
    private void initLocation() {
        // 获取当前所在位置
        AMapLocationListener locationListener = new AMapLocationListener(getActivity());
        locationListener.setListener(new AMapLocationListener.LocationListener() {
            @Override
            public void success(AMapLocation aMapLocation) {
                if (AppUtil.getUserInfo() != null) {
                    initPreReadData(aMapLocation.getCity());
                }
                mCityName = aMapLocation.getCity();
            }

            @Override
            public void error() {

            }
        });
        getLifecycle().addObserver(locationListener);
    }

    /**
     * Invoice toggle for the typed price. When checked and check_state is "3", GetInvoiceDialog
     * asks for consent until AppUtil.setFirstGetInvocie records a success. The invoice is then
     * marked as needed, the service-fee row is shown and the fee is priced. For any other
     * check_state, the dialog's success path turns the box back off. Unchecking sets the flag to
     * "2" and hides the row.
     */
    @OnCheckedChanged(R.id.cb_is_invoice)
    void onCheckBoxChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            if ("3".equals(AppUtil.getUserInfo().getCheck_state())) {
                if (!AppUtil.isFirstGetInvocie()) {
                    GetInvoiceDialog getInvoiceDialog = new GetInvoiceDialog(getActivity());
                    getInvoiceDialog.setCallBackListener(new GetInvoiceDialog.onCallBackListener() {
                        @Override
                        public void onCallBack(String onclickType) {
                            if (onclickType.equals("success")) {
                                mIsNeedInvoice = "1";
                                llServiceMoney.setVisibility(View.VISIBLE);
                                // The fee is priced on the typed amount when there is one,
                                // otherwise on the recommended freight shown in tvMoney.
                                if ("".equals(etMoney.getText().toString())) {
                                    countService(tvMoney.getText().toString());
                                } else {
                                    countService(etMoney.getText().toString());
                                }
                                AppUtil.setFirstGetInvocie();
                            }
                        }
                    });
                    new XPopup.Builder(getActivity())
                            .autoOpenSoftInput(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(getInvoiceDialog)
                            .show();
                } else {
                    // Consent was recorded earlier, so the invoice is switched on without a
                    // dialog.
                    mIsNeedInvoice = "1";
                    llServiceMoney.setVisibility(View.VISIBLE);
                    if ("".equals(etMoney.getText().toString())) {
                        countService(tvMoney.getText().toString());
                    } else {
                        countService(etMoney.getText().toString());
                    }
                }
            } else {
                // For a check_state other than "3", the dialog's success path unchecks the box, so
                // mIsNeedInvoice stays "2".
                GetInvoiceDialog getInvoiceDialog = new GetInvoiceDialog(getActivity());
                getInvoiceDialog.setCallBackListener(new GetInvoiceDialog.onCallBackListener() {
                    @Override
                    public void onCallBack(String onclickType) {
                        if (onclickType.equals("success")) {
                            mIsNeedInvoice = "2";
                            llServiceMoney.setVisibility(View.GONE);
                            cbIsInvoice.setChecked(false);
                        }
                    }
                });
                new XPopup.Builder(getActivity())
                        .autoOpenSoftInput(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(getInvoiceDialog)
                        .show();
            }
        } else {
            mIsNeedInvoice = "2";
            llServiceMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Any edit to the typed price cancels a chosen invoice and hides a fee that was priced on the
     * old amount. The box is enabled only for a positive number. Setting it to false here also
     * runs onCheckBoxChanged when it was checked.
     */
    @OnTextChanged(R.id.et_money)
    void onMoneyChange() {
        cbIsInvoice.setChecked(false);
        llServiceMoney.setVisibility(View.GONE);
        mIsNeedInvoice = "2";
        if (TextUtils.isEmpty(etMoney.getText().toString()) || !AppUtil.isPositiveNumber(etMoney.getText().toString())) {
            cbIsInvoice.setEnabled(false);
        } else {
            cbIsInvoice.setEnabled(true);
        }
    }

    /**
     * Runs whenever recommedFreight or the reset writes tvMoney. cbInvoice is usable only when the
     * shown amount parses to more than zero: "0.00" disables it and "620.00" enables it. The text
     * must be numeric or empty, because Double.parseDouble reads it.
     */
    @OnTextChanged(R.id.tv_money)
    void onTvMoneyChange() {
        if (TextUtils.isEmpty(tvMoney.getText().toString()) || Double.parseDouble(tvMoney.getText().toString()) <= 0) {
            cbInvoice.setEnabled(false);
        } else {
            cbInvoice.setEnabled(true);
        }
    }

    /**
     * Invoice toggle next to the recommended price. It follows the same consent rules as
     * onCheckBoxChanged, but instead of pricing a fee it reruns distanceSearch, so recommedFreight
     * recalculates with the new is_need_invoice. The path for a check_state other than "3" reruns
     * it with the flag "2" after turning the box off.
     */
    @OnCheckedChanged(R.id.cb_invoice)
    void cbInvoiceChange(CompoundButton compoundButton, boolean b) {
        if (b) {
            if ("3".equals(AppUtil.getUserInfo().getCheck_state())) {
                if (!AppUtil.isFirstGetInvocie()) {
                    GetInvoiceDialog getInvoiceDialog = new GetInvoiceDialog(getActivity());
                    getInvoiceDialog.setCallBackListener(new GetInvoiceDialog.onCallBackListener() {
                        @Override
                        public void onCallBack(String onclickType) {
                            if (onclickType.equals("success")) {
                                mIsNeedInvoice = "1";
                                AppUtil.setFirstGetInvocie();
                                distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                                        mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
                            }
                        }
                    });
                    new XPopup.Builder(getActivity())
                            .autoOpenSoftInput(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(getInvoiceDialog)
                            .show();
                } else {
                    mIsNeedInvoice = "1";
                    distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                            mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
                }
            } else {
                GetInvoiceDialog getInvoiceDialog = new GetInvoiceDialog(getActivity());
                getInvoiceDialog.setCallBackListener(new GetInvoiceDialog.onCallBackListener() {
                    @Override
                    public void onCallBack(String onclickType) {
                        if (onclickType.equals("success")) {
                            mIsNeedInvoice = "2";
                            cbInvoice.setChecked(false);
                            distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                                    mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
                        }
                    }
                });
                new XPopup.Builder(getActivity())
                        .autoOpenSoftInput(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(getInvoiceDialog)
                        .show();
            }
        } else {
            mIsNeedInvoice = "2";
            distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                    mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
        }
    }

    /**
     * Return-trip toggle. It stores "1" or "2" and reprices through distanceSearch; the response's
     * return_price is added into tvMoney and mTotalFreight.
     */
    @OnCheckedChanged(R.id.cb_back_tracking)
    void cbBackTracking(CompoundButton compoundButton, boolean b) {
        if (b) {
            mIsNeedReturn = "1";
            distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                    mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
        } else {
            mIsNeedReturn = "2";
            distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                    mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
        }
    }

    /**
     * Tail-plate toggle. Checking appends one "0" id and one label, unchecking clears both lists
     * entirely, and then the route and freight are recalculated with the new extras.
     */
    @OnCheckedChanged(R.id.cb_is_has_tail_plate)
    void setCbIsHasTailPlate(CompoundButton compoundButton, boolean b) {
        if (b) {
            mOtherParaList.add("0");
            mOtherParaStr.add("带尾板");
            LogUtils.e(mOtherParaList);
            distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                    mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
        } else {
            mOtherParaList.clear();
            mOtherParaStr.clear();
            distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                    mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
        }

    }

    /**
     * Handles the five clickable views after AntiShakeUtils drops clicks it treats as repeats. The
     * two address rows open CityBottomDialog, tv_delivery validates and hands the order on,
     * tv_delivery_history opens the history list and tv_money_detail opens the freight guide.
     */
    @OnClick({R.id.ll_load_address, R.id.ll_unload_address, R.id.tv_delivery,
            R.id.tv_delivery_history, R.id.tv_money_detail})
    void loadAddress(View view) {
        //防抖动
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_load_address:
                CityBottomDialog cityBottomDialog = new CityBottomDialog(getActivity(), 1);
                cityBottomDialog.setmConfimClickListener(new CityBottomDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String firstValue, String secondValue, String thirdValue, String fourthValue, String address) {
                        // All four values empty means the dialog returned a full address string
                        // instead. It is split on " - " into province, city, county and an
                        // optional fourth detail part, so "P - C - D - Room 1" fills the detail
                        // field with "Room 1". The string needs at least three parts.
                        if ("".equals(firstValue) && "".equals(secondValue) && "".equals(thirdValue) && "".equals(fourthValue)) {
                            String[] address_arr = address.split(" - ");
                            mCaseProv = address_arr[0];
                            mCaseCity = address_arr[1];
                            mCaseCounty = address_arr[2];
                            tvStartAddress.setText(address_arr[0]+"  "+address_arr[1]+"  "+address_arr[2]);
                            if(address_arr.length == 4){
                                etStartAddressDetail.setText(address_arr[3]);
                            } else {
                                etStartAddressDetail.setText("");
                            }
                        }else{
                            tvStartAddress.setText(firstValue + " " + secondValue + " " + thirdValue);
                            mCaseProv = firstValue;
                            mCaseCity = secondValue;
                            mCaseCounty = thirdValue;
                            etStartAddressDetail.setText("");
                            LogUtils.e("000"+address+"ppp");
                        }
                        // Keeps mCityName on the load city, so a later map pick in the same city
                        // skips reloading truck types. The geocode below is tagged "loadAddress",
                        // the value the code-54 branch compares with the map's type.
                        mCityName = mCaseCity;
                        //拼接地址，请求经纬度
                        AppUtil.getLatLngByAddress(mCaseProv + mCaseCity + mCaseCounty, getActivity(), "loadAddress");
                    }
                });
                //地址选择器
                new XPopup.Builder(getActivity())
                        .asCustom(cityBottomDialog).show();
                break;
            case R.id.ll_unload_address:
                CityBottomDialog cityBottomDialog1 = new CityBottomDialog(getActivity(), 2);
                cityBottomDialog1.setmConfimClickListener(new CityBottomDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String firstValue, String secondValue, String thirdValue, String fourthValue, String address) {
                        // Same parsing as the load dialog, writing the unload fields. The geocode
                        // request below is tagged "unloadAddress".
                        if ("".equals(firstValue) && "".equals(secondValue) && "".equals(thirdValue) && "".equals(fourthValue)) {
                            String[] address_arr = address.split(" - ");
                            mAimProv = address_arr[0];
                            mAimCity = address_arr[1];
                            mAimCounty = address_arr[2];
                            tvArriveAddress.setText(address_arr[0]+"  "+address_arr[1]+"  "+address_arr[2]);
                            if(address_arr.length == 4){
                                etArrivedAddressDetail.setText(address_arr[3]);
                            } else {
                                etArrivedAddressDetail.setText("");
                            }
                        }else{
                            tvArriveAddress.setText(firstValue + " " + secondValue + " " + thirdValue);
                            mAimProv = firstValue;
                            mAimCity = secondValue;
                            mAimCounty = thirdValue;
                            etArrivedAddressDetail.setText("");
                        }
                        //拼接地址，请求经纬度
                        AppUtil.getLatLngByAddress(mAimProv + mAimCity + mAimCounty, getActivity(), "unloadAddress");

                    }
                });
                //地址选择器
                new XPopup.Builder(getActivity())
                        .asCustom(cityBottomDialog1).show();
                break;
            case R.id.tv_delivery:
                // The button only warns until both points have a latitude, which is set only by a
                // geocode result (code 54) or a map pick (codes 5 and 6).
                if (mCaseLat == null || "".equals(mCaseLat) || mAimLat == null || "".equals(mAimLat)) {
                    SunsToastUtils.showCenterLongToast("请确认您填写的地址是否正确");
                } else {
                    String case_info;
                    String aim_info;
                    //装卸货省市县相同时需要填写详细地址
                    if (mCaseProv.equals(mAimProv) && mCaseCity.equals(mAimCity) && mCaseCounty.equals(mAimCounty)) {
                        // When both regions match exactly, each detail field must be filled before
                        // continuing.
                        if ("".equals(etArrivedAddressDetail.getText().toString()) || "".equals(etStartAddressDetail.getText().toString())) {
                            SunsToastUtils.showCenterLongToast("您选择的装卸货省市县地址相同，需要填写详细地址");
                            return;
                        }
                    }
                    // Intra-city types (is_incra_city "1") need both detail addresses, and the
                    // load side is checked first. Other types send whatever detail text exists, or
                    // an empty string.
                    if ("1".equals(mIsIncraCity)) {
                        if (AppUtil.isEmpty(etStartAddressDetail.getText().toString())) {
                            SunsToastUtils.showCenterLongToast("您选择的是同城车型，需要填写发货详细地址");
                            return;
                        } else if (AppUtil.isEmpty(etArrivedAddressDetail.getText().toString())) {
                            SunsToastUtils.showCenterLongToast("您选择的是同城车型，需要填写卸货详细地址");
                            return;
                        } else {
                            case_info = etStartAddressDetail.getText().toString();
                            aim_info = etArrivedAddressDetail.getText().toString();
                        }
                    } else {
                        if (!AppUtil.isEmpty(etStartAddressDetail.getText().toString())) {
                            case_info = etStartAddressDetail.getText().toString();
                        } else {
                            case_info = "";
                        }
                        if (!AppUtil.isEmpty(etArrivedAddressDetail.getText().toString())) {
                            aim_info = etArrivedAddressDetail.getText().toString();
                        } else {
                            aim_info = "";
                        }
                    }
                    // When the typed-price row is visible, the typed amount is the freight.
                    // Otherwise it is mTotalFreight, which recommedFreight sets to total plus
                    // return price without the service charge. Either way it is formatted to two
                    // decimals below, so it must parse as a number.
                    if (rlMoney.getVisibility() == View.VISIBLE) {
                        if (AppUtil.isEmpty(etMoney.getText().toString())) {
                            SunsToastUtils.showCenterLongToast("请输入金额");
                            return;
                        } else {
                            mFreight = etMoney.getText().toString();
                        }
                    } else {
                        mFreight = String.valueOf(mTotalFreight);
                    }
                    // The order is posted as a sticky EventBus message before the activity starts,
                    // so the detail screen receives it when it registers. The unload point is
                    // wrapped as a one-element aim_list.
                    WeakHashMap<String, Object> map = new WeakHashMap<>();
                    WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
                    weakHashMap.put("aim_prov_name", mAimProv);
                    weakHashMap.put("aim_city_name", mAimCity);
                    weakHashMap.put("aim_county_name", mAimCounty);
                    weakHashMap.put("aim_info", aim_info);
                    weakHashMap.put("aim_lat", mAimLat);
                    weakHashMap.put("aim_lng", mAimLng);
                    List<WeakHashMap> list = Arrays.asList(weakHashMap);
                    map.put("aim_list", list);
                    //装货地
                    map.put("case_prov_name", mCaseProv);
                    map.put("case_city_name", mCaseCity);
                    map.put("case_county_name", mCaseCounty);
                    map.put("case_info", case_info);
                    map.put("case_lat", mCaseLat);
                    map.put("case_lng", mCaseLng);
                    map.put("distance", mDistance);
                    //车型
                    map.put("rental_truck_type", mTruckType1Name);
                    // Drops the first "不限车型" label from the chosen sub-type labels before they are
                    // sent.
                    if (mTruckTypeStr.contains("不限车型")) {
                        int i = mTruckTypeStr.indexOf("不限车型");
                        mTruckTypeStr.remove(i);
                    }
                    map.put("rental_truck_type2", mTruckTypeStr);
                    map.put("rental_truck_other_para", mOtherParaStr);
                    map.put("freight", String.format("%.2f", Double.valueOf(mFreight)));
                    map.put("is_need_invoice", mIsNeedInvoice);
                    map.put("is_need_return", mIsNeedReturn);
                    map.put("is_incra_city", mIsIncraCity);
                    map.put("cargoTypeMsg", mCargoTypeMsg);
                    map.put("mWeight", mWeight);
                    EventBusUtils.postSticky(new EventMessage<>(96, map));
                    startActivity(new Intent(getActivity(), DeliveryDetailInfoActivity.class)
                            .putExtra("aim_prov_name", mAimProv)
                            .putExtra("aim_city_name", mAimCity)
                            .putExtra("aim_county_name", mAimCounty)
                            .putExtra("aim_info", aim_info));
                }
                break;
            case R.id.tv_delivery_history:
                startActivity(new Intent(getActivity(), DeliveryHistoryActivity.class));
                break;
            case R.id.tv_money_detail:
                // The freight guide needs a truck type and both cities. The checks run in that
                // order and only the first missing item is reported.
                if (mTruckType1 == null || "".equals(mTruckType1)) {
                    SunsToastUtils.showCenterLongToast("请选择货车类型");
                } else if (mCaseCity == null || "".equals(mCaseCity)) {
                    SunsToastUtils.showCenterLongToast("请选择装货地");
                } else if (mAimCity == null || "".equals(mAimCity)) {
                    SunsToastUtils.showCenterLongToast("请选择卸货地");
                } else {
                    // Sends the same inputs the freight request uses, including the shifted
                    // inputIndex and the tail-plate ids, as sticky code 100 before opening
                    // GetFreightGuideActivity.
                    WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
                    weakHashMap.put("rental_truck_type", mTruckType1);
                    weakHashMap.put("rental_truck_type2", inputIndex);
                    weakHashMap.put("distance", mDistance);
                    weakHashMap.put("is_need_return", mIsNeedReturn);
                    weakHashMap.put("is_need_invoice", mIsNeedInvoice);
                    weakHashMap.put("case_city_name", mCaseCity);
                    weakHashMap.put("rental_truck_other_para", mOtherParaList);
                    // pageChangeEvent sets mTruckType1Name together with mTruckType1, so it holds
                    // the title of the selected tab.
                    weakHashMap.put("title", mTruckType1Name);
                    EventBusUtils.postSticky(new EventMessage<>(100, weakHashMap));
                    startActivity(new Intent(getActivity(), GetFreightGuideActivity.class));
                }

                break;
        }

    }

    /**
     * Receives every EventMessage on the main thread, including sticky ones posted before
     * registration. The fragment's own sticky posts (96 and 100) also arrive here and fall through
     * to default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loadAddress(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 54:
                Map<String, String> map = (Map<String, String>) eventMessage.getData();
                // A geocode for the load point replaces the load coordinates and rebuilds the
                // truck tabs for mCaseCity. The distance then follows from initView's
                // pageChangeEvent(0), which runs only if that city has truck types. Clearing mList
                // and tabTitleTextList first stops initView from appending a second set of pages
                // and titles.
                if ("loadAddress".equals(map.get("type"))) {
                    mCaseLat = map.get("lat");
                    mCaseLng = map.get("lng");
                    mList.clear();
                    tabTitleTextList.clear();
                    initPreReadData(mCaseCity);
                    LogUtils.e("fragment+delivery+1");
                } else if ("unloadAddress".equals(map.get("type"))) {
                    // For the unload point only the coordinates change, so the tabs stay and just
                    // the route and freight are recomputed.
                    mAimLat = map.get("lat");
                    mAimLng = map.get("lng");
                    distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2, mVolume,
                            mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
                    LogUtils.e("fragent+unload");
                }
                break;
            // Load point picked on the map. The POI supplies the detail text, region names and
            // coordinates, and the route is recalculated right away even when the tabs are
            // rebuilt.
            case 5:
                etStartAddressDetail.setText("");
                PoiItem item = (PoiItem) eventMessage.getData();
                etStartAddressDetail.setText(item.getSnippet());
                tvStartAddress.setText(item.getProvinceName() + " " + item.getCityName() + " " + item.getAdName());
                mCaseProv = item.getProvinceName();
                mCaseCity = item.getCityName();
                mCaseCounty = item.getAdName();
                mCaseLat = String.valueOf(item.getLatLonPoint().getLatitude());
                mCaseLng = String.valueOf(item.getLatLonPoint().getLongitude());
                // The truck types are reloaded only when the picked city differs from mCityName;
                // the distance is recalculated for every new point.
                if (!mCityName.equals(mCaseCity)) {
                    mList.clear();
                    tabTitleTextList.clear();
                    initPreReadData(item.getCityName());
                }
                distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                        mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
                break;
            // Unload point picked on the map. It fills the unload fields from the POI and
            // recalculates at once, without touching the truck tabs.
            case 6:
                etArrivedAddressDetail.setText("");
                PoiItem unloadItem = (PoiItem) eventMessage.getData();
                etArrivedAddressDetail.setText(unloadItem.getSnippet());
                tvArriveAddress.setText(unloadItem.getProvinceName() + " " + unloadItem.getCityName() + " " + unloadItem.getAdName());
                mAimProv = unloadItem.getProvinceName();
                mAimCity = unloadItem.getCityName();
                mAimCounty = unloadItem.getAdName();
                mAimLat = String.valueOf(unloadItem.getLatLonPoint().getLatitude());
                mAimLng = String.valueOf(unloadItem.getLatLonPoint().getLongitude());
                distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                        mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
                break;
            //是否刷新页面。回到在选择装卸货地
            case 105:
                // Only the data "deliverySuccess" resets the form: addresses, coordinates,
                // distance, all four boxes, extras and prices. Unchecking the boxes runs their
                // handlers, but distanceSearch returns early because the latitudes were cleared
                // just before. The selected truck type and the tabs are kept.
                Object isOut = eventMessage.getData();
                if ("deliverySuccess".equals(isOut)) {
                    mCaseCounty = "";
                    mCaseCity = "";
                    mCaseProv = "";
                    mCaseLng = "";
                    mCaseLat = "";
                    mAimCity = "";
                    mAimCounty = "";
                    mAimProv = "";
                    mAimLng = "";
                    mAimLat = "";
                    mDistance = "";
                    tvArriveAddress.setText("");
                    tvStartAddress.setText("");
                    etArrivedAddressDetail.setText("");
                    etStartAddressDetail.setText("");
                    cbIsInvoice.setChecked(false);
                    cbInvoice.setChecked(false);
                    cbIsHasTailPlate.setChecked(false);
                    cbBackTracking.setChecked(false);
                    mIsNeedInvoice = "2";
                    mIsNeedReturn = "2";
                    mOtherParaList.clear();
                    mOtherParaStr.clear();
                    // Writing "0.00" to tvMoney goes through onTvMoneyChange, which disables
                    // cbInvoice.
                    tvMoney.setText("0.00");
                    etMoney.setText("");
                    etMoney.setHint("");
                }
                break;
            default:
                break;
        }

    }

    /*
     * 发票服务费
     * */
    private void countService(String price) {
        // Asks the server for the invoice fee on the given amount and shows invoice_charge with
        // two decimals in tvServiceMoney. The request is disposed when the fragment is destroyed,
        // and a failure leaves the old value in place.
        Api.getServiceCharge(price)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(String s) {

                        BasicMsg<ServiceChargeMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<ServiceChargeMsg>>() {
                        });
                        tvServiceMoney.setText(String.format("%.2f",
                                Double.valueOf(basicMsg.getMsg().getInvoice_charge())));
                    }

                    @Override
                    public void onFail(boolean isNetWork, Object message) {

                    }
                });
    }

    /*
        预读数据
     */
    private void initPreReadData(String cityName) {
        // Fetches the truck types for a city. mCargoTypeMsg is replaced by every successful
        // response. When truck_type is missing or empty, initView is not called and the pager is
        // not rebuilt.
        Api.prereadData(cityName)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(String s) {

                        BasicMsg<CargoTypeMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<CargoTypeMsg>>() {
                        });
                        mCargoTypeMsg = basicMsg.getMsg();
                        if (basicMsg.getMsg().getTruck_type() == null || basicMsg.getMsg().getTruck_type().size() <= 0) {
                            return;
                        } else {
                            initView();
                        }
                    }

                    @Override
                    public void onFail(boolean isNetWork, Object message) {

                    }
                });
    }

    /*
     * 货车类型viewPager
     * */
    private void initView() {
        // Builds one page per truck type. Each inflated view goes into the adapter's list and into
        // mList, which pageChangeEvent indexes by tab position, and is registered with the pager
        // for height measuring. initRv fills the card and its sub-type grid.
        List<View> mListViews = new ArrayList<>();
        //添加tab标题数据集合
        for (int i = 0; i < mCargoTypeMsg.getTruck_type().size(); i++) {
            tabTitleTextList.add(mCargoTypeMsg.getTruck_type().get(i).getName());
            getLayoutInflater();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_look_for_truck, null);
            mListViews.add(view);
            mList.add(view);
            viewPager.setViewForPosition(view, i);
            initRv(view, viewPager, mCargoTypeMsg.getTruck_type().size(), i);
        }
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(mListViews, tabTitleTextList);
        viewPager.setAdapter(myViewPagerAdapter);
        // An offscreen limit equal to the page count keeps all pages instantiated as the user
        // swipes between tabs.
        viewPager.setOffscreenPageLimit(mListViews.size());
        //默认显示数据
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
        // The listener is attached after setCurrentItem(0), so page 0 gets no onPageSelected;
        // pageChangeEvent(0) is therefore called directly below.
        initViewPagerListener();
        //人为调用一次，保存默认类型等
        pageChangeEvent(0);
        //是否可以获取发票
        if (TextUtils.isEmpty(tvMoney.getText().toString()) || Double.parseDouble(tvMoney.getText().toString()) <= 0) {
            cbInvoice.setEnabled(false);
        } else {
            cbInvoice.setEnabled(true);
        }
    }

    /*
        选中viewPager需要显示的页面改变接收
     */
    private void initViewPagerListener() {
        // Each selection resizes the pager to that page and loads the truck-type state. The index
        // check keeps a position without a stored view away from mList.get.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                viewPager.resetHeight(index);
                if (index < mList.size()) {
                    pageChangeEvent(index);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sizes the pager for page 0 straight away, since no selection event fires for it.
        viewPager.resetHeight(0);
    }

    /**
     * Makes the tab at position the selected truck type. It clears the options, builds a fresh
     * sub-type grid with the first entry preselected, switches rows by is_mp and shows the
     * tail-plate option from other_para. It then copies the type's id, name, weight, volume,
     * intra-city flag and is_mp into the fields and reprices. Unchecking a box that was checked
     * runs its handler here, before the new type's fields are stored.
     */
    private void pageChangeEvent(int position) {
        //默认不选择
        cbIsHasTailPlate.setChecked(false);
        cbInvoice.setChecked(false);
        cbBackTracking.setChecked(false);
        cbIsInvoice.setChecked(false);
        mIsNeedInvoice = "2";
        mIsNeedReturn = "2";

        // The grid adapter that initRv created is replaced by a new one from truckType with code
        // 2, so switching tabs restarts the sub-type choice at item 0.
        RecyclerView recyclerView = mList.get(position).findViewById(R.id.rv_truck_type);
        truckType(recyclerView, position, 2);
        mOtherParaList.clear();
        mOtherParaStr.clear();
        // is_mp "1" hides rlInvoice and rlMoney and shows rlMoneyDetail and rlInvoiceReturn; any
        // other value shows the opposite set.
        if ("1".equals(mCargoTypeMsg.getTruck_type().get(position).getIs_mp())) {
            rlInvoice.setVisibility(View.GONE);
            rlMoney.setVisibility(View.GONE);
            rlMoneyDetail.setVisibility(View.VISIBLE);
            rlInvoiceReturn.setVisibility(View.VISIBLE);
        } else {
            rlInvoice.setVisibility(View.VISIBLE);
            rlMoney.setVisibility(View.VISIBLE);
            rlMoneyDetail.setVisibility(View.GONE);
            rlInvoiceReturn.setVisibility(View.GONE);
        }

        // other_para is JSON array text, and null, empty or "[]" hides the tail-plate option.
        // Otherwise mPrice ends up as the last element's price_change, so [{"price_change":"50"}]
        // shows "带尾板 (￥50)".
        if (mCargoTypeMsg.getTruck_type().get(position).getOther_para() == null || "".equals(mCargoTypeMsg.getTruck_type().get(position).getOther_para()) ||
                "[]".equals(mCargoTypeMsg.getTruck_type().get(position).getOther_para())) {
            tvIsTailPlate.setVisibility(View.GONE);
            cbIsHasTailPlate.setVisibility(View.GONE);
        } else {
            JSONArray arr = JSON.parseArray(mCargoTypeMsg.getTruck_type().get(position).getOther_para());
            JSONObject jsonObject = new JSONObject();
            for (int i = 0; i < arr.size(); i++) {
                jsonObject = arr.getJSONObject(i);
                mPrice = (String) jsonObject.get("price_change");
            }
            tvIsTailPlate.setVisibility(View.VISIBLE);
            cbIsHasTailPlate.setVisibility(View.VISIBLE);
            tvIsTailPlate.setText("带尾板 (￥" + mPrice + ")");
        }
        // These fields are stored only after the checkbox resets above. distanceSearch receives
        // mIsMp to decide whether to shift the sub-type positions.
        mTruckType1 = mCargoTypeMsg.getTruck_type().get(position).getTruck_type_id();
        mTruckType1Name = mCargoTypeMsg.getTruck_type().get(position).getName();
        mWeight = mCargoTypeMsg.getTruck_type().get(position).getWeight();
        mVolume = mCargoTypeMsg.getTruck_type().get(position).getVolume();
        mIsIncraCity = mCargoTypeMsg.getTruck_type().get(position).getIs_incra_city();
        mIsMp = mCargoTypeMsg.getTruck_type().get(position).getIs_mp();
        distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
    }

    /*
        计算推荐运费
     */
    private void recommedFreight(String mTruckType, List<String> input_index, String distance, String is_need_return,
                                 String is_need_invoice, String case_city_name, List<String> other_para) {
        // Requests the freight for a truck type id, sub-type indices, distance in kilometres,
        // return and invoice flags, load city and extra ids. The request is disposed when the
        // fragment is destroyed, and a failure leaves the shown price unchanged.
        Api.recommedFreight(mTruckType, input_index, distance, is_need_return,
                is_need_invoice, case_city_name, other_para)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), false) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<RecommedFreightMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<RecommedFreightMsg>>() {
                        });
                        // The shown freight includes the service charge: total 500, return_price
                        // 100 and service_charge 20 give mFreight "620.0" and tvMoney "620.00".
                        mFreight = String.valueOf(basicMsg.getMsg().getTotal() + basicMsg.getMsg().getReturn_price() + basicMsg.getMsg().getService_charge());
                        String freight = String.format("%.2f", Double.valueOf(mFreight));
                        // The hint range uses total plus return_price without the service charge,
                        // scaled by the first two percent entries, which must exist. With 600 and
                        // percent [90, 110], the hint reads 540.00~660.00.
                        double min = (basicMsg.getMsg().getTotal() + basicMsg.getMsg().getReturn_price()) * basicMsg.getMsg().getPercent().get(0) / 100;
                        double max = (basicMsg.getMsg().getTotal() + basicMsg.getMsg().getReturn_price()) * basicMsg.getMsg().getPercent().get(1) / 100;
                        etMoney.setHint("运费参考价￥" + String.format("%.2f", min) + "~" + String.format("%.2f", max));
                        tvMoney.setText(freight);
                        // mTotalFreight keeps total plus return_price (600 in the example above);
                        // tv_delivery sends it as the freight when the typed-price row is hidden.
                        mTotalFreight = basicMsg.getMsg().getTotal() + basicMsg.getMsg().getReturn_price();
                        mServiceChange = String.valueOf(basicMsg.getMsg().getService_charge());
                    }

                    @Override
                    public void onFail(boolean isNetWork, Object message) {

                    }
                });
    }

    /*
     * 计算距离
     * */
    private void distanceSearch(String mCaseLat, String mCaseLng, String mAimLat, String mAimLng, String weight, String mTruckType, List<String> type, String volume,
                                String is_need_return, String needInvoice, String case_city_name, List<String> other_para, String is_mp) {
        // Returns without any request until both latitudes and the truck weight are known. The
        // longitudes are not checked, so each stored latitude must come with a parseable
        // longitude.
        if (mCaseLat == null || mAimLat == null || weight == null || "".equals(mCaseLat) || "".equals(mAimLat) || "".equals(weight)) {
            return;
        }
        // Rebuilt on every call. With is_mp "2" each selected position is lowered by one, so
        // ["1","4"] becomes ["0","3"]; any other is_mp copies the positions unchanged. Each entry
        // must be an integer string for Integer.valueOf.
        inputIndex.clear();
        if ("2".equals(is_mp)) {
            for (int i = 0; i < type.size(); i++) {
                // When is_mp is "2", the adapter has "不限车型" added at position 0, so every position
                // is one past its meal index; subtracting 1 maps them back, e.g. position "3"
                // becomes "2" and the "不限车型" entry itself becomes "-1". The other callers pass
                // the selected type's is_mp, so their positions get the same shift.
                inputIndex.add(String.valueOf(Integer.valueOf(type.get(i)) - 1));
            }
        } else {
            inputIndex.addAll(type);
        }
        // A new DistanceSearch is created per call with one origin and one destination, so get(0)
        // in the callback reads the only pair.
        DistanceSearch mDistanceSearch = new DistanceSearch(getActivity());
        DistanceSearch.DistanceQuery mDistanceQuery = new DistanceSearch.DistanceQuery();
        LatLonPoint startPoint = new LatLonPoint(Double.valueOf(mCaseLat), Double.valueOf(mCaseLng));
        LatLonPoint endPoint = new LatLonPoint(Double.valueOf(mAimLat), Double.valueOf(mAimLng));
        List<LatLonPoint> startlatlonPoints = new ArrayList<>();
        startlatlonPoints.add(startPoint);
        mDistanceQuery.setOrigins(startlatlonPoints);
        mDistanceQuery.setDestination(endPoint);
        // 设置测量方式，支持直线和驾车
        mDistanceQuery.setType(1);
        mDistanceSearch.calculateRouteDistanceAsyn(mDistanceQuery);
        mDistanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                // Only result code 1000 continues. The distance in metres is divided by 1000 as a
                // float, so 12345 m gives "12.345". The freight request then uses the arguments
                // captured when this search began, except inputIndex, which is read from the
                // field.
                if (i == 1000) {
                    float distance = distanceResult.getDistanceResults().get(0).getDistance() / 1000;
                    mDistance = String.valueOf(distance);
                    recommedFreight(mTruckType, inputIndex, mDistance, is_need_return, needInvoice,
                            case_city_name, other_para);
                }
            }
        });
    }

    /**
     * Fills one truck page: arrow buttons, picture, "weight吨/volume方" and "length/width/height米"
     * text, and a four-column grid that does not scroll, so its rows add to the page height. The
     * sub-type grid is filled here only when meal is non-empty array text.
     */
    private void initRv(View view, ViewPager vp, int size, int position) {
        ImageView ivLeft = (ImageView) view.findViewById(R.id.iv_left_back);
        ImageView ivRight = (ImageView) view.findViewById(R.id.iv_right_back);
        ImageView ivCarImage = (ImageView) view.findViewById(R.id.iv_car_image);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_weight_volume);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_three_high);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_truck_type);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.addItemDecoration(new CargoTypeDecoration(ConvertUtils.dp2px(2.5f)));
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        // The first page hides the left arrow and the last page the right one. With a single page
        // only the left arrow is hidden, and the right arrow's handler returns because the next
        // index equals size.
        if (position == 0) {
            ivLeft.setVisibility(View.GONE);
        } else if (position == size - 1) {
            ivRight.setVisibility(View.GONE);
        }
        ImageUtils.load(mCargoTypeMsg.getTruck_type().get(position).getImg(), ivCarImage, getActivity());
        tv1.setText(mCargoTypeMsg.getTruck_type().get(position).getWeight() + "吨/" + mCargoTypeMsg.getTruck_type().get(position).getVolume() + "方");
        tv2.setText(mCargoTypeMsg.getTruck_type().get(position).getLength() + "/" +
                mCargoTypeMsg.getTruck_type().get(position).getWidth() + "/" +
                mCargoTypeMsg.getTruck_type().get(position).getHeight() + "米");
        if (mCargoTypeMsg.getTruck_type().get(position).getMeal() != null && !"".equals(mCargoTypeMsg.getTruck_type().get(position).getMeal())
                && !"[]".equals(mCargoTypeMsg.getTruck_type().get(position).getMeal())) {
            truckType(recyclerView, position, 1);
        }
        // The arrows move the shared pager one page and stop at either end. Each move goes through
        // onPageSelected, which runs pageChangeEvent.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vp.getCurrentItem() + 1 == size) {
                    return;
                }
                vp.setCurrentItem(vp.getCurrentItem() + 1);
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vp.getCurrentItem() - 1 < 0) {
                    return;
                }
                vp.setCurrentItem(vp.getCurrentItem() - 1);
            }
        });

    }

    /**
     * Binds a new CargoTypeAdapter to the grid, passing it type2_choise_max, which must be numeric
     * text. The grid lists "不限车型" first when is_mp is "2", then each meal_name from the meal
     * array. A tap hands the label and its grid position to the adapter, copies the adapter's
     * position and label lists into mTruckType2 and mTruckTypeStr, and reprices with this tab's
     * is_mp.
     */
    private void truckType(RecyclerView recyclerView, int position, int code) {
        CargoTypeAdapter mTruckTypeAdapter = new CargoTypeAdapter(R.layout.item_choose_cargo_type,
                Integer.valueOf(mCargoTypeMsg.getTruck_type().get(position).getType2_choise_max()));
        mTruckTypeAdapter.bindToRecyclerView(recyclerView);
        JSONArray arr = JSON.parseArray(mCargoTypeMsg.getTruck_type().get(position).getMeal());
        JSONObject jsonObject = new JSONObject();
        String isMp = mCargoTypeMsg.getTruck_type().get(position).getIs_mp();
        if (isMp.equals("2")) {
            mTruckTypeAdapter.addData("不限车型");
        }
        // The arr != null check lets a meal text that parses to null skip the loop, leaving only
        // the "不限车型" entry or an empty grid.
        for (int i = 0; arr != null && i < arr.size(); i++) {
            jsonObject = arr.getJSONObject(i);
            String title = (String) jsonObject.get("meal_name");
            mTruckTypeAdapter.addData(title);
        }
        mTruckTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTruckTypeAdapter.addStringData(mTruckTypeAdapter.getItem(position), String.valueOf(position));
                mTruckType2 = mTruckTypeAdapter.getPositionList();
                mTruckTypeStr = mTruckTypeAdapter.getStringList();
                LogUtils.e(mTruckTypeStr);
                distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                        mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, isMp);
            }
        });
        // Code 2 is the tab-switch path. It clears the previous positions and starts the grid with
        // item 0 chosen, which for is_mp "2" is "不限车型", the label tv_delivery later strips before
        // sending.
        if (code == 2) {
            mTruckType2.clear();
            mTruckTypeAdapter.addStringData(mTruckTypeAdapter.getItem(0), "0");
            mTruckType2 = mTruckTypeAdapter.getPositionList();
            mTruckTypeStr = mTruckTypeAdapter.getStringList();
        }

    }


    /**
     * Pager adapter over prebuilt views. Each page's key object is its own view, so
     * isViewFromObject is an identity check. The titles come from the list shared with the
     * fragment, and TabLayout reads them after setupWithViewPager.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        //界面列表
        private List<View> mListViews;
        private List<String> mTitles;

        public MyViewPagerAdapter(List<View> mListViews,
                                  List<String> mTitles) {
            this.mListViews = mListViews;
            this.mTitles = mTitles;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in the list, so instantiateItem can
            // add the same view again later.
            container.removeView(mListViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The index 0 passed to addView only sets the child order; the pager lays pages out by
            // their positions itself.
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            //TabLayout.setupWithViewPager()会回调该方法获取标题
            return mTitles.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
