/*
 * Shows a paged list of orders fetched with Api.getDriverConfirm and the status argument "2",
 * using the same page, refresh and load-more flow as the in-transit list. The btn1 row button
 * opens SpecifiedOrderActivity with the order id and row position. The btn3 row button asks for
 * confirmation, calls driverRefuse and then removes the matching row by id. A sticky EventBus
 * event with code 3 carries a row position and driver details, and the row's driver fields are
 * overwritten and redrawn. Tapping a row opens the order detail screen.
 */
package com.telnelor.wtowner.controller.fragment.orderList.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.ToConfirmOrderAdapter;
import com.telnelor.wtowner.controller.activity.OrderDetailActivity;
import com.telnelor.wtowner.controller.activity.SpecifiedOrderActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待确认
 */

public class ToConfirmListFragment extends SunsFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * One-based page index written by refresh and load-more and read by initData's callbacks to
     * pick between replacing and appending.
     */
    private int page = 1;

    private ToConfirmOrderAdapter mAdapter;


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_to_confirm_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initView();
        // Without user info no first request is made, and the empty layout stays until a pull to
        // refresh.
        if (AppUtil.getUserInfo() != null) {
            initData(true);
        }
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ToConfirmOrderAdapter(R.layout.item_order);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.empty_order, rv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn1:
                        // Passes the order id, the row position and isDeliver 2; the position lets
                        // the code-3 event handled below name the row whose driver fields to
                        // update.
                        startActivity(new Intent(getActivity(), SpecifiedOrderActivity.class).putExtra("orderId", mAdapter.getItem(position).getId()).putExtra("position", position).putExtra("isDeliver", 2));
                        break;
                    case R.id.btn3:
                        // The id is captured now, so the later removal finds the row by id instead
                        // of by the tapped position.
                        final String oid = mAdapter.getItem(position).getId();
                        new XPopup.Builder(getContext()).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7)).
                                asConfirm("", "是否撤销运单", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Api.driverRefuse(oid)
                                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ToConfirmListFragment.this)))
                                                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                                    @Override
                                                    public void onSuccess(String s) {
                                                        SunsToastUtils.showCenterShortToast("操作成功");
                                                        // Searches the current data for the captured id at
                                                        // response time, so the right row is removed even if
                                                        // the list was refreshed meanwhile; if the id is no
                                                        // longer present nothing is removed.
                                                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                                                            if (oid.equals(mAdapter.getItem(i).getId())) {
                                                                mAdapter.remove(i);
                                                                break;
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFail(boolean isService, Object error) {

                                                    }
                                                });
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                }).bindLayout(R.layout.my_confim_popup)
                                .show();
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getId());
                // The position is stored under the key "positon", which differs from the
                // "position" key used by the in-transit list.
                intent.putExtra("positon", position);
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 so the success handler replaces the rows rather than appending.
                page = 1;
                initData(false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; onFail steps it back if this page fails.
                page++;
                initData(false);
            }
        }, rv);
    }

    private void initData(boolean showProgressbar) {
        // Requests the current page; onSuccess reads page again when the response arrives.
        Api.getDriverConfirm(page, "2")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), showProgressbar) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<OrderMsg> result = JSON.parseObject(s, new TypeReference<BasicMsg<OrderMsg>>() {
                        });
                        OrderMsg msg = result.getMsg();
                        // Page 1 replaces every row and closes the refresh header after 1000 ms;
                        // any later page is appended and the load-more footer is reset.
                        if (page == 1) {
                            mAdapter.setNewData(msg.getList());
                            refresh.finishRefresh(1000);
                        } else {
                            mAdapter.addData(msg.getList());
                            mAdapter.loadMoreComplete();
                        }
                        // Fewer than 10 rows marks the last page, e.g. 7 rows on page 2 are
                        // appended and then loadMoreEnd blocks further load-more requests.
                        if (msg.getList().size() < 10) {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isService, Object error) {
                        // On failure the refresh header is closed, and a failed load-more
                        // restores the page number and marks the footer as failed.
                        refresh.finishRefresh(1000);
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Sticky, so a code-3 event posted before this fragment registered is still delivered when it
     * does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(EventMessage messages) {
        if (3 == messages.getCode()) {
            // The payload is a map keyed by "position", "driverId", "driverHeadImg", "driverTel"
            // and "driverName".
            WeakHashMap<String, Object> data = (WeakHashMap<String, Object>) messages.getData();
            int position = (int) data.get("position");
            // Returns without changes if the event arrives before initView has created the
            // adapter, or if the position has no row in the current data.
            if (mAdapter == null || mAdapter.getItem(position) == null) {
                return;
            }
            // Each driver value is converted with toString and written into the row, then
            // notifyItemChanged redraws only that row.
            mAdapter.getItem(position).setDriver_id(data.get("driverId").toString());
            mAdapter.getItem(position).setDriver_headimg(data.get("driverHeadImg").toString());
            mAdapter.getItem(position).setDriver_tel(data.get("driverTel").toString());
            mAdapter.getItem(position).setDriver_name(data.get("driverName").toString());
            mAdapter.notifyItemChanged(position);
        }
    }

}
