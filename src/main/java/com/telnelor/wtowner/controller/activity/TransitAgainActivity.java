/*
 * Collects a shipment request (load and unload addresses, cargo type, weight and volume) and hands
 * it to TransitDetailActivity. Addresses come from CityBottomDialog confirms and from sticky
 * EventBus messages handled in loadAddress. Those messages carry PoiItem picks, geocoded
 * coordinates, a chosen cargo type or an earlier order, and all of them write the shared case
 * (load) and aim (unload) fields. Once both latitudes are set, countDistance asks AMap for a route
 * distance in kilometres, and initPreReadData reloads the cargo type list for the load city. On
 * submit the load side and cargo go out as sticky event 103 and the unload side as intent extras;
 * a 4000 result from the detail screen makes this screen return 3000 and close.
 */
package com.telnelor.wtowner.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.bean.LocationBean;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CargoTypeMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.LocationUtil;
import com.telnelor.wtowner.view.dialog.CityBottomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransitAgainActivity extends LineBaseActivity {
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_delivery_history)
    TextView tvDeliveryHistory;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.ll_load_address)
    LinearLayout llLoadAddress;
    @BindView(R.id.et_start_address_detail)
    EditText etStartAddressDetail;
    @BindView(R.id.tv_arrive_address)
    TextView tvArriveAddress;
    @BindView(R.id.ll_unload_address)
    LinearLayout llUnloadAddress;
    @BindView(R.id.et_arrived_address_detail)
    EditText etArrivedAddressDetail;
    @BindView(R.id.et_cargo_name)
    TextView etCargoName;
    /**
     * Cargo type list last loaded by initPreReadData; it is null until a load succeeds and is
     * forwarded as sticky event 8 when the cargo name is tapped.
     */
    private CargoTypeMsg mCargoTypeMsg;
    @BindView(R.id.et_cargo_weight)
    EditText etCargoWeight;
    @BindView(R.id.et_cargo_volume)
    EditText etCargoVolume;
    @BindView(R.id.et_cargo_packing_num)
    EditText etCargoPackingNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Load-side province, city and county names, filled by the load dialog confirm, by event 97 or
     * by event 101, and submitted as the case_* entries of the map.
     */
    private String mCaseProv = "";
    private String mCaseCity = "";
    private String mCaseCounty = "";
    /**
     * Load-side coordinates kept as text; "" or null means not yet located, which makes
     * countDistance return early and blocks submit. They are set by events 97, 54 with type "3"
     * and 101.
     */
    private String mCaseLat = "";
    private String mCaseLng = "";
    /**
     * Unload-side names, filled by the unload dialog, event 98 or event 101, and sent as aim_*
     * intent extras on submit.
     */
    private String mAimProv = "";
    private String mAimCity = "";
    private String mAimCounty = "";
    /**
     * Unload-side coordinates, set by events 98, 54 with type "4" and 101; submit also requires
     * mAimLat to be non-empty.
     */
    private String mAimLat = "";
    private String mAimLng = "";
    /**
     * Route distance in kilometres as text, written only by a successful distance search;
     * otherwise it stays "" or keeps its last value, and is submitted as it stands.
     */
    private String mDistance = "";
    /**
     * Cargo type name taken from event 99 or from a prefilled order, sent as cargo_type.
     */
    private String mGoodType = "";
    /**
     * Earlier order from event 101 used to prefill the form; null unless that event arrived, and
     * passed along under orderListBean.
     */
    private OrderMsg.ListBean orderListMsg;

    @OnClick({R.id.ll_load_address, R.id.et_cargo_name, R.id.ll_unload_address, R.id.tv_delivery_history, R.id.tv_submit})
    public void clickEvent(View v) {
        // Clicks that AntiShakeUtils.isInvalidClick flags are dropped before any dialog opens or
        // any screen starts.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_load_address:
                CityBottomDialog cbd1 = new CityBottomDialog(mContext, 1);
                cbd1.setmConfimClickListener(new CityBottomDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String name, String lat, String lng, String type, String result) {
                        // If any of the four callback values is non-empty, the first three are
                        // used as province, city and county. Only when all four are empty is
                        // result parsed: "A - B - C - D" gives province A, city B, county C and
                        // detail D, while three parts clear the detail field.
                        if (!"".equals(name) || !"".equals(lat) || !"".equals(lng) || !"".equals(type)) {
                            tvStartAddress.setText(name + " " + lat + " " + lng);
                            mCaseProv = name;
                            mCaseCity = lat;
                            mCaseCounty = lng;
                            // Choosing a new region clears the old detail text.
                            etStartAddressDetail.setText("");
                            LogUtils.e("000" + result + "ppp");
                        } else {
                            String[] temp = result.split(" - ");
                            mCaseProv = temp[0];
                            mCaseCity = temp[1];
                            mCaseCounty = temp[2];
                            tvStartAddress.setText(temp[0] + "  " + temp[1] + "  " + temp[2]);
                            if (temp.length == 4) {
                                etStartAddressDetail.setText(temp[3]);
                            } else {
                                etStartAddressDetail.setText("");
                            }
                        }
                        // Geocodes the joined names with tag "3". Case 54 of loadAddress treats
                        // type "3" as load-side coordinates, so mCaseLat and mCaseLng change only
                        // when that event arrives.
                        AppUtil.getLatLngByAddress(mCaseProv + mCaseCity + mCaseCounty, mContext, "3");
                    }
                });
                new XPopup.Builder(mContext).asCustom(cbd1).show();
                break;
            case R.id.ll_unload_address:
                CityBottomDialog cbd2 = new CityBottomDialog(mContext, 2);
                cbd2.setmConfimClickListener(new CityBottomDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String name, String lat, String lng, String type, String result) {
                        // Same parsing as the load dialog, writing the aim fields and the arrive
                        // views instead.
                        if (!"".equals(name) || !"".equals(lat) || !"".equals(lng) || !"".equals(type)) {
                            tvArriveAddress.setText(name + " " + lat + " " + lng);
                            mAimProv = name;
                            mAimCity = lat;
                            mAimCounty = lng;
                            etArrivedAddressDetail.setText("");
                        } else {
                            String[] temp = result.split(" - ");
                            mAimProv = temp[0];
                            mAimCity = temp[1];
                            mAimCounty = temp[2];
                            tvArriveAddress.setText(temp[0] + "  " + temp[1] + "  " + temp[2]);
                            if (temp.length == 4) {
                                etArrivedAddressDetail.setText(temp[3]);
                            } else {
                                etArrivedAddressDetail.setText("");
                            }

                        }
                        // Tag "4" is the unload-side type checked in case 54 of loadAddress.
                        AppUtil.getLatLngByAddress(mAimProv + mAimCity + mAimCounty, mContext, "4");
                    }
                });
                new XPopup.Builder(mContext).asCustom(cbd2).show();
                break;
            case R.id.et_cargo_name:
                // Posted sticky before the activity starts, so a subscriber that registers later
                // still receives it; mCargoTypeMsg may still be null if no load has succeeded.
                // Event 99 is the case that fills etCargoName and mGoodType.
                EventBusUtils.postSticky(new EventMessage(8, mCargoTypeMsg));
                startActivity(new Intent(mContext, GoodsNameActivity.class).putExtra("source", 2));
                break;
            case R.id.tv_delivery_history:
                startActivity(new Intent(mContext, DeliveryHistoryActivity.class));
                break;
            case R.id.tv_submit:
                // Only the two latitudes are checked, as the sign that each address has been
                // located.
                if (mCaseLat == null || "".equals(mCaseLat) || mAimLat == null || "".equals(mAimLat)) {
                    SunsToastUtils.showCenterLongToast("请确认您填写的地址是否正确");
                    return;
                }
                // Cargo name and weight are required; volume may be empty.
                if (AppUtil.isEmpty(etCargoName.getText().toString())) {
                    SunsToastUtils.showCenterLongToast("请选择货物类型");
                    return;
                }
                if (AppUtil.isEmpty(etCargoWeight.getText().toString())) {
                    SunsToastUtils.showCenterLongToast("请填写货物重量");
                    return;
                }
                // The load side, cargo and distance travel in this map as sticky event 103, while
                // the unload side travels as intent extras on the same start.
                WeakHashMap<String, Object> map = new WeakHashMap<>();
                map.put("case_prov_name", mCaseProv);
                map.put("case_city_name", mCaseCity);
                map.put("case_county_name", mCaseCounty);
                map.put("case_info", etStartAddressDetail.getText().toString());
                map.put("case_lat", mCaseLat);
                map.put("case_lng", mCaseLng);
                map.put("distance", mDistance);
                map.put("cargo_type", mGoodType);
                map.put("cargo_weight", etCargoWeight.getText().toString());
                map.put("cargo_volume", etCargoVolume.getText().toString());
                map.put("orderListBean", orderListMsg);
                // Carrier fields are added only when the launching intent carries a non-empty
                // carrierId.
                if (getIntent().getStringExtra("carrierId") != null && !"".equals(getIntent().getStringExtra("carrierId"))) {
                    map.put("carrierId", getIntent().getStringExtra("carrierId"));
                    map.put("carrierName", getIntent().getStringExtra("carrierName"));
                }
                EventBusUtils.postSticky(new EventMessage(103, map));
                // Request code 4 is the one onActivityResult checks for.
                startActivityForResult(new Intent(mContext, TransitDetailActivity.class)
                                .putExtra("aim_prov_name", mAimProv)
                                .putExtra("aim_city_name", mAimCity)
                                .putExtra("aim_county_name", mAimCounty)
                                .putExtra("aim_info", etArrivedAddressDetail.getText().toString())
                                .putExtra("aim_lat", mAimLat)
                                .putExtra("aim_lng", mAimLng)
                        , 4);
                break;
        }
    }

    /**
     * Computes the road distance from the load point to the unload point. It returns early until
     * both latitudes are set, so calls made while only one address is known do nothing. The
     * longitudes are parsed with Double.valueOf as well.
     */
    private void countDistance(String mCaseLat, String mCaseLng, String mAimLat, String mAimLng) {
        if (mCaseLat == null || mAimLat == null || "".equals(mCaseLat) || "".equals(mAimLat)) {
            return;
        }
        DistanceSearch mDistanceSearch = new DistanceSearch(mContext);
        DistanceSearch.DistanceQuery mDistanceQuery = new DistanceSearch.DistanceQuery();
        LatLonPoint mLatLonPoint1 = new LatLonPoint(Double.valueOf(mCaseLat), Double.valueOf(mCaseLng));
        LatLonPoint mLatLonPoint2 = new LatLonPoint(Double.valueOf(mAimLat), Double.valueOf(mAimLng));
        List<LatLonPoint> mOrigins = new ArrayList<>();
        mOrigins.add(mLatLonPoint1);
        mDistanceQuery.setOrigins(mOrigins);
        mDistanceQuery.setDestination(mLatLonPoint2);
        mDistanceQuery.setType(1); // 设置使用的计算距离的方式
        mDistanceSearch.calculateRouteDistanceAsyn(mDistanceQuery);
        mDistanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                // Only result code 1000 updates mDistance; any other code leaves the previous
                // value in place.
                if (i == 1000) {
                    // The query has a single origin, so index 0 holds its result.
                    DistanceItem mDistanceItem = distanceResult.getDistanceResults().get(0);
                    // getDistance is a float in metres, so dividing by 1000 gives kilometres with
                    // a fraction: 12345 becomes 12.345, stored as "12.345".
                    float mDist = mDistanceItem.getDistance() / 1000;
                    mDistance = String.valueOf(mDist);
                }

            }
        });
    }

    /**
     * Fetches the cargo type list for cityName ("" when no city is known) and keeps it in
     * mCargoTypeMsg. The subscription is disposed at ON_DESTROY. A failure is ignored and leaves
     * the previous list in place.
     */
    private void initPreReadData(String cityName) {
        Api.prereadData(cityName)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {

                    @Override
                    public void onSuccess(String dirStr) {
                        // The payload is a BasicMsg whose msg holds the CargoTypeMsg.
                        BasicMsg<CargoTypeMsg> basicMsg = JSON.parseObject(dirStr, new TypeReference<BasicMsg<CargoTypeMsg>>() {
                        });
                        mCargoTypeMsg = basicMsg.getMsg();

                    }

                    @Override
                    public void onFail(boolean isNetWork, Object o) {

                    }
                });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_transit_again;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("发零担");
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Releasing a tap on an empty detail field opens MapActivity instead of editing; returning
        // true consumes the touch, so the EditText's own touch handling does not run. Once the
        // field has text, returning false lets normal editing happen.
        etStartAddressDetail.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && TextUtils.isEmpty(etStartAddressDetail.getText().toString())) {
                if (TextUtils.isEmpty(tvStartAddress.getText().toString())) {
                    startActivity(new Intent(mContext, MapActivity.class).putExtra("loadAddress", "0x0001"));
                } else {
                    // With a region already shown, the current load coordinates and has_address
                    // "1" are passed along.
                    startActivity(new Intent(mContext, MapActivity.class).putExtra("loadAddress", "0x0001").putExtra("lat", mCaseLat).putExtra("lng", mCaseLng).putExtra("has_address", "1"));
                }
                return true;

            }
            return false;
        });

        etArrivedAddressDetail.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same behaviour for the unload detail field, using the unloadAddress extra and
                // the aim coordinates.
                if (event.getAction() == MotionEvent.ACTION_UP && "".equals(etArrivedAddressDetail.getText().toString())) {
                    if (TextUtils.isEmpty(tvArriveAddress.getText().toString())) {
                        startActivity(new Intent(mContext, MapActivity.class).putExtra("unloadAddress", "0x0002"));
                    } else {
                        startActivity(new Intent(mContext, MapActivity.class).putExtra("unloadAddress", "0x0002").putExtra("lat", mAimLat).putExtra("lng", mAimLng).putExtra("has_address", "1"));
                    }

                    return true;
                }

                return false;
            }
        });
        // Cargo types are preloaded with no city only when AppUtil.getUserInfo returns a user.
        if (AppUtil.getUserInfo() != null) {
            initPreReadData("");
        }
    }

    /**
     * One-shot location lookup. On a fix it stores the LocationBean in Suns configurations under
     * SunsType.LOCATIAON, passes its coordinates to AppUtil.getCircumInfo and loads cargo types
     * for its city. It then stops the location service from inside the callback.
     */
    private void getLocationLatLng() {
        LocationUtil.getInstance().setOnLocationSuncessListener(new LocationUtil.OnLocationSuncessListener() {
            @Override
            public void sucess(LocationBean web) {
                Suns.getConfigurations().put(SunsType.LOCATIAON.name(), web);
                AppUtil.getCircumInfo(mContext, web.getLatitude(), web.getLongitude());
                initPreReadData(web.getCity());
                LocationUtil.getInstance().stopLocalService();

            }
        }).startLocalService(mContext);
    }

    /**
     * Receives address, cargo and order data on the main thread; sticky = true also delivers
     * events posted before registration. Codes 99 and 101 remove their sticky event after use so
     * it is not delivered again; 97, 98 and 54 leave theirs in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loadAddress(EventMessage event) {
        switch (event.getCode()) {
            case 97:
                etStartAddressDetail.setText("");
                // Code 97 carries a PoiItem for the load side. Its snippet fills the detail field,
                // and its province, city, district names and coordinates replace the case fields.
                PoiItem poiItem = (PoiItem) event.getData();
                etStartAddressDetail.setText(poiItem.getSnippet());
                tvStartAddress.setText(poiItem.getProvinceName() + "  " + poiItem.getCityName() + "  " + poiItem.getAdName());
                mCaseProv = poiItem.getProvinceName();
                mCaseCity = poiItem.getCityName();
                mCaseCounty = poiItem.getAdName();
                mCaseLat = String.valueOf(poiItem.getLatLonPoint().getLatitude());
                mCaseLng = String.valueOf(poiItem.getLatLonPoint().getLongitude());
                // Cargo types follow the load city; the unload case 98 does not reload them.
                initPreReadData(poiItem.getCityName());
                // Does nothing until the unload latitude is also known.
                countDistance(mCaseLat, mCaseLng, mAimLat, mAimLng);
                break;
            case 98:
                etArrivedAddressDetail.setText("");
                // Code 98 is the unload-side counterpart of 97 and writes the aim fields.
                PoiItem poiItem1 = (PoiItem) event.getData();
                etArrivedAddressDetail.setText(poiItem1.getSnippet());
                tvArriveAddress.setText(poiItem1.getProvinceName() + "  " + poiItem1.getCityName() + "  " + poiItem1.getAdName());
                mAimProv = poiItem1.getProvinceName();
                mAimCity = poiItem1.getCityName();
                mAimCounty = poiItem1.getAdName();
                mAimLat = String.valueOf(poiItem1.getLatLonPoint().getLatitude());
                mAimLng = String.valueOf(poiItem1.getLatLonPoint().getLongitude());
                countDistance(mCaseLat, mCaseLng, mAimLat, mAimLng);
                break;
            case 99:
                // The chosen cargo type name is both shown and kept for submit.
                mGoodType = (String) event.getData();
                etCargoName.setText(mGoodType);
                EventBusUtils.removeSticky(event);
                break;
            case 54:
                // Code 54 carries geocoded coordinates tagged by type, matching the tags passed to
                // AppUtil.getLatLngByAddress: "3" for the load side, "4" for the unload side. Any
                // other type changes nothing but still retries the distance.
                Map<String, String> map1 = (Map<String, String>) event.getData();
                if ("3".equals(map1.get("type"))) {
                    mCaseLat = map1.get("lat");
                    mCaseLng = map1.get("lng");
                } else if ("4".equals(map1.get("type"))) {
                    mAimLat = map1.get("lat");
                    mAimLng = map1.get("lng");
                }
                countDistance(mCaseLat, mCaseLng, mAimLat, mAimLng);
                break;
            case 101:
                // Code 101 prefills the whole form from an earlier order, coordinates included, so
                // the distance is computed at once without geocoding. Its getters may return null,
                // and countDistance and submit both treat null latitudes as unknown.
                orderListMsg = (OrderMsg.ListBean) event.getData();
                initPreReadData(orderListMsg.getCase_city_name());
                mCaseProv = orderListMsg.getCase_prov_name();
                mCaseCity = orderListMsg.getCase_city_name();
                mCaseCounty = orderListMsg.getCase_county_name();
                mCaseLat = orderListMsg.getCase_lat();
                mCaseLng = orderListMsg.getCase_lng();
                mAimProv = orderListMsg.getAim_prov_name();
                mAimCity = orderListMsg.getAim_city_name();
                mAimCounty = orderListMsg.getAim_county_name();
                mAimLat = orderListMsg.getAim_lat();
                mAimLng = orderListMsg.getAim_lng();
                mGoodType = orderListMsg.getCargo_type();
                etCargoName.setText(orderListMsg.getCargo_type());
                etCargoVolume.setText(orderListMsg.getCargo_volume());
                etCargoWeight.setText(orderListMsg.getCargo_weight());
                etStartAddressDetail.setText(orderListMsg.getCase_info());
                etArrivedAddressDetail.setText(orderListMsg.getAim_info());
                tvStartAddress.setText(orderListMsg.getCase_prov_name() + " " + orderListMsg.getCase_city_name() + " " + orderListMsg.getCase_county_name());
                tvArriveAddress.setText(orderListMsg.getAim_prov_name() + " " + orderListMsg.getAim_city_name() + " " + orderListMsg.getAim_county_name());
                countDistance(mCaseLat, mCaseLng, mAimLat, mAimLng);
                EventBusUtils.removeSticky(event);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 4 returning 4000 is handled: this screen returns 3000 to its own caller and
        // closes.
        if (requestCode == 4 && resultCode == 4000) {
            setResult(3000, new Intent());
            finish();
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
