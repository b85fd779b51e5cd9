/*
 * Shows an AMap map centered on the device's position and marks nearby places that match the
 * keyword given as the "title" extra, which is also the toolbar title. onBindView creates the map
 * and then starts location. The first fix stops location, moves the camera and starts an
 * asynchronous place search around that fix within its city. Each result becomes a titled marker;
 * otherwise a toast reports that nothing was found. The lifecycle overrides forward to the
 * MapView, and onDestroy also stops location and drops the listener.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.basic.lattercore.util.SunsToastUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.bean.LocationBean;
import com.telnelor.wtowner.util.LocationUtil;

/**
 * 附近服务：按 "title"（修理厂、轮胎店、施救中心、加油站、物流园）在当前位置周边搜索，
 * 地图移到当前位置，每个找到的地点在地图上标一个带名称的点。
 */
public class RepairShopMarkerActivity extends LineBaseActivity {

    /**
     * Search radius around the current position, in metres.
     */
    private static final int SEARCH_RADIUS = 50000;

    private MapView mapView;
    private String mKeyword;
    /**
     * Set by the location callback before search reads them; they stay 0 until the first fix.
     */
    private double mLat;
    private double mLng;

    @Override
    public int setLayout() {
        return R.layout.activity_repair_shop_marker;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        mKeyword = getIntent().getStringExtra("title");
        toolbarTitle.setText(mKeyword);
        initToolbarNav(toolbar);

        mapView = findViewById(R.id.map_view);
        // MapView must get onCreate with the saved state before use, plus the matching resume,
        // pause, save and destroy calls below.
        mapView.onCreate(savedInstanceState);

        LocationUtil.getInstance().setOnLocationSuncessListener(new LocationUtil.OnLocationSuncessListener() {
            @Override
            public void sucess(LocationBean locationBean) {
                // Location is stopped on the first fix, so the camera moves and the search runs
                // once per screen.
                LocationUtil.getInstance().stopLocalService();
                mLat = locationBean.getLatitude();
                mLng = locationBean.getLongitude();
                // Zoom level 13 is centered on the fix.
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLat, mLng), 13));
                search(locationBean.getCity());
            }
        }).startLocalService(mContext);
    }

    private void search(String city) {
        PoiSearch.Query query = new PoiSearch.Query(mKeyword, "", city);
        // Only the first page of 20 results is requested, so at most 20 markers are added.
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        // The bound limits results to a circle of 50000 m, i.e. 50 km, around the fix.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLat, mLng), SEARCH_RADIUS));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                // 1000 is AMap's success code.
                if (resultCode == 1000 && poiResult != null
                        && poiResult.getPois() != null && !poiResult.getPois().isEmpty()) {
                    // Each place gets one marker at its coordinates, with its title shown on the
                    // marker.
                    for (PoiItem item : poiResult.getPois()) {
                        LatLonPoint point = item.getLatLonPoint();
                        mapView.getMap().addMarker(new MarkerOptions()
                                .position(new LatLng(point.getLatitude(), point.getLongitude()))
                                .title(item.getTitle()));
                    }
                } else {
                    SunsToastUtils.showCenterShortToast("未找到附近的" + mKeyword);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The location listener is cleared before the map is destroyed, and mapView.onDestroy runs
        // before super.onDestroy.
        LocationUtil.getInstance().stopLocalService();
        LocationUtil.getInstance().setOnLocationSuncessListener(null);
        mapView.onDestroy();
        super.onDestroy();
    }
}
