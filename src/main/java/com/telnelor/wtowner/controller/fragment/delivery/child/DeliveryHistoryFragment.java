/*
 * Shows the user's past delivery orders in a paged list with pull-to-refresh and
 * scroll-to-load-more, and lets each row be saved as a usual goods source or copied into a new
 * delivery. The field page is the shared cursor. Refresh resets it to 1 and load-more increments
 * it. initData reads it both to build the request and to decide whether the response replaces or
 * extends the list, and a failed load-more steps it back. The first load runs once, when the view
 * is bound, and only if user info exists.
 */
package com.telnelor.wtowner.controller.fragment.delivery.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.DeliveryHistoryAdapter;
import com.telnelor.wtowner.controller.activity.DeliveryActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.decoration.BottomDecoration;

public class DeliveryHistoryFragment extends SunsFragment {


    @BindView(R.id.rv_delivery_history)
    RecyclerView rvDeliveryHistory;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private DeliveryHistoryAdapter mDeliveryHistoryAdapter;
    /**
     * 1-based page number of the most recent list request, read and changed by the refresh,
     * load-more and response handlers.
     */
    private int page = 1;
    @Override
    public Object setLayout() {
        return R.layout.fragment_delivery_history;
    }

    @Override
    public void onBindView(@Nullable Bundle bundle, @NonNull View view) {
        // initView must run first, because it creates the adapter that initData's callbacks write
        // into.
        initView();
        if (AppUtil.getUserInfo() != null) {
        // true shows the loading indicator for this first load only. Refresh and load-more pass
        // false because their own spinners already show progress.
        initData(true);
        }
    }

    private void initView() {
        rvDeliveryHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 5 dp gap, converted to pixels, below each row.
        rvDeliveryHistory.addItemDecoration(new BottomDecoration(ConvertUtils.dp2px(5)));
        mDeliveryHistoryAdapter = new DeliveryHistoryAdapter(R.layout.item_delivery_history);
        // Shown while the adapter has no rows, for example after a first page with zero orders.
        mDeliveryHistoryAdapter.setEmptyView(R.layout.empty_deliver,rvDeliveryHistory);
        mDeliveryHistoryAdapter.bindToRecyclerView(rvDeliveryHistory);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to the first page makes the response replace the rows instead of
                // appending to them.
                page = 1;
                initData(false);
            }
        });
        mDeliveryHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request. If the request fails, onFail steps it back so the
                // next load-more asks for the same page again.
                page++;
                initData(false);
            }
        }, rvDeliveryHistory);
        mDeliveryHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeat taps on the same view, so one tap sends one request or opens
                // one screen.
                if (AntiShakeUtils.isInvalidClick(view))
                    return;
                switch (view.getId()) {

                    // Sends the row's id to be stored as a usual source. The request is disposed
                    // at ON_DESTROY, so its callback cannot run against a destroyed fragment, and
                    // only success gives feedback.
                    case R.id.btn_store_supply_goods:
                        //存为常发货源
                        Api.addUsuallyOrder(mDeliveryHistoryAdapter.getItem(position).getId())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(DeliveryHistoryFragment.this, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                    @Override
                                    public void onSuccess(String data) {
                                        SunsToastUtils.showCenterShortToast("存为常发货源成功");
                                    }

                                    @Override
                                    public void onFail(boolean isNetError, Object obj) {
                                    }
                                });
                        break;

                    // Posted sticky with code 48 before DeliveryActivity starts, so a subscriber
                    // that registers later still receives this row.
                    case R.id.btn_delivery_again:
                        //再次发货
                        EventBusUtils.postSticky(new EventMessage<OrderMsg.ListBean>(48,mDeliveryHistoryAdapter.getItem(position)));
                        LogUtils.e(mDeliveryHistoryAdapter.getItem(position));
                        startActivity(new Intent(getActivity(), DeliveryActivity.class));
                        break;
                }
            }
        });
    }

    private void initData(boolean showProgress) {
        // Requests the current page with an empty first argument. The subscription is disposed at
        // ON_DESTROY.
        Api.getOrderList("", page)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), showProgress) {
                    @Override
                    public void onSuccess(String data) {
                        BasicMsg<OrderMsg> basicMsg = JSON.parseObject(data, new TypeReference<BasicMsg<OrderMsg>>() {
                        });
                        OrderMsg orderListMsg = basicMsg.getMsg();
                        // Page 1 means a first load or a refresh: the rows are replaced and the
                        // refresh animation ends after a 1000 ms delay. Later pages are appended
                        // and the load-more footer is released.
                        if (page == 1) {
                            mDeliveryHistoryAdapter.setNewData(orderListMsg.getList());
                            smartRefreshLayout.finishRefresh(1000);
                        } else {
                            mDeliveryHistoryAdapter.addData(orderListMsg.getList());
                            mDeliveryHistoryAdapter.loadMoreComplete();
                        }
                        // A page with fewer than 10 rows is taken as the last one. For example,
                        // page 3 returning 7 rows is appended and then loadMoreEnd stops further
                        // load-more requests, while a full page of 10 keeps load-more active.
                        if (orderListMsg.getList().size() < 10) {
                            mDeliveryHistoryAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object obj) {
                        // On failure the refresh spinner is stopped, and a failed load-more steps
                        // the page back and releases the footer. The list is left as it was.
                        smartRefreshLayout.finishRefresh();
                        if (page > 1) {
                            page--;
                            mDeliveryHistoryAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
