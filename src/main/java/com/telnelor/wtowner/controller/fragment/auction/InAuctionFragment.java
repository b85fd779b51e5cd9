/*
 * Shows the shipper's tenders fetched with status "1" in a paged list with pull-to-refresh, and
 * lets the user open, delete or republish an entry. initData requests page `page` through
 * Api.getTenderListByShipper; page 1 replaces the adapter data and later pages are appended.
 * Pull-to-refresh resets `page` to 1, load-more increments it, and a failed load-more rolls the
 * increment back. Before opening the detail or publish screen, the chosen item is posted as a
 * sticky EventBus message. Rows are removed either after a successful delete call or when an
 * EventBus message with code 85 or 87 delivers a position.
 */
package com.telnelor.wtowner.controller.fragment.auction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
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
import com.telnelor.wtowner.adapter.InAuctionAdapter;
import com.telnelor.wtowner.controller.activity.PublishProjectActivity;
import com.telnelor.wtowner.controller.activity.TenderDetailActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.InAuctionMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.decoration.MyLineDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class InAuctionFragment extends SunsFragment {


    @BindView(R.id.mb_publish_project)
    MaterialButton materialButton;
    @BindView(R.id.rv_auction_list)
    RecyclerView rvAuctionList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * One-based number of the page last requested. Refresh, load-more and onSupportVisible all set
     * it, and initData's callbacks read it again to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Created in initView and used by every list callback and by onDestroy, so it must not be
     * reached before onBindView has run.
     */
    private InAuctionAdapter mAdapter;

    @Override
    public Object setLayout() {
        return R.layout.fragment_in_auction;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initView();
    }

    private void initView() {
        rvAuctionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAuctionList.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(15)));
        // The same "1" is passed as the status argument to getTenderListByShipper in initData.
        mAdapter = new InAuctionAdapter(R.layout.item_inauction, "1");
        // Binding the adapter to the RecyclerView attaches it, and load-more later needs that same
        // view.
        mAdapter.bindToRecyclerView(rvAuctionList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too close together are dropped, so the detail screen is not
                // opened twice.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                InAuctionMsg.ListBean item = (InAuctionMsg.ListBean) mAdapter.getItem(position);
                // The end time is stored in seconds, so it is scaled to milliseconds before
                // subtracting the current time. For example, 1000 s becomes 1,000,000 ms; any
                // current time at or past that gives mills <= 0 and the tender counts as expired.
                // A non-numeric string makes Long.valueOf throw a NumberFormatException.
                Long tender_end_time = Long.valueOf(item.getTender_end_time());
                Long mills = tender_end_time * 1000 - System.currentTimeMillis();
                boolean isLost = mills <= 0;
                if (isLost) {
                    SunsToastUtils.showCenterLongToast("该运单已失效");
                    return;
                }
                // The post is sticky, so the item is still available when TenderDetailActivity
                // starts after it. The row index travels separately in the Intent extra
                // "position".
                EventBusUtils.postSticky(new EventMessage<Object>(83, mAdapter.getItem(position)));
                startActivity(new Intent(getActivity(), TenderDetailActivity.class).putExtra("position", position));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // The confirm dialog is limited to 70% of the screen width.
                        new XPopup.Builder(getActivity()).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                                .asConfirm("", "是否删除该项目？", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {

                                        // The item is looked up only on confirm, using the
                                        // position captured when the row was tapped.
                                        InAuctionMsg.ListBean item = (InAuctionMsg.ListBean) mAdapter.getItem(position);
                                        deleteTender(item.getId(), position);
                                        SnackbarUtils.dismiss();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        SnackbarUtils.dismiss();
                                    }
                                }).bindLayout(R.layout.my_confim_popup)
                                .show();
                        break;
                    case R.id.tv_publish_again:
                        // The whole item is posted as a sticky message with code 86 before
                        // PublishProjectActivity opens, so that screen can read it after it
                        // starts.
                        EventBusUtils.postSticky(new EventMessage<Object>(86, mAdapter.getItem(position)));
                        startActivity(new Intent(getActivity(), PublishProjectActivity.class));
                        break;
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refreshing always starts again from the first page, so initData replaces the
                // list instead of appending to it.
                page = 1;
                initData(false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request. If the request fails, onFail
                // decrements it so the same page is asked for again.
                page++;
                initData(false);
            }
        }, rvAuctionList);
    }

    private void deleteTender(String id, int position) {
        // AutoDispose cancels the request at ON_DESTROY, so no callback touches the adapter after
        // the fragment is destroyed.
        Api.deleteTenderByShipper(id).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(String s) {
                        // Only a successful server delete removes the row, at the position
                        // captured when the delete button was tapped.
                        mAdapter.remove(position);
                    }

                    @Override
                    public void onFail(boolean isNetError, Object ob) {


                    }
                });
    }

    private void initData(boolean showLoading) {
        Api.getTenderListByShipper(page, "1").as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), showLoading) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<InAuctionMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<InAuctionMsg>>() {
                        });
                        InAuctionMsg msg = basicMsg.getMsg();
                        List<InAuctionMsg.ListBean> list = msg.getList();
                        // A first page replaces everything shown and ends the refresh animation
                        // after a 1000 ms delay; later pages are appended and end the load-more
                        // spinner.
                        if (page == 1) {
                            mAdapter.setNewData(list);
                            smartRefreshLayout.finishRefresh(1000);
                        } else {
                            mAdapter.addData(list);
                            mAdapter.loadMoreComplete();
                        }
                        // A short page means there is nothing more to load
                        if (list.size() < 10) {
                            // Pages hold at most 10 rows, so a page with 7 rows marks the end and
                            // no further load-more is triggered.
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object ob) {
                        if (page == 1) {
                            // Passing false reports the refresh as failed, and the data already
                            // shown is left as it was.
                            smartRefreshLayout.finishRefresh(false);
                        } else {
                            // Moving back keeps `page` equal to the last page loaded. If page 3
                            // fails, it returns to 2, and the next load-more asks for 3 again.
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @OnClick(R.id.mb_publish_project)
    void publishProject(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        startActivity(new Intent(getActivity(), PublishProjectActivity.class));
    }

    /**
     * For codes 85 and 87 the data must be a boxed Integer row index, because the (int) cast
     * unboxes it; any other type throws a ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPosition(EventMessage msg) {
        int code = msg.getCode();
        switch (code) {
            case 85:
            case 87:
                int position = (int) msg.getData();
                mAdapter.remove(position);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage msg) {
        msg.getCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers owned by the adapter are stopped once the fragment is destroyed.
        mAdapter.cancelAllTimers();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The list reloads from page 1 with a loading indicator each time the fragment becomes
        // visible, but only while AppUtil.getUserInfo() returns a non-null value.
        if (AppUtil.getUserInfo() != null) {
            page = 1;
            initData(true);
        }
    }

}
