/*
 * Shows four membership grades fetched from the server and lets the user open a purchase screen
 * for one of them. onBindView starts the grade request and separately enables or disables the four
 * buy buttons from the "memberGrade" intent extra. When the response arrives, the four parsed
 * grade objects are kept in fields. Both the row rendering and the click handler read price,
 * cash_coupon and every_use from those fields, so a purchase click depends on the request having
 * succeeded first. A sticky EventBus message with code 50 and data "success" closes the screen.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.lv1_member_name)
    TextView lv1MemberName;
    @BindView(R.id.lv1_member_voucher)
    TextView lv1MemberVoucher;
    @BindView(R.id.lv1_member_cost)
    TextView lv1MemberCost;
    @BindView(R.id.lv1_deduction_money)
    TextView lv1DeductionMoney;
    @BindView(R.id.normal_lv_btn)
    TextView normalLvBtn;
    @BindView(R.id.normal_lv)
    RelativeLayout normalLv;
    @BindView(R.id.lv2_member_name)
    TextView lv2MemberName;
    @BindView(R.id.lv2_member_voucher)
    TextView lv2MemberVoucher;
    @BindView(R.id.lv2_member_cost)
    TextView lv2MemberCost;
    @BindView(R.id.lv2_deduction_money)
    TextView lv2DeductionMoney;
    @BindView(R.id.one_star_lv_btn)
    TextView oneStarLvBtn;
    @BindView(R.id.one_star_lv)
    RelativeLayout oneStarLv;
    @BindView(R.id.lv3_member_name)
    TextView lv3MemberName;
    @BindView(R.id.lv3_member_voucher)
    TextView lv3MemberVoucher;
    @BindView(R.id.lv3_member_cost)
    TextView lv3MemberCost;
    @BindView(R.id.lv3_deduction_money)
    TextView lv3DeductionMoney;
    @BindView(R.id.two_star_lv_btn)
    TextView twoStarLvBtn;
    @BindView(R.id.two_star_lv)
    RelativeLayout twoStarLv;
    @BindView(R.id.lv4_member_name)
    TextView lv4MemberName;
    @BindView(R.id.lv4_member_voucher)
    TextView lv4MemberVoucher;
    @BindView(R.id.lv4_member_cost)
    TextView lv4MemberCost;
    @BindView(R.id.lv4_deduction_money)
    TextView lv4DeductionMoney;
    @BindView(R.id.three_star_lv_btn)
    TextView threeStarLvBtn;
    @BindView(R.id.three_star_lv)
    RelativeLayout threeStarLv;

    /**
     * Grades parsed from list keys "1" to "4" in that order. They stay null until getMemberList
     * succeeds, and both updateGradeListView and clickEvent read them.
     */
    private JSONObject zero;
    private JSONObject one;
    private JSONObject two;
    private JSONObject three;

    @Override
    public int setLayout() {
        return R.layout.activity_member_activty;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("会员列表");

        // intoBuyVipView reads only the intent, not the response, so the button states do not
        // depend on this request.
        getMemberList();
        intoBuyVipView();

    }

    /**
     * 获取会员列表
     */
    private void getMemberList() {
        // onFail is empty, so a failed request leaves the labels and the grade fields as they
        // were.
        Api.getMemberList()
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject orderObject = JSON.parseObject(result);
                        // The body is unwrapped in two steps, first the top object's "msg" and
                        // then its "list". Each value is turned back into a string and reparsed,
                        // which works whether it is a nested object or JSON text.
                        JSONObject msgObject = JSON.parseObject(orderObject.get("msg").toString());
                        JSONObject listObject = JSON.parseObject(msgObject.get("list").toString());
                        // The list is keyed by the strings "1" to "4", not an array. Key "1"
                        // becomes zero, "2" becomes one, and so on, so each field name is one
                        // lower than its key.
                        Object object1 = listObject.get("1");
                        Object object2 = listObject.get("2");
                        Object object3 = listObject.get("3");
                        Object object4 = listObject.get("4");
                        zero = JSON.parseObject(object1.toString());
                        one = JSON.parseObject(object2.toString());
                        two = JSON.parseObject(object3.toString());
                        three = JSON.parseObject(object4.toString());

                        // Rendering runs only after all four grades are assigned, because
                        // updateGradeListView reads every one of them.
                        updateGradeListView();
                    }

                    @Override
                    public void onFail(boolean canceled, Object result) {
                    }
                });
    }

    /**
     * Fills the four rows from the grade objects. Row lvN shows the grade held in field N-1; for
     * example, lv1 shows zero, which came from key "1".
     */
    private void updateGradeListView() {
        //设置级别名称
        lv1MemberName.setText(zero.get("name").toString());
        lv2MemberName.setText(one.get("name").toString());
        lv3MemberName.setText(two.get("name").toString());
        lv4MemberName.setText(three.get("name").toString());

        //设置级别花费
        lv1MemberCost.setText("¥" + zero.get("price") + "元/年");
        lv2MemberCost.setText("¥" + one.get("price") + "元/年");
        lv3MemberCost.setText("¥" + two.get("price") + "元/年");
        lv4MemberCost.setText("¥" + three.get("price") + "元/年");


        // 代金券
        if ("0".equals(zero.get("cash_coupon"))) {
            lv1MemberVoucher.setVisibility(View.GONE);
        } else {
            lv1MemberVoucher.setText("代金券" + zero.get("cash_coupon") + "元");
        }
        if ("0".equals(one.get("cash_coupon"))) {
            lv2MemberVoucher.setVisibility(View.GONE);
        } else {
            lv2MemberVoucher.setText("代金券" + one.get("cash_coupon") + "元");
        }
        if ("0".equals(two.get("cash_coupon"))) {
            lv3MemberVoucher.setVisibility(View.GONE);
        } else {
            lv3MemberVoucher.setText("代金券" + two.get("cash_coupon") + "元");
        }
        if ("0".equals(three.get("cash_coupon"))) {
            lv4MemberVoucher.setVisibility(View.GONE);
        } else {
            lv4MemberVoucher.setText("代金券" + three.get("cash_coupon") + "元");
        }


        // 抵扣
        if ("0".equals(zero.get("every_use"))) {
            lv1DeductionMoney.setVisibility(View.GONE);
        } else {
            lv1DeductionMoney.setText("每次抵扣" + zero.get("every_use") + "元");
        }
        if ("0".equals(one.get("every_use"))) {
            lv2DeductionMoney.setVisibility(View.GONE);
        } else {
            lv2DeductionMoney.setText("每次抵扣" + one.get("every_use") + "元");
        }
        if ("0".equals(two.get("every_use"))) {
            lv3DeductionMoney.setVisibility(View.GONE);
        } else {
            lv3DeductionMoney.setText("每次抵扣" + two.get("every_use") + "元");
        }
        if ("0".equals(three.get("every_use"))) {
            lv4DeductionMoney.setVisibility(View.GONE);
        } else {
            lv4DeductionMoney.setText("每次抵扣" + three.get("every_use") + "元");
        }
    }

    /**
     * 用户购买会员入口
     */
    private void intoBuyVipView() {
        // Callers must pass memberGrade as a string holding an integer, because it is parsed here
        // with no fallback.
        int gradeid = Integer.parseInt(getIntent().getStringExtra("memberGrade"));
        // A grade g disables the first g buttons and leaves the later ones enabled. For example,
        // grade 2 disables the normal and one-star buttons, and grade 4 disables all four. A value
        // outside 0 to 4 leaves every button's enabled state untouched.
        switch (gradeid) {
            case 0:
                normalLvBtn.setEnabled(true);
                oneStarLvBtn.setEnabled(true);
                twoStarLvBtn.setEnabled(true);
                threeStarLvBtn.setEnabled(true);
                break;
            case 1:
                normalLvBtn.setEnabled(false);
                oneStarLvBtn.setEnabled(true);
                twoStarLvBtn.setEnabled(true);
                threeStarLvBtn.setEnabled(true);
                break;
            case 2:
                normalLvBtn.setEnabled(false);
                oneStarLvBtn.setEnabled(false);
                twoStarLvBtn.setEnabled(true);
                threeStarLvBtn.setEnabled(true);
                break;
            case 3:
                normalLvBtn.setEnabled(false);
                oneStarLvBtn.setEnabled(false);
                twoStarLvBtn.setEnabled(false);
                threeStarLvBtn.setEnabled(true);
                break;
            case 4:
                normalLvBtn.setEnabled(false);
                oneStarLvBtn.setEnabled(false);
                twoStarLvBtn.setEnabled(false);
                threeStarLvBtn.setEnabled(false);
                break;
            default:
        }
    }

    /**
     * All four buy buttons share this handler. Each one starts BuyMembershipActivity with lvBuy
     * set to its level, "1" to "4", plus that grade's price, coupon and deduction.
     */
    @OnClick({R.id.normal_lv_btn, R.id.one_star_lv_btn, R.id.two_star_lv_btn, R.id.three_star_lv_btn})
    void clickEvent(View view) {
        // Rapid repeat clicks that AntiShakeUtils rejects are dropped before any activity starts.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.normal_lv_btn:
                //购买一级会员
                startActivity(new Intent(mContext, BuyMembershipActivity.class)
                        .putExtra("lvBuy", "1")
                        .putExtra("zeroCost", zero.get("price").toString())
                        .putExtra("zeroCoupon", zero.get("cash_coupon").toString())
                        .putExtra("zeroDeduction", zero.get("every_use").toString()));
                break;
            case R.id.one_star_lv_btn:
                //购买二级会员
                startActivity(new Intent(mContext, BuyMembershipActivity.class)
                        .putExtra("lvBuy", "2")
                        .putExtra("oneCost", one.get("price").toString())
                        .putExtra("oneCoupon", one.get("cash_coupon").toString())
                        .putExtra("oneDeduction", one.get("every_use").toString()));
                break;
            case R.id.two_star_lv_btn:
                //购买三级会员
                startActivity(new Intent(mContext, BuyMembershipActivity.class)
                        .putExtra("lvBuy", "3")
                        .putExtra("twoCost", two.get("price").toString())
                        .putExtra("twoCoupon", two.get("cash_coupon").toString())
                        .putExtra("twoDeduction", two.get("every_use").toString()));
                break;
            case R.id.three_star_lv_btn:
                //购买四级会员
                startActivity(new Intent(mContext, BuyMembershipActivity.class)
                        .putExtra("lvBuy", "4")
                        .putExtra("threeCost", three.get("price").toString())
                        .putExtra("threeCoupon", three.get("cash_coupon").toString())
                        .putExtra("threeDeduction", three.get("every_use").toString()));
                break;
        }

    }

    /**
     * The subscription is sticky, so a code-50 message posted before this screen subscribed is
     * still delivered here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void successFinish(EventMessage eventMessage) {
        if (eventMessage.getCode() == 50) {
            if ("success".equals(eventMessage.getData())) {
                finish();
            }
            // Every code-50 message is removed from the sticky cache once it has been seen, so it
            // is handled only once. Only the data "success" closes the screen, and messages with
            // other codes are left in place.
            EventBusUtils.removeSticky(eventMessage);
        }
    }
}
