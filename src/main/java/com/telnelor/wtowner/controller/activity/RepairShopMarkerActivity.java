package com.telnelor.wtowner.controller.activity;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.bean.LocationBean;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.LocationUtil;

/**
 * 附近服务：按 "title"（修理厂、轮胎店、施救中心、加油站、物流园）在当前位置周边搜索，
 * 地图移到当前位置，列表按距离显示名称、地址和距离，点一项导航过去。
 */
public class RepairShopMarkerActivity extends LineBaseActivity {

    /**
     * Search radius around the current position, in metres.
     */
    private static final int SEARCH_RADIUS = 50000;

    private MapView mapView;
    private BaseQuickAdapter<PoiItem, BaseViewHolder> mAdapter;
    private String mKeyword;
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
        mapView.onCreate(savedInstanceState);

        RecyclerView rvShop = findViewById(R.id.rv_shop);
        rvShop.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_repair_shop) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, PoiItem item) {
                helper.setText(R.id.tv_name, item.getTitle());
                helper.setText(R.id.tv_address, item.getSnippet());
                helper.setText(R.id.tv_distance, formatDistance(item.getLatLonPoint()));
            }
        };
        mAdapter.bindToRecyclerView(rvShop);
        mAdapter.setEmptyView(R.layout.empty_base, rvShop);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                PoiItem item = mAdapter.getItem(position);
                AppUtil.showRoute(mContext, item.getTitle(),
                        String.valueOf(item.getLatLonPoint().getLatitude()),
                        String.valueOf(item.getLatLonPoint().getLongitude()));
            }
        });

        LocationUtil.getInstance().setOnLocationSuncessListener(new LocationUtil.OnLocationSuncessListener() {
            @Override
            public void sucess(LocationBean locationBean) {
                LocationUtil.getInstance().stopLocalService();
                mLat = locationBean.getLatitude();
                mLng = locationBean.getLongitude();
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLat, mLng), 13));
                search(locationBean.getCity());
            }
        }).startLocalService(mContext);
    }

    private void search(String city) {
        PoiSearch.Query query = new PoiSearch.Query(mKeyword, "", city);
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLat, mLng), SEARCH_RADIUS));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                // 1000 is AMap's success code.
                if (resultCode == 1000 && poiResult != null) {
                    mAdapter.setNewData(poiResult.getPois());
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

    /**
     * Straight-line distance from the current position, e.g. "850m" or "3.2km".
     */
    private String formatDistance(LatLonPoint point) {
        float[] results = new float[1];
        Location.distanceBetween(mLat, mLng, point.getLatitude(), point.getLongitude(), results);
        if (results[0] < 1000) {
            return (int) results[0] + "m";
        }
        return String.format("%.1fkm", results[0] / 1000);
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
        LocationUtil.getInstance().stopLocalService();
        mapView.onDestroy();
        super.onDestroy();
    }
}
