/*
 * Shows vehicles near a latitude/longitude in a refreshable list. On bind it sets up the list and
 * handlers, and if user info exists it reads the "lat" and "lng" extras and requests nearby cars.
 * Each response replaces the list, and pull-to-refresh repeats the request with the stored
 * coordinates. Tapping a registered child view in a row fetches that vehicle's driver details and
 * opens a RingUpDialog. getLocationLatLng instead takes the coordinates from a location fix and
 * reloads with them. Requests are disposed at ON_DESTROY.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.NearByCarAdapter;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.bean.LocationBean;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.NearByCarDriverMsg;
import com.telnelor.wtowner.json.NearByCarMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.LocationUtil;
import com.telnelor.wtowner.view.decoration.BottomDecoration;
import com.telnelor.wtowner.view.dialog.RingUpDialog;

public class NearByCarActivity extends LineBaseActivity {

    /**
     * These four fields are filled by NearByCarActivity_ViewBinding and become null after unbind.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rv_near_by_car)
    RecyclerView rvNearByCar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private NearByCarAdapter mAdapter;
    /**
     * mLat and mLng are kept as strings and shared by the first load, the refresh listener and the
     * location callback; they stay null when no user info exists at bind time, and the refresh
     * listener still passes them as they are.
     */
    private String mLat;
    private String mLng;

    @Override
    public int setLayout() {
        return R.layout.activity_near_by_car;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        // initView runs before initData, so mAdapter and the refresh layout are ready before any
        // response can arrive.
        initView();
        toolbarTitle.setText("附近车辆");

        initToolbarNav(toolbar);

        if (AppUtil.getUserInfo() != null) {
            mLat = getIntent().getStringExtra("lat");
            mLng = getIntent().getStringExtra("lng");
            initData(mLat, mLng);
        }
    }

    private void initView() {
        rvNearByCar.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 5 dp of bottom spacing per item, converted to pixels for the current screen
        // density.
        rvNearByCar.addItemDecoration(new BottomDecoration(ConvertUtils.dp2px(5)));
        mAdapter = new NearByCarAdapter(R.layout.item_nearby_car);
        // The empty layout is shown whenever the data list is empty, for example after a response
        // with an empty list.
        mAdapter.setEmptyView(R.layout.empty_base, rvNearByCar);
        mAdapter.bindToRecyclerView(rvNearByCar);
        // This fires only for child views that the adapter registers for clicks, not for taps on
        // the whole row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rejects repeated clicks on the same view in quick succession, so one tap opens
                // at most one driver request.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                initDriverInfo(mAdapter.getItem(position).getVid());

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(mLat, mLng);
            }
        });

    }

    /**
     * Fetches driver info for a vehicle id, parses it into BasicMsg<NearByCarDriverMsg> and opens
     * a RingUpDialog with the driver's tel, a fixed link, name and plate number; onFail is empty,
     * so a failed request shows no dialog.
     */
    private void initDriverInfo(String vid) {
        Api.nearbyCarDriverInfo(vid)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String str) {
                        // The anonymous TypeReference subclass keeps the generic type, so fastjson
                        // can build the nested NearByCarDriverMsg.
                        BasicMsg<NearByCarDriverMsg> basicMsg = JSON.parseObject(str, new TypeReference<BasicMsg<NearByCarDriverMsg>>() {});

                        new XPopup.Builder(mContext)
                                .asCustom(new RingUpDialog(mContext,basicMsg.getMsg().getTel(),"http://ad.app.example/ad_of_cargo",basicMsg.getMsg().getName(),basicMsg.getMsg().getPlate_number()))
                                .show();

                    }

                    @Override
                    public void onFail(boolean netError, Object obj) {

                    }
                });
    }

    private void initData(String lat, String lng) {
        Api.nearbyCar(lat, lng)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity)mContext) {
                    @Override
                    public void onSuccess(String str) {
                        BasicMsg<NearByCarMsg> basicMsg = JSON.parseObject(str, new TypeReference<BasicMsg<NearByCarMsg>>() {
                        });

                        NearByCarMsg msg = basicMsg.getMsg();

                        // setNewData replaces the whole list instead of appending, so a refresh
                        // never duplicates rows.
                        mAdapter.setNewData(msg.getList());

                        // Ends the refresh animation after a 1000 ms delay; on the first load no
                        // refresh is running, so this call has nothing to end.
                        smartRefreshLayout.finishRefresh(1000);
                    }

                    @Override
                    public void onFail(boolean netError, Object obj) {
                        // Only the failure path checks mContext before touching the refresh
                        // layout.
                        if(mContext != null){
                            smartRefreshLayout.finishRefresh(1000);
                        }

                    }
                });
    }

    /**
     * Registers the listener before starting the location service so the first fix is not missed;
     * the coordinates are stored globally and then reloaded.
     */
    private void getLocationLatLng() {
        LocationUtil.getInstance().setOnLocationSuncessListener(new LocationUtil.OnLocationSuncessListener() {
            @Override
            public void sucess(LocationBean locationBean) {
                // Caches the latest fix in the shared Suns configuration under the LOCATIAON key
                // name, for other screens to read.
                Suns.getConfigurations().put(SunsType.LOCATIAON.name(), locationBean);

                AppUtil.getCircumInfo(mContext, locationBean.getLatitude(), locationBean.getLongitude());
                // Stopping here limits each call to a single fix; otherwise every later fix would
                // trigger another nearbyCar request.
                LocationUtil.getInstance().stopLocalService();
                // String concatenation turns the double into its decimal text, for example 30.5
                // becomes "30.5", which is the string form that initData passes to nearbyCar.
                mLat = locationBean.getLatitude() + "";
                mLng = locationBean.getLongitude() + "";
                initData(mLat, mLng);
            }
        }).startLocalService(mContext);
    }
}
