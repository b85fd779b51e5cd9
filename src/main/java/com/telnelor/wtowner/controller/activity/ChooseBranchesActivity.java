/*
 * Lets the user pick branches from a list loaded from the server and returns the picked items over
 * the event bus. A sticky code 72 message carries the branch numbers that should start checked,
 * and handling it starts the list request. The response sets the list first and then applies those
 * numbers. Tapping a row passes its tpon number to the adapter. submit collects the items whose
 * numbers are in the adapter's checked list and posts them under code 80 before closing.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.ChooseBranchAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.TponListMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseBranchesActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.rv_branches)
    RecyclerView rvBranches;

    private ChooseBranchAdapter chooseBranchAdapter;
    /**
     * Branch numbers from the code 72 message; the list is empty until that message arrives.
     */
    private ArrayList<String> mInitialSelectData = new ArrayList<>();

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        initView();

    }

    private void initData() {

        // The branch list is requested with an empty parameter map.
        Api.getTponList(new WeakHashMap<>())
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {


                    @Override
                    public void onSuccess(String s) {

                        BasicMsg<TponListMsg> msg = JSON.parseObject(s,new TypeReference<BasicMsg<TponListMsg>>(){});


                        List<TponListMsg.ListBean> list = msg.getMsg().getList();


                        // The new list is set before the preselected numbers are applied, so they
                        // apply to these items.
                        chooseBranchAdapter.setNewData(list);


                        // Each preselected number is passed to addCheckedData.
                        for (int i = 0; i < mInitialSelectData.size(); i++) {

                            chooseBranchAdapter.addCheckedData(mInitialSelectData.get(i));

                        }

                    }

                    @Override
                    public void onFail(boolean isNetError, Object e) {

                    }
                });



    }

    private void initView() {

        toolbarTitle.setText("选择网点");

        initToolbarNav(toolbar);


        rvBranches.setLayoutManager(new LinearLayoutManager(mContext));

        rvBranches.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));



        chooseBranchAdapter = new ChooseBranchAdapter(R.layout.item_choose_branches);

        chooseBranchAdapter.bindToRecyclerView(rvBranches);

        // The empty layout shows until the response fills the list.
        chooseBranchAdapter.setEmptyView(R.layout.empty_choose_branch);


        chooseBranchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Passes the tapped row's tpon number; how a repeated tap changes the checked list
                // is up to the adapter.
                chooseBranchAdapter.addCheckedData(chooseBranchAdapter.getItem(position).getTpon_num());



            }
        });






    }




    @OnClick({R.id.tv_submit})
    void submit(View view) {

        if (AntiShakeUtils.isInvalidClick(view))
            return;


        List<TponListMsg.ListBean> testList = new ArrayList<>();


        // iterate over the data only; the item count also includes the empty view
        for (int i = 0; i < chooseBranchAdapter.getData().size(); i++) {

            // An item is added once for each checked entry that equals its number, in data order.
            // With data A(1), B(2), C(3) and checked ["3","1"], the result is [A, C].
            for (int j = 0; j < chooseBranchAdapter.getCheckedList().size(); j++) {

                if (chooseBranchAdapter.getItem(i).getTpon_num().equals(chooseBranchAdapter.getCheckedList().get(j))) {

                    testList.add(chooseBranchAdapter.getItem(i));

                }

            }

        }


        // Nothing is posted when no item matched, but the screen still closes.
        if (testList.size() > 0)
            EventBusUtils.post(new EventMessage<>(80, testList));

        finish();

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        // Only code 72 is handled; other sticky messages are ignored.
        if (message.getCode() == 72) {

            // Unchecked cast; the code 72 message must carry an ArrayList of strings.
            mInitialSelectData = (ArrayList<String>) message.getData();

            LogUtils.e(mInitialSelectData.toString());

            // The list request starts only here, so the list loads only after this message
            // arrives.
            initData();

            // Removing the sticky message stops it from being delivered again to a later
            // subscriber.
            EventBusUtils.removeSticky(message);


        }

    }


    @Override
    public int setLayout() {
        return R.layout.activity_choose_branches;
    }


}
