/*
 * Shows a paged list of lines in a RecyclerView, fetching each page through Api.getMyLine and
 * either replacing or appending rows depending on the shared page counter. Pull-to-refresh resets
 * page to 1, and the adapter's load-more hook increments it before calling initData, whose failure
 * path rolls the increment back. Row taps and row buttons start other activities and hand them
 * data through sticky EventBus messages, call the refresh endpoint, or open a price dialog.
 * Incoming EventBus messages set a row's time label, remove a row, reload from page 1, or submit a
 * price edit that is written back into the row on success.
 */
package com.telnelor.wtowner.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.MyLineAdapter;
import com.telnelor.wtowner.controller.activity.EditLineActivity;
import com.telnelor.wtowner.controller.activity.MySpecialLineDetail;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.MyLineListMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.decoration.MyLineDecoration;
import com.telnelor.wtowner.view.dialog.ChangeLineMoneyDialog;

import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLineFragment extends SunsFragment {
    @BindView(R.id.rv_my_line)
    RecyclerView rvMyLine;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MyLineAdapter myLineAdapter;
    /**
     * Page of the latest request, starting at 1. Page 1 means replace the adapter's data and
     * anything higher means append. It is changed by the refresh and load-more listeners and by
     * event code 71, and it is decremented after a failed load-more.
     */
    private int page=1;
    @BindView(R.id.content_view)
    RelativeLayout contentView;
    @Override
    public Object setLayout() {
        return R.layout.fragment_my_line;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // initView must come first because it creates myLineAdapter, which initData's success and
        // failure callbacks use. The first load shows the loading indicator.
        initView();
        initData(true);
    }
    private void initData(Boolean showLoading){
        // The subscription is disposed at ON_DESTROY, so its callbacks don't touch views after the
        // fragment is gone. showLoading is true for the first load and for code 71, and false for
        // pull-to-refresh and load-more, where the list shows its own indicators.
        Api.getMyLine(page).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
                Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(),showLoading) {
                    @Override
                    public void onSuccess(String data) {
                        // The response string is parsed as a BasicMsg wrapper whose msg holds this
                        // page's list.
                        BasicMsg<MyLineListMsg> myLineMsgInfo = JSON.parseObject(data, new TypeReference<BasicMsg<MyLineListMsg>>() {});
                        MyLineListMsg myLineListMsg = myLineMsgInfo.getMsg();
                        List<MyLineListMsg.ListBean> myList=myLineListMsg.getList();
                        // Page 1 replaces the whole list and closes the pull-to-refresh header
                        // after 1000 ms. Later pages append and end the adapter's loading state.
                        if (page == 1) {
                            myLineAdapter.setNewData(myList);
                            smartRefreshLayout.finishRefresh(1000);
                        }else {
                            myLineAdapter.addData(myLineListMsg.getList());
                            myLineAdapter.loadMoreComplete();
                        }
                        // fewer than a full page means there is nothing more to load
                        if(myLineListMsg.getList().size()<10){
                            // For example, 7 items on page 3 are appended and then load-more is
                            // switched off, so page 4 is not requested.
                            myLineAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(boolean isFail, Object data) {
                        // A failed page 1 closes the header in its failed state. A failed later
                        // page undoes the increment from onLoadMoreRequested, so page 3 failing
                        // puts page back to 2 and the retry asks for 3 again.
                        if (page == 1) {
                            smartRefreshLayout.finishRefresh(false);
                        } else {
                            page -= 1;
                            myLineAdapter.loadMoreFail();
                        }
                    }
                });
    }
    private void initView() {
        rvMyLine.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 15 dp spacing is converted to pixels for the decoration.
        rvMyLine.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(15)));
        myLineAdapter=new MyLineAdapter(R.layout.item_my_line);
        myLineAdapter.bindToRecyclerView(rvMyLine);
        // The empty layout is shown while the adapter holds no rows.
        myLineAdapter.setEmptyView(R.layout.empty_my_line,rvMyLine);
        myLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen is started before the message is posted. Because it is sticky,
                // EventBus keeps code 67 and can deliver it once the new screen subscribes,
                // carrying the row's sl_num and its position.
                Intent intent=new Intent(getContext(), MySpecialLineDetail.class);
                startActivity(intent);
                HashMap map=new HashMap();
                map.put("sl_num",myLineAdapter.getItem(position).getSl_num());
                map.put("position",position);
                EventBusUtils.postSticky(new EventMessage(67,map));
            }
        });
       myLineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
           @Override
           public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
               // The row is read once here for the refresh and price actions, while the edit
               // action reads it again through myLineAdapter.
               final MyLineListMsg.ListBean listBean= (MyLineListMsg.ListBean) adapter.getItem(position);
               switch (view.getId()) {
                   case R.id.tv_edit_line:
                          Intent intent =new Intent(getContext(), EditLineActivity.class);
                          startActivity(intent);
                          // The same code 67 is used as for a row tap, but here the payload is the
                          // whole ListBean rather than a map.
                          EventBusUtils.postSticky(new EventMessage(67,myLineAdapter.getItem(position)));
                       break;
                   case R.id.tv_refresh:
                       Api.refreshLine(listBean.getSl_num()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MyLineFragment.this,
                               Lifecycle.Event.ON_DESTROY)))
                               .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                                   @Override
                                   public void onSuccess(String data) {
                                       SunsToastUtils.showCenterShortToast("刷新成功");
                                       // getViewByPosition may return null when the row's view is
                                       // not available, hence the check.
                                       TextView tvTimeAgo=(TextView) adapter.getViewByPosition( position,R.id.tv_time_minutes_ago);
                                       if (tvTimeAgo != null) {
                                           tvTimeAgo.setText("刚刚");
                                       }
                                   }

                                   @Override
                                   public void onFail(boolean isFail, Object data) {

                                   }
                               });
                       break;
                   case R.id.tv_edit_price:
                       // The dialog gets the row position and the row itself. ChangePrice, run on
                       // code 68, expects that position under the key "number".
                       new XPopup.Builder(getContext())
                               .asCustom(new ChangeLineMoneyDialog(getContext(),position,listBean))
                               .show();
                       break;
               }
           }
       });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the list instead of appending.
                page=1;
                initData(false);
            }
        });
        myLineAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request, and onFail undoes this if the request
                // fails.
                page+=1;
                initData(false);
            }
        },rvMyLine);
    }

    @OnClick({R.id.iv_release_line})
    void gotoReleaseLine(View view){
        // Taps that AntiShakeUtils treats as repeated are dropped.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        EventBusUtils.post(new EventMessage(64));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTime(EventMessage eventMessage){
        // Code 69 sets a row's time label, 70 removes the row at the given index, and 71 reloads
        // from page 1 with the loading indicator. Other codes are ignored. The payload for 69 and
        // 70 is cast to int, so senders must put an Integer.
        switch (eventMessage.getCode()){
            case 69:
                int position= (int) eventMessage.getData();
                TextView tvTimeAgo=(TextView) myLineAdapter.getViewByPosition( position,R.id.tv_time_minutes_ago);
                tvTimeAgo.setText("刚刚");
                 break;
            case 70:
                int index= (int) eventMessage.getData();
                myLineAdapter.remove(index);
                break;
            case 71:
                page=1;
                initData(true);
        }
    }
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 68:
                 WeakHashMap changeData=(WeakHashMap)eventMessage.getData();
                 ChangePrice(changeData);
                 break;
        }
    }
    /**
     * Takes the edit map, replaces its "number" entry (the row position) with that row's sl_num,
     * and sends the rest to Api.editSL. For example, {number:2, price_of_cube:"30"} is sent as
     * {sl_num:row 2's sl_num, price_of_cube:"30"}. On success the same map is read back, so only
     * the price keys present in it are copied into the row before setData redraws it.
     */
    private void ChangePrice(final WeakHashMap<String, Object> changeData){
        final Integer position= (Integer) changeData.get("number");
        final MyLineListMsg.ListBean listBean=myLineAdapter.getItem(position);
        changeData.put("sl_num",listBean.getSl_num());
        // number is removed so the position is not sent with the edit.
        changeData.remove("number");
        Api.editSL(changeData).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {

                    @Override
                    public void onSuccess(String data) {
                        if(changeData.containsKey("price_of_ton")){
                            listBean.setPrice_of_ton((String) changeData.get("price_of_ton"));
                        }
                        if(changeData.containsKey("price_of_cube")){
                            listBean.setPrice_of_cube((String) changeData.get("price_of_cube"));
                        }
                        myLineAdapter.setData(position,listBean);
                    }

                    @Override
                    public void onFail(boolean isFail, Object data) {

                    }
                });
    }
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
