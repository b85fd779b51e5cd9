/*
 * Picks the tier from "lvBuy", reads that tier's cost, coupon and deduction extras by prefix, and
 * fills in the tier card and the balance line. Tapping buy opens a password popup. A non-empty
 * password closes the popup and calls Api.buyMember with the raw lvBuy and the password. On
 * success the screen posts its sticky event and finishes.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.dialog.PayPasswordDialog;

/**
 * 购买会员：显示 "lvBuy" 档位（"1"~"4"）的年费、代金券和每次抵扣，输入支付密码后用余额购买。
 * 各档位的金额放在带前缀的 extra 里：1 zero*，2 one*，3 two*，4 three*（*Cost、*Coupon、*Deduction）。
 * 成功后发送粘性事件 50（"success"）关闭会员列表。
 */
public class BuyMembershipActivity extends LineBaseActivity {

    /**
     * Index i serves tier i + 1 in both arrays, so the two must keep the same length and order.
     */
    private static final String[] PREFIXES = {"zero", "one", "two", "three"};
    private static final String[] NAMES = {"普通会员", "一星会员", "二星会员", "三星会员"};

    /**
     * Kept exactly as received, because buyMember sends this raw value, not the resolved index.
     */
    private String mLvBuy;
    private String mCost;
    /**
     * Kept so the confirm callback can close the popup it belongs to; reassigned each time
     * showPayPassword runs.
     */
    private BasePopupView mPayPopup;

    @Override
    public int setLayout() {
        return R.layout.activity_buy_membership;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("购买会员");
        initToolbarNav(toolbar);

        mLvBuy = getIntent().getStringExtra("lvBuy");
        // "1" to "4" pick the tier; anything else falls back to the first one.
        int index = 0;
        // Example: lvBuy "3" matches at i = 2, so the prefix is "two" and the extras read are
        // twoCost, twoCoupon and twoDeduction.
        for (int i = 0; i < PREFIXES.length; i++) {
            if (String.valueOf(i + 1).equals(mLvBuy)) {
                index = i;
            }
        }
        String prefix = PREFIXES[index];
        mCost = getIntent().getStringExtra(prefix + "Cost");
        String coupon = getIntent().getStringExtra(prefix + "Coupon");
        String deduction = getIntent().getStringExtra(prefix + "Deduction");

        ((TextView) findViewById(R.id.tv_member_name)).setText(NAMES[index]);
        ((TextView) findViewById(R.id.tv_member_cost)).setText("¥" + mCost + "元/年");
        TextView tvCoupon = findViewById(R.id.tv_member_voucher);
        TextView tvDeduction = findViewById(R.id.tv_deduction_money);
        // "0" hides the line, as on the member list.
        if ("0".equals(coupon)) {
            tvCoupon.setVisibility(View.GONE);
        } else {
            tvCoupon.setText("代金券" + coupon + "元");
        }
        if ("0".equals(deduction)) {
            tvDeduction.setVisibility(View.GONE);
        } else {
            tvDeduction.setText("每次抵扣" + deduction + "元");
        }
        // With no stored user info, the balance view keeps its layout text.
        UserInfoMsg userInfoMsg = AppUtil.getUserInfo();
        if (userInfoMsg != null) {
            ((TextView) findViewById(R.id.tv_balance)).setText("账户余额：" + userInfoMsg.getBalance() + "元");
        }

        findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                showPayPassword();
            }
        });
    }

    private void showPayPassword() {
        // The dialog shows mCost as the amount and hands back the typed password each time confirm
        // is tapped.
        PayPasswordDialog dialog = new PayPasswordDialog(mContext, mCost, "购买会员").setOnComfirmListener(new PayPasswordDialog.OnComfirmListener() {
            @Override
            public void onComfirm(String pwd) {
                // An empty password leaves the popup open, so the user can type one and confirm
                // again.
                if ("".equals(pwd)) {
                    SunsToastUtils.showCenterShortToast("请输入支付密码");
                    return;
                }
                // Closed before the request starts; after a failure the user taps buy again, which
                // builds a fresh popup.
                mPayPopup.dismiss();
                buyMember(pwd);
            }
        });
        // autoOpenSoftInput raises the keyboard as the popup shows, so the password can be typed
        // at once.
        mPayPopup = new XPopup.Builder(mContext).autoOpenSoftInput(true).asCustom(dialog).show();
    }

    private void buyMember(String pwd) {
        Api.buyMember(mLvBuy, pwd)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        SunsToastUtils.showCenterShortToast("购买成功");
                        // Sticky, so the event stays stored and also reaches subscribers that
                        // register later, until it is removed.
                        EventBusUtils.postSticky(new EventMessage<>(50, "success"));
                        finish();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {

                    }
                });
    }
}
