/*
 * Shows the invoice history as a paged list with pull-to-refresh and load-more. Both gestures
 * adjust the shared page counter and call initData. Its callbacks replace or append rows, and they
 * stop paging when a page comes back short. On failure, they roll the counter back for load-more
 * or end the refresh.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.InvoiceHistoryAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.InvoiceHistoryMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.decoration.BottomDecoration;

/**
 * 发票历史
 */
public class InvoiceHistoryActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.invoice_history_recycler_view)
    RecyclerView invoiceHistoryRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private InvoiceHistoryAdapter mAdapter;
    /**
     * 1-based page for initData. Load-more raises it, and a failed load-more lowers it again.
     */
    private int page = 1;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("开票历史");
        initToolbarNav(toolbar);
        initView();
        initData(true);
    }

    private void initView() {
        invoiceHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        invoiceHistoryRecyclerView.addItemDecoration(
                new BottomDecoration(ConvertUtils.dp2px(2.5f)));
        mAdapter = new InvoiceHistoryAdapter(R.layout.item_invoice_history);
        // The empty_base layout is shown when the list has no rows.
        mAdapter.setEmptyView(R.layout.empty_base, invoiceHistoryRecyclerView);
        mAdapter.bindToRecyclerView(invoiceHistoryRecyclerView);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page, so a successful reply replaces the list instead of
                // appending to it.
                page = 1;
                initData(false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and onFail undoes this so a retry asks
                // for the same page.
                page++;
                initData(false);
            }
        }, invoiceHistoryRecyclerView);

    }

    private void initData(boolean isLoading) {
        Api.getInvoiceHistory(page).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String str) {
                        BasicMsg<InvoiceHistoryMsg> msg = JSON.parseObject(str, new TypeReference<BasicMsg<InvoiceHistoryMsg>>() {
                        });
                        // Page 1 replaces the rows and ends the refresh animation after a 1000 ms
                        // delay. Later pages are appended and end the load-more state.
                        if (page == 1) {
                            mAdapter.setNewData(msg.getMsg().getList());
                            smartRefreshLayout.finishRefresh(1000);
                        } else {
                            mAdapter.addData(msg.getMsg().getList());
                            mAdapter.loadMoreComplete();
                        }
                        // A page with fewer than 10 entries is treated as the last, so for example
                        // 4 rows stops further load-more.
                        if (msg.getMsg().getList().size() < 10) {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object msg) {
                        // A failed first page stops the refresh as unsuccessful. A failed later
                        // page steps back and marks the load-more as failed.
                        if (page == 1) {
                            smartRefreshLayout.finishRefresh(false);
                        } else {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_invoice_history;
    }
}
