/*
 * Lets the user pick an address on an AMap map and sends the picked place back over EventBus. On
 * start it uses the lat and lng extras when has_address is "1" and both are non-empty; otherwise
 * it starts a device location fix. Either way it calls AppUtil.getCircumInfo for the starting
 * point, and once the map reports its first location it calls it again after every finished camera
 * move. The nearby POI list arrives as a sticky event with code 4 and fills poiListAdapter. Typing
 * in the search box swaps the map panel for an input-tips list, and tapping a POI or a tip records
 * backLat and backLng, which the confirm button needs before it posts a result and finishes.
 */
package com.telnelor.wtowner.controller.activity;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.PoiListAdapter;
import com.telnelor.wtowner.adapter.SearchPlaceListAdapter;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.bean.LocationBean;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapActivity extends LineBaseActivity {
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.et_search_city_poi)
    EditText etSearchCityPoi;
    @BindView(R.id.tv_ensure_commit_btn)
    TextView tvEnsureCommitBtn;
    @BindView(R.id.mv_branch_address_choose)
    MapView mvBranchAddressChoose;
    @BindView(R.id.rv_branch_address_choose)
    RecyclerView rvBranchAddressChoose;
    @BindView(R.id.ll_map_and_poi_list)
    LinearLayout llMapAndPoiList;
    @BindView(R.id.rv_search_by_input_text)
    RecyclerView rvSearchByInputText;
    @BindView(R.id.ll_search_place)
    LinearLayout llSearchPlace;

    /**
     * Holds the same view as mvBranchAddressChoose, looked up again in initMap; the lifecycle
     * methods below use this reference without a null check.
     */
    private MapView mapView = null;
    private AMap aMap = null;
    private PoiListAdapter poiListAdapter;
    private List<PoiItem> poiDataList = new ArrayList<>();
    private List<PoiItem> onSearchPoiList = new ArrayList<>();

    private SearchPlaceListAdapter searchAdapter;
    //范围，城市
    private String selectCityText = "";
    //定位到的城市
    private String localCityText = "";

    /**
     * Coordinates of the last tapped POI or input tip, and only item taps change them; 0.0 means
     * nothing has been picked yet.
     */
    private Double backLat = 0.0, backLng = 0.0;


    /**
     * These intent extras are read in onBindView and may be null when the caller leaves them out;
     * each later use checks for null or empty first.
     */
    String loadAddress = "";
    String unloadAddress = "";
    String hasAddress = "";//是否为选择地址
    String provLat = "";
    String provLng = "";

    @Override
    public int setLayout() {
        return R.layout.activity_map;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // Both paths below end in initMap and are followed by initView and searchRange, so the
        // lists and the search box are wired only after the map exists.
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("地址选择");
        initToolbarNav(toolbar);
        loadAddress = getIntent().getStringExtra("loadAddress");
        unloadAddress = getIntent().getStringExtra("unloadAddress");

        hasAddress = getIntent().getStringExtra("has_address");
        provLat = getIntent().getStringExtra("lat");
        provLng = getIntent().getStringExtra("lng");
        llMapAndPoiList.setVisibility(View.VISIBLE);
        llSearchPlace.setVisibility(View.GONE);
        // Only "1" takes the caller's coordinates, which must parse as decimals or Double.valueOf
        // throws. For example, has_address "1" with lat "30.5" and lng "" falls to the inner else
        // branch and ignores lat.
        if (hasAddress != null && !"".equals(hasAddress) && "1".equals(hasAddress)) {
            if (provLng != null && !"".equals(provLng) && provLat != null && !"".equals(provLat)) {
                AppUtil.getCircumInfo(mContext, Double.valueOf(provLat), Double.valueOf(provLng));
                initMap(savedInstanceState, provLat, provLng);
            } else {
                getLocationLatLng();
                initMap(savedInstanceState, "", "");
            }
        } else {
            getLocationLatLng();
            initMap(savedInstanceState, "", "");
        }
        initView();
        searchRange();
    }

    /**
     * Runs a fix through LocationUtil. The callback stores the LocationBean in the shared Suns
     * configuration under SunsType.LOCATIAON, queries around that point, keeps the city in
     * localCityText and then stops the service after this first result.
     */
    private void getLocationLatLng() {
        LocationUtil.getInstance().setOnLocationSuncessListener(new LocationUtil.OnLocationSuncessListener() {
            @Override
            public void sucess(LocationBean locationBean) {
                Suns.getConfigurations().put(SunsType.LOCATIAON.name(), locationBean);
                //根据定位到的位置获取周边地址
                AppUtil.getCircumInfo(mContext, locationBean.getLatitude(), locationBean.getLongitude());
                localCityText = locationBean.getCity();
                //停止定位
                LocationUtil.getInstance().stopLocalService();
            }
        }).startLocalService(mContext);
    }

    /**
     * Forwards the saved state to mapView.onCreate, keeps the location layer enabled but draws
     * nothing for it (dot hidden, circle transparent) and zooms to 18. lats and lons are either
     * both empty, which means centre on the device fix, or the caller's coordinates as strings.
     */
    private void initMap(Bundle savedInstanceState, String lats, String lons) {
        mapView = findViewById(R.id.mv_branch_address_choose);
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        MyLocationStyle myLocationStyle;
        //定位显示样式
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(false);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        // 自定义小蓝点:
        mapView.getMap().setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mapView.getMap().setMyLocationStyle(myLocationStyle);
        // 设置定位按钮是否显示
        mapView.getMap().getUiSettings().setMyLocationButtonEnabled(true);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setScaleControlsEnabled(true);
        mapView.getMap().getUiSettings().setLogoPosition(2);

        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(18));

        // The camera is positioned and the camera-change listener installed only inside this
        // callback. So nothing is recentred or re-queried until the location layer reports a
        // non-null fix, even when coordinates were passed in.
        mapView.getMap().setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (location == null) {
                    return;
                }
                MarkerOptions markerOptions = new MarkerOptions();
                // Adds a default marker pinned by screen pixels at half of getRight() and half of
                // getBottom(), rather than at a map coordinate.
                mapView.getMap().addMarker(markerOptions).setPositionByPixels(mapView.getRight() / 2, mapView.getBottom() / 2);
                LatLng latLng;
                // Passed coordinates win over the fix: an empty lats uses the device location, and
                // any other value is parsed together with lons.
                if ("".equals(lats)) {
                    latLng = new LatLng(location.getLatitude(), location.getLongitude());
                } else {
                    latLng = new LatLng(Double.valueOf(lats), Double.valueOf(lons));
                }
                moveCameraUpdate(mapView, latLng, 18.0f);
                mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {

                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                        if (cameraPosition == null) {
                            return;
                        }
                        LatLng target = cameraPosition.target;
                        AppUtil.getCircumInfo(mContext, target.latitude, target.longitude);
                    }
                });

            }
        });
    }

    /**
     * Animates to one point at the given zoom. The parameter named poiDataList is a single LatLng
     * and shadows the field of the same name.
     */
    private void moveCameraUpdate(MapView mapView, LatLng poiDataList, Float zoom) {
        CameraUpdate position = CameraUpdateFactory.newLatLngZoom(poiDataList, zoom);
        mapView.getMap().animateCamera(position);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Both lists use the same item layout: the POI list sits under the map and the tip list
        // sits in the search panel.
        rvBranchAddressChoose.setLayoutManager(new LinearLayoutManager(mContext));
        poiListAdapter = new PoiListAdapter(R.layout.item_branch_poi_list);
        poiListAdapter.bindToRecyclerView(rvBranchAddressChoose);
        // A POI tap marks the item checked by its title, scrolls the list to the top, recentres
        // the map and records the point as the pick. The camera move then fires
        // onCameraChangeFinish, which queries around the new centre.
        poiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                poiListAdapter.changeCheckedPositon(poiListAdapter.getItem(position).getTitle());
                rvBranchAddressChoose.scrollToPosition(0);

                double latitude = poiListAdapter.getItem(position).getLatLonPoint().getLatitude();
                double longitude = poiListAdapter.getItem(position).getLatLonPoint().getLongitude();
                LatLng latLng = new LatLng(latitude, longitude);
                moveCameraUpdate(mapView, latLng, 18.0f);
                backLat = latitude;
                backLng = longitude;
            }
        });

        rvSearchByInputText.setLayoutManager(new LinearLayoutManager(mContext));
        searchAdapter = new SearchPlaceListAdapter(R.layout.item_branch_poi_list);
        searchAdapter.bindToRecyclerView(rvSearchByInputText);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // A tip with no point cannot be centred on, so it is rejected with a toast and the
                // current pick and panels stay as they were.
                if (searchAdapter.getItem(position).getPoint() == null || "".equals(searchAdapter.getItem(position).getPoint())) {
                    SunsToastUtils.showCenterShortToast("获取不到该点的经纬度，请重新选择");
                    return;
                }
                double latitude = searchAdapter.getItem(position).getPoint().getLatitude();
                double longitude = searchAdapter.getItem(position).getPoint().getLongitude();
                backLat = latitude;
                backLng = longitude;
                LatLng poiDataList = new LatLng(latitude, longitude);
                moveCameraUpdate(mapView, poiDataList, 18.0f);
                // Unlike a POI tap, a tip tap queries around the point directly and then switches
                // back from the search panel to the map panel.
                AppUtil.getCircumInfo(mContext, latitude, longitude);
                llMapAndPoiList.setVisibility(View.VISIBLE);
                llSearchPlace.setVisibility(View.GONE);
            }
        });
    }


    private void searchRange() {
        etSearchCityPoi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including deleting back to empty. Each edit starts its own
                // async query. Only a reply for the text still in the box fills the list.
                llMapAndPoiList.setVisibility(View.GONE);
                llSearchPlace.setVisibility(View.VISIBLE);
                final String keyword = s.toString();
                InputtipsQuery inputtipsQuery = new InputtipsQuery(keyword, "");
                inputtipsQuery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(mContext, inputtipsQuery);
                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int i) {
                        // For example, if "ab" is typed and then "abc", a reply for "ab" that
                        // arrives afterwards is dropped because the box now holds "abc".
                        if (!keyword.equals(etSearchCityPoi.getText().toString())) {
                            return;
                        }
                        searchAdapter.setNewData(list);
                    }
                });
                inputTips.requestInputtipsAsyn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 选择地址
     */
    @OnClick(R.id.tv_ensure_commit_btn)
    public void selectCity(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        // Posts the first item of the POI list with an event code taken from the extras. A
        // non-empty loadAddress gives 97 when it equals "0x0001" and 5 otherwise; failing that, a
        // non-empty unloadAddress gives 98 when it equals "0x0002" and 6 otherwise; with neither,
        // the code is 39. loadAddress wins when both are set.
        switch (view.getId()) {
            case R.id.tv_ensure_commit_btn:
                // Because both values start at 0.0, the user must tap a POI or a tip first. A pick
                // whose latitude or longitude is exactly 0 is refused in the same way.
                if (backLat == 0 || backLng == 0) {
                    SunsToastUtils.showCenterShortToast("请选择地址");
                    return;
                }
                if (loadAddress != null && !"".equals(loadAddress)) {
                    if ("0x0001".equals(loadAddress)) {
                        EventBusUtils.post(new EventMessage<>(97, poiListAdapter.getItem(0)));//装货地址
                    } else {
                        EventBusUtils.post(new EventMessage<>(5, poiListAdapter.getItem(0)));
                    }
                } else if (unloadAddress != null && !"".equals(unloadAddress)) {
                    if ("0x0002".equals(unloadAddress)) {
                        EventBusUtils.post(new EventMessage<>(98, poiListAdapter.getItem(0)));//卸货地址
                    } else {
                        EventBusUtils.post(new EventMessage<>(6, poiListAdapter.getItem(0)));
                    }
                } else {
                    EventBusUtils.post(new EventMessage<>(39, poiListAdapter.getItem(0)));
                }

                finish();
                break;
            default:
                break;
        }

    }

    /**
     * 注销地图生命周期
     */
    @Override
    public void onDestroy() {
        // The fix is stopped and the listener dropped before teardown, so LocationUtil no longer
        // holds this activity's callback.
        LocationUtil.getInstance().stopLocalService();
        LocationUtil.getInstance().setOnLocationSuncessListener(null);
        super.onDestroy();
        // mapView is set in initMap, which onBindView calls on every path, so it is non-null here
        // once binding has run.
        mapView.onDestroy();
    }

    /**
     * 重新绘制加载地图
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 暂停地图的绘制
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    /**
     * 保存地图当前的状态
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView writes its own state into the same bundle the activity saves.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 保存地图当前的状态
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Being sticky, a list posted before this activity registered is still delivered, on the main
     * thread. Code 4 must carry a List<PoiItem> (the cast is unchecked), and each delivery
     * replaces the whole list. Removing the sticky event afterwards keeps it from being delivered
     * again to later subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        switch (message.getCode()) {
            case 4:
                poiDataList.clear();
                List<PoiItem> pois = (List<PoiItem>) message.getData();
                poiDataList.addAll(pois);
                poiListAdapter.setNewData(poiDataList);
                EventBusUtils.removeSticky(message);
                break;
            default:
                break;
        }
    }
}
