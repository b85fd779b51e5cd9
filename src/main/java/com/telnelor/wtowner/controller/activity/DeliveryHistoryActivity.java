/*
 * Shows the user's past shipment orders in a paged list with pull-to-refresh and load-more.
 * onBindView sets up the list, then fetches page 1. Refresh resets the page to 1 and load-more
 * increments it, and both then call initData, whose success handler replaces the list on page 1
 * and appends to it otherwise. Tapping a row's child view hands that order to a follow-up screen
 * as a sticky event and opens one of two activities chosen by rental mode. onActivityResult closes
 * this screen when that activity returns its matching result code.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.TranHistoryAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.decoration.MyLineDecoration;

/**
 * 发货历史页面
 */

public class DeliveryHistoryActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rv_delivery_history)
    RecyclerView rvDeliveryHistory;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Built in initView, which runs before the first initData, so the network callbacks can always
     * reach it.
     */
    private TranHistoryAdapter mAdapter;
    /**
     * One-based page of the latest request, shared by refresh, load-more and initData, which reads
     * it both to build the request and to choose between replacing and appending.
     */
    private int page = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_delivery_history;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
        // The first load passes true as LoadingObserver's loading flag, while refresh and
        // load-more pass false because their own header or footer is already showing.
        initData(true);
    }

    private void initView() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("发货历史");
        rvDeliveryHistory.setLayoutManager(new LinearLayoutManager(mContext));
        rvDeliveryHistory.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(20)));
        mAdapter = new TranHistoryAdapter(R.layout.item_tansit_history);
        // The adapter shows this layout whenever its data list is empty, for example when page 1
        // returns no orders.
        mAdapter.setEmptyView(R.layout.empty_deliver, rvDeliveryHistory);
        mAdapter.bindToRecyclerView(rvDeliveryHistory);
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            // The event is posted sticky, with code 101, before the activity starts, so the opened
            // screen can still receive the order after it subscribes. A row whose rental mode is
            // neither "整车" nor "零担" still posts the event but opens nothing.
            EventBusUtils.postSticky(new EventMessage<>(101, mAdapter.getItem(position)));
            if ("整车".equals(mAdapter.getItem(position).getRental_mode())) {
                // Request code 2 here pairs with result code 2000 in onActivityResult, and request
                // code 3 below pairs with 3000.
                startActivityForResult(new Intent(mContext, LookTruckAgainActivity.class), 2);
            }
            if ("零担".equals(mAdapter.getItem(position).getRental_mode())) {
                startActivityForResult(new Intent(mContext, TransitAgainActivity.class), 3);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onSuccess replace the list instead of appending to it.
                page = 1;
                initData(false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent, and onFail steps it back if the
                // load fails.
                page++;
                initData(false);
            }
        }, rvDeliveryHistory);
    }

    private void initData(boolean isLoading) {
        // AutoDispose ends the subscription at ON_DESTROY, so a response that arrives after the
        // activity is destroyed never reaches callbacks that touch its views.
        Api.getOrderList("", page)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext, isLoading) {
                    @Override
                    public void onSuccess(String data) {
                        OrderMsg orderMsg = JSON.parseObject(data, new TypeReference<BasicMsg<OrderMsg>>() {
                        }).getMsg();
                        // Example: on page 1 the list is replaced and the refresh header closes
                        // after a 1000 ms delay, while on page 3 the rows are appended and the
                        // footer is marked complete.
                        if (page == 1) {
                            mAdapter.setNewData(orderMsg.getList());
                            smartRefreshLayout.finishRefresh(1000);
                        } else {
                            mAdapter.addData(orderMsg.getList());
                            mAdapter.loadMoreComplete();
                        }
                        // A page with fewer than 10 rows counts as the last one. With 7 rows,
                        // loadMoreEnd stops further load-more requests. With exactly 10 rows
                        // load-more stays on, so the next page, if empty, ends it.
                        if (orderMsg.getList().size() < 10) {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object errMsg) {
                        // Closes the refresh header; a failed load-more also steps the page back
                        // and marks the footer as failed so it can be retried.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other combination of request and result code leaves this screen open.
        if (requestCode == 2 && resultCode == 2000) {
            finish();
        }
        if (requestCode == 3 && resultCode == 3000) {
            finish();
        }
    }
}
