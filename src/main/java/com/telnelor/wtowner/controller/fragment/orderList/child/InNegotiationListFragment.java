/*
 * Shows a page-by-page order list fetched from Api.newOrderList with list type "4", kept in the
 * shared page field. The refresh and load-more rules are the same as in the delivery list: page 1
 * replaces the data, later pages append, and a short page ends loading. Each row has three
 * buttons. btn1 opens UploadImageActivity for the order. btn2 and btn3 each ask for confirmation,
 * then call shipperAgreeStop or shipperRevokeStop, and remove the row on success. Tapping a row
 * opens OrderDetailActivity.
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
import com.telnelor.wtowner.adapter.InNegotiationOrderAdapter;
import com.telnelor.wtowner.controller.activity.OrderDetailActivity;
import com.telnelor.wtowner.controller.activity.UploadImageActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;

public class InNegotiationListFragment extends SunsFragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    private InNegotiationOrderAdapter mAdapter;
    /**
     * 1-based page index, shared by refresh, load-more and the response handler; it is rolled back
     * when a later page fails.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_in_negotiation_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // initView runs first so that mAdapter exists before any response calls setNewData or
        // addData.
        initView();
        // Only this first load, made when user info exists, passes true as isKeepDia; refresh and
        // load-more pass false.
        if (AppUtil.getUserInfo() != null) {
            initData(true);
        }
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new InNegotiationOrderAdapter(R.layout.item_order);
        mAdapter.bindToRecyclerView(rv);
        // The empty_order layout appears whenever the adapter holds no rows.
        mAdapter.setEmptyView(R.layout.empty_order, rv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn1:
                        // The order id goes to the upload screen under the key "oid".
                        Intent intent = new Intent(getContext(), UploadImageActivity.class);
                        intent.putExtra("oid", mAdapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                    case R.id.btn2:
                        // The dialog width is 70% of the screen; for example, a width of 1080 px
                        // gives 756 px.
                        new XPopup.Builder(getContext()).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                                .asConfirm("", "是否同意申请", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // On success a toast shows and the row at the position
                                        // captured at tap time is removed. On failure nothing
                                        // changes.
                                        Api.shipperAgreeStop(mAdapter.getItem(position).getId())
                                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(InNegotiationListFragment.this)))
                                                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                                    @Override
                                                    public void onSuccess(String s) {
                                                        SunsToastUtils.showCenterShortToast("操作成功");
                                                        mAdapter.remove(position);
                                                    }

                                                    @Override
                                                    public void onFail(boolean isKeepDia, Object object) {
                                                    }
                                                });
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                }).bindLayout(R.layout.my_confim_popup).show();
                        break;
                    case R.id.btn3:
                        new XPopup.Builder(getContext()).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                                .asConfirm("", "是否撤销申请", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Same flow as the agree action, except that it calls
                                        // shipperRevokeStop; success removes the row and failure
                                        // leaves it.
                                        Api.shipperRevokeStop(mAdapter.getItem(position).getId())
                                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(InNegotiationListFragment.this)))
                                                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                                    @Override
                                                    public void onSuccess(String s) {
                                                        SunsToastUtils.showCenterShortToast("操作成功");
                                                        mAdapter.remove(position);
                                                    }

                                                    @Override
                                                    public void onFail(boolean isKeepDia, Object object) {
                                                    }
                                                });
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                }).bindLayout(R.layout.my_confim_popup).show();
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the order id, and the row position under the key "positon".
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getId());
                intent.putExtra("positon", position);
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next response replace the list instead of
                // appending.
                page = 1;
                initData(false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment happens before the request; onFail steps it back, so a retry asks
                // for the same page.
                page++;
                initData(false);
            }
        }, rv);
    }

    /**
     * Requests the current page with list type "4" and applies the result to mAdapter according to
     * page.
     */
    private void initData(boolean isKeepDia) {
        Api.newOrderList(page, "4").as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(InNegotiationListFragment.this)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), isKeepDia) {

                    @Override
                    public void onSuccess(String s) {
                        // The TypeReference keeps the generic type so fastjson can build
                        // BasicMsg<OrderMsg>.
                        BasicMsg<OrderMsg> ob = JSON.parseObject(s, new TypeReference<BasicMsg<OrderMsg>>() {
                        });
                        OrderMsg msg = ob.getMsg();
                        // Page 1 replaces the rows and closes the refresh header after 1000 ms.
                        // Later pages append and end the load-more spinner.
                        if (page == 1) {
                            mAdapter.setNewData(msg.getList());
                            refresh.finishRefresh(1000);
                        } else {
                            mAdapter.addData(msg.getList());
                            mAdapter.loadMoreComplete();
                        }

                        // Fewer than 10 rows ends load-more; for example, 4 rows on page 2 means
                        // no page 3 is requested.
                        if (msg.getList().size() < 10) mAdapter.loadMoreEnd();
                    }

                    @Override
                    public void onFail(boolean isKeepDia, Object object) {
                        // A failed later page is stepped back and its footer is marked failed; a
                        // failed first page leaves page at 1.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                        // The header is closed with a 1000 ms delay after any failure, including
                        // failures on later pages.
                        refresh.finishRefresh(1000);
                    }
                });
    }

}
