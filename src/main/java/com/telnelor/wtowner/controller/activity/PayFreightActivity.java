/*
 * Shows the freight bill for one transport order and collects its payment. onBindView loads the
 * bill for the "oid" intent extra. initView then fills the screen and derives mFreight,
 * stillNeedPay and mPayeeId from it. The pay button routes to one of three flows: a balance charge
 * behind a password dialog, Alipay, or WeChat Pay. Invoiced orders ("isNeedInvoice" equal to "1")
 * go straight to the password dialog. Balance payments finish in their own success callback, while
 * Alipay and WeChat results arrive as event-bus messages 116 and 115; each success posts event 51
 * with the "position" extra and closes the screen.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.SnackbarUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.bean.PayResult;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.PayFreightMsg;
import com.telnelor.wtowner.json.WechatPayMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;
import com.telnelor.wtowner.view.dialog.PasswordDialog;
import com.telnelor.wtowner.view.dialog.PayFreightChooseWayDialog;

import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayFreightActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_head_img)
    ImageView tvHeadImg;
    @BindView(R.id.tv_basics_freight)
    TextView tvBasicFreight;
    @BindView(R.id.tv_daishou_coupon)
    TextView tvDaishouCoupon;
    @BindView(R.id.tv_server_money)
    TextView tvServerMoney;
    @BindView(R.id.tv_freight_total)
    TextView tvFreightTotal;
    @BindView(R.id.tv_freight_actual)
    TextView tvFreightActual;
    @BindView(R.id.switch_btn)
    Switch switchBtn;
    @BindView(R.id.et_pay_password)
    EditText etPayPassword;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_payee_info)
    LinearLayout llPayeeInfo;
    @BindView(R.id.tv_still_need_pay)
    TextView tvStillNeedPay;
    @BindView(R.id.et_pay_this_time)
    EditText etPayThisTime;
    @BindView(R.id.rl_choose_pay_way)
    RelativeLayout rlChoosePayWay;
    @BindView(R.id.tv_company_wallet)
    TextView tvCompanyWallet;
    @BindView(R.id.rl_company_wallet)
    RelativeLayout rlCompanyWallet;
    /**
     * Set to "1" when the switch is turned on and to "2" when it is turned off; stays "" until the
     * switch is first toggled after the bill loads.
     */
    private String mCheck = "";
    /**
     * Payee id taken from the loaded bill and sent with balance payments; it is "" until initView
     * runs.
     */
    private String mPayeeId = "";
    /**
     * Amount already paid, taken from the bill in initView.
     */
    private double mHasPayed = 0.00;
    /**
     * Bill total shown in tvFreightTotal: service charge plus freight minus coupon.
     */
    private double mFreight = 0;
    /**
     * Raw "hasCarrier" extra; the value "1" hides the payee block.
     */
    private String hasCarrier = "";
    /**
     * Last method picked in the choose-way dialog: 1 is the balance, 5 is Alipay and 6 is WeChat
     * Pay. It starts at 1.
     */
    private int payway = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_pay_freight;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("支付运费");
        // Panning the window instead of resizing it keeps the focused amount or password field
        // visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The bill request starts only after the views are bound, because initView writes into
        // them.
        initData();
    }

    /**
     * Fills the screen from a loaded bill and derives the amounts the pay flows use, so it must
     * run before any payment starts; until then stillNeedPay is 0 and mPayeeId is empty.
     */
    private void initView(PayFreightMsg basicmsg) {
        mHasPayed = basicmsg.getHas_payed_money();
        // Empty payee strings are shown as a not-set placeholder, and an empty avatar URL is
        // passed on as an empty string.
        tvName.setText("".equals(basicmsg.getPayee_info().getName()) ? "暂未设置" :
                basicmsg.getPayee_info().getName());
        tvRelation.setText("".equals(basicmsg.getPayee_info().getPayee_relation()) ? "暂未设置" :
                basicmsg.getPayee_info().getPayee_relation());
        tvTel.setText(!"".equals(basicmsg.getPayee_info().getTel()) ? basicmsg.getPayee_info().getTel() : "暂未设置");
        ImageUtils.load(!"".equals(basicmsg.getPayee_info().getHeadimg()) ? basicmsg.getPayee_info().getHeadimg() : ""
                , tvHeadImg, mContext);
        tvBasicFreight.setText(basicmsg.getFreight() + "元");
        tvDaishouCoupon.setText(basicmsg.getCoupon() + "元");
        tvServerMoney.setText(basicmsg.getService_charge() + "元");
        // Example: service charge 10, freight 100 and coupon 5 give 105.0, shown as "105.0元".
        mFreight = Double.valueOf(basicmsg.getService_charge()) + Double.valueOf(basicmsg.getFreight()) -
                Double.valueOf(basicmsg.getCoupon());
        tvFreightTotal.setText(mFreight + "元");
        tvFreightActual.setText(basicmsg.getHas_payed_money() + "元");
        // Outstanding amount is freight plus service charge minus the amount already paid, for
        // example 100 + 10 − 30 = 80, formatted as "80.00". The same figure prefills the editable
        // amount and is handed to the choose-way dialog.
        stillNeedPay= Double.valueOf(basicmsg.getFreight()) + Double.valueOf(basicmsg.getService_charge()) - Double.valueOf(basicmsg.getHas_payed_money());
        etPayThisTime.setText(String.format("%.2f", stillNeedPay) + "元");
        //剩余应付
        tvStillNeedPay.setText(String.format("%.2f", stillNeedPay) + "元");
        mPayeeId = String.valueOf(basicmsg.getPayee_info().getId());
        // The listener is attached only after the data loads, so mCheck changes from "" only on a
        // later toggle.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCheck = "1";
                } else {
                    mCheck = "2";
                }
            }
        });
        hasCarrier = getIntent().getStringExtra("hasCarrier");
        if ("1".equals(hasCarrier)) {
            //外协
            llPayeeInfo.setVisibility(View.GONE);
        } else {
            //不是外携
            llPayeeInfo.setVisibility(View.VISIBLE);
        }
        //公司账户
        tvCompanyWallet.setText("余额:  " + AppUtil.getUserInfo().getCargo_balance());
        // Only invoiced orders show the company wallet row; payFreight reads the same extra to
        // skip the method choice.
        if ("1".equals(getIntent().getStringExtra("isNeedInvoice"))) {
            //开票的订单 可以使用公司账户支付
            rlCompanyWallet.setVisibility(View.VISIBLE);
        } else {
            //不开票的订单 不能使用公司账户支付
            rlCompanyWallet.setVisibility(View.GONE);
        }

    }

    /**
     * Requests the bill for the "oid" extra. A failed request changes nothing, leaving
     * stillNeedPay at 0 and mPayeeId empty.
     */
    private void initData() {
        Api.getFreightInfo(
                getIntent().getStringExtra("oid")
        ).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        // The generic TypeReference lets fastjson build the inner msg as a
                        // PayFreightMsg, which the cast on the next line relies on.
                        BasicMsg basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<PayFreightMsg>>() {
                        });
                        initView((PayFreightMsg) basicMsg.getMsg());
                    }

                    @Override
                    public void onFail(boolean isNetError, Object obj) {

                    }
                });
    }

    /**
     * Asks the server for a signed Alipay order string for "oid" and starts the Alipay SDK with
     * it.
     */
    private void alipay() {
        Api.transportOrdPayFreightByAlipay(
                getIntent().getStringExtra("oid")
        ).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsonObject = JSON.parseObject(s);

                        // The order string is read from msg.token in the response.
                        String orderInfo = jsonObject.getJSONObject("msg").getString("token");

                        // payV2 blocks until the user leaves the Alipay flow, so it runs on its
                        // own thread. Its result map is posted as event 116, and getMessage
                        // handles it on the main thread.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                Map<String, String> result = new PayTask(mContext).payV2(orderInfo, true);
                                EventBusUtils.post(new EventMessage<>(116, result));
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    }

                    @Override
                    public void onFail(boolean isNetError, Object obj) {

                    }
                });
    }

    /**
     * Confirming a non-empty password charges the balance for "oid", passing the fixed argument
     * "2" and mPayeeId. An empty password sends no request and leaves the dialog's outcome
     * unhandled.
     */
    private void showPayPasswordDialog() {
        PasswordDialog passwordDialog = new PasswordDialog(mContext).setOnConfirmListener(new PasswordDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String password) {
                if (!TextUtils.isEmpty(password)) {
                    Api.payOrderByBalance(getIntent().getStringExtra("oid"), "2", password, mPayeeId
                    ).as(getAutoDispose())
                            .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                                @Override
                                public void onSuccess(String s) {
                                    // On success, event 51 carries "bPosition" from the "position"
                                    // extra, which is 0 when the extra is absent, and then the
                                    // screen closes.
                                    SunsToastUtils.showCenterLongToast("支付成功");
                                    WeakHashMap<String, Object> params = new WeakHashMap<>();
                                    params.put("bPosition", getIntent().getIntExtra("position", 0));
                                    EventBusUtils.post(new EventMessage<>(51, params));
                                    // Clears any snackbar still showing before the screen closes.
                                    SnackbarUtils.dismiss();
                                    finish();
                                }

                                @Override
                                public void onFail(boolean isNetError, Object obj) {

                                }
                            });
                }
            }
        });
        // The confirm listener is set before the dialog is shown through XPopup as a custom popup.
        new XPopup.Builder(mContext).asCustom(passwordDialog).show();
    }


    /**
     * The request parameters all come from the server response. This method only sends them; a
     * paid result arrives later as event code 115 from WXPayEntryActivity.
     */
    private void wechatPay() {
        Api.weixinZhifuyunfei(getIntent().getStringExtra("oid"), ""
        ).as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<WechatPayMsg>>() {
                        });
                        // The app id from the response is used both to create and to register the
                        // API handle, so the registration matches the appId in the request.
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, ((WechatPayMsg) basicMsg.getMsg()).getAppid());
                        api.registerApp(((WechatPayMsg) basicMsg.getMsg()).getAppid());
                        try {

                            PayReq req = new PayReq();
                            req.appId = ((WechatPayMsg) basicMsg.getMsg()).getAppid();
                            req.partnerId = ((WechatPayMsg) basicMsg.getMsg()).getPartnerid();
                            req.prepayId = ((WechatPayMsg) basicMsg.getMsg()).getPrepayid();
                            req.nonceStr = ((WechatPayMsg) basicMsg.getMsg()).getNoncestr();
                            req.timeStamp = String.valueOf(((WechatPayMsg) basicMsg.getMsg()).getTimestamp());
                            // packageValue is a fixed constant; every other field comes from the
                            // response, with the timestamp turned into a string.
                            req.packageValue = "Sign=WXPay";
                            req.sign = ((WechatPayMsg) basicMsg.getMsg()).getSign();
                            //微信回调需要使用，不要改动
                            req.extData = "pay_freight";

                            api.sendReq(req);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object obj) {

                    }
                });
    }

    /**
     * The pay button and the method row are both bound here, but only the pay button's id starts a
     * flow. Taps that AntiShakeUtils rejects are dropped before any dialog opens.
     */
    @OnClick({R.id.btn_pay, R.id.rl_choose_pay_way})
    void payFreight(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        if (view.getId() == R.id.btn_pay) {
            // Invoiced orders skip the method choice and pay from the balance after a password
            // prompt.
            if ("1".equals(getIntent().getStringExtra("isNeedInvoice"))){
                showPayPasswordDialog();
            }else {
                // The dialog receives stillNeedPay as text, for example "80.0" for 80.
                PayFreightChooseWayDialog dialog = new PayFreightChooseWayDialog(mContext, String.valueOf(stillNeedPay));
                // Way 1 opens the password dialog, 5 starts Alipay and 6 starts WeChat Pay; any
                // other value is stored in payway without starting a payment.
                dialog.setOnConfirmClickListener(way -> {
                    payway = way;
                    if (payway == 1) {
                        showPayPasswordDialog();
                    }
                    if (payway == 5) {
                        alipay();
                    }
                    if (payway == 6) {
                        wechatPay();
                    }
                });
                new XPopup.Builder(mContext).asCustom(dialog).show();
            }
        }
    }

    /**
     * Keeps at most two digits after the decimal point. Example: "12.345" has its point at index 2
     * and three decimals, so the character at index 5 is deleted, leaving "12.34". Text without a
     * point is left as it is.
     */
    @OnTextChanged(value = R.id.et_pay_this_time, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void payThisTime(Editable editable) {
        String string = editable.toString().trim();
        int index = string.indexOf(".");
        if (index < 0) {
            return;
        }
        // Only one character is removed per call; the edit itself fires the watcher again, which
        // trims further if needed.
        if (string.length() - index - 1 > 2) {
            editable.delete(index + 3, index + 4);
        }
    }

    /**
     * Receives every EventMessage on the main thread and acts only on code 116, the Alipay result
     * posted by alipay's worker thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage message) {
        if (message.getCode() == 116) {
            PayResult payResult = new PayResult((Map<String, String>) message.getData());
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // On success this follows the balance flow: event 51 with the row position, then
                // finish. Any other status leaves the screen open for another attempt.
                SunsToastUtils.showCenterShortToast( "支付成功");
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                params.put("bPosition", getIntent().getIntExtra("position", 0));
                EventBusUtils.post(new EventMessage<>(51, params));
                finish();
            } else {
                SunsToastUtils.showCenterShortToast("支付失败");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPaySuccess(EventMessage message) {
        // Code 115 marks WeChat Pay success; only that code is handled here, and any other code
        // leaves the screen unchanged.
        if (message.getCode() == 115) {
            SunsToastUtils.showCenterShortToast( "支付成功");
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("bPosition", getIntent().getIntExtra("position", 0));
            EventBusUtils.post(new EventMessage<>(51, params));
            finish();
        }
    }

    /**
     * Outstanding amount set by initView; it is package-private and stays 0 until the bill loads.
     */
    double stillNeedPay = 0;

    /**
     * Returns true so this screen takes part in event-bus delivery, which getMessage and
     * wechatPaySuccess depend on.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

}
