/*
 * Lists the user's branches, filtered by a province/city/county choice, and lets the user add,
 * edit or delete a branch. initData is the only loader. It sends the three filter fields shared
 * with the city dialog, replaces the list and sets the count label from the response's max.
 * onResume, pull-to-refresh and both city-dialog choices all call it. A delete does not reload:
 * after the server confirms, it lowers the stored count and removes the row locally.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.MyBranchAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.TponListMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.decoration.MyLineDecoration;
import com.telnelor.wtowner.view.dialog.CityDialog;

import java.util.WeakHashMap;

public class MyBranchActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_branch_count)
    TextView tvBranchCount;
    @BindView(R.id.rv_my_branch_list)
    RecyclerView rvMyBranchList;
    @BindView(R.id.srl_my_branch_list)
    SmartRefreshLayout srlMyBranchList;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    private MyBranchAdapter myBranchAdapter;
    /**
     * Built on the first city click and reused afterwards, so the dialog keeps its state between
     * openings.
     */
    private BasePopupView selectStartCityTopPop;
    /**
     * Filter values sent with every list request. They start empty, are set by the city dialog's
     * confirm and are reset to empty by its all-city choice.
     */
    private String mProvince = "", mCity = "", mCountry = "";
    /**
     * Branch count as text, taken from the last response. A successful delete lowers it locally.
     */
    private String max = "0";

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("我的网点");
        initToolbarNav(toolbar);
        // The first load is not started here. onResume does it, and it runs again whenever the
        // screen comes back from the add or edit screens.
        initView();

    }

    /**
     * showLoading is passed to LoadingObserver to choose whether a loading indicator is shown. A
     * success replaces all rows and updates the count. A failure closes the refresh header with
     * finishRefresh(false).
     */
    private void initData(Boolean showLoading) {
        WeakHashMap<String, Object> myBranchMap = new WeakHashMap<>();
        myBranchMap.put("addr_prov_name", mProvince);
        myBranchMap.put("addr_city_name", mCity);
        myBranchMap.put("addr_county_name", mCountry);
        Api.getTponList(myBranchMap).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext, showLoading) {
                    @Override
                    public void onSuccess(String data) {
                        BasicMsg<TponListMsg> basicMsg = JSON.parseObject(data, new TypeReference<BasicMsg<TponListMsg>>() {
                        });
                        myBranchAdapter.setNewData(basicMsg.getMsg().getList());
                        max = basicMsg.getMsg().getMax();
                        tvBranchCount.setText(max);
                        srlMyBranchList.finishRefresh(1000);
                    }

                    @Override
                    public void onFail(boolean showLoading, Object object) {
                        srlMyBranchList.finishRefresh(false);
                    }
                });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvMyBranchList.setLayoutManager(linearLayoutManager);
        // The decoration gets 15 dp converted to pixels for the current screen density.
        MyLineDecoration myLineDecoration = new MyLineDecoration(ConvertUtils.dp2px(15));
        rvMyBranchList.addItemDecoration(myLineDecoration);
        myBranchAdapter = new MyBranchAdapter(R.layout.item_my_branch_info);
        myBranchAdapter.bindToRecyclerView(rvMyBranchList);
        // The empty layout is shown whenever the adapter holds no rows, for example when a filter
        // matches nothing.
        myBranchAdapter.setEmptyView(R.layout.empty_my_branch, rvMyBranchList);
        //编辑、删除点击事件
        myBranchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Both child clicks return early when AntiShakeUtils.isInvalidClick reports the
                // click invalid.
                if (AntiShakeUtils.isInvalidClick(view))
                    return;
                switch (view.getId()) {
                    case R.id.tv_edit_branch_information:
                        // Only the branch number goes in the intent. The whole item follows as a
                        // sticky event with code 38. EventBus keeps a sticky event and delivers it
                        // to subscribers that register later, so UpdateBranchActivity can receive
                        // the item even after it has started.
                        startActivity(new Intent(mContext, UpdateBranchActivity.class)
                                .putExtra("branchNumber", myBranchAdapter.getItem(position).getTpon_num()));
                        EventBusUtils.postSticky(new EventMessage<TponListMsg.ListBean>(38, myBranchAdapter.getItem(position)));
                        break;
                    case R.id.tv_delete_branch:
                        // The confirm popup is capped at 70% of the screen width and uses the
                        // my_confim_popup layout.
                        new XPopup.Builder(MyBranchActivity.this).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                                .asConfirm("", "是否删除该网点？", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The item is looked up again when the user confirms,
                                        // using the position captured at click time.
                                        Api.deleteBranch(myBranchAdapter.getItem(position).getTpon_num())
                                                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                                                    @Override
                                                    public void onSuccess(String data) {
                                                        // The count is lowered without reloading, for
                                                        // example "5" becomes "4". The row is then removed
                                                        // by the same position.
                                                        max = String.valueOf(Integer.valueOf(max) - 1);
                                                        SunsToastUtils.showCenterShortToast("删除成功");
                                                        tvBranchCount.setText(max);
                                                        myBranchAdapter.remove(position);
                                                    }

                                                    @Override
                                                    public void onFail(boolean showLoading, Object object) {

                                                    }
                                                });
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        // Cancelling only dismisses a snackbar through
                                        // SnackbarUtils. Nothing is sent to the server.
                                        SnackbarUtils.dismiss();
                                    }
                                }).bindLayout(R.layout.my_confim_popup)
                                .show();
                        break;
                }
            }
        });

        srlMyBranchList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh passes false, so no loading indicator is shown while the refresh
                // header is visible.
                initData(false);
            }
        });
    }

    @OnClick(R.id.btn_common_to_next)
    void newBranch(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        startActivity(new Intent(mContext, AddBranchActivity.class));
    }

    @OnClick(R.id.ll_choose_city)
    void selectCity(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        // The CityDialog and its two listeners are set up only once, the first time the popup is
        // needed.
        if (selectStartCityTopPop == null) {
            CityDialog dialog = new CityDialog(mContext);
            dialog.setmConfimClickListener(new CityDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(String province, String city, String country, String showCityName) {
                    // showCityName only changes the label. The three separate parts become the
                    // filter for the reload.
                    tvCity.setText(showCityName);
                    mProvince = province;
                    mCity = city;
                    mCountry = country;
                    initData(true);
                }
            });
            dialog.setmAllCityClickListener(new CityDialog.OnAllCityClickListener() {
                @Override
                public void onConfirm() {
                    mProvince = "";
                    mCity = "";
                    mCountry = "";
                    tvCity.setText("全国");
                    initData(true);
                }
            });
            // atView anchors the popup to the city label, and the back button can close it.
            selectStartCityTopPop = new XPopup.Builder(mContext).dismissOnBackPressed(true).atView(tvCity).asCustom(dialog);
        }
        // Clicking the same control toggles the popup open or closed.
        if (selectStartCityTopPop.isShow()) {
            selectStartCityTopPop.dismiss();
        } else {
            selectStartCityTopPop.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the loading indicator each time the screen resumes, so branches added or
        // edited elsewhere appear here.
        initData(true);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_branch;
    }
}
