/*
 * Membership screen whose picture and price rows depend on the level code passed as the "lvPro"
 * extra. Its button opens MemberActivity with that same code. It also subscribes to event-bus
 * messages. A sticky message with code 50 and data "success" closes this screen, and any code-50
 * message is then removed from the sticky store.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromoteGradeActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.lv_img)
    ImageView lvImg;
    @BindView(R.id.lv_pay_money)
    TextView lvPayMoney;
    @BindView(R.id.deduct_money)
    TextView deductMoney;
    @BindView(R.id.promote_grade_deduction_money)
    RelativeLayout promoteGradeDeductionMoney;
    @BindView(R.id.every_use_money_layout)
    RelativeLayout everyUseMoneyLayout;
    @BindView(R.id.buy_or_update_lv)
    Button buyOrUpdateLv;
    /**
     * Holds the level code from the intent. It is null if the extra is absent, which the
     * "1".equals(...) style comparisons accept without throwing.
     */
    private String lvPro = "";

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_promote_grade;
    }


    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("我的会员");
        Intent intent = getIntent();
        lvPro = intent.getStringExtra("lvPro");
        updateView();
    }


    private void updateView() {
        // Code "1" shows the base picture and sets the price and deduction texts. Codes "2" to "4"
        // only swap the picture and hide the deduction and per-use rows. Any other code leaves the
        // layout's defaults.
        if ("1".equals(lvPro)) {
            lvImg.setImageResource(R.drawable.normalgrade);
            lvPayMoney.setText("568元");
            deductMoney.setText("50元");
        }
        if ("2".equals(lvPro)) {
            lvImg.setImageResource(R.drawable.onestar);
            promoteGradeDeductionMoney.setVisibility(View.GONE);
            everyUseMoneyLayout.setVisibility(View.GONE);
        }
        if ("3".equals(lvPro)) {
            lvImg.setImageResource(R.drawable.twostar);
            promoteGradeDeductionMoney.setVisibility(View.GONE);
            everyUseMoneyLayout.setVisibility(View.GONE);
        }
        if ("4".equals(lvPro)) {
            lvImg.setImageResource(R.drawable.threestar);
            promoteGradeDeductionMoney.setVisibility(View.GONE);
            everyUseMoneyLayout.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.buy_or_update_lv)
    void clickEvent(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        //跳转会员页面
        if ("1".equals(lvPro)) {//普通会员-购买会员
            // All four codes open the same screen, passing the code under "memberGrade"; any other
            // code does nothing on click.
            startActivity(new Intent(mContext, MemberActivity.class).putExtra("memberGrade", lvPro));
        }
        if ("2".equals(lvPro)) {//升级一星-购买会员
            startActivity(new Intent(mContext, MemberActivity.class).putExtra("memberGrade", lvPro));
        }
        if ("3".equals(lvPro)) {//升级二星-购买会员
            startActivity(new Intent(mContext, MemberActivity.class).putExtra("memberGrade", lvPro));
        }
        if ("4".equals(lvPro)) {//升级三星-购买会员
            startActivity(new Intent(mContext, MemberActivity.class).putExtra("memberGrade", lvPro));
        }
    }

    /**
     * Because the subscription is sticky, a code-50 message posted before this screen subscribed
     * is still delivered. MAIN mode runs finish on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void successFinish(EventMessage event) {
        if (event.getCode() == 50) {
            if ("success".equals(event.getData())) {
                finish();
            }
            // Removing the sticky copy keeps later subscribers from receiving the same message.
            // Messages with other codes are left in place.
            EventBusUtils.removeSticky(event);//关闭页面并移除消息
        }
    }


}
