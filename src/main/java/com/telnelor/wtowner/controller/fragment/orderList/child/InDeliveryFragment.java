/*
 * Shows one page-by-page order list, fetched from Api.newOrderList with list type "1", and handles
 * the actions on each row. The shared page field links pull-to-refresh, load-more and the network
 * reply: page 1 replaces the adapter's data, and any later page is appended. Taps on a row's
 * buttons are dispatched by view id to: the nearby-car screen, a renew flow, delete,
 * refresh-to-top, an event post and a share dialog. Two EventBus subscribers remove rows by
 * position for codes 3, 25 and 53. Code 54 carries geocoded coordinates back to open the
 * nearby-car screen when the geocode was started by the nearby-car button.
 */
package com.telnelor.wtowner.controller.fragment.orderList.child;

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
import com.telnelor.wtowner.adapter.DuringDeliveryAdapter;
import com.telnelor.wtowner.controller.activity.LookTruckAgainActivity;
import com.telnelor.wtowner.controller.activity.NearByCarActivity;
import com.telnelor.wtowner.controller.activity.OrderDetailActivity;
import com.telnelor.wtowner.controller.activity.TransitAgainActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.decoration.MyLineDecoration;
import com.telnelor.wtowner.view.dialog.CompanyNameCardShareDialog;

import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配送中
 */
public class InDeliveryFragment extends SunsFragment {
    @BindView(R.id.rv_during_delivery)
    RecyclerView rvDuringDelivery;
    @BindView(R.id.srl_during_delivery)
    SmartRefreshLayout srlDuringDelivery;
    private DuringDeliveryAdapter mDuringDeliveryAdapter;
    /**
     * 1-based index of the last requested page: refresh sets it to 1, load-more increments it
     * before the request, and a failed later page decrements it again.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.activity_deliverying_fragment;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The adapter must exist before initData runs, because the response handler writes
        // straight into mDuringDeliveryAdapter.
        initView();
        // Without user info nothing loads, and the list stays empty until a pull refresh. Only
        // this first load passes true as isKeepDia to LoadingObserver; every later load passes
        // false.
        if (AppUtil.getUserInfo() != null) {
            initData(true);
        }
    }

    private void initView() {
        rvDuringDelivery.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Row spacing is 20 dp, converted to pixels for the current screen density.
        rvDuringDelivery.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(20)));
        mDuringDeliveryAdapter = new DuringDeliveryAdapter(R.layout.item_delivering);
        // The empty_deliver layout is shown whenever the adapter holds no items.
        mDuringDeliveryAdapter.setEmptyView(R.layout.empty_deliver, rvDuringDelivery);
        mDuringDeliveryAdapter.bindToRecyclerView(rvDuringDelivery);
        srlDuringDelivery.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onSuccess replace the list rather than append to it.
                page = 1;
                initData(false);
            }
        });
        mDuringDeliveryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment happens before the request; onFail undoes it so the same page is
                // requested on the next retry.
                page++;
                initData(false);
            }
        }, rvDuringDelivery);
        //设置点击事件
        mDuringDeliveryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Repeated taps that AntiShakeUtils reports as invalid are dropped before any
                // action runs.
                if (AntiShakeUtils.isInvalidClick(view)) return;
                switch (view.getId()) {
                    case R.id.tv_near_by_car:
                        String lat = mDuringDeliveryAdapter.getItem(position).getCase_lat();
                        String lng = mDuringDeliveryAdapter.getItem(position).getCase_lng();
                        // A null or empty coordinate triggers a geocode of the joined province,
                        // city and county names. The tag "inDeliveryFragment" is what getmessage
                        // checks under code 54 before it opens NearByCarActivity.
                        if (lat == null || lng == null || "".equals(lat) || "".equals(lng)) {
                            AppUtil.getLatLngByAddress(mDuringDeliveryAdapter.getItem(position).getCase_prov_name() +
                                            mDuringDeliveryAdapter.getItem(position).getCase_city_name() +
                                            mDuringDeliveryAdapter.getItem(position).getCase_county_name(),
                                    getActivity(), "inDeliveryFragment");
                        } else {
                            startActivity(new Intent(getActivity(), NearByCarActivity.class)
                                    .putExtra("lat",lat)
                                    .putExtra("lng", lng));
                        }
                        break;
                    case R.id.tv_renew_order:
                        // The item is posted as a sticky event first, so that subscribers
                        // registered after the post can still receive it. The rental mode then
                        // picks the screen to start; any other mode posts the event but starts
                        // nothing.
                        EventBusUtils.postSticky(new EventMessage<>(101, mDuringDeliveryAdapter.getItem(position)));
                        if ("整车".equals(mDuringDeliveryAdapter.getItem(position).getRental_mode()))
                            startActivity(new Intent(getActivity(), LookTruckAgainActivity.class));
                        else if ("零担".equals(mDuringDeliveryAdapter.getItem(position).getRental_mode()))
                            startActivity(new Intent(getActivity(), TransitAgainActivity.class));
                        break;
                    case R.id.tv_delete_order:
                        // The confirm dialog is 70% of the screen width; for example, a width of
                        // 1080 px gives 756 px.
                        new XPopup.Builder(getActivity()).maxWidth((int) (ScreenUtils.getScreenWidth()*0.7))
                                .asConfirm("","是否删除该运单？", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Deletes by order number, and on success removes the row
                                        // at the position captured when the button was tapped. On
                                        // failure the row stays.
                                        Api.deleteOrder(mDuringDeliveryAdapter.getItem(position).getOrd_num())
                                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(InDeliveryFragment.this, Lifecycle.Event.ON_DESTROY)))
                                                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                                    @Override
                                                    public void onSuccess(String s) {
                                                        mDuringDeliveryAdapter.remove(position);
                                                    }

                                                    @Override
                                                    public void onFail(boolean isKeepDia, Object o) {
                                                    }
                                                });
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        // Cancelling only dismisses any Snackbar on screen; no
                                        // request is made.
                                        SnackbarUtils.dismiss();
                                    }
                                }).bindLayout(R.layout.my_confim_popup).show();
                        break;
                    case R.id.tv_refresh:
                        // After a successful refresh-to-top, page 1 is reloaded so the new order
                        // of the list shows.
                        Api.refreshToTop(mDuringDeliveryAdapter.getItem(position).getId())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(InDeliveryFragment.this, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                    @Override
                                    public void onSuccess(String s) {
                                        SunsToastUtils.showCenterShortToast("刷新置顶成功");
                                        page = 1;
                                        initData(false);
                                    }

                                    @Override
                                    public void onFail(boolean isKeepDia, Object o) {
                                    }
                                });
                        break;
                    case R.id.tv_recommended_special_line:
                        // Posted without the sticky flag, so only subscribers already registered
                        // receive the code-52 event.
                        EventBusUtils.post(new EventMessage<>(52, mDuringDeliveryAdapter.getItem(position)));
                        break;
                    case R.id.tv_share:
                        // The share dialog gets a link built from the order id, plus a title and
                        // description built from the origin and destination city names.
                        OrderMsg.ListBean temp = mDuringDeliveryAdapter.getItem(position);
                        new XPopup.Builder(getContext())
                                .asCustom(new CompanyNameCardShareDialog(getContext(),
                                        "https://other-page.freight.example/view/goods/source.html?id=" + temp.getId(),
                                        "货源【" + temp.getCase_city_name() + "-" + temp.getAim_city_name() + "】货主找车，司机找货，就找示例货运。",
                                        "急求" + temp.getCase_city_name() + "——" + temp.getAim_city_name() + "的司机车源，免费查询海量货源、专线信息就上示例货运app。"))
                                .show();
                        break;
                }
            }
        });
        mDuringDeliveryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) return;
                // An is_could_deal value of "2" only shows a toast. Any other value opens
                // OrderDetailActivity with the row position and order id.
                if ("2".equals(mDuringDeliveryAdapter.getItem(position).getIs_could_deal())) {
                    SunsToastUtils.showCenterShortToast("该运单已失效");
                } else {
                    startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                            .putExtra("position", position)
                            .putExtra("id", mDuringDeliveryAdapter.getItem(position).getId()));
                }
            }
        });
    }

    /**
     * Requests the current page and either replaces or extends the adapter's data, depending on
     * whether page is 1.
     */
    private void initData(boolean isKeepDia) {
        Api.newOrderList(page, "1")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), isKeepDia) {

                    @Override
                    public void onSuccess(String s) {
                        // The TypeReference keeps the generic BasicMsg<OrderMsg> type so fastjson
                        // can build the nested message.
                        BasicMsg<OrderMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<OrderMsg>>() {
                        });
                        OrderMsg orderMsg = basicMsg.getMsg();
                        // Page 1 replaces the data and closes the refresh header after a 1000 ms
                        // delay. A later page appends and ends the load-more spinner.
                        if (page == 1) {
                            mDuringDeliveryAdapter.setNewData(orderMsg.getList());
                            srlDuringDelivery.finishRefresh(1000);
                        } else {
                            mDuringDeliveryAdapter.addData(orderMsg.getList());
                            mDuringDeliveryAdapter.loadMoreComplete();
                        }
                        // A page with fewer than 10 items marks the list as fully loaded. For
                        // example, 7 items on page 3 stop further load-more requests.
                        if (basicMsg.getMsg().getList().size() < 10) mDuringDeliveryAdapter.loadMoreEnd();
                    }

                    @Override
                    public void onFail(boolean isKeepDia, Object o) {
                        // On failure the refresh header is closed with no delay. A failed later
                        // page is stepped back and its load-more footer is marked failed.
                        srlDuringDelivery.finishRefresh();
                        if (page > 1) {
                            page--;
                            mDuringDeliveryAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Sticky subscriber, so a code-3 event posted before this fragment registered is still
     * delivered. Its data is a WeakHashMap holding the row index under "position".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        if (eventMessage.getCode() == 3) {
            WeakHashMap<String, Object> map = (WeakHashMap<String, Object>) eventMessage.getData();
            int pos = (int) map.get("position");
            mDuringDeliveryAdapter.remove(pos);
            // Removing the sticky event stops it from being delivered again and deleting another
            // row.
            EventBusUtils.removeSticky(eventMessage);
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Codes 25 and 53 carry a row position to remove, where -1 means no row. Code 54 carries a map
     * with "type", "lat" and "lng".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getmessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 25:
                Integer pos = (Integer) eventMessage.getData();
                if (-1 != pos) mDuringDeliveryAdapter.remove(pos);
                break;
            case 53:
                Integer pos53 = (Integer) eventMessage.getData();
                if (-1 != pos53) mDuringDeliveryAdapter.remove(pos53);
                break;
            case 54:
                Map<String, String> map_Lat = (Map<String, String>) eventMessage.getData();
                LogUtils.e("indelivery");
                // Only geocode results tagged by this fragment's nearby-car button open the
                // screen, so results requested elsewhere are ignored.
                if ("inDeliveryFragment".equals(map_Lat.get("type"))) {
                    LogUtils.e("indelivery+1");
                    String lat_a = map_Lat.get("lat");
                    String lng_a = map_Lat.get("lng");
                    startActivity(new Intent(getActivity(), NearByCarActivity.class)
                            .putExtra("lat",lat_a)
                            .putExtra("lng", lng_a)
                    );
                }
                break;
        }
    }

}
