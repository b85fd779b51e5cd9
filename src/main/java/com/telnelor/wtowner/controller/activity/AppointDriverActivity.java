/*
 * Lets the owner look up a driver by an 11-digit phone number, shows that driver's card, and then
 * appoints the driver to an order. Each edit of the phone field goes to textChange, which calls
 * initDate, and the lookup result fills both the card and the cached driver fields that clickEvent
 * later reads. How appointing works depends on the isDeliver extra: 1 only posts event code 17
 * with the driver's id and name, while 2 calls the appoint API first and then posts code 3 with
 * the list position and driver details. The subscriber closes the page when it receives either
 * code.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.DriverInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.ImageUtils;
import com.telnelor.wtowner.view.dialog.RingUpDialog;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/****************** 指定司机 ******************/
public class AppointDriverActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_contact_driver)
    TextView tvContactDriver;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_certificate_state)
    TextView tvCertificateState;
    @BindView(R.id.tv_plate_num)
    TextView tvPlateNum;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_appoint_driver)
    TextView tvAppointDriver;
    @BindView(R.id.cv_driver_info)
    CardView cvDriverInfo;

    /**
     * Order being assigned, read from the "orderId" extra; it is sent only in the isDeliver 2 API
     * call.
     */
    private String mOrderId = "";
    /**
     * mDriverId, mDriverName, mHeadImg and mDriverTel hold the last driver looked up. initDate
     * fills them on success and resets them to empty strings on failure, and clickEvent reads
     * them.
     */
    private String mDriverId = "";
    private String mDriverName = "";
    /**
     * Selects the appoint flow: 1 posts an event only and 2 calls the API first. Any other value
     * makes the appoint button do nothing.
     */
    private int mIsDeliver = 0;
    /**
     * List position from the caller, returned unchanged in the code 3 event.
     */
    private int mPosition = 0;

    private String mHeadImg = "";
    private String mDriverTel = "";
    /**
     * Updated on every keystroke, so it can hold fewer or more than 11 characters when the contact
     * dialog opens.
     */
    private String mTel = "";//查询司机的手机号

    @Override
    public int setLayout() {
        return R.layout.activity_appoint_driver;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("指定司机");
        initToolbarNav(toolbar);
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        mOrderId = getIntent().getStringExtra("orderId");
        mPosition = getIntent().getIntExtra("position", 0);
        mIsDeliver = getIntent().getIntExtra("isDeliver", 0);
    }

    /**
     * Fills the card from a lookup result. The certification label reads certified only when
     * check_state equals the string "3"; any other value, including null, shows not certified.
     */
    private void initView(DriverInfoMsg dim) {
        ImageUtils.load(dim.getHeadimg(), ivAvatar, mContext);
        tvName.setText(dim.getName());
        tvPlateNum.setText(dim.getTel());
        tvCertificateState.setText("3".equals(dim.getCheck_state()) ? "已认证" : "未认证");
    }

    /**
     * Queries the driver by phone number. On success the response is a JSON string wrapped in
     * BasicMsg, whose msg holds the driver.
     */
    private void initDate(String tel) {
        Api.getDriverInfo(tel).as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
            @Override
            public void onSuccess(String response) {
                cvDriverInfo.setVisibility(View.VISIBLE);
                // The anonymous TypeReference keeps the generic BasicMsg<DriverInfoMsg> type, so
                // fastjson builds a DriverInfoMsg for msg rather than a plain map.
                DriverInfoMsg dim = JSON.parseObject(response,
                        new TypeReference<BasicMsg<DriverInfoMsg>>() {
                        }).getMsg();
                mDriverId = dim.getId();
                mDriverName = dim.getName();
                initView(dim);
                mHeadImg = dim.getHeadimg();
                mDriverTel = dim.getTel();
            }

            @Override
            public void onFail(boolean isConnected, Object e) {
                // Hides the card and clears the cached driver, so a later appoint sends empty id
                // and name instead of an older driver's.
                cvDriverInfo.setVisibility(View.GONE);
                mDriverId = "";
                mDriverName = "";
                mHeadImg = "";
                mDriverTel = "";
            }
        });
    }

    /**
     * Handles three views in one method. The binding already suppresses rapid repeat clicks, and
     * the helper check below drops any click it reports as invalid.
     */
    @OnClick({R.id.tv_contact_driver, R.id.tv_appoint_driver, R.id.cv_driver_info})
    void clickEvent(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_contact_driver:
                // The call dialog gets the typed number mTel, not the looked-up mDriverTel.
                new XPopup.Builder(mContext)
                        .asCustom(new RingUpDialog(mContext, mTel, "http://ad.freight-owner.example/ad_of_cargo"))
                        .show();
                break;
            case R.id.tv_appoint_driver:
                // Flow 1: after confirmation it posts code 17 with only the driver id and name,
                // and this page makes no request.
                if (mIsDeliver == 1) {
                    new XPopup.Builder(mContext)
                            .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                            .asConfirm("", "请确认指定司机",
                                    "取消", "确认", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            WeakHashMap<String, Object> map = new WeakHashMap<>();
                                            map.put("driverId", mDriverId);
                                            map.put("driverName", mDriverName);
                                            EventBusUtils.post(new EventMessage<>(17, map));
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            // Cancelling only dismisses any snackbar, and the page
                                            // stays open.
                                            SnackbarUtils.dismiss();
                                        }
                                    }, false).bindLayout(R.layout.my_confim_popup)//
                            .show();
                } else if (mIsDeliver == 2) {
                    new XPopup.Builder(mContext)
                            .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                            .asConfirm("", "请确认指定司机",
                                    "取消", "确认", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Flow 2 sends the order id, a fixed "1" and the
                                            // cached driver id. Code 3 is posted only on success,
                                            // so a failed call leaves the page open.
                                            Api.appointDriver(mOrderId, "1", mDriverId).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                                                @Override
                                                public void onSuccess(String response) {
                                                    WeakHashMap<String, Object> map = new WeakHashMap<>();
                                                    // The map carries the position plus the driver
                                                    // fields cached by the last successful lookup.
                                                    map.put("position", mPosition);
                                                    map.put("driverId", mDriverId);
                                                    map.put("driverHeadImg", mHeadImg);
                                                    map.put("driverTel", mDriverTel);
                                                    map.put("driverName", mDriverName);
                                                    EventBusUtils.post(new EventMessage<>(3, map));
                                                    SnackbarUtils.dismiss();
                                                }

                                                @Override
                                                public void onFail(boolean isConnected, Object e) {
                                                    SnackbarUtils.dismiss();
                                                }
                                            });
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            SnackbarUtils.dismiss();
                                        }
                                    }, false).bindLayout(R.layout.my_confim_popup)//
                            .show();
                }
                break;
            case R.id.cv_driver_info:
                // Passes the cached id. The card is GONE after a failed lookup, so it can only be
                // clicked after a successful one.
                startActivity(new Intent(mContext, DriverInfoActivity.class)
                        .putExtra("driverId", mDriverId)
                );
                break;
        }

    }

    /**
     * Runs on the main thread. As a sticky subscriber it also receives a matching sticky event
     * posted before registration; removing that event keeps it from closing the next page that
     * subscribes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage event) {
        switch (event.getCode()) {
            case 3:
            case 17://指定司机后，关掉当前页面
                finish();
                EventBusUtils.removeSticky(event);
                break;
        }
    }

    /**
     * Runs on every text change, and a lookup starts only at exactly 11 characters. For example,
     * the 11th digit triggers initDate, while deleting back to 10 hides the card but keeps the
     * cached driver fields.
     */
    @OnTextChanged(R.id.et_tel)
    void textChange() {
        mTel = etTel.getText().toString();
        if (11 == mTel.length()) {
            initDate(mTel);
        } else {
            cvDriverInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Returning true opts this page into event bus registration, which onGetMessage depends on.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
