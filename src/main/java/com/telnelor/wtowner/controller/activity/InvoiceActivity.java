/*
 * Lists orders page by page for invoicing, lets the user tick entries, and totals the freight of
 * the ticked entries before asking the server for a service charge and opening the application
 * dialog. A tap on an entry's child view toggles its position in the adapter's check list, and
 * updateChooseStatus then rebuilds the count, the total and the all-choose state from that list.
 * Pull-to-refresh, the all-choose button and an EventMessage with code 56 also reset or rebuild
 * the check list before calling updateChooseStatus. Submitting with exactly one ticked entry sends
 * the displayed total to countService, whose reply goes to dialogService along with the ticked
 * ids. Refresh, load-more and the request callbacks all share the page counter.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.InvoiceListAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.json.ServiceChargeMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.decoration.BottomDecoration;
import com.telnelor.wtowner.view.dialog.InvoiceApplyDialog;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请开票
 */
public class InvoiceActivity extends LineBaseActivity {

    @BindView(R.id.tv_invoice_history)
    TextView tvInvoiceHistory;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rv_invoice_recycler_view)
    RecyclerView rvInvoiceRecyclerView;
    @BindView(R.id.sr_invoice_refresh_layout)
    SmartRefreshLayout srInvoiceRefreshLayout;
    @BindView(R.id.rb_invoice_all_choose)
    RadioButton rbInvoiceAllChoose;
    @BindView(R.id.tv_invoice_choose_num)
    TextView tvInvoiceChooseNum;
    @BindView(R.id.tv_invoice_choose_num_tip)
    TextView tvInvoiceChooseNumTip;
    @BindView(R.id.tv_invoice_choose_money)
    TextView tvInvoiceChooseMoney;
    @BindView(R.id.tv_invoice_choose_money_tip)
    TextView tvInvoiceChooseMoneyTip;
    @BindView(R.id.btn_invoice_submit)
    Button btnInvoiceSubmit;

    /**
     * Holds the check list of ticked row positions. Every selection method reads and changes this
     * list.
     */
    private InvoiceListAdapter mAdapter;

    /**
     * Mirrors whether every row is ticked. A RadioButton stays checked when it is tapped again, so
     * this flag, not the button, decides whether the next tap selects all rows or clears them.
     */
    private boolean lastAllChooseStatus = false;
    /**
     * 1-based page number read by initData. Load-more increments it before the request, and a
     * failed load-more decrements it back.
     */
    private int page = 1;
    //所有选中订单运费
    private double sumMoney = 0;
    //发票数量(运单数量)
    private int invoiceNum = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
        initData(true);
    }

    private void initView() {
        toolbarTitle.setText("申请开票");
        initToolbarNav(toolbar);
        rvInvoiceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rvInvoiceRecyclerView.addItemDecoration(
                new BottomDecoration(ConvertUtils.dp2px(5)));
        // Rows use item_invoice. When the list has no rows, the empty_order layout is shown
        // instead.
        mAdapter = new InvoiceListAdapter(R.layout.item_invoice);
        mAdapter.setEmptyView(R.layout.empty_order, rvInvoiceRecyclerView);
        mAdapter.bindToRecyclerView(rvInvoiceRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is toggled first so that updateChooseStatus counts the new selection.
                changeCheckState(position);
                updateChooseStatus();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the order detail screen for the tapped row, passing its id under the "id"
                // extra.
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        srInvoiceRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Selections are stored as row positions, so they are cleared before page 1
                // replaces the data. Otherwise they would point at rows of the old list.
                page = 1;
                mAdapter.getCheckList().clear();
                updateChooseStatus();
                initData(false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. onFail steps it back, so a retry asks
                // for the same page.
                page++;
                initData(false);
            }
        }, rvInvoiceRecyclerView);

    }

    /**
     * Fetches the current page. Page 1 replaces the list and ends the refresh animation after a
     * 1000 ms delay, while later pages are appended and end the load-more state.
     */
    private void initData(boolean isLoading) {
        Api.applyForInvoice(page).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String str) {
                        BasicMsg<OrderMsg> msg = JSON.parseObject(str,
                                new TypeReference<BasicMsg<OrderMsg>>() {
                                });
                        if (page == 1) {
                            mAdapter.setNewData(msg.getMsg().getList());
                            srInvoiceRefreshLayout.finishRefresh(1000);
                        } else {
                            mAdapter.addData(msg.getMsg().getList());
                            mAdapter.loadMoreComplete();
                        }
                        // A page shorter than 10 entries is treated as the last one, so load-more
                        // stops. For example, 7 rows on page 3 ends paging.
                        if (msg.getMsg().getList().size() < 10) {
                            mAdapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void onFail(boolean isNetError, Object msg) {
                        // A failed load-more steps the counter back and marks the load as failed.
                        // A failed first page only stops the refresh indicator as unsuccessful.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        } else {
                            srInvoiceRefreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    /**
     * 改变选中状态
     */
    private void changeCheckState(int position) {
        // Toggles the position's membership in the check list.
        if (mAdapter.getCheckList().contains(position)) {
            mAdapter.getCheckList().remove(position);
        } else {
            mAdapter.getCheckList().add(position);
        }
        // Only this row is redrawn, because no other row's state changed.
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Counts the ticked positions and adds up their freight, converted with Double.valueOf. For
     * example, ticked rows with freight 100 and 50.5 give sumMoney 150.5 and a count of 2.
     */
    private void updateChooseStatus() {
        sumMoney = 0;
        int checkNum = 0;
        Iterator<Integer> it = mAdapter.getCheckList().iterator();
        while (it.hasNext()) {
            checkNum++;
            Integer posit = it.next();
            double moneyI = Double.valueOf(mAdapter.getItem(posit).getFreight());
            sumMoney += moneyI;
        }
        // The all-choose button is checked only when the count equals the number of loaded rows.
        // An empty list with nothing ticked also matches, since 0 equals 0.
        if (checkNum == mAdapter.getData().size()) {
            rbInvoiceAllChoose.setChecked(true);
            lastAllChooseStatus = true;
        } else {
            rbInvoiceAllChoose.setChecked(false);
            lastAllChooseStatus = false;
        }
        // Both the displayed count and invoiceNum come from the check list's size, and the dialog
        // later uses invoiceNum.
        tvInvoiceChooseNum.setText("" + mAdapter.getCheckList().size());
        tvInvoiceChooseMoney.setText("" + sumMoney);
        invoiceNum = mAdapter.getCheckList().size();
    }

    @OnClick(R.id.tv_invoice_history)
    void clickEvent(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        if (view.getId() == R.id.tv_invoice_history) {
            startActivity(new Intent(mContext, InvoiceHistoryActivity.class));
        }
    }

    @OnClick(R.id.rb_invoice_all_choose)
    void onCheckBoxChanged() {
        // If everything was ticked, this tap clears the selection. Otherwise it ticks every loaded
        // row.
        if (lastAllChooseStatus) {
            mAdapter.getCheckList().clear();
            lastAllChooseStatus = false;
            rbInvoiceAllChoose.setChecked(false);
        } else {
            lastAllChooseStatus = true;
            rbInvoiceAllChoose.setChecked(true);
            // Adds each position from 0 to size-1, covering only the rows loaded so far.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getCheckList().add(i);
            }
        }
        // The whole list is redrawn, because every row's tick may have changed.
        mAdapter.notifyDataSetChanged();
        updateChooseStatus();
    }

    @OnClick(R.id.btn_invoice_submit)
    void getInvoice(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Only a single ticked entry continues. The amount sent to countService is the freight
        // total as shown in tvInvoiceChooseMoney.
        if (mAdapter.getCheckList().size() == 0) {
            SunsToastUtils.showCenterLongToast("请至少选择一个运单");
        } else if (mAdapter.getCheckList().size() > 1) {
            SunsToastUtils.showCenterLongToast("单次只能选择一个运单进行开票");
        } else {
            //计算开票费
            countService(tvInvoiceChooseMoney.getText().toString());

        }
    }

    /**
     * 计算开票费
     */
    private void countService(String money) {
        // Asks the server for the invoice charge on the given amount. On success, it opens the
        // dialog with that charge.
        Api.getServiceCharge(money).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String str) {
                        BasicMsg<ServiceChargeMsg> msg = JSON.parseObject(str,
                                new TypeReference<BasicMsg<ServiceChargeMsg>>() {
                                });
                        // The charge comes from the invoice_charge field of the parsed reply.
                        double money = msg.getMsg().getInvoice_charge();
                        LogUtils.e(money + "AAAA");
                        dialogService(money);
                    }

                    @Override
                    public void onFail(boolean isNetError, Object msg) {

                    }
                });
    }

    /**
     * 显示开票费
     */
    private void dialogService(double serviceCharge) {
        //所有选中运单的id
        String ids = "";
        // Joins the ids of the ticked rows, adding a comma after each one.
        Iterator<Integer> it = mAdapter.getCheckList().iterator();
        while (it.hasNext()) {
            int index = it.next();
            ids += mAdapter.getItem(index).getId() + ",";
        }
        // Drops the trailing comma, so "12," becomes "12". This needs at least one ticked row,
        // which getInvoice ensures.
        ids = ids.substring(0, ids.length() - 1);
        LogUtils.e(ids);
        // The dialog receives the count, the freight total, the service charge and the id string.
        InvoiceApplyDialog dialog = new InvoiceApplyDialog(mContext, invoiceNum, sumMoney, serviceCharge, ids);
        new XPopup.Builder(mContext)
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true registers this screen for EventBus, so getMessage receives events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage message) {
        // Code 56 reloads page 1 and clears the selection, then refreshes the totals.
        if (message.getCode() == 56) {
            page = 1;
            initData(false);
            mAdapter.getCheckList().clear();
            updateChooseStatus();
        }
    }

}
