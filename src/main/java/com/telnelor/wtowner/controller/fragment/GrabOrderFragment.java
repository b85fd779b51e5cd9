/*
 * Shows a paged, pull-to-refresh list of cargo orders from Api.getNationwideOrderList, filtered by
 * an origin region and a destination region picked in two city popups. initData loads the page
 * held in the page field: page 1 replaces the list, later pages are appended, and a failed later
 * page moves page back. While the fragment is visible, a Handler polls every 6 seconds. On each
 * poll, getNewData refetches page 1, and if it finds orders newer than the remembered first page
 * it replaces the list and shows a toast. Both loaders read the six region strings and
 * oldFirstList, and the refresh and filter callbacks reset them.
 */
package com.telnelor.wtowner.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.GrabOrderAdapter;
import com.telnelor.wtowner.controller.activity.GrabOrderDetailActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.RVTool;
import com.telnelor.wtowner.view.dialog.CityDialog;
import com.telnelor.wtowner.view.dialog.RingUpDialog;
import com.telnelor.wtowner.view.dialog.ScreeningDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class GrabOrderFragment extends SunsFragment {

    /**
     * Assigned from the layout by GrabOrderFragment_ViewBinding and nulled again by its unbind.
     */
    @BindView(R.id.tv_from_select)
    TextView tvFromSelect;
    @BindView(R.id.tv_to_select)
    TextView tvToSelect;
    @BindView(R.id.tv_screening)
    TextView tvScreening;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sfl)
    SmartRefreshLayout sfl;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    /**
     * Created in initView, which onBindView runs before the first load, so the network callbacks
     * can rely on it.
     */
    private GrabOrderAdapter mAdapter;
    /**
     * Built on the first click and then reused, so each popup keeps its earlier selection between
     * openings.
     */
    private BasePopupView fromSelectDialog = null;
    private BasePopupView toSelectDialog = null;
    private BasePopupView screenDialog = null;
    /**
     * 1-based page number sent by initData. Load-more advances it, refresh and filter changes
     * reset it to 1, and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * Used only as the message "what" tag for the polling Handler.
     */
    private int AUTO_REFRESH = 0;
    /**
     * Snapshot of the latest page-1 result. getNewData compares against its first element to
     * decide whether new orders arrived.
     */
    private List<OrderMsg.ListBean> oldFirstList = new ArrayList<>();
    /**
     * Handler() binds to the looper of the thread that constructs the fragment. Each AUTO_REFRESH
     * message schedules the next one, so a single send starts a loop that only removeMessages
     * ends.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == AUTO_REFRESH) {
                // Polls only while getLinearScrollY reports under 10, so a user reading further
                // down is not sent back to the top by setNewData. The next poll is scheduled
                // whether or not this one ran.
                if (RVTool.getLinearScrollY(rv) < 10) {
                    getNewData();
                }
                msg.getTarget().sendEmptyMessageDelayed(AUTO_REFRESH, 6 * 1000);
            }
        }
    };
    //上面的两个下拉框的
    private String mCaseProvName = "", mCaseCityName = "", mCaseCountyName = "";
    /**
     * An empty string means no filter at that level, and the all-cities option sets all three back
     * to empty.
     */
    private String mAimProvName = "", mAimCityName = "", mAimCountyName = "";

    private void getNewData() {
        // Always asks for page 1 without touching the page field, so a poll changes paging state
        // only when new orders are found.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("page", 1);
        params.put("case_prov_name", mCaseProvName);
        params.put("case_city_name", mCaseCityName);
        params.put("case_county_name", mCaseCountyName);
        params.put("aim_prov_name", mAimProvName);
        params.put("aim_city_name", mAimCityName);
        params.put("aim_county_name", mAimCountyName);
        Api.getNationwideOrderList(params)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()
                        , false) {

                    @Override
                    public void onSuccess(String o) {
                        BasicMsg<OrderMsg> msg = JSON.parseObject(o, new TypeReference<BasicMsg<OrderMsg>>() {
                        });
                        //数据处理
                        if (oldFirstList.size() > 0) {
                            //说明已经有数据了
                            List<OrderMsg.ListBean> newList = new ArrayList<>();//最新定单
                            List<OrderMsg.ListBean> beforeList = new ArrayList<>();//出现的旧定单
                            // Sorts each fetched order into newList or beforeList; creat_time must
                            // parse as a long, otherwise Long.valueOf throws. State "1" is the
                            // state under which the call button dials the driver. If the
                            // remembered first order still has state 1, an order counts as new
                            // only when it has state 1 and a larger creat_time. For example, with
                            // a remembered time of 1000, fetched (1005, "1") and (990, "1") give a
                            // newList of one. If the remembered order has any other state, every
                            // state-1 order counts as new.
                            for (int i = 0; i < msg.getMsg().getList().size(); i++) {
                                OrderMsg.ListBean listBean = msg.getMsg().getList().get(i);
                                if ("1".equals(oldFirstList.get(0).getState())) {
                                    //旧定单未被接
                                    if (Long.valueOf(listBean.getCreat_time()) > Long.valueOf(oldFirstList.get(0).getCreat_time())) {
                                        //如果新定单比旧定单时间更晚
                                        if ("1".equals(listBean.getState())) {
                                            newList.add(listBean);
                                        } else {
                                            beforeList.add(listBean);
                                        }
                                    } else {
                                        beforeList.add(listBean);
                                    }
                                } else {
                                    //旧定单已被接
                                    if ("1".equals(listBean.getState())) {
                                        newList.add(listBean);
                                    } else {
                                        beforeList.add(listBean);
                                    }
                                }
                            }
                            //判断是否出现新的单，来决定是否刷新
                            if (newList.size() > 0) {
                                //如果出现了新的单，需要刷新
                                page = 1;
                                // When new orders appear, the list is replaced by page 1, paging
                                // restarts, and this fetch becomes the snapshot, so the same
                                // orders are not announced again on the next poll. If nothing is
                                // new, the displayed list and page stay as they are.
                                oldFirstList.clear();
                                oldFirstList.addAll(msg.getMsg().getList());
                                //展示最新的列表
                                mAdapter.setNewData(msg.getMsg().getList());
                                SunsToastUtils.showCenterShortToast("您有新的运单，请注意查看");
                                mAdapter.setDataSize(newList.size());
                            }
                        } else {
                            //第一次请求
                            if (msg.getMsg().getList().size() > 0) {
                                //说明有
                                page = 1;
                                oldFirstList.clear();
                                oldFirstList.addAll(msg.getMsg().getList());
                                mAdapter.setNewData(msg.getMsg().getList());
                                SunsToastUtils.showCenterShortToast("您有新的运单，请注意查看");
                                mAdapter.setDataSize(msg.getMsg().getList().size());
                            }
                        }


                    }


                    @Override
                    public void onFail(boolean isNetError, Object o) {
                        // Only ends a pending refresh animation; a failed poll changes no data,
                        // and the next poll is already scheduled.
                        sfl.finishRefresh(1000);
                    }
                });
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_graborder;
    }

    @Override
    public void onBindView(@Nullable Bundle bundle, @NonNull View view) {
        // initView must run first because it creates mAdapter, which the load callbacks use.
        initView();
        initData(true);
    }

    /**
     * Loads the page in the page field with the current origin and destination filters.
     * isShowLoading is true for first load and filter changes, and false for pull-to-refresh and
     * load-more.
     */
    private void initData(Boolean isShowLoading) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("page", page);
        params.put("case_prov_name", mCaseProvName);
        params.put("case_city_name", mCaseCityName);
        params.put("case_county_name", mCaseCountyName);
        params.put("aim_prov_name", mAimProvName);
        params.put("aim_city_name", mAimCityName);
        params.put("aim_county_name", mAimCountyName);
        Api.getNationwideOrderList(params)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), isShowLoading) {


                    @Override
                    public void onSuccess(String o) {
                        BasicMsg<OrderMsg> msg = JSON.parseObject(o, new TypeReference<BasicMsg<OrderMsg>>() {
                        });
                        // Page 1 replaces the list and rebuilds the snapshot that getNewData
                        // compares against. Later pages are appended, and the load-more spinner is
                        // stopped.
                        if (page == 1) {
                            oldFirstList.clear();
                            oldFirstList.addAll(msg.getMsg().getList());
                            mAdapter.setNewData(msg.getMsg().getList());
                            sfl.finishRefresh(1000);
                        } else {
                            mAdapter.addData(msg.getMsg().getList());
                            mAdapter.loadMoreComplete();
                        }
                        // Fewer than 10 results is taken as the last page, so load-more stops. A
                        // page of 7 ends paging; a page of exactly 10 allows one more request,
                        // which may return nothing.
                        if (msg.getMsg().getList().size() < 10) {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object o) {
                        // Undoes the increment made by the load-more listener so a retry asks for
                        // the same page. A failed page 1 only ends the refresh.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                        sfl.finishRefresh(1000);
                    }
                });
    }

    private void initView() {
        toolbarTitle.setText("货物列表");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GrabOrderAdapter(R.layout.item_grab_order);
        // The empty layout is registered against rv and is shown whenever the adapter has no
        // items.
        mAdapter.setEmptyView(R.layout.empty_deliver, rv);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the call icon is handled. showLoginDialog returning true means the user is
                // not logged in, and the tap is dropped.
                if (view.getId() == R.id.iv_call) {
                    if (AppUtil.showLoginDialog(getContext())) {
                        return;
                    }
                    // The state is compared by calling equals on it, so it is expected to be
                    // non-null. State "1" opens a call dialog with the driver's phone number; any
                    // other state shows a toast.
                    if (mAdapter.getItem(position).getState().equals("1")) {
                        BasePopupView smartDialog = new XPopup.Builder(getActivity())
                                .asCustom(new RingUpDialog(getActivity(),
                                        mAdapter.getItem(position).getDriver_tel(),
                                        "http://ad.example/ad_of_cargo"));
                        smartDialog.show();
                    } else {
                        SunsToastUtils.showCenterShortToast("该运单已被接走");
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //第一步先看是否登陆
                if (AppUtil.showLoginDialog(getContext())) {
                    return;
                }
                // The detail screen receives the order id under the extra "id".
                String destData = mAdapter.getItem(position).getId();
                Intent intent = new Intent(getContext(), GrabOrderDetailActivity.class);
                intent.putExtra("id", destData);
                startActivity(intent);
            }
        });
        sfl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the snapshot here as well means a failed refresh leaves it empty, so
                // the next poll treats any non-empty result as new.
                page = 1;
                oldFirstList.clear();
                initData(false);

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments first so initData requests the next page; onFail steps it back if the
                // request fails.
                page++;
                initData(false);
            }
        }, rv);

    }


    @OnClick(R.id.tv_from_select)
    void showFrom(View view) {
        // 调用一次以后记住了当前的选择项
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The popup and its listeners are built once, and later clicks toggle the same instance.
        if (fromSelectDialog == null) {
            CityDialog cityDialog = new CityDialog(getActivity());
            cityDialog.setmConfimClickListener(new CityDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(String provName, String cityName, String countyName, String displayName) {
                    //赋值查询条件
                    mCaseProvName = provName;
                    mCaseCityName = cityName;
                    mCaseCountyName = countyName;
                    //改显示
                    tvFromSelect.setText(displayName);
                    //刷新列表
                    page = 1;
                    // Reloads from page 1 with the loading display. initData then rebuilds the
                    // snapshot, so polling compares against the filtered list.
                    initData(true);
                }
            });
            cityDialog.setmAllCityClickListener(new CityDialog.OnAllCityClickListener() {
                @Override
                public void onConfirm() {
                    //赋值查询条件
                    mCaseProvName = "";
                    mCaseCityName = "";
                    mCaseCountyName = "";
                    //改显示
                    tvFromSelect.setText("全国");
                    //刷新列表
                    page = 1;
                    // Empty names remove the origin filter, and both loaders then send empty
                    // origin values.
                    initData(true);
                }
            });
            // Anchored to tvFromSelect so the popup opens beside the origin label.
            fromSelectDialog = new XPopup.Builder(getContext()).atView(tvFromSelect).asCustom(cityDialog);
        }
        // A second click on the label closes an open popup instead of opening it again.
        if (fromSelectDialog.isShow()) {
            fromSelectDialog.dismiss();
        } else {
            fromSelectDialog.show();
        }

    }

    @OnClick(R.id.tv_to_select)
    void showTo(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // 调用一次以后记住了当前的选择项
        if (toSelectDialog == null) {
            CityDialog cityDialog = new CityDialog(getContext());
            cityDialog.setmConfimClickListener(new CityDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(String provName, String cityName, String countyName, String displayName) {
                    //赋值查询条件
                    mAimProvName = provName;
                    mAimCityName = cityName;
                    mAimCountyName = countyName;
                    //改显示
                    tvToSelect.setText(displayName);
                    //刷新列表
                    page = 1;
                    // Same as the origin case, but for the destination filter read by initData and
                    // getNewData.
                    initData(true);
                }
            });
            cityDialog.setmAllCityClickListener(new CityDialog.OnAllCityClickListener() {
                @Override
                public void onConfirm() {
                    //赋值查询条件
                    mAimProvName = "";
                    mAimCityName = "";
                    mAimCountyName = "";
                    //改显示
                    tvToSelect.setText("全国");
                    //刷新列表
                    page = 1;
                    // Empty names remove the destination filter for both loaders.
                    initData(true);
                }
            });
            toSelectDialog = new XPopup.Builder(getContext()).atView(tvToSelect).asCustom(cityDialog);
        }
        if (toSelectDialog.isShow()) {
            toSelectDialog.dismiss();
        } else {
            toSelectDialog.show();
        }
    }

    @OnClick(R.id.tv_screening)
    void showScreen(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Built once, anchored to tvScreening, and toggled open or closed on each click like the
        // city popups.
        if (screenDialog == null) {
            screenDialog = new XPopup.Builder(getContext()).atView(tvScreening)
                    .asCustom(new ScreeningDialog(getContext()));
        }
        if (screenDialog.isShow()) {
            screenDialog.dismiss();
        } else {
            screenDialog.show();
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Starts the 6-second poll loop each time the fragment becomes visible.
        mHandler.sendEmptyMessageDelayed(AUTO_REFRESH, 6 * 1000);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Removing the pending message ends the loop, because each poll schedules the next only
        // when it runs.
        mHandler.removeMessages(AUTO_REFRESH);
    }
}
