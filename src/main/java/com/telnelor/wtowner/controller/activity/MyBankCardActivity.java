/*
 * Lists the user's bank cards, opens a detail screen for a tapped card and opens the bind-card
 * screen from the submit button. onBindView builds the list first and then loads the cards,
 * because the adapter must exist before the response arrives. The activity also subscribes to
 * EventBus messages. Code 33 reloads the whole list. Code 34 removes the row at the Integer
 * position carried in the event, which matches the "position" extra handed to the detail screen.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.BankAdapter;
import com.telnelor.wtowner.json.BankMsg;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBankCardActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    private BankAdapter adapter;
    @BindView(R.id.my_bank_card_list)
    RecyclerView myBankCardList;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        // On success the whole list is replaced with the response's cards. On failure the current
        // rows stay as they are.
        Api.bankCard().as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        BasicMsg<BankMsg> basicMsg = JSON.parseObject(data, new TypeReference<BasicMsg<BankMsg>>() {
                        });
                        BankMsg info = basicMsg.getMsg();
                        adapter.setNewData(info.getList());
                    }

                    @Override
                    public void onFail(boolean showLoading, Object object) {

                    }
                });
    }

    private void initView() {
        toolbarTitle.setText("银行卡");
        initToolbarNav(toolbar);
        // Vertical scrolling is turned off for the list itself.
        myBankCardList.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new BankAdapter(R.layout.item_my_bank_card);
        // bindToRecyclerView attaches the adapter and gives it a reference to this RecyclerView.
        adapter.bindToRecyclerView(myBankCardList);
        //点击查看银行卡详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent bankDetailIntent = new Intent(mContext, BankCardDetailActivity.class);
                // The callback's adapter parameter hides the field of the same name, so the field
                // is reached through MyBankCardActivity.this. Each item is a BankMsg.ListBean.
                BankMsg.ListBean bankBean = (BankMsg.ListBean) MyBankCardActivity.this.adapter.getItem(position);
                bankDetailIntent.putExtra("bindingTime", bankBean.getTime());
                bankDetailIntent.putExtra("cardNumber", bankBean.getCard_num());
                bankDetailIntent.putExtra("cardType", bankBean.getBank_cname());
                bankDetailIntent.putExtra("id", bankBean.getId());
                // The row index travels with the intent so that a later code-34 event can remove
                // this same row.
                bankDetailIntent.putExtra("position", position);
                startActivity(bankDetailIntent);
            }
        });
    }


    @OnClick(R.id.btn_submit)
    void submit(View view) {
        // Returns without opening the bind-card screen when AntiShakeUtils.isInvalidClick reports
        // the click invalid.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        startActivity(new Intent(mContext, BindCardActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage eventMessage)
    {
        switch (eventMessage.getCode())
        {
            case 33:
                initData();
                break;
            case 34:
                // For code 34 the event data must be an Integer row index. It is unboxed and
                // passed to adapter.remove.
                Integer position = (Integer) eventMessage.getData();
                adapter.remove(position);
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_bankcard;
    }
}
