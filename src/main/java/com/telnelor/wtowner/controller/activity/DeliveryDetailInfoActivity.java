/*
 * Collects the cargo details for a delivery order and submits them with Api.submitOrder: cargo
 * type, weight, volume, load and unload times, tags, note, deposit and refund choice. Route and
 * pricing data arrive as a WeakHashMap in a sticky event, code 96, or 102 when an earlier order is
 * republished. That map becomes the shared `map`, which submit() fills with the form fields. The
 * cargo type (code 9) and the chosen driver (code 17) come back from other screens the same way.
 * The load time must be picked before the unload time, because the unload estimate and the unload
 * picker range both derive from mLoadDateEnd. On a successful submit, both addresses go into a
 * de-duplicated local history and the screen finishes with result 1000.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.SmallLabelAdapter;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.decoration.LablesDecoration;
import com.telnelor.wtowner.view.dialog.AppointDriverDialog;
import com.telnelor.wtowner.view.dialog.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.DateUtil;

/**
 * 确认发货信息页
 */
public class DeliveryDetailInfoActivity extends LineBaseActivity {
    @BindView(R.id.et_cargo_name)
    TextView etCargoName;
    @BindView(R.id.et_cargo_weight)
    EditText etCargoWeight;
    @BindView(R.id.et_cargo_volume)
    EditText etCargoVolume;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.rl_load_time)
    RelativeLayout rlLoadTime;
    @BindView(R.id.iv_load_time)
    ImageView ivLoadTime;
    @BindView(R.id.tv_iv_text_load)
    TextView tvIvTextLoad;
    @BindView(R.id.tv_unload_time)
    TextView tvUnloadTime;
    @BindView(R.id.iv_unload_time)
    ImageView ivUnloadTime;
    @BindView(R.id.rl_unload_time)
    RelativeLayout rlUnloadTime;
    @BindView(R.id.tv_iv_text_unload)
    TextView tvIvTextUnload;
    @BindView(R.id.rv_small_label)
    RecyclerView rvSmallLabel;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_appoint_driver)
    TextView tvAppointDriver;
    @BindView(R.id.et_deposit)
    EditText etDeposit;
    @BindView(R.id.iv_deposit_wenhao)
    ImageView ivDepositWenhao;
    @BindView(R.id.tv_text_deposit)
    TextView tvTextDeposit;
    @BindView(R.id.rb_not_refund)
    RadioButton rbNotRefund;
    @BindView(R.id.rb_refund)
    RadioButton rbRefund;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    //货物类型
    private String mGoodType = "";
    //司机id
    private String mDriverId = "";
    //司机类型
    private String mTranType = "";
    //装货时间
    private String mLoadDateEnd = "";
    private String mLoadDateStart = "";
    //卸货时间
    private String mUnloadDate = "";
    //标记
    private String mMark = "";
    /**
     * Request parameters shared by the whole screen; loadAddress replaces it wholesale on codes 96
     * and 102, so any keys put earlier are dropped, and submit() adds the form fields to whatever
     * map is current.
     */
    private WeakHashMap<String, Object> map = new WeakHashMap<>();
    private int mCeil = 1;
    //定金是否退还，1退还，2不退还
    private String isPayRefund = "1";
    /**
     * Rated load of the chosen vehicle, copied from the incoming map's "mWeight" entry; submit()
     * compares the typed weight against it as numbers.
     */
    private String mWeight = "";
    private String inputWeight = "";
    private SmallLabelAdapter mAdapter;

    /**
     * ADJUST_PAN pans the window so the focused input stays visible when the keyboard opens,
     * rather than resizing the layout.
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("货物信息");
        initSmallLabel();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Each click first passes the anti-shake check, so rapid repeat taps on the same view are
     * dropped before any dialog or screen opens.
     */
    @OnClick({R.id.et_cargo_name, R.id.rl_load_time, R.id.rl_unload_time, R.id.tv_submit,
            R.id.tv_appoint_driver})
    void clickEvent(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.et_cargo_name:
                //发送货物类型信息
                EventBusUtils.postSticky(new EventMessage<>(8, map.get("cargoTypeMsg")));
                // The previous cargo selection, if any, was just posted as sticky code 8 so the
                // goods screen can read it; its answer comes back as sticky code 9.
                startActivity(new Intent(mContext, GoodsNameActivity.class).putExtra("source", 1));
                break;
            case R.id.rl_load_time:
                loadTime();
                break;
            case R.id.rl_unload_time:
                unloadTime();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_appoint_driver:
                // The selected driver comes back as sticky code 17, which loadAddress turns into
                // mDriverId, mTranType and the label text.
                startActivity(new Intent(mContext, SpecifiedOrderActivity.class).putExtra("isDeliver", 1));
                break;
            default:
                break;
        }
    }

    //定金退还规则
    @OnClick({R.id.iv_deposit_wenhao})
    public void deppositDialog(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The dialog is informational only: both listeners are empty, so closing it changes no
        // state.
        new XPopup.Builder(mContext)
                .maxWidth((int) (ScreenUtils.getScreenWidth() * .7))
                .asConfirm("定金退还规则", "\u2460退还：卸货后，定金退还到司机【个人钱包】。\n" +
                                "\u2461不退还：定金属货主所得，不退还给司机。\n" +
                                "\u2462若中途取消订单，定金将会原路返还给司机。\n" +
                                "\u2463定金将会在卸货后系统自动退还至所属人钱包。",
                        "", "", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, false).bindLayout(R.layout.dialog_deposit_rule)
                .show();
    }

    /**
     * The two buttons are kept mutually exclusive by hand, and isPayRefund follows them: "1" for
     * refund, "2" for no refund, matching the default "1".
     */
    @OnClick({R.id.rb_refund, R.id.rb_not_refund})
    public void onRadiusButtonChanged(View button) {
        switch (button.getId()) {
            case R.id.rb_refund:
                rbRefund.setChecked(true);
                rbNotRefund.setChecked(false);
                isPayRefund = "1";
                break;
            case R.id.rb_not_refund:
                rbNotRefund.setChecked(true);
                rbRefund.setChecked(false);
                isPayRefund = "2";
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: cargo type, weight, load
     * time, unload time, then deposit not above freight. Only after all pass is the map filled and
     * sent.
     */
    private void submit() {
        //判断货物重量是否大于所选的车型
        inputWeight = etCargoWeight.getText().toString();
        if (AppUtil.isEmpty(etCargoName.getText().toString())) {
            SunsToastUtils.showCenterLongToast("请选择货物类型");
            return;
        }
        if (AppUtil.isEmpty(etCargoWeight.getText().toString())) {
            SunsToastUtils.showCenterLongToast("请填写货物重量");
            return;
        }
        if (AppUtil.isEmpty(mLoadDateEnd)) {
            SunsToastUtils.showCenterLongToast("请选择装货时间");
            return;
        }

        if (AppUtil.isEmpty(mUnloadDate)) {
            SunsToastUtils.showCenterLongToast("请选择卸货时间");
            return;
        }
        // The deposit check runs only when a deposit is typed, and it reads the "freight" entry of
        // the shared map, so it depends on code 96 or 102 having delivered that map.
        if (!TextUtils.isEmpty(etDeposit.getText().toString()) && Double.valueOf(etDeposit.getText().toString()) > Double.valueOf(map.get("freight").toString())) {
            SunsToastUtils.showCenterLongToast("定金不能高于运费");
            return;
        }
        //小标签列表
        if (mAdapter.getCheckedList().size() != 0) {
            // Checked tags are joined with commas and the note is appended. For example, tags 搬运
            // and 小拖车 with an empty note give "搬运,小拖车", and the same tags with note 易碎 give
            // "搬运,小拖车,易碎".
            List<String> checkedList = mAdapter.getCheckedList();
            String string = "";
            for (int i = 0; i < checkedList.size(); i++) {
                string += checkedList.get(i) + ",";
            }
            if (AppUtil.isEmpty(etMark.getText().toString())) {
                mMark = string.substring(0, string.length() - 1) + etMark.getText().toString();
            } else {
                mMark = string + etMark.getText().toString();
            }
        } else {
            mMark = etMark.getText().toString();
        }
        // All three times are Unix seconds held as strings, set by loadTime, unloadTime or
        // releaseAgain.
        map.put("load_date_start", mLoadDateStart);
        // One second is taken off the end of the load window, so an end of start + 86400 is sent
        // as start + 86399, the last second of that window.
        map.put("load_date_end", String.valueOf(Long.valueOf(mLoadDateEnd) - 1));
        map.put("unload_date", mUnloadDate);
        map.put("cargo_weight", etCargoWeight.getText().toString());
        map.put("cargo_volume", etCargoVolume.getText().toString());
        map.put("mark", mMark);
        map.put("cargo_type", etCargoName.getText().toString());
        // These entries only carried data between screens: the cargo selection, the republished
        // order object and the vehicle load. They are removed so they are not sent with the order;
        // mWeight already holds the load.
        map.remove("cargoTypeMsg");
        map.remove("orderListBean");
        map.remove("mWeight");
        map.put("trans_id", mDriverId);
        map.put("trans_type", mTranType);
        map.put("rental_mode", "整车");
        //定金
        map.put("deal_money", etDeposit.getText().toString());
        map.put("is_return_deal_money", isPayRefund);
        // Typing 12 against a vehicle load of 10 opens the overweight confirmation, and only "确定"
        // proceeds to submitDialog; equal or lower weights go straight there.
        if (Double.valueOf(inputWeight) > Double.valueOf(mWeight)) {
            new XPopup.Builder(mContext)
                    .maxWidth((int) (ScreenUtils.getScreenWidth() * .7))
                    .asConfirm("", "货物重量大于所选车型的载重，是否确认发货", "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    submitDialog();
                                    SnackbarUtils.dismiss();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    SnackbarUtils.dismiss();
                                }
                            }, false).bindLayout(R.layout.my_confim_popup)
                    .show();
        } else {
            submitDialog();
        }
    }

    private void submitDialog() {
        // The agreement dialog receives the map's "is_need_invoice" value; the order is sent only
        // from its callback.
        AppointDriverDialog dialog = new AppointDriverDialog(mContext, (String) map.get("is_need_invoice"));
        new XPopup.Builder(mContext)
                .asCustom(dialog)
                .show();
        dialog.setCallBackListener(new AppointDriverDialog.onCallBackListener() {
            @Override
            public void onCallBack(String ss) {
                // Any callback text other than "同意" leaves the dialog result unused and sends
                // nothing.
                if ("同意".equals(ss)) {
                    // The request is bound to the screen's auto-dispose scope, and LoadingObserver
                    // receives this activity to show loading while it runs; the failure handler is
                    // empty, so a failed request leaves the form as it was.
                    Api.submitOrder(map).as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                        @Override
                        public void onSuccess(String response) {
                            SunsToastUtils.showCenterShortToast("发货成功");
                            //装货城市地址保存数据
                            saveCityData(String.valueOf(map.get("case_prov_name")), String.valueOf(map.get("case_city_name")), String.valueOf(map.get("case_county_name")), String.valueOf(map.get("case_info")), 1);
                            //卸货城市地址保存数据
                            saveCityData(getIntent().getStringExtra("aim_prov_name"), getIntent().getStringExtra("aim_city_name"), getIntent().getStringExtra("aim_county_name"), getIntent().getStringExtra("aim_info"), 2);
                            //发送发货成功事件
                            EventBusUtils.post(new EventMessage<>(105, "deliverySuccess"));
                            //设置返回结果
                            setResult(1000, new Intent());
                            //结束当前界面
                            dialog.dismiss();
                            // Before finishing, the loading address comes from the map and the
                            // unloading address from this screen's launch intent. Code 105 is
                            // posted to other subscribers, and the caller receives result code
                            // 1000.
                            finish();
                        }

                        @Override
                        public void onFail(boolean isNetwork, Object error) {
                        }
                    });
                }
            }
        });
    }

    private void initSmallLabel() {
        // Tags are laid out four per row with 5dp spacing from LablesDecoration.
        rvSmallLabel.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvSmallLabel.addItemDecoration(new LablesDecoration(ConvertUtils.dp2px(5)));
        mAdapter = new SmallLabelAdapter(R.layout.item_choose_cargo_type);
        mAdapter.bindToRecyclerView(rvSmallLabel);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // A tap is handed to the adapter's addCheckedData, whose checked list submit()
                // reads when building the mark.
                mAdapter.addCheckedData((String) mAdapter.getItem(position));
            }
        });
        //小标签
        mAdapter.addData("需回单");
        mAdapter.addData("搬运");
        mAdapter.addData("小拖车");
        mAdapter.addData("带雨布");
        mAdapter.addData("派人跟车");
    }

    private void loadTime() {
        // The picker is seeded with AppUtil.toDayDate(); its callback returns the window's start
        // and end in milliseconds plus the display text.
        DatePickerDialog dialog = new DatePickerDialog(mContext, AppUtil.toDayDate());
        dialog.create().show();
        dialog.setCallBackListener(new DatePickerDialog.onCallBackListener() {
            @Override
            public void onCallBack(Long ll1, Long ll2, String ss) {
                tvLoadTime.setText(ss);
                // Milliseconds are divided by 1000 so the load window is stored in seconds, like
                // every other time on this screen.
                mLoadDateEnd = String.valueOf(ll2 / 1000);
                mLoadDateStart = String.valueOf(ll1 / 1000);
                String distance = (String) map.get("distance");
                //按每小时70的速度估算运输小时数（向上取整）
                int mCeil = (int) Math.ceil(Double.valueOf(distance) / Double.valueOf(70));
                //卸货时间 = 装货截止时间 + 运输时长
                tvUnloadTime.setText(TimeUtils.millis2String((Long.parseLong(mLoadDateEnd) * 1000) + (mCeil * 60 * 60 * 1000), "MM-dd HH:mm") + "前");
                // The unload time defaults to the load end plus whole hours at 70 per hour. For
                // example, a distance of 150 gives ceil(2.14) = 3, so unloading falls 3 hours
                // after the load end; a missing "distance" entry would make Double.valueOf fail.
                mUnloadDate = String.valueOf((Long.parseLong(mLoadDateEnd) * 1000 + (mCeil * 60 * 60 * 1000)) / 1000);
            }
        });
    }

    private void unloadTime() {
        // The unload picker's range is built from mLoadDateEnd, so it cannot open until a load
        // time is chosen; null, empty and "0" all count as unset.
        if (mLoadDateEnd == null || "".equals(mLoadDateEnd) || "0".equals(mLoadDateEnd)) {
            SunsToastUtils.showCenterShortToast("请先选择装货时间");
            return;
        }
        SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        SimpleDateFormat mDateFormatTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        // Selectable unload times run from one hour after the load end up to, but not including,
        // ten days after it, in 30-minute steps; the chosen Date is stored in seconds.
        TimePicker picker = new TimePicker.Builder(mContext, 96, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker p, Date date) {
                String text;
                // A day offset of 0 or 1 from now labels the time 今天 or 明天; any other offset shows
                // only the formatted date and time.
                int today = DateUtil.getDayOffset(date.getTime(), System.currentTimeMillis());
                if (today == 0) {
                    text = "今天(" + mDateFormatTime.format(date.getTime()) + ")";
                } else if (1 == today) {
                    text = "明天(" + mDateFormatTime.format(date.getTime()) + ")";
                } else {
                    text = mDateFormatTime.format(date.getTime());
                }
                tvUnloadTime.setText(text + "前");
                mUnloadDate = String.valueOf(date.getTime() / 1000);

            }
        }).setContainsEndDate(false).setTimeMinuteOffset(30).setRangDate(Long.parseLong(mLoadDateEnd) * 1000 + 60 * 60 * 1000,
                Long.parseLong(mLoadDateEnd) * 1000 + 10 * 24 * 60 * 60 * 1000).setFormatter(new TimePicker.Formatter() {
            @Override
            public CharSequence format(TimePicker picker, int type, int position, long time) {
                //日期列显示为今天/明天
                if (type == 32) {
                    final int dayOffset = DateUtil.getDayOffset(time, System.currentTimeMillis());
                    if (dayOffset == 0) {
                        return "今天(" + mDateFormat.format(time) + ")";
                    } else if (1 == dayOffset) {
                        return "明天(" + mDateFormat.format(time) + ")";
                    }
                    return mDateFormat.format(time);
                }
                return new TimePicker.DefaultFormatter().format(picker, type, position, time);
            }
        }).create();
        picker.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loadAddress(EventMessage eventMessage) {
        // Each case removes its sticky event after handling it, so the event is not delivered
        // again the next time a subscriber registers.
        switch (eventMessage.getCode()) {
            case 9:
                //货物类型选择成功
                mGoodType = (String) eventMessage.getData();
                etCargoName.setText(mGoodType);
                //清除粘性消息
                EventBusUtils.removeSticky(eventMessage);
                break;
            case 17:
                // The driver screen's map supplies the id, the transport type and the name;
                // trans_type "2" selects the 专线 prefix.
                WeakHashMap<String, Object> dataMap = (WeakHashMap<String, Object>) eventMessage.getData();
                mDriverId = (String) dataMap.get("driverId");
                mTranType = (String) dataMap.get("trans_type");
                //司机名字需要个样式，2代表专线，其余为司机
                if ("2".equals(mTranType)) {
                    tvAppointDriver.setText("专线: " + (String) dataMap.get("driverName"));
                } else {
                    tvAppointDriver.setText("司机: " + (String) dataMap.get("driverName"));
                }
                //清除粘性消息
                EventBusUtils.removeSticky(eventMessage);
                break;
            case 96:
                // Code 96 swaps in the map from the previous step and records the vehicle load;
                // later form values are added to this map.
                map = (WeakHashMap<String, Object>) eventMessage.getData();
                mWeight = (String) map.get("mWeight");
                EventBusUtils.removeSticky(eventMessage);
                break;
            case 102://再次发布订单
                map = (WeakHashMap<String, Object>) eventMessage.getData();
                mWeight = (String) map.get("mWeight");
                // Code 102 does the same as 96 and then pre-fills the form from the earlier order
                // kept under "orderListBean".
                releaseAgain((OrderMsg.ListBean) map.get("orderListBean"));
                EventBusUtils.removeSticky(eventMessage);
                break;
        }

    }

    ///二次发布
    private void releaseAgain(OrderMsg.ListBean listBean) {
        //扩展信息
        if (!AppUtil.isEmpty(listBean.getCargo_type()))
            etCargoName.setText(listBean.getCargo_type());
        if (!AppUtil.isEmpty(listBean.getCargo_weight()))
            etCargoWeight.setText(listBean.getCargo_weight());
        if (!AppUtil.isEmpty(listBean.getCargo_volume()))
            etCargoVolume.setText(listBean.getCargo_volume());
        //装货时间
        SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        Calendar instance = Calendar.getInstance();
        tvLoadTime.setText("今天(" + mDateFormat.format(instance.getTime()) + ")全天(00:00-24:00)");
        // The earlier order's dates are not reused. The load window becomes the day from
        // AppUtil.initDateByDay() to 24 hours later, in seconds.
        Date date = AppUtil.initDateByDay();
        long currentTime = date.getTime();
        //开始时间
        mLoadDateStart = String.valueOf((currentTime / 1000));
        //结束时间
        currentTime = currentTime + 24 * 60 * 60 * 1000;
        mLoadDateEnd = String.valueOf(currentTime / (1000));
        //卸货
        String beforList = listBean.getLoad_date_end();
        // The unload time keeps the earlier order's gap between load end and unload. For example,
        // if the old unload was 7200 seconds after the old load end, the new unload is 7200
        // seconds after the new load end.
        currentTime = currentTime / 1000 + (Long.valueOf(listBean.getUnload_date()) - Long.valueOf(beforList));
        mUnloadDate = String.valueOf(currentTime);
        tvUnloadTime.setText(TimeUtils.millis2String(currentTime * 1000, "MM-dd HH:mm") + "前");
    }

    /**
     * 保存地址信息
     *
     * @param prop   省
     * @param city   市
     * @param county 区县
     * @param info   详细地址
     * @param type   类型，1为装货地址，2为卸货地址
     */
    private void saveCityData(String prop, String city, String county, String info, int type) {
        // No history entry is written unless province, city and county are all non-null and
        // non-empty; the detail line is optional.
        if (prop == null || city == null || county == null || "".equals(prop) || "".equals(city) || "".equals(county)) {
            return;
        }
        //组装地址
        String sumAddress = "";
        if (info == null || "".equals(info)) {
            // Entries look like "省 - 市 - 区" and gain " - detail" when a detail is given; the same
            // string is used for the duplicate check.
            sumAddress = prop + " - " + city + " - " + county;
        } else {
            sumAddress = prop + " - " + city + " - " + county + " - " + info;
        }
        // Type 1 writes to the load-address key and type 2 to the unload-address key; any other
        // type stores nothing.
        switch (type) {
            case 1:
                //保存装货城市
                if (!"".equals(SPUtils.getInstance().getString(SunsType.COMMONLY_USED_LOAD_ADDRESS.name()))) {
                    //获取本地资源
                    String mLoadAddressLast = SPUtils.getInstance().getString(SunsType.COMMONLY_USED_LOAD_ADDRESS.name());
                    // The stored value is a JSON array of address strings, and a new address is
                    // appended only when no equal string is already in it.
                    List<String> load_list = JSON.parseObject(mLoadAddressLast, new TypeReference<List<String>>() {
                    });
                    //判断列表内是否包含当前地址，包含不添加，不包含才添加，同时将集合转成JSON保存至本地
                    if (!load_list.contains(sumAddress)) {
                        load_list.add(sumAddress);
                        SPUtils.getInstance().put(SunsType.COMMONLY_USED_LOAD_ADDRESS.name(), JSONObject.toJSONString(load_list));
                    }
                } else {
                    //创建数组，添加至数组，然后转JSON存本地
                    List<String> load_list = new ArrayList<>();
                    load_list.add(sumAddress);
                    SPUtils.getInstance().put(SunsType.COMMONLY_USED_LOAD_ADDRESS.name(), JSONObject.toJSONString(load_list));
                }
                break;
            case 2:
                //保存卸货城市
                if (!"".equals(SPUtils.getInstance().getString(SunsType.COMMONLY_USED_UNLOAD_ADDRESS.name()))) {
                    //获取本地资源
                    String mAimAddressLast = SPUtils.getInstance().getString(SunsType.COMMONLY_USED_UNLOAD_ADDRESS.name());
                    // Same flow as the load history, but under the unload-address key.
                    List<String> aim_list = JSON.parseObject(mAimAddressLast, new TypeReference<List<String>>() {
                    });
                    //判断列表内是否包含当前地址，包含不添加，不包含才添加，同时将集合转成JSON保存至本地
                    if (!aim_list.contains(sumAddress)) {
                        aim_list.add(sumAddress);
                        SPUtils.getInstance().put(SunsType.COMMONLY_USED_UNLOAD_ADDRESS.name(), JSONObject.toJSONString(aim_list));
                    }
                } else {
                    //创建数组，添加至数组，然后转JSON存本地
                    List<String> aim_list = new ArrayList<>();
                    aim_list.add(sumAddress);
                    SPUtils.getInstance().put(SunsType.COMMONLY_USED_UNLOAD_ADDRESS.name(), JSONObject.toJSONString(aim_list));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the @BindView fields and the @OnClick handlers to this activity's
        // views once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        // The layout that ButterKnife's view ids are looked up in.
        return R.layout.activity_delivery_detail_info;
    }
}
