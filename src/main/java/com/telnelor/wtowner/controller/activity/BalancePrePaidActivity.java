/*
 * Takes a recharge amount, lets the user pick a payment method in ChooseRechargeWayDialog, and
 * runs an Alipay or WeChat Pay flow for it before handing off to RechargeSuccessOrFailActivity.
 * Both flows first ask the server for payment parameters. Alipay results come back as EventBus
 * code 113, posted from a worker thread, while WeChat results arrive as a sticky code-114 event
 * carrying a BaseResp. Both result handlers run on the main thread and end in paySucess or
 * payFaile, which read payway and the amount still in etBalanceMoney, so that field must keep its
 * value while a payment is in flight.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.bean.PayResult;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.WechatPayMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.dialog.ChooseRechargeWayDialog;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalancePrePaidActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_bank_card_name)
    TextView tvBankCardName;
    @BindView(R.id.tv_text_balance)
    TextView tvTextBalance;
    @BindView(R.id.et_balance_money)
    EditText etBalanceMoney;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.rl_choose_recharge_way)
    RelativeLayout rlChooseRechargeWay;
    /**
     * Last method chosen in the dialog, 1 until then; 5 starts Alipay and 6 starts WeChat Pay, any
     * other value is stored but starts no payment, and the value is forwarded as pay_way.
     */
    private int payway = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Toolbar and title are used right after super.onCreate, so the views must already be
        // bound by then or these calls hit null fields.
        initToolbarNav(toolbar);
        toolbarTitle.setText("余额充值");
    }

    @OnClick({R.id.tv_next_step, R.id.rl_choose_recharge_way})
    void clickEvent(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        if (view.getId() == R.id.tv_next_step) {
            // Only emptiness is checked; the text is passed on as typed, leaving format and range
            // to the dialog and the server.
            if (TextUtils.isEmpty(etBalanceMoney.getText().toString())) {
                SunsToastUtils.showCenterLongToast("请输入要充值的金额");
                return;
            }
            ChooseRechargeWayDialog dialog = new ChooseRechargeWayDialog(mContext, etBalanceMoney.getText().toString());
            // The lambda parameter shadows the field, hence this.payway to store the choice before
            // dispatching.
            dialog.setOnConfirmClickListener(payway -> {
                this.payway = payway;
                if (payway == 5) {
                    alipay();
                }
                if (payway == 6) {
                    // The amount is read from the field again at confirm time, so an edit made
                    // after the dialog opened changes what is charged.
                    wechatPay(etBalanceMoney.getText().toString());
                }
            });
            new XPopup.Builder(mContext).asCustom(dialog)
                    .show();
        }
    }

    private void wechatPay(String money) {
        Api.wechatPayFreight(money, "")
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        BasicMsg<WechatPayMsg> wechatPayMsgBasicMsg = JSON.parseObject(data, new TypeReference<BasicMsg<WechatPayMsg>>() {
                        });
                        // The server-supplied appid is used to create and register the API
                        // instance and is then copied into the request.
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, wechatPayMsgBasicMsg.getMsg().getAppid());
                        iwxapi.registerApp(wechatPayMsgBasicMsg.getMsg().getAppid());
                        try {
                            PayReq request = new PayReq();
                            request.appId = wechatPayMsgBasicMsg.getMsg().getAppid();
                            request.partnerId = wechatPayMsgBasicMsg.getMsg().getPartnerid();
                            request.prepayId = wechatPayMsgBasicMsg.getMsg().getPrepayid();
                            request.nonceStr = wechatPayMsgBasicMsg.getMsg().getNoncestr();
                            // The timestamp is sent as a string, whatever numeric type the server
                            // returned.
                            request.timeStamp = String.valueOf(wechatPayMsgBasicMsg.getMsg().getTimestamp());
                            // Sign=WXPay is the fixed package value the WeChat Pay app request
                            // format expects.
                            request.packageValue = "Sign=WXPay";
                            request.sign = wechatPayMsgBasicMsg.getMsg().getSign();
                            // extData is echoed back in the payment response, which lets the
                            // response handler tell a recharge apart from other payments.
                            request.extData = "recharge";
                            iwxapi.sendReq(request);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(boolean isNetError, Object errorMsg) {

                    }
                });
    }

    private void alipay() {
        Api.appUserRechargeByAlipay(etBalanceMoney.getText().toString())
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        // Expects a body shaped like {"msg":{"token":...}}; if msg is missing,
                        // getJSONObject returns null and the next call throws.
                        JSONObject jsonObject = JSON.parseObject(data);
                        String token = jsonObject.getJSONObject("msg").getString("token");
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // payV2 blocks until the Alipay flow finishes, so it runs on a new
                                // plain thread and hands its result map back through EventBus
                                // instead of touching views here.
                                PayTask alipay = new PayTask(mContext);
                                Map<String, String> result = alipay.payV2(token, true);
                                EventBusUtils.post(new EventMessage<>(113, result));
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object errorMsg) {

                    }
                });
    }

    private static final int SDK_PAY_FLAG = 101;

    /**
     * Shows a toast, posts code 114, then opens the result screen with the chosen method and
     * amount, and finishes so Back does not return to the completed form.
     */
    private void paySucess() {
        SunsToastUtils.showCenterShortToast("支付成功");
        // 跳转到支付成功界面
        EventBusUtils.post(new EventMessage<>(114));
        Intent intent = new Intent(this, RechargeSuccessOrFailActivity.class);
        intent.putExtra("recharge_state", true);
        intent.putExtra("pay_way", payway);
        intent.putExtra("pay_money", etBalanceMoney.getText().toString());
        startActivity(intent);
        finish();
    }

    /**
     * Same hand-off as paySucess but with recharge_state false and no toast or event.
     */
    private void payFaile() {
        // 跳转到支付失败页面
        Intent intent = new Intent(this, RechargeSuccessOrFailActivity.class);
        intent.putExtra("recharge_state", false);
        intent.putExtra("pay_way", payway);
        intent.putExtra("pay_money", etBalanceMoney.getText().toString());
        startActivity(intent);
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage BaseEvents) {
        if (BaseEvents.getCode() == 113) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) BaseEvents.getData());
            payResult.getResult();
            // A cancel leaves this screen open with nothing shown, while any status other than the
            // two tested, including null, goes to payFaile.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                paySucess();
            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                // "6001"则代表用户取消了支付；
                if (TextUtils.equals(resultStatus, "6001")) {
                } else payFaile();

            }
        }
    }

    /**
     * Sticky delivery means a WeChat result posted while this activity was not registered is still
     * received once it registers; removing the sticky event stops it from being delivered again to
     * a later subscriber.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void wechatPaySuccess(EventMessage message) {
        if (message.getCode() == 114) {
            EventBusUtils.removeSticky(message);
            // Code 114 data is cast to BaseResp; errCode 0 counts as success, and every other
            // code, including a user cancel, goes to the failure screen.
            BaseResp resp = (BaseResp) message.getData();
            if (resp.errCode == 0) {//成功
                paySucess();
            } else {
                payFaile();
            }
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true is what lets both @Subscribe methods receive the payment results.
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_balance_pre_paid;
    }


}
