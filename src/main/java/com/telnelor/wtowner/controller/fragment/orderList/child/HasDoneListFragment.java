/*
 * Shows finished orders (list status "3") in a paged RecyclerView with pull-to-refresh and
 * load-more, and routes each row's buttons to upload, comment, freight payment or invoice
 * application. The shared page counter drives initData: refresh resets it to 1 and replaces the
 * list, load-more increments it and appends, and a failed later page steps it back. Row buttons
 * open other activities with the row position attached. Those screens report back through EventBus
 * messages, which autologin handles by setting one flag on the item at that position and redrawing
 * that row only. The invoice path fetches a service charge before opening its dialog.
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
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.LogUtils;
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
import com.telnelor.wtowner.adapter.HasDoneOrderAdapter;
import com.telnelor.wtowner.controller.activity.CommentOrderActivity;
import com.telnelor.wtowner.controller.activity.OrderDetailActivity;
import com.telnelor.wtowner.controller.activity.PayFreightActivity;
import com.telnelor.wtowner.controller.activity.PayPasswordActivity;
import com.telnelor.wtowner.controller.activity.UploadImageActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.json.ServiceChargeMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.dialog.InvoiceApplyDialog;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HasDoneListFragment extends SunsFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private HasDoneOrderAdapter mAdapter;
    /**
     * One-based page index shared by refresh, load-more and initData. It is changed before the
     * request is sent, and onSuccess checks whether it is 1 to choose between replacing and
     * appending.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_has_done_list;
    }

    @Override
    public void onBindView(@Nullable Bundle bundle, @NonNull View view) {
        initView();
        // Orders are requested only when user info exists; otherwise the list stays on its empty
        // view until the user pulls to refresh.
        if (AppUtil.getUserInfo() != null) {
            initData(true);
        }
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new HasDoneOrderAdapter(R.layout.item_order);
        mAdapter.bindToRecyclerView(rv);
        // The adapter shows this layout whenever its data is empty, for example after a first page
        // with no orders.
        mAdapter.setEmptyView(R.layout.empty_order, rv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken by adapter position, and the same position travels on as an
                // extra so the later EventBus message can update this exact row.
                OrderMsg.ListBean item = mAdapter.getItem(position);
                switch (view.getId()) {

                    case R.id.btn1:
                        Intent uploadIntent = new Intent(getContext(), UploadImageActivity.class);
                        uploadIntent.putExtra("oid", item.getId());
                        startActivity(uploadIntent);
                        break;
                    case R.id.btn2://评价货运企业
                        Intent comment = new Intent(getContext(),CommentOrderActivity.class);
                        // The route text is origin city, space, origin county, an arrow, then
                        // destination city and county, e.g. "A X → B Y".
                        String driver_place = item.getCase_city_name() + " " + item.getCase_county_name() + " → " + item.getAim_city_name() + " " + item.getAim_county_name();
                        comment.putExtra("oid", item.getId());
                        // Concatenating with an empty string always produces a String extra; a
                        // null head image becomes the text "null".
                        comment.putExtra("shipper_head_img", item.getDriver_headimg() + "");
                        comment.putExtra("driver_place", driver_place);
                        comment.putExtra("shipper_name", item.getDriver_name());
                        comment.putExtra("position", position);
                        startActivity(comment);
                        break;
                    case R.id.btn3://支付物流
                        if (AppUtil.getUserInfo() == null) {
                            break;
                        }
                        // A has_pay_pwd value of 2 shows a confirm popup offering
                        // PayPasswordActivity, passing the flag on, and the payment screen is not
                        // opened. Any other value goes straight to PayFreightActivity with the
                        // order id, invoice flag, carrier flag and row position.
                        int has_pay_pwd = AppUtil.getUserInfo().getHas_pay_pwd();
                        if (has_pay_pwd == 2) {
                            new XPopup.Builder(getActivity())
                                    .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                                    .asConfirm("", "您还未设置支付密码", "取消", "立即设置",
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    startActivity(new Intent(getActivity(), PayPasswordActivity.class).putExtra("has_pay_pwd", has_pay_pwd));
                                                }
                                            }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            SnackbarUtils.dismiss();
                                        }
                                    }, false).bindLayout(R.layout.my_confim_popup)
                                    .show();
                            return;
                        } else {
                            startActivity(new Intent(getActivity(), PayFreightActivity.class).putExtra("oid", mAdapter.getItem(position).getId())
                                    .putExtra("isNeedInvoice", mAdapter.getItem(position).getIs_need_invoice())
                                    .putExtra("hasCarrier",mAdapter.getItem(position).getHas_carrier())
                                    .putExtra("position", position));
                        }
                        break;
                    case R.id.btn4: // 申请增票
                        // The freight goes to the service-charge request first; the invoice dialog
                        // opens only after that request succeeds.
                        countService(mAdapter.getItem(position).getFreight(), mAdapter.getItem(position).getId(),position);
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getId());
                intent.putExtra("positon", position);
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the whole list instead of appending to
                // it.
                page = 1;
                initData(false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before the call; onFail steps it back so the next load-more
                // asks for the same page again.
                page++;
                initData(false);
            }
        }, rv);
    }

    /**
     * Requests the invoice service charge for the given freight, reads invoice_charge out of the
     * BasicMsg wrapper, and passes it on to dialogService with the freight, order id and row
     * position. onFail is empty, so a failed request opens no dialog.
     */
    private void countService(String freight, final java.lang.String oid,final int position){
        Api.getServiceCharge(freight)
                .as(AutoDispose.<String>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<ServiceChargeMsg> serviceChargeMsg = JSON.parseObject(s, new TypeReference<BasicMsg<ServiceChargeMsg>>() {
                        });
                        double invoice_charge = serviceChargeMsg.getMsg().getInvoice_charge();
                        LogUtils.e(invoice_charge+"AAAA");
                        dialogService(invoice_charge,freight,oid,position);
                    }

                    @Override
                    public void onFail(boolean isSystemError, Object message) {

                    }
                });
    }

    /**
     * The freight string is parsed with Double.parseDouble here, so it must be numeric text or
     * this throws. The dialog receives the constant 1, both amounts, the order id and the row
     * position, and opens the soft keyboard when shown.
     */
    private void dialogService(double invoice_charge,String freight,String oid,int position){
        InvoiceApplyDialog invoiceApplydialog = new InvoiceApplyDialog(getActivity(),1,Double.parseDouble(freight),invoice_charge,oid,position);
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .asCustom(invoiceApplydialog).show();
    }

    /**
     * Loads the current page for status "3". showLoading is true only for the first load from
     * onBindView; refresh and load-more both pass false.
     */
    private void initData(boolean showLoading) {//3：已完成
        Api.newOrderList(page, "3")
                .as(AutoDispose.<String>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), showLoading) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<OrderMsg> msg = JSON.parseObject(s, new TypeReference<BasicMsg<OrderMsg>>() {
                        });
                        OrderMsg data = msg.getMsg();
                        // Page 1 replaces the list and closes the refresh header after 1000 ms;
                        // later pages append their rows and close the load-more footer.
                        if (page == 1) {
                            mAdapter.setNewData(data.getList());
                            refresh.finishRefresh(1000);
                        } else {
                            mAdapter.addData(data.getList());
                            mAdapter.loadMoreComplete();
                        }
                        // A page with fewer than 10 rows is taken as the last, so load-more is
                        // switched off. For example, 7 rows on page 2 end paging, while 10 rows
                        // leave it on and the next scroll asks for page 3.
                        if (data.getList().size() < 10) {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isSystemError, Object message) {
                        // The pull-to-refresh header is closed. A failed later page is stepped
                        // back and its load-more spinner is marked as failed.
                        refresh.finishRefresh(1000);
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it changes adapter items and views. Each handled code marks
     * one field on the row at the given position as "1" and redraws that row only; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autologin(EventMessage msg) {
        switch (msg.getCode()) {
            case 32:// 订单已评价
                Integer value = (Integer) msg.getData();
                // -1 means no row position came with the message, so nothing is changed.
                if (-1 != value) {
                    mAdapter.getItem(value).setIs_shipper_eva("1");
                    mAdapter.notifyItemChanged(value);
                }
                break;
            case 51:// 运费已支付
                // Code 51 carries a WeakHashMap whose "bPosition" entry holds the row position,
                // unboxed to an int here.
                WeakHashMap msgData = (WeakHashMap) msg.getData();
                int bPosition = (int) msgData.get("bPosition");
                mAdapter.getItem(bPosition).setIs_payed_freight("1");
                mAdapter.notifyItemChanged(bPosition);
                break;
            case 56:// 增票申请成功,修改状态
                // Data must be non-null and not equal to the empty string before it is cast to an
                // int position.
                if (msg.getData()!=null&&!"".equals(msg.getData())){
                    int position = (int) msg.getData();
                    mAdapter.getItem(position).setIs_invoiced("1");
                    mAdapter.notifyItemChanged(position);
                }
                break;
        }
    }
}
