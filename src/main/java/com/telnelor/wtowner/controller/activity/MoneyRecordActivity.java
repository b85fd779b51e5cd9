/*
 * Shows a paged list of fund records for one balance type, with pull-to-refresh and load-more. The
 * type comes from the "balanceType" intent extra. onBindView reads the type, builds the list and
 * its listeners, then asks for page 1. Refresh sets page back to 1 and load-more adds one to it
 * before calling initData. initData's callbacks use that same shared page field to decide whether
 * to replace or append the rows, and step it back when a later page fails.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.MoneyRecordAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.RecordMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;

public class MoneyRecordActivity extends LineBaseActivity {

    /**
     * 1-based page number sent to Api.fundRecord. Refresh, load-more and both response callbacks
     * all read or change it, so it must hold the wanted page before initData is called.
     */
    private int page = 1;
    /**
     * Read from the intent before initView, because the adapter is built with it. It is also sent
     * with every request.
     */
    private String mBalanceType = "";
    private MoneyRecordAdapter mAdapter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rv_money_record)
    RecyclerView rvMoneyRecord;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mBalanceType = getIntent().getStringExtra("balanceType");
        initView();
        // Only the values "1", "2" and "3" start an initial load. Any other value, including null
        // when the extra is absent, leaves the list empty until a pull-to-refresh sends
        // mBalanceType as it is.
        if ("1".equals(mBalanceType)) {
            initData("1");
        } else if ("2".equals(mBalanceType)) {
            initData("2");
        } else if ("3".equals(mBalanceType)) {
            initData("3");
        }
    }

    /**
     * Requests one page for the given balance type and merges the result into the adapter
     * according to the current value of page.
     */
    private void initData(String balanceType) {
        Api.fundRecord(balanceType, page).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        BasicMsg<RecordMsg> msg = JSON.parseObject(data, new TypeReference<BasicMsg<RecordMsg>>() {
                        });
                        RecordMsg info = msg.getMsg();
                        // The first page replaces all rows and closes the refresh header after a
                        // 1000 ms delay. Later pages append rows and mark the load-more footer as
                        // complete.
                        if (page == 1) {
                            mAdapter.setNewData(info.getList());
                            refresh.finishRefresh(1000);
                        } else {
                            mAdapter.addData(info.getList());
                            mAdapter.loadMoreComplete();
                        }
                        // a page with fewer than 10 records is the last one
                        if (info.getList().size() < 10) {
                            // A full page of exactly 10 leaves load-more open, so the next request
                            // may come back empty. That empty list then ends loading, since 0 <
                            // 10.
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean showLoading, Object object) {
                        // Only a load-more failure steps page back. For example, failing on page 3
                        // resets page to 2, so the next scroll asks for page 3 again. A failed
                        // first page keeps page at 1.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                        refresh.finishRefresh(1000);
                    }
                });
    }

    private void initView() {
        toolbarTitle.setText("收支记录");
        initToolbarNav(toolbar);
        rvMoneyRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MoneyRecordAdapter(R.layout.item_money_record, mBalanceType);
        rvMoneyRecord.setAdapter(mAdapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the list instead of appending to it.
                page = 1;
                initData(mBalanceType);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, and onFail undoes this if the request
                // fails.
                page++;
                initData(mBalanceType);
            }
        }, rvMoneyRecord);

    }

    @Override
    public int setLayout() {
        return R.layout.activity_money_record;
    }
}
