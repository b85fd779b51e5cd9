/*
 * Lists the user's orders that are currently being delivered, paged with pull-to-refresh and
 * load-more. It drives per-row actions: delivering again, confirmed deletion, recommending to a
 * special line, moving to the top, finding nearby vehicles and sharing. As in the history list,
 * page is the shared cursor that refresh, load-more and initData read and change. Data is loaded
 * in onSupportVisible, not onBindView, so the list is fetched again from page 1 each time the
 * fragment becomes visible. Event-bus handlers remove rows by position and turn the coordinates
 * from an address lookup started here into a nearby-vehicle screen.
 */
package com.telnelor.wtowner.controller.fragment.delivery.child;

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
import com.telnelor.wtowner.controller.activity.DeliveryActivity;
import com.telnelor.wtowner.controller.activity.NearByCarActivity;
import com.telnelor.wtowner.controller.activity.OrderDetailActivity;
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

public class DuringDeliveryFragment extends SunsFragment {
    @BindView(R.id.rv_during_delivery)
    RecyclerView rvDuringDelivery;

    @BindView(R.id.srl_during_delivery)
    SmartRefreshLayout srlDuringDelivery;
    private DuringDeliveryAdapter mDuringDeliveryAdapter;
    private int page = 1;
    @Override
    public Object setLayout() {
        return R.layout.fragment_during_delivery;
    }

    @Override
    public void onBindView(@Nullable Bundle bundle, @NonNull View view) {
        // Only sets up views and listeners. The first fetch happens in onSupportVisible.
        initView();
    }

    private void initView() {
        rvDuringDelivery.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Divider decoration sized 20 dp, converted to pixels.
        rvDuringDelivery.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(20)));
        mDuringDeliveryAdapter = new DuringDeliveryAdapter(R.layout.item_delivering);
        mDuringDeliveryAdapter.setEmptyView(R.layout.empty_deliver,rvDuringDelivery);
        mDuringDeliveryAdapter.bindToRecyclerView(rvDuringDelivery);
        srlDuringDelivery.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Returning to page 1 makes the response replace the rows.
                page = 1;
                initData(false);
            }
        });
        mDuringDeliveryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request. onFail steps it back if the request fails.
                page++;
                initData(false);
            }
        }, rvDuringDelivery);
        mDuringDeliveryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Drops rapid repeat taps, so one tap triggers one action.
                if (AntiShakeUtils.isInvalidClick(view))
                    return;
                switch (view.getId()) {


                    case R.id.tv_renew_order://重新发货
                        // Same sticky code-48 hand-off as delivering again from the history list.
                        // The row is posted before DeliveryActivity starts, so a subscriber that
                        // registers later still gets it.
                        EventBusUtils.postSticky(new EventMessage<OrderMsg.ListBean>(48,mDuringDeliveryAdapter.getItem(position)));
                        LogUtils.e(mDuringDeliveryAdapter.getItem(position).getDriver_id()+"owowow");
                        startActivity(new Intent(getActivity(), DeliveryActivity.class));
                        break;

                    case R.id.tv_delete_order://删除运单
                        // Asks for confirmation in a popup at most 70% of the screen width. Only
                        // onConfirm sends the delete, keyed by the order number rather than the
                        // id, and the row at the clicked position is removed once the request
                        // succeeds.
                        new XPopup.Builder(getActivity())
                                .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                                .asConfirm("", "是否删除该运单？",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                Api.deleteOrder(mDuringDeliveryAdapter.getItem(position).getOrd_num())
                                                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(DuringDeliveryFragment.this, Lifecycle.Event.ON_DESTROY)))
                                                        .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                                            @Override
                                                            public void onSuccess(String data) {
                                                            mDuringDeliveryAdapter.remove(position);
                                                            }

                                                            @Override
                                                            public void onFail(boolean isNetError, Object obj) {

                                                            }
                                                        });
                                            }
                                        }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        // Cancelling sends no request and only dismisses any
                                        // showing snackbar.
                                        SnackbarUtils.dismiss();
                                    }
                                })
                                .bindLayout(R.layout.my_confim_popup)

                                .show();
                        break;
                    case R.id.tv_recommended_special_line://推荐至专线
                        // Posted non-sticky with code 52, so only subscribers registered at this
                        // moment receive the row. Nothing else happens on this fragment.
                        EventBusUtils.post(new EventMessage<OrderMsg.ListBean>(52,
                                mDuringDeliveryAdapter.getItem(position)));
                        break;
                    case R.id.tv_refresh://刷新
                        // Asks the server to move this order to the top. The list is reloaded only
                        // after success, so the new row order shows.
                        Api.refreshToTop(mDuringDeliveryAdapter.getItem(position).getId())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(DuringDeliveryFragment.this, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                    @Override
                                    public void onSuccess(String data) {
                                        SunsToastUtils.showCenterShortToast("刷新置顶成功");
                                        // Resetting page makes initData replace the rows instead
                                        // of appending them.
                                        page = 1;
                                        initData(false);
                                    }

                                    @Override
                                    public void onFail(boolean isNetError, Object obj) {
                                    }
                                });
                        break;
                    case R.id.tv_near_by_car://附近车源
                        String case_lat = mDuringDeliveryAdapter.getItem(position).getCase_lat();
                        String case_lng = mDuringDeliveryAdapter.getItem(position).getCase_lng();
                        // Stored coordinates are used only when both are non-null and non-empty.
                        // Otherwise they are looked up from the address.
                        if(case_lat!=null&&case_lng!=null&&!"".equals(case_lat)&&!"".equals(case_lng)){
                        startActivity(new Intent(getActivity(), NearByCarActivity.class)
                        .putExtra("lat",case_lat)
                        .putExtra("lng",case_lng));
                        }else{
                            // Joins the province, city and county names with no separator, so
                            // parts A, B and C give ABC.
                            String address = mDuringDeliveryAdapter.getItem(position).getCase_prov_name()+mDuringDeliveryAdapter.getItem(position).getCase_city_name()+mDuringDeliveryAdapter.getItem(position).getCase_county_name();
                            // The tag "duringDeliveryFragment" travels with the lookup. The
                            // code-54 case in getmessage opens the nearby-vehicle screen only for
                            // results carrying this same tag, so lookups started elsewhere are
                            // ignored here.
                            AppUtil.getLatLngByAddress(address,getActivity(),"duringDeliveryFragment");
                        }
                        break;

                    case R.id.tv_share:
                        // The share link is this base followed by the row's id. The title and
                        // description name the start and destination cities.
                        String url1 = "https://share.example/view/goods/source.html?id=";
                        OrderMsg.ListBean item = mDuringDeliveryAdapter.getItem(position);
                        String url = url1 + item.getId();
                        new XPopup.Builder(getContext())
                                .asCustom(new CompanyNameCardShareDialog(getContext(), url, "货源【" + item.getCase_city_name() + "-" + item.getAim_city_name() + "】货主找车，司机找货，就找示例速运。",
                                        "急求" + item.getCase_city_name() + "——" + item.getAim_city_name() + "的司机车源，免费查询海量货源、专线信息就上示例速运app。"))
                                .show();
                        break;
                }
            }
        });
        mDuringDeliveryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view))
                    return;
                //具有时效性的运单
                long renew_time = Long.parseLong(mDuringDeliveryAdapter.getItem(position).getRenew_time());
                // renew_time is read as seconds and compared with the current time in seconds, and
                // long division already truncates to whole days. For example, a gap of 100000 s
                // gives day 1, so the order counts as expired and only a toast shows, while a gap
                // of 86399 s gives 0 and the detail screen opens.
                int day = (int) Math.floor((System.currentTimeMillis() / 1000 - renew_time) / 86400);
                if (day >= 1)
                    SunsToastUtils.showCenterShortToast("该运单已失效");
                else
                    startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                            .putExtra("position", position)
                            .putExtra("id", mDuringDeliveryAdapter.getItem(position).getId()));
            }
        });
    }

    private void initData(boolean showProgress) {
        // Requests the current page with a fixed second argument "1". The subscription is disposed
        // at ON_DESTROY.
        Api.newOrderList(page, "1")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), showProgress) {
                    @Override
                    public void onSuccess(String data) {
            BasicMsg<OrderMsg> basicMsg = JSON.parseObject(data, new TypeReference<BasicMsg<OrderMsg>>() {
            });
            OrderMsg orderListMsg = basicMsg.getMsg();
            // Page 1 replaces the rows and ends the refresh animation after 1000 ms. Later pages
            // are appended and the footer is released.
            if (page == 1) {
                mDuringDeliveryAdapter.setNewData(orderListMsg.getList());
                srlDuringDelivery.finishRefresh(1000);
            } else {
                mDuringDeliveryAdapter.addData(orderListMsg.getList());
                mDuringDeliveryAdapter.loadMoreComplete();
            }
            // Fewer than 10 rows marks the last page and stops further load-more, for example a
            // final page of 4 rows.
            if (basicMsg.getMsg().getList().size() < 10) {
                mDuringDeliveryAdapter.loadMoreEnd();
            }
        }
        @Override
        public void onFail(boolean isNetError, Object obj) {
            // Failure always ends the refresh animation. For a failed load-more, page steps back
            // so the next attempt asks for the same page, and the footer shows the failure state.
            // Rows already shown stay as they are.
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
     * delivered once it registers.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message){
        int code = message.getCode();
        switch (code) {
            case 3:
            //更新订单列表
                WeakHashMap<Object,Integer> weakHashMap= (WeakHashMap<Object, Integer>) message.getData();
                // The map carries the row index under the key "position", and that row is removed.
                int position = weakHashMap.get("position");
                mDuringDeliveryAdapter.remove(position);
                // Removing the sticky event stops it from being delivered again on a later
                // registration, which would remove another row each time.
                EventBusUtils.removeSticky(message);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getmessage(EventMessage message){
        int code = message.getCode();
        switch (code) {
            case 25:
            case 53:
                //删除订单的时候移除列表中的该元素
                Integer position0 = (Integer) message.getData();
                // -1 means there is no row to remove. Any other value is used as a row index.
                if (-1 != position0)
                    mDuringDeliveryAdapter.remove(position0);
                break;
            case 54:
                // 按地址解析出的坐标，仅处理本页面发起的请求
                Map treeMap= (Map) message.getData();
                LogUtils.e("duringdeliver");
                if("duringDeliveryFragment".equals(treeMap.get("type"))){
                    LogUtils.e("duringdeliver+1");
                    startActivity(new Intent(getActivity(), NearByCarActivity.class)
                            .putExtra("lat",(String)treeMap.get("lat"))
                            .putExtra("lng",(String)treeMap.get("lng")));
                }
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        // Runs each time the fragment becomes visible. It reloads from page 1 with the loading
        // indicator, but only when user info exists.
        super.onSupportVisible();
        if (AppUtil.getUserInfo() != null) {
            page = 1;
            initData(true);
        }
    }
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
