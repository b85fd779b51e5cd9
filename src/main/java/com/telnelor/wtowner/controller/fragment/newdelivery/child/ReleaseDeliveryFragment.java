/*
 * Collects a delivery's origin, destination and cargo details and passes them on to the transit
 * detail screen. An origin or destination can come from a city dialog, whose text address is
 * geocoded through AppUtil.getLatLngByAddress, or from MapActivity, whose chosen PoiItem arrives
 * as a sticky EventBus message; both paths write the mCase and mAim string fields. Each time
 * coordinates arrive, countDistance asks the AMap distance search for a driving distance and
 * stores it in mDistance. On submit, origin, distance and cargo values are posted as a sticky
 * EventBus map, while destination values go out as Intent extras. A later code-112
 * "transitSuccess" message clears the whole form, and cargo type options are fetched when the view
 * binds and a user is present.
 */
package com.telnelor.wtowner.controller.fragment.newdelivery.child;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.controller.activity.DeliveryHistoryActivity;
import com.telnelor.wtowner.controller.activity.GoodsNameActivity;
import com.telnelor.wtowner.controller.activity.MapActivity;
import com.telnelor.wtowner.controller.activity.TransitDetailActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CargoTypeMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AMapLocationListener;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.dialog.CityBottomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Address parts and coordinates live in string fields that start empty, and submit reads those
 * fields rather than the visible labels, so any path that shows an address must also set the
 * matching fields.
 */
public class ReleaseDeliveryFragment extends SunsFragment {

    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.et_start_address_detail)
    EditText etStartAddressDetail;
    @BindView(R.id.ll_load_address)
    LinearLayout llLoadAddress;
    @BindView(R.id.tv_arrive_address)
    TextView tvArriveAddress;
    @BindView(R.id.et_arrived_address_detail)
    EditText etArrivedAddressDetail;
    @BindView(R.id.ll_unload_address)
    LinearLayout llUnloadAddress;
    @BindView(R.id.et_cargo_name)
    TextView etCargoName;
    @BindView(R.id.et_cargo_packing_num)
    EditText etCargoPackingNum;
    @BindView(R.id.et_cargo_weight)
    EditText etCargoWeight;
    @BindView(R.id.et_cargo_volume)
    EditText etCargoVolume;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_delivery_history)
    TextView tvDeliveryHistory;

    /**
     * Cargo type data from initPreReadData; it stays null until that request succeeds and is
     * posted unchanged, even when null, when the cargo name is clicked.
     */
    private CargoTypeMsg mCargoTypeMsg;

    //起始城市
    private String mCaseProv = "";
    private String mCaseCity = "";
    private String mCaseCounty = "";
    /**
     * Coordinates are kept as decimal strings, from String.valueOf or from the geocode message; an
     * empty string means not yet known, which blocks both submit and the distance search.
     */
    private String mCaseLat = "";
    private String mCaseLng = "";
    //目的城市
    private String mAimProv = "";
    private String mAimCity = "";
    private String mAimCounty = "";
    private String mAimLat = "";
    private String mAimLng = "";
    //城市间的距离
    private String mDistance = "";

    //货物类型
    private String mGoodType = "";

    @Override
    public Object setLayout() {
        return R.layout.fragment_release_delivery;
    }

    /**
     * Pan mode makes the keyboard shift the form instead of resizing it; the two touch listeners
     * then make an empty detail field open the map picker instead of taking text.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View mRootView) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Only a finger-up on an empty detail field opens the map; returning true consumes that
        // touch, while other events or a non-empty field return false and editing works as usual.
        // When a city is already shown, the stored origin coordinates are passed along with
        // has_address set to "1".
        etStartAddressDetail.setOnTouchListener((v, event) -> {
            if ((MotionEvent.ACTION_UP == event.getAction()) && TextUtils.isEmpty(etStartAddressDetail.getText().toString())) {
                if (TextUtils.isEmpty(tvStartAddress.getText().toString())) {
                    startActivity(new Intent(getActivity(), MapActivity.class).putExtra("loadAddress", "0x0001"));
                } else {
                    startActivity(new Intent(getActivity(), MapActivity.class).putExtra("loadAddress", "0x0001").putExtra("lat", mCaseLat).putExtra("lng", mCaseLng).putExtra("has_address", "1"));
                }
                return true;
            }
            return false;
        });

        etArrivedAddressDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same rule as the origin field, using the destination coordinates and the
                // unloadAddress extra; comparing with "" gives the same result as
                // TextUtils.isEmpty for a toString value.
                if ((MotionEvent.ACTION_UP == event.getAction()) && ("".equals(etArrivedAddressDetail.getText().toString()))) {
                    if (TextUtils.isEmpty(tvArriveAddress.getText().toString())) {
                        startActivity(new Intent(getActivity(), MapActivity.class).putExtra("unloadAddress", "0x0002"));
                    } else {
                        startActivity(new Intent(getActivity(), MapActivity.class).putExtra("unloadAddress", "0x0002").putExtra("lat", mAimLat).putExtra("lng", mAimLng).putExtra("has_address", "1"));
                    }
                    return true;
                }
                return false;
            }
        });
        //获取预读数据
        if (AppUtil.getUserInfo() != null) {
            // The first fetch sends an empty city; it is skipped when no user info is stored.
            initPreReadData("");
        }

    }

    @OnClick({R.id.et_cargo_name, R.id.ll_load_address, R.id.ll_unload_address, R.id.tv_delivery_history, R.id.tv_submit})
    public void clickEvent(View view) {
        // Drops clicks that AntiShakeUtils judges to be repeats, on top of the debouncing listener
        // in the binding class.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_load_address://出发城市点击
                CityBottomDialog cityBottomDialog = new CityBottomDialog(getActivity(), 1);
                cityBottomDialog.setmConfimClickListener(new CityBottomDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String prov, String city, String county, String detailAddress, String fullAddress) {
                        // The dialog reports one of two shapes: all four parts empty, with
                        // fullAddress holding "prov - city - county" and an optional " - detail",
                        // or the parts given separately. In the first shape, "A - B - C - D" puts
                        // D in the detail field, while a three-part string clears it.
                        if ("".equals(prov) && "".equals(city) && "".equals(county) && "".equals(detailAddress)) {
                            String[] split = fullAddress.split(" - ");
                            mCaseProv = split[0];
                            mCaseCity = split[1];
                            mCaseCounty = split[2];
                            tvStartAddress.setText(split[0] + "  " + split[1] + "  " + split[2]);
                            if (split.length == 4) {
                                etStartAddressDetail.setText(split[3]);
                            } else {
                                etStartAddressDetail.setText("");
                            }

                        } else {
                            tvStartAddress.setText(prov + " " + city + " " + county);
                            mCaseProv = prov;
                            mCaseCity = city;
                            mCaseCounty = county;
                            etStartAddressDetail.setText("");
                            LogUtils.e("000" + fullAddress + "ppp");
                        }
                        //出发地经纬度
                        AppUtil.getLatLngByAddress(mCaseProv + mCaseCity + mCaseCounty, getActivity(), "1");

                    }
                });
                new XPopup.Builder(getActivity()).asCustom(cityBottomDialog).show();

                break;
            case R.id.ll_unload_address://到达城市点击
                // Mirrors the origin branch with dialog mode 2, writing the mAim fields and
                // geocoding with type "2".
                CityBottomDialog cityBottomDialog1 = new CityBottomDialog(getActivity(), 2);
                cityBottomDialog1.setmConfimClickListener(new CityBottomDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String prov, String city, String county, String detailAddress, String fullAddress) {
                        if ("".equals(prov) && "".equals(city) && "".equals(county) && "".equals(detailAddress)) {
                            String[] split = fullAddress.split(" - ");
                            mAimProv = split[0];
                            mAimCity = split[1];
                            mAimCounty = split[2];
                            tvArriveAddress.setText(split[0] + "  " + split[1] + "  " + split[2]);
                            if (split.length == 4) {
                                etArrivedAddressDetail.setText(split[3]);
                            } else {
                                etArrivedAddressDetail.setText("");
                            }

                        } else {
                            tvArriveAddress.setText(prov + " " + city + " " + county);
                            mAimProv = prov;
                            mAimCity = city;
                            mAimCounty = county;
                            etArrivedAddressDetail.setText("");
                        }
                        //目的地经纬度
                        AppUtil.getLatLngByAddress(mAimProv + mAimCity + mAimCounty, getActivity(), "2");
                    }
                });
                new XPopup.Builder(getActivity()).asCustom(cityBottomDialog1).show();
                break;
            case R.id.et_cargo_name:
                // The cached cargo types are posted as sticky code 8 before GoodsNameActivity
                // starts, so the message is already waiting when that screen subscribes; case 99
                // below is where a chosen cargo type string is received.
                EventBusUtils.postSticky(new EventMessage<CargoTypeMsg>(8, mCargoTypeMsg));
                startActivity(new Intent(getActivity(), GoodsNameActivity.class).putExtra("source", 2));

                break;
            case R.id.tv_delivery_history:
                startActivity(new Intent(getActivity(), DeliveryHistoryActivity.class));
                break;
            case R.id.tv_submit:
//                aim_prov_name(String)-目的设地址省市名
//                aim_city_name(String)-目的设地址城市名
//                aim_county_name(String)-目的设地址乡镇名
//                aim_info(String)-详细地址
//                aim_lat(str)-目的点纬度
//                aim_lng(str)-目的点经度
//                case_prov_name(String)-出发地址省市名
//                case_city_name(String)-出发地址城市名
//                case_county_name(String)-出发地址乡镇名
//                case_info(String)-详细地址
//                case_lat(str)-出发点纬度
//                case_lng(str)-出发点经度
//                distance(Str)-距离，单位公里

                if (mCaseLat == null || "".equals(mCaseLat) || mAimLat == null || "".equals(mAimLat)) {
                    // Reached when either latitude is null or empty; longitudes are not checked,
                    // and a city picked from the dialog has no latitude until its geocode message
                    // is handled.
                    SunsToastUtils.showCenterLongToast("请确认您填写的地址是否正确");
                    return;
                }
                if (AppUtil.isEmpty(etCargoName.getText().toString())) {
                    SunsToastUtils.showCenterLongToast("请选择货物类型");
                    return;
                }
                // Weight is the only required numeric input; volume is sent as typed, even when
                // empty.
                if (AppUtil.isEmpty(etCargoWeight.getText().toString())) {
                    SunsToastUtils.showCenterLongToast("请填写货物重量");
                    return;
                }

                // Origin, distance and cargo values travel in this map, posted as sticky code 89,
                // while destination values travel in the Intent extras below. mDistance is sent as
                // it stands, which is empty until a distance search has succeeded.
                WeakHashMap<String, String> intentMap = new WeakHashMap<>();
                intentMap.put("case_prov_name", mCaseProv);
                intentMap.put("case_city_name", mCaseCity);
                intentMap.put("case_county_name", mCaseCounty);
                intentMap.put("case_info", etStartAddressDetail.getText().toString());
                intentMap.put("case_lat", mCaseLat);
                intentMap.put("case_lng", mCaseLng);
                intentMap.put("distance", mDistance);
                intentMap.put("cargo_type", mGoodType);
                intentMap.put("cargo_weight", etCargoWeight.getText().toString());
                intentMap.put("cargo_volume", etCargoVolume.getText().toString());
                EventBusUtils.postSticky(new EventMessage<WeakHashMap<String, String>>(89, intentMap));
                //播单详情
                startActivity(new Intent(getActivity(), TransitDetailActivity.class)
                        .putExtra("aim_prov_name", mAimProv)//目的设地址省市名
                        .putExtra("aim_city_name", mAimCity)
                        .putExtra("aim_county_name", mAimCounty)
                        .putExtra("aim_info", etArrivedAddressDetail.getText().toString())
                        .putExtra("aim_lat", mAimLat)
                        .putExtra("aim_lng", mAimLng));
                break;

        }
    }

    /**
     * 测距
     */
    private void countDistance(String caseLat, String caseLng, String aimLat, String aimLng) {
        // Does nothing until both latitudes are non-empty, so the first address to arrive starts
        // no search and the second one does.
        if (caseLat == null || aimLat == null || "".equals(caseLat) || "".equals(aimLat)) return;
        DistanceSearch mDistanceSearch = new DistanceSearch(getActivity());
        //搜索起点与终点
        final DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();

        // Parses the stored strings back into doubles, latitude first, as LatLonPoint expects.
        LatLonPoint latLonPointcase = new LatLonPoint(Double.valueOf(caseLat), Double.valueOf(caseLng));
        LatLonPoint latLonPointaim = new LatLonPoint(Double.valueOf(aimLat), Double.valueOf(aimLng));
        List<LatLonPoint> source = new ArrayList<>();
        source.add(latLonPointcase);
        distanceQuery.setOrigins(source);

        distanceQuery.setDestination(latLonPointaim);
        // One origin and one destination are given, and the callback reads only index 0 of the
        // results.
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);

        mDistanceSearch.calculateRouteDistanceAsyn(distanceQuery);
        mDistanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
                // Only error code 1000 updates mDistance, and any other code leaves the last value
                // in place. The first item's metres are divided by 1000, giving the kilometres
                // named in the submit notes.
                if (errorCode == 1000) {
                    float distance = (distanceResult.getDistanceResults().get(0).getDistance()) / 1000;
                    mDistance = String.valueOf(distance);
                }
            }
        });
    }

    /**
     * 获取预读数据
     */
    private void initPreReadData(String city) {
        // AutoDispose ties the request to the fragment's ON_DESTROY, so a reply that comes back
        // after destruction is dropped. LoadingObserver takes the host activity, which must
        // therefore be a LineBaseActivity for the cast to succeed.
        Api.prereadData(city).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ReleaseDeliveryFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(String s) {

                        // The JSON reply is parsed into a BasicMsg wrapper and only its msg
                        // payload is kept; onFail is empty, so a failed request leaves
                        // mCargoTypeMsg as it was.
                        BasicMsg<CargoTypeMsg> cargoTypeMsg = JSON.parseObject(s,
                                new TypeReference<BasicMsg<CargoTypeMsg>>() {
                                });
                        mCargoTypeMsg = cargoTypeMsg.getMsg();
                    }

                    @Override
                    public void onFail(boolean isLaunched, Object error) {

                    }
                });
    }

    /**
     * code == 97  起始位置
     * code == 98  目的地位置
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loadAddress(EventMessage message) {
        // Sticky delivery means a message posted before this fragment registered is still handled
        // once it does. This handler removes only the code-99 message, so the other codes stay
        // sticky and can be delivered again on a later registration.
        PoiItem poiItem;
        switch (message.getCode()) {
            case 97://起始地址
                // A map pick supplies coordinates directly, unlike the city dialog, so the
                // distance can be measured right away; the POI snippet becomes the editable detail
                // line.
                etStartAddressDetail.setText("");
                poiItem = (PoiItem) message.getData();
                etStartAddressDetail.setText(poiItem.getSnippet());
                tvStartAddress.setText(poiItem.getProvinceName() + "  " + poiItem.getCityName() + "  " + poiItem.getAdName());
                mCaseProv = poiItem.getProvinceName();
                mCaseCity = poiItem.getCityName();
                mCaseCounty = poiItem.getAdName();
                mCaseLat = String.valueOf(poiItem.getLatLonPoint().getLatitude());
                mCaseLng = String.valueOf(poiItem.getLatLonPoint().getLongitude());
                //测距
                countDistance(mCaseLat, mCaseLng, mAimLat, mAimLng);
                break;
            case 98://目的地址
                etArrivedAddressDetail.setText("");
                poiItem = (PoiItem) message.getData();
                etArrivedAddressDetail.setText(poiItem.getSnippet());
                tvArriveAddress.setText(poiItem.getProvinceName() + "  " + poiItem.getCityName() + "  " + poiItem.getAdName());
                mAimProv = poiItem.getProvinceName();
                mAimCity = poiItem.getCityName();
                mAimCounty = poiItem.getAdName();
                mAimLat = String.valueOf(poiItem.getLatLonPoint().getLatitude());
                mAimLng = String.valueOf(poiItem.getLatLonPoint().getLongitude());
                //测距
                countDistance(mCaseLat, mCaseLng, mAimLat, mAimLng);
                break;
            case 99://货物
                // The cargo type arrives as a plain string that fills both the label checked on
                // submit and mGoodType, which is sent as cargo_type.
                mGoodType = (String) message.getData();
                etCargoName.setText(mGoodType);
                EventBusUtils.removeSticky(message);
                break;
            case 54://地址经纬度

                // Geocode result: type "1" updates the origin and type "2" the destination; any
                // other type changes nothing but still reruns the distance check.
                Map<String, String> data = (Map<String, String>) message.getData();
                if ("1".equals(data.get("type"))) {
                    mCaseLat = data.get("lat");
                    mCaseLng = data.get("lng");
                } else if ("2".equals(data.get("type"))) {
                    mAimLat = data.get("lat");
                    mAimLng = data.get("lng");
                }
                //测距
                countDistance(mCaseLat, mCaseLng, mAimLat, mAimLng);
                break;
            case 112:
                // Resets the labels, inputs and string fields so the next entry starts empty;
                // etCargoPackingNum and mCargoTypeMsg are left as they are.
                if ("transitSuccess".equals(message.getData())) {
                    tvArriveAddress.setText("");
                    tvStartAddress.setText("");
                    etArrivedAddressDetail.setText("");
                    etStartAddressDetail.setText("");
                    etCargoName.setText("");
                    etCargoVolume.setText("");
                    etCargoWeight.setText("");
                    mCaseProv = mCaseCity = mCaseCounty = mCaseLng = mCaseLat = "";
                    mAimProv = mAimCity = mAimCounty = mAimLng = mAimLat = "";
                    mDistance = "";
                    mGoodType = "";
                }
                break;
        }

    }

    /**
     * Registers a location helper as a lifecycle observer; on success it fetches cargo types again
     * for the located city when user info exists, and errors are ignored.
     */
    private void initLocation() {
        AMapLocationListener aMapLocationListener = new AMapLocationListener(getActivity());
        aMapLocationListener.setListener(new AMapLocationListener.LocationListener() {
            @Override
            public void success(AMapLocation aMapLocation) {
                //获取预读数据
                if (AppUtil.getUserInfo() != null) {
                    initPreReadData(aMapLocation.getCity());
                }

            }

            @Override
            public void error() {

            }
        });
        getLifecycle().addObserver(aMapLocationListener);
    }

    /**
     * Returns true so the base class's EventBus registration applies to this fragment, which the
     * loadAddress subscriber relies on.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
