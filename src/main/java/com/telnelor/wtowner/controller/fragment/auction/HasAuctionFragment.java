/*
 * Lists the shipper's tenders as a paged list with pull-to-refresh and load-more, and opens the
 * order detail screen for a tapped item. Unlike the capacity pool list, the first page loads as
 * soon as the view is bound, with a loading dialog, and not on each return to visibility. initData
 * asks getTenderListByShipper for the current page with the fixed argument "2". Page 1 replaces
 * the list and later pages append. The shared page counter is advanced by load-more and moved back
 * when that load fails.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.HasAuctionAdapter;
import com.telnelor.wtowner.controller.activity.OrderDetailActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.InAuctionMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.decoration.MyLineDecoration;

public class HasAuctionFragment extends SunsFragment {

    @BindView(R.id.rv_auction_list)
    RecyclerView rvAuctionList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private HasAuctionAdapter mAdapter;
    /**
     * A 1-based page number, read by the response callbacks to decide between replacing and
     * appending the list.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_has_auction;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View contentView) {
        initView();
        // The only automatic load happens here, so the list does not refresh by itself after
        // returning from the detail screen.
        initData(true);
    }

    private void initView() {
        rvAuctionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Uses 15 dp spacing between items, converted to pixels for the display.
        rvAuctionList.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(15)));
        mAdapter = new HasAuctionAdapter(R.layout.item_has_auction);
        mAdapter.bindToRecyclerView(rvAuctionList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops repeated taps inside the anti-shake window, so only one detail screen
                // opens.
                if (AntiShakeUtils.isInvalidClick(view)){
                    return;
                }
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // Passes the tapped item's order number as "ordnum" and its adapter position as
                // "position" to OrderDetailActivity.
                intent.putExtra("ordnum", mAdapter.getItem(position).getOrd_num());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1 without the dialog.
                page = 1;
                initData(false);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moved forward before the request; onFail undoes it, so a failed page 2 returns
                // page to 1.
                page++;
                initData(false);
            }
        }, rvAuctionList);

    }

    private void initData(boolean isShowLoading) {
        // Disposed at ON_DESTROY. The host must be a LineBaseActivity because of the cast below.
        Api.getTenderListByShipper(page, "2")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), isShowLoading) {
                    @Override
                    public void onSuccess(String result) {
                        InAuctionMsg msg = JSON.parseObject(result, new TypeReference<BasicMsg<InAuctionMsg>>() {
                        }).getMsg();
                        // Page 1 swaps in the new list and closes the refresh header after 1000
                        // ms; later pages append and end the load-more spinner.
                        if (page == 1) {
                            mAdapter.setNewData(msg.getList());
                            smartRefreshLayout.finishRefresh(1000);
                        } else {
                            mAdapter.addData(msg.getList());
                            mAdapter.loadMoreComplete();
                        }

                        // A page with fewer than 10 entries ends load-more. For example, 7 tenders
                        // on page 1 show "no more" at once.
                        if (msg.getList().size() < 10) {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean fromNet, Object error) {
                        // Always closes the refresh header. Only a failed load-more rolls page
                        // back and shows the load-more failure state.
                        smartRefreshLayout.finishRefresh(1000);
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
