/*
 * Draws the track for the plate number passed in, between two timestamps, on an AMap map. The time
 * range from the intent is cut into one-day chunks, and each chunk is fetched with
 * Api.getLocationList. Every reply, success or failure, bumps a shared counter, and when the
 * counter reaches the chunk count the collected point lists are drawn as textured polylines.
 * Replies with no points are skipped; if none had points, a toast is shown instead of a track.
 */
package com.telnelor.wtowner.controller.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.basic.lattercore.util.SunsToastUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.LocationMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class MapTrajectoryActivity extends LineBaseActivity {
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.map)
    MapView map;

    /**
     * Number of replies received so far; it is compared with dismissLoadingCount to detect the
     * last one.
     */
    private int loadingCount = 0;
    /**
     * Holds one point list per non-empty chunk, in insertion order, which is reply order. Because
     * this is a set, two chunks with equal point lists are stored once.
     */
    private LinkedHashSet<ArrayList<LatLng>> latLngsMap = new LinkedHashSet<>();
    String plateNum = "";

    String startTime = "";
    String endTime = "";
    String requestEndTime = "";
    /**
     * Number of chunks requested. It is set before any request goes out and reset to 0 together
     * with loadingCount after drawing.
     */
    private int dismissLoadingCount;

    @Override
    public int setLayout() {
        return R.layout.activity_map_trajectory;
    }


    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        map.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        toolbarTitle.setText("轨迹");
        initToolbarNav(toolbar);

        plateNum = getIntent().getStringExtra("plate_num");
        startTime = getIntent().getStringExtra("start_time");
        endTime = getIntent().getStringExtra("end_time");

        //获取到的时间戳之间相差的天数
        double stamp = Integer.parseInt(endTime) - Integer.parseInt(startTime);
        double Day = Math.ceil(stamp / 86400);
        dismissLoadingCount = new Double(Day).intValue();
        // When the times are equal, Day is 0, and when end is before start it is negative. In both
        // cases no request is sent, so drawMap never runs and no toast appears.
        for (int i = 0; i < Day; i++) {
            String start = (Integer.parseInt(startTime) + i * 86400) + "";
            // The last chunk ends at endTime rather than a full day after its start.
            if (i == dismissLoadingCount - 1) {
                requestEndTime = endTime;
            } else {
                requestEndTime = (Integer.parseInt(startTime) + ((i + 1) * 86400)) + "";
            }
            getTrack(plateNum, start, requestEndTime);
        }
    }


    public void getTrack(String plateNum, String startTime, String endTime) {
        Api.getLocationList(plateNum, startTime, endTime)
                .as(getAutoDispose()).subscribe(new LoadingObserver<String>(((LineBaseActivity) mContext)) {
            @Override
            public void onSuccess(String responseString) {
                BasicMsg<LocationMsg> responseBean = JSON.parseObject(responseString, new TypeReference<BasicMsg<LocationMsg>>() {
                });
                LocationMsg locationMsg = responseBean.getMsg();
                ArrayList<LatLng> latLngs = new ArrayList<>();
                List<LocationMsg.ListBean> listBeans = locationMsg.getList();
                for (int i = 0; i < listBeans.size(); i++) {
                    latLngs.add(new LatLng(listBeans.get(i).getLat(), listBeans.get(i).getLon()));
                }
                // Only non-empty lists are kept, which drawMap relies on when it reads get(0).
                if (latLngs.size() > 0) {
                    latLngsMap.add(latLngs);
                }
                // Counting in both the success and failure branches means a failed day still lets
                // the draw happen once the other replies are in.
                loadingCount++;
                if (loadingCount == dismissLoadingCount) {
                    drawMap();
                    loadingCount = 0;
                    dismissLoadingCount = 0;
                }
            }

            @Override
            public void onFail(boolean needLogin, Object errInfo) {
                loadingCount++;
                if (loadingCount == dismissLoadingCount) {
                    drawMap();
                    loadingCount = 0;
                    dismissLoadingCount = 0;
                }
            }
        });
    }


    private void drawMap() {
        if (latLngsMap.size() == 0) {
            SunsToastUtils.showCenterShortToast("未找到相关轨迹");
            return;
        }
        // Centres on the first point of the first stored list, which is the earliest reply, at
        // zoom 10.
        double mLat = latLngsMap.iterator().next().get(0).latitude;
        double mLng = latLngsMap.iterator().next().get(0).longitude;
        AppUtil.moveCameraUpdate(map, new LatLng(mLat, mLng), 10.0f);
        //创建多种颜色的线条
        ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
        icons.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr));
        icons.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));
        icons.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr_night));
        ArrayList<Integer> texIndexList = new ArrayList<>();
        texIndexList.add(0);//对应上面的icons
        texIndexList.add(2);
        texIndexList.add(1);
        //把坐标应用到地图上
        for (ArrayList<LatLng> latLngs : latLngsMap) {
            // Each chunk becomes a separate polyline, so the end of one day is not joined to the
            // start of the next.
            map.getMap().addPolyline(new PolylineOptions().setCustomTextureList(icons).setCustomTextureIndex(texIndexList)
                    .addAll(latLngs)
                    .width(35).color(Color.argb(255, 255, 127, 0)));
        }

    }

    /**
     * 重新绘制加载地图
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    /**
     * 暂停地图的绘制
     */
    @Override
    protected void onPause() {
        // The MapView is paused before the activity, and onDestroy likewise destroys it before
        // calling super.
        map.onPause();
        super.onPause();
    }

    /**
     * 销毁地图
     */
    @Override
    public void onDestroy() {
        map.onDestroy();
        super.onDestroy();
    }

    /**
     * 保存地图当前的状态
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }
}
