/*
 * Shows a paged list of orders fetched with Api.getDriverConfirm and the status argument "3", and
 * lets the user act on each row. onBindView builds the adapter and its listeners, then loads page
 * one only when AppUtil has user info. Pull-to-refresh resets the shared page counter to 1 and
 * load-more increments it, and both call initData, whose success callback reads page to decide
 * between replacing and appending rows. Row buttons open the image upload screen or, after a
 * confirm popup, call arrivedOrder or startOrder and then update the row locally without
 * reloading. Tapping a row opens the order detail screen, and an EventBus event with code 25
 * removes a row by position.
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
import com.blankj.utilcode.util.SnackbarUtils;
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
import com.telnelor.wtowner.adapter.InTransitOrderAdapter;
import com.telnelor.wtowner.controller.activity.OrderDetailActivity;
import com.telnelor.wtowner.controller.activity.UploadImageActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运输中
 */

public class InTransitListFragment extends SunsFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * One-based page index shared by refresh, load-more and initData; it is changed before each
     * request and read again when the response arrives, so the callback sees the page that was
     * just requested.
     */
    private int page = 1;

    private InTransitOrderAdapter mAdapter;


    /**
     * Opts in to EventBus registration in the base fragment, which getmessage below relies on.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_in_transit_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initView();
        // Without user info no first request is made, and the list shows its empty layout until
        // the user pulls to refresh.
        if (AppUtil.getUserInfo() != null) {
            // true asks LoadingObserver for its progress display on the first load; refresh and
            // load-more pass false because the refresh header and load-more footer already show
            // progress.
            initData(true);
        }
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new InTransitOrderAdapter(R.layout.item_order);
        // The adapter is bound to rv before setEmptyView and setOnLoadMoreListener, which both
        // take rv as their target.
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.empty_order, rv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn1:
                            Intent intent=new Intent(getContext(), UploadImageActivity.class);
                            intent.putExtra("oid", mAdapter.getItem(position).getId());
                            startActivity(intent);
                        break;
                    case R.id.btn2:
                        // The popup width is capped at 70% of the screen, e.g. 756 px on a 1080 px
                        // wide screen, and bindLayout swaps in the app's own confirm layout.
                        new XPopup.Builder(getContext()).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7)).
                                asConfirm("", "是否确认到货", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // position is the one captured when the button was tapped;
                                        // the order id is read from that row only when the user
                                        // confirms.
                                        Api.arrivedOrder(mAdapter.getItem(position).getId())
                                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(InTransitListFragment.this)))
                                                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                                    @Override
                                                    public void onSuccess(String s) {
                                                        // On success the row is removed at that captured
                                                        // position and the list shrinks by one.
                                                        mAdapter.remove(position);
                                                        SunsToastUtils.showCenterShortToast("操作成功");
                                                        SnackbarUtils.dismiss();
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
                    case R.id.btn3:
                        new XPopup.Builder(getContext()).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7)).
                                asConfirm("", "是否确认发车", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Same confirm-then-call flow as the btn2 case, but
                                        // against startOrder.
                                        Api.startOrder(mAdapter.getItem(position).getId())
                                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(InTransitListFragment.this)))
                                                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                                    @Override
                                                    public void onSuccess(String s) {
                                                        // Here the row stays in the list: only its
                                                        // start_state is set to "3" locally and the row is
                                                        // redrawn, so no reload is needed.
                                                        mAdapter.getItem(position).setStart_state("3");
                                                        mAdapter.notifyItemChanged(position);
                                                        SunsToastUtils.showCenterShortToast("操作成功");
                                                        SnackbarUtils.dismiss();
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
        // The detail screen gets the row position as well as the order id, so an event coming back
        // can name this row.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getId());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // Refresh restarts from page 1, so the success handler replaces the list instead of
        // appending to it.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData(false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; onFail decrements it again when this page fails,
                // so the next attempt asks for the same page.
                page++;
                initData(false);
            }
        }, rv);
    }


    /**
     * Fetches the current page and merges it into the adapter; which branch runs depends on page
     * at callback time, not on which caller started the request.
     */
    private void initData(boolean showProgressbar) {
        Api.getDriverConfirm(page, "3")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), showProgressbar) {
                    @Override
                    public void onSuccess(String s) {
                        // The response body is parsed as BasicMsg wrapping an OrderMsg, whose list
                        // holds this page's orders.
                        BasicMsg<OrderMsg> result = JSON.parseObject(s, new TypeReference<BasicMsg<OrderMsg>>() {
                        });
                        OrderMsg msg = result.getMsg();
                        // Page 1 (first load or refresh) replaces all rows and closes the refresh
                        // header after a 1000 ms delay; later pages append and reset the load-more
                        // footer.
                        if (page == 1) {
                            mAdapter.setNewData(msg.getList());
                            refresh.finishRefresh(1000);
                        } else {
                            mAdapter.addData(msg.getList());
                            mAdapter.loadMoreComplete();
                        }
                        // A page with fewer than 10 rows counts as the last one: e.g. page 3
                        // returning 4 rows is appended, loadMoreComplete runs, then loadMoreEnd
                        // stops further load-more calls. A full page of 10 leaves load-more
                        // enabled.
                        if (msg.getList().size() < 10) {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isService, Object error) {
                        // On failure the refresh header is closed, and a failed load-more rolls
                        // page back so the same page is requested again.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                        refresh.finishRefresh(1000);
                    }

                });
    }


    /**
     * Runs on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getmessage(EventMessage messages) {
        // Code 25 carries an Integer row position; -1 means there is no row to remove.
        if (25 == messages.getCode()) {
            Integer position= (Integer) messages.getData();
            if (-1!=position){
                mAdapter.remove(position);
            }
        }
    }

}
