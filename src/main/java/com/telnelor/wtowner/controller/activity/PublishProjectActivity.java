/*
 * Collects a tender's loading and unloading regions with coordinates, cargo details, load window,
 * unload time and tender deadline, then submits it to the server as a new tender or as an edit of
 * an earlier one. Address picks, cargo type, geocoding results and the chosen group reach the
 * activity as sticky EventBus messages. loadAddress and rePublish pick those messages by code and
 * copy them into plain string fields. Both submit paths run the same checks, then dataCommit or
 * publishAgain builds the request from those fields and the form's text, chosen by whether
 * publishAgainId is filled. The load time must be picked first, because the unload and tender-end
 * pickers take their ranges from it.
 */
package com.telnelor.wtowner.controller.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.core.PoiItem;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.bean.LocationBean;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CargoTypeMsg;
import com.telnelor.wtowner.json.InAuctionMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.LocationUtil;
import com.telnelor.wtowner.view.dialog.CityBottomDialog;
import com.telnelor.wtowner.view.dialog.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.DateUtil;

public class PublishProjectActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.et_start_address_detail)
    EditText etStartAddressDetail;
    @BindView(R.id.ll_load_address)
    LinearLayout llLoadAddress;
    @BindView(R.id.tv_arrive_address)
    TextView tvArriveAddress;
    @BindView(R.id.et_arrived_address_detail)
    EditText etArrivedAddressDetail;
    @BindView(R.id.ll_unload_address)
    LinearLayout llUnloadAddress;
    @BindView(R.id.et_cargo_name)
    TextView etCargoName;
    @BindView(R.id.et_cargo_weight)
    EditText etCargoWeight;
    @BindView(R.id.et_cargo_volume)
    EditText etCargoVolume;
    @BindView(R.id.et_cargo_packing_num)
    EditText etCargoPackingNum;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.rl_load_time)
    RelativeLayout rlLoadTime;
    @BindView(R.id.tv_unload_time)
    TextView tvUnloadTime;
    @BindView(R.id.rl_unload_time)
    RelativeLayout rlUnloadTime;
    @BindView(R.id.tv_tender_end_time)
    TextView tvTenderEndTime;
    @BindView(R.id.rl_tender_end_time)
    RelativeLayout rlTenderEndTime;
    @BindView(R.id.tv_less_good_transit)
    RadioButton tvLessGoodTransit;
    @BindView(R.id.tv_vehicle_car)
    RadioButton tvVehicleCar;
    @BindView(R.id.rl_load_mode)
    RelativeLayout rlLoadMode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_load_time)
    ImageView ivLoadTime;
    @BindView(R.id.iv_unload_time)
    ImageView ivUnloadTime;
    @BindView(R.id.iv_tender_end_time)
    ImageView ivTenderEndTime;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rl_see_more_info)
    RelativeLayout rlSeeMoreInfo;
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;
    @BindView(R.id.iv_show_more_info)
    ImageView ivShowMoreInfo;
    @BindView(R.id.ll_input_more_info)
    LinearLayout llInputMoreInfo;
    /**
     * Natural height of llInputMoreInfo, measured once in onBindView; animateOpen always grows the
     * panel from 0 to this value.
     */
    private int mHiddenViewMeasuredHeight;
    /**
     * The load window start and end, the unload time and the tender end are held as epoch seconds
     * in string form, e.g. "86399". An empty string means not chosen yet, which is what the submit
     * checks look for.
     */
    private String mLoadStartTime = "";
    private String mLoadEndTime = "";
    private String mUnloadTime = "";
    private String mTenderEndTime = "";
    private String mGoodType = "";
    /**
     * Region names and coordinates of the loading place. The lat/lng strings come from a map pick,
     * a geocoding result or a republished tender, and stay empty until one of those arrives.
     */
    private String mLoadAddrProv = "";
    private String mLoadAddrCity = "";
    private String mLoadAddrCounty = "";
    private String mLoadAddrLat = "";
    private String mLoadAddrLng = "";
    /**
     * The same set of region names and coordinates for the unloading place.
     */
    private String mUnloadProv = "";
    private String mUnloadCity = "";
    private String mUnloadCounty = "";
    private String mUnloadLat = "";
    private String mUnloadLng = "";
    /**
     * Cargo-type data from initPreReadData. It is null until that request succeeds, and is handed
     * as it stands to GoodsNameActivity through the sticky code 8 event.
     */
    private CargoTypeMsg mCargoTypeMsg;
    /**
     * Value sent as rental_mode; it is set by the radio buttons, by the weight field and by
     * rePublish.
     */
    private String  rentalMode = "";
    /**
     * Id of the tender being republished, filled only by rePublish. While it is non-empty, every
     * submit goes to publishAgain instead of dataCommit.
     */
    private String publishAgainId = "";

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_publish_project;
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("发布");
        initToolbarNav(toolbar);
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // measure(0, 0) passes an UNSPECIFIED spec in both directions, so the panel reports its
        // full content height before it has been laid out.
        llInputMoreInfo.measure(0, 0);
        mHiddenViewMeasuredHeight = llInputMoreInfo.getMeasuredHeight();
        // The extra-info panel starts expanded and the arrow starts turned to 180 degrees, which
        // is the state a click on rl_see_more_info closes.
        animateOpen(llInputMoreInfo);
        animationIvOpen();

        // This location lookup is what later fills mCargoTypeMsg, through initPreReadData.
        getLocationLatLng();

        // Only a finished tap on an empty detail field opens the map picker. Returning true
        // consumes the tap so the field does not take it; a field that already has text returns
        // false and edits normally.
        etStartAddressDetail.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && TextUtils.isEmpty(etStartAddressDetail.getText().toString())) {
                if(TextUtils.isEmpty(tvStartAddress.getText().toString())){
                    startActivity(new Intent(mContext, MapActivity.class).putExtra("loadAddress", "0x0001"));
                }else {
                    // Once a region is chosen, the picker also gets the saved loading coordinates
                    // and the has_address flag. The coordinates can still be empty strings if the
                    // geocoding result has not come in.
                    startActivity(new Intent(mContext, MapActivity.class).putExtra("loadAddress", "0x0001").putExtra("lat",mLoadAddrLat).putExtra("lng",mLoadAddrLng).putExtra("has_address", "1"));
                }
                return true;
            }
            return false;
        });

        // Same behaviour for the unloading detail field, passing the unloading coordinates
        // instead.
        etArrivedAddressDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && "".equals(etArrivedAddressDetail.getText().toString())) {
                    if(TextUtils.isEmpty(tvArriveAddress.getText().toString())){
                        startActivity(new Intent(mContext, MapActivity.class).putExtra("unloadAddress", "0x0002"));
                    }else {
                        startActivity(new Intent(mContext, MapActivity.class).putExtra("unloadAddress", "0x0002").putExtra("lat",mUnloadLat).putExtra("lng",mUnloadLng).putExtra("has_address", "1"));
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Both radio buttons report here. Only the button that becomes checked writes rentalMode, so
     * the other button's unchecked event does not overwrite it.
     */
    @OnCheckedChanged({R.id.tv_less_good_transit, R.id.tv_vehicle_car})
    public void onRadiusButtonChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.tv_less_good_transit:
                if (isChecked) {
                    rentalMode = "零担";
                }
                break;
            case R.id.tv_vehicle_car:
                if (isChecked) {
                    rentalMode = "整车";
                }
                break;
        }
    }

    @OnTextChanged(R.id.et_cargo_weight)
    void onWeightChange(){
        // Runs on every text change of the weight field. Empty text returns at once, and
        // unparsable text such as "." returns through the catch, so the current mode is kept.
        if (!TextUtils.isEmpty(etCargoWeight.getText().toString())){
            double i;
            try {
                i = Double.parseDouble(etCargoWeight.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            // A weight of 5 or less picks the first mode: "5" checks tvLessGoodTransit and "5.5"
            // checks tvVehicleCar. The direct assignment also covers the case where the button was
            // already checked and no change event fires.
            if (i<=5){
                tvLessGoodTransit.setChecked(true);
                tvVehicleCar.setChecked(false);
                rentalMode = "零担";
            }else if (i>5){
                tvLessGoodTransit.setChecked(false);
                tvVehicleCar.setChecked(true);
                rentalMode = "整车";
            }
        }
    }

    @OnClick({R.id.tv_publish_project, R.id.tv_submit, R.id.ll_load_address, R.id.ll_unload_address, R.id.rl_load_time, R.id.rl_tender_end_time, R.id.rl_unload_time, R.id.et_cargo_name, R.id.rl_see_more_info})
    void clickEvent(View view) {
        // Clicks that AntiShakeUtils reports as invalid are dropped before any branch runs.
        if (AntiShakeUtils.isInvalidClick(view)) {
            //checkDoubleClick
            return;
        }
        switch (view.getId()) {
            case R.id.et_cargo_name:
                // The event is posted sticky before the launch, so GoodsNameActivity can read the
                // cargo-type data whenever it subscribes. A code 9 payload handled in loadAddress
                // is what writes etCargoName.
                EventBusUtils.postSticky(new EventMessage(8, mCargoTypeMsg));

                startActivity(new Intent(mContext,GoodsNameActivity.class));
                break;
            case R.id.ll_load_address:
                CityBottomDialog loadDialog = new CityBottomDialog(mContext,1);
                loadDialog.setmConfimClickListener(new CityBottomDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String province, String city, String county, String town,String addressDetail) {
                        // When the dialog returns no separate region parts, the whole address
                        // arrives in addressDetail joined by " - ". For example, "A - B - C - D"
                        // gives province A, city B, county C and detail D, while "A - B - C"
                        // clears the detail field.
                        if ("".equals(province)&& "".equals(city)&& "".equals(county)&& "".equals(town)){
                            String[] go = addressDetail.split(" - ");
                            mLoadAddrProv = go[0];
                            mLoadAddrCity = go[1];
                            mLoadAddrCounty = go[2];
                            tvStartAddress.setText(go[0]+"  "+go[1]+"  "+go[2]);
                            if (go.length == 4){
                                etStartAddressDetail.setText(go[3]);
                            }else {
                                etStartAddressDetail.setText("");
                            }

                        }else {
                            // Otherwise the separate parts are used and the detail field is
                            // cleared for new input.
                            tvStartAddress.setText(province + " " + city + " " + county);
                            mLoadAddrProv = province;
                            mLoadAddrCity = city;
                            mLoadAddrCounty = county;
                            etStartAddressDetail.setText("");
                            LogUtils.e("000"+addressDetail+"ppp");
                        }

                        // Geocodes the concatenated region names. The tag "5" is the type that
                        // case 54 of loadAddress routes into the loading coordinates, so those are
                        // filled only when that event comes in.
                        AppUtil.getLatLngByAddress(mLoadAddrProv + mLoadAddrCity + mLoadAddrCounty, mContext,"5");

                    }
                });
                new XPopup.Builder(mContext).asCustom(loadDialog).show();
                break;

            case R.id.ll_unload_address:
                CityBottomDialog unloadDialog = new CityBottomDialog(mContext,2);
                unloadDialog.setmConfimClickListener(new CityBottomDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String province, String city, String county, String town,String addressDetail) {
                        if ("".equals(province)&& "".equals(city)&& "".equals(county)&& "".equals(town)){
                            String[] go = addressDetail.split(" - ");
                            mUnloadProv = go[0];
                            mUnloadCity = go[1];
                            mUnloadCounty = go[2];
                            tvArriveAddress.setText(go[0]+"  "+go[1]+"  "+go[2]);
                            if (go.length == 4){
                                etArrivedAddressDetail.setText(go[3]);
                            }else {
                                etArrivedAddressDetail.setText("");
                            }
                        }else {
                            tvArriveAddress.setText(province + " " + city + " " + county );
                            mUnloadProv = province;
                            mUnloadCity = city;
                            mUnloadCounty = county;
                            etArrivedAddressDetail.setText("");
                        }

                        // Tag "6" makes case 54 write the unloading coordinates instead.
                        AppUtil.getLatLngByAddress(mUnloadProv + mUnloadCity +mUnloadCounty, mContext,"6");
                    }
                });
                new XPopup.Builder(mContext).asCustom(unloadDialog).show();
                break;

            // This button only validates and opens the next screen. For this path the request is
            // sent from case 57 of loadAddress, with the group id that event carries.
            case R.id.tv_submit:
                //发起招标
                jumpToChoose();
                break;
            // Direct publish path. It checks the fields in a fixed order and stops at the first
            // missing one with a toast. Only the provinces, cargo name, weight, load start, unload
            // time and tender end are required; everything else may be sent empty.
            case R.id.tv_publish_project:
                //社会运力
                if (mLoadAddrProv ==null || "".equals(mLoadAddrProv)){
                    SunsToastUtils.showCenterShortToast("请选择装货地");
                    return;
                }
                if (mUnloadProv ==null || "".equals(mUnloadProv)){
                    SunsToastUtils.showCenterShortToast("请选择卸货地");
                    return;
                }
                if ("".equals(etCargoName.getText().toString())) {
                    SunsToastUtils.showCenterShortToast("请选择货物类型");
                    return;
                }
                if ("".equals(etCargoWeight.getText().toString())) {
                    SunsToastUtils.showCenterShortToast("请填写货物重量");
                    return;
                }
                if ("".equals(mLoadStartTime)) {
                    SunsToastUtils.showCenterShortToast("请选择装货时间");
                    return;
                }
                if ("".equals(mUnloadTime)) {
                    SunsToastUtils.showCenterShortToast("请选择卸货时间");
                    return;
                }
                if ("".equals(mTenderEndTime)) {
                    SunsToastUtils.showCenterShortToast("请选择招标结束时间");
                    return;
                }
                // The dialog is capped at 70% of the screen width, so a 1080 px screen gives
                // (int)(1080 * 0.7) = 756 px. Confirming sends group "0", and publishAgainId
                // decides between a new tender and an edit.
                new XPopup.Builder(mContext).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                        .asConfirm("", "确认发布至社会运力","取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (publishAgainId != null && !"".equals(publishAgainId)){
                                    publishAgain(publishAgainId,"0");
                                }else {
                                    dataCommit("0");
                                }
                            }
                        }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    // Cancel only dismisses any shown Snackbar and leaves the form
                                    // as it is.
                                    SnackbarUtils.dismiss();
                                }
                            }, false)
                        .bindLayout(R.layout.my_confim_popup)
                        .show();
                break;
            case R.id.rl_load_time:
                loadTime();
                break;
            case R.id.rl_see_more_info:
                // The panel's visibility picks the direction. animateClose sets GONE only when its
                // animation ends, so the panel still counts as visible while it is closing.
                if (llInputMoreInfo.getVisibility() == View.GONE) {
                    animateOpen(llInputMoreInfo);
                    animationIvOpen();
                } else {
                    animateClose(llInputMoreInfo);
                    animationIvClose();
                }
                break;
            case R.id.rl_unload_time:
                unloadTime();
                break;
            case R.id.rl_tender_end_time:
                tenderEndTime();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the same checks and messages as the direct publish branch, in the same order. When all
     * pass it opens AppointAuctionActivity without sending anything.
     */
    private void jumpToChoose(){
        if (mLoadAddrProv ==null || "".equals(mLoadAddrProv)){
            SunsToastUtils.showCenterShortToast("请选择装货地");
            return;
        }
        if (mUnloadProv ==null || "".equals(mUnloadProv)){
            SunsToastUtils.showCenterShortToast("请选择卸货地");
            return;
        }
        if ("".equals(etCargoName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请选择货物类型");
            return;
        }
        if ("".equals(etCargoWeight.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请填写货物重量");
            return;
        }
        if ("".equals(mLoadStartTime)) {
            SunsToastUtils.showCenterShortToast("请选择装货时间");
            return;
        }
        if ("".equals(mUnloadTime)) {
            SunsToastUtils.showCenterShortToast("请选择卸货时间");
            return;
        }
        if ("".equals(mTenderEndTime)) {
            SunsToastUtils.showCenterShortToast("请选择招标结束时间");
            return;
        }

        startActivity(new Intent(mContext, AppointAuctionActivity.class));
    }

    /**
     * groupId is "0" from the direct publish confirm, or the id carried by event 57. The request
     * is built from the string fields and the form's current text: 24 entries, with times in epoch
     * seconds and coordinates as decimal strings.
     */
    private void dataCommit(String groupId){

        WeakHashMap<String, Object> map = new WeakHashMap<>();

        map.put("case_prov_name", mLoadAddrProv);
        map.put("case_city_name", mLoadAddrCity);
        map.put("case_county_name", mLoadAddrCounty);
        map.put("case_info", etStartAddressDetail.getText().toString());
        map.put("case_lat", mLoadAddrLat);
        map.put("case_lng", mLoadAddrLng);
        map.put("aim_prov_name", mUnloadProv);
        map.put("aim_city_name", mUnloadCity);
        map.put("aim_county_name", mUnloadCounty);
        map.put("aim_info", etArrivedAddressDetail.getText().toString());
        map.put("aim_lat", mUnloadLat);
        map.put("aim_lng", mUnloadLng);
        map.put("cargo_weight", etCargoWeight.getText().toString());
        map.put("cargo_volume", etCargoVolume.getText().toString());
        map.put("mark",etMark.getText().toString());
        map.put("deal_money", etMoney.getText().toString());
        map.put("freight", etPrice.getText().toString());
        map.put("cargo_type", etCargoName.getText().toString());
        map.put("group_id", groupId);
        map.put("rental_mode", rentalMode);
        map.put("load_date_start", mLoadStartTime);
        map.put("load_date_end", mLoadEndTime);
        map.put("unload_date", mUnloadTime);
        map.put("tender_end_time", mTenderEndTime);

        // On success the activity closes. onFail does nothing here, so the form keeps everything
        // the user entered.
        Api.publishAuctionProject(map)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        finish();
                    }

                    @Override
                    public void onFail(boolean resultCode, Object msg) {

                    }
                });
    }

    /**
     * Builds the same 24 entries as dataCommit plus tid, the id of the tender being edited, and
     * sends them to the edit endpoint.
     */
    private  void publishAgain(String id, String groupId){

        WeakHashMap<String, Object> map = new WeakHashMap<>();

        map.put("case_prov_name", mLoadAddrProv);
        map.put("case_city_name", mLoadAddrCity);
        map.put("case_county_name", mLoadAddrCounty);
        map.put("case_info", etStartAddressDetail.getText().toString());
        map.put("case_lat", mLoadAddrLat);
        map.put("case_lng", mLoadAddrLng);
        map.put("aim_prov_name", mUnloadProv);
        map.put("aim_city_name", mUnloadCity);
        map.put("aim_county_name", mUnloadCounty);
        map.put("aim_info", etArrivedAddressDetail.getText().toString());
        map.put("aim_lat", mUnloadLat);
        map.put("aim_lng", mUnloadLng);
        map.put("cargo_weight", etCargoWeight.getText().toString());
        map.put("cargo_volume", etCargoVolume.getText().toString());
        map.put("mark",etMark.getText().toString());
        map.put("deal_money", etMoney.getText().toString());
        map.put("freight", etPrice.getText().toString());
        map.put("cargo_type", etCargoName.getText().toString());
        map.put("group_id", groupId);
        map.put("rental_mode", rentalMode);
        map.put("load_date_start", mLoadStartTime);
        map.put("load_date_end", mLoadEndTime);
        map.put("unload_date", mUnloadTime);
        map.put("tender_end_time", mTenderEndTime);
        map.put("tid",id);

        // The subscription is disposed at ON_DESTROY, so a response arriving after destruction
        // does not reach finish().
        Api.editTenderByShipper(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        finish();
                    }

                    @Override
                    public void onFail(boolean resultCode, Object msg) {

                    }
                });
    }

    /**
     * 重新发布
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void rePublish(EventMessage event){
        // Every EventMessage reaches both this handler and loadAddress. This one reacts only to
        // code 86, whose payload is a tender list item.
        if (event.getCode() == 86){
            InAuctionMsg.ListBean bean = (InAuctionMsg.ListBean) event.getData();
            // Setting publishAgainId switches every later submit to publishAgain.
            publishAgainId = bean.getId();
            mLoadAddrProv = bean.getCase_prov_name();
            mLoadAddrCity = bean.getCase_city_name();
            mLoadAddrCounty = bean.getCase_county_name();
            tvStartAddress.setText(bean.getCase_prov_name()+"  "+bean.getCase_city_name()+"  "+bean.getCase_county_name());
            etStartAddressDetail.setText(bean.getCase_info());
            mLoadAddrLat =bean.getCase_lat();
            mLoadAddrLng =bean.getCase_lng();
            mUnloadProv = bean.getAim_prov_name();
            mUnloadCity =bean.getAim_city_name();
            mUnloadCounty = bean.getAim_county_name();
            tvArriveAddress.setText(bean.getAim_prov_name()+"  "+bean.getAim_city_name()+"  "+bean.getAim_county_name());
            etArrivedAddressDetail.setText(bean.getAim_info());
            mUnloadLat = bean.getAim_lat();
            mUnloadLng = bean.getAim_lng();
            // setText fires onWeightChange, which picks a mode from the weight. rentalMode is
            // assigned further down, so the stored mode replaces that derived one, while the radio
            // buttons keep the weight-based check.
            etCargoWeight.setText(bean.getCargo_weight());
            // A volume of "0.00" counts as not set and leaves the field as it is. Deal money and
            // freight below follow the same rule, and are cleared otherwise.
            if (bean.getCargo_volume() !=null && !"0.00".equals(bean.getCargo_volume())){
                etCargoVolume.setText(bean.getCargo_volume());
            }
            etMark.setText(bean.getMark());
            etCargoName.setText(bean.getCargo_type());
            rentalMode =bean.getRental_mode();
            if (bean.getDeal_money() !=null && !"".equals(bean.getDeal_money()) && !"0.00".equals(bean.getDeal_money())){
                etMoney.setText(bean.getDeal_money());
            }else {
                etMoney.setText("");
            }
            if (bean.getFreight() != null && !"".equals(bean.getFreight()) && !"0.00".equals(bean.getFreight())){
                etPrice.setText(bean.getFreight());
            }else {
                etPrice.setText("");
            }
            // Removing the sticky event stops it from being delivered again on a later
            // subscription. Times are not restored here, so the submit checks require all of them
            // to be picked again.
            EventBusUtils.removeSticky(event);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loadAddress(EventMessage event) {
        switch (event.getCode()) {
            case 9:
                // Code 9 carries the chosen cargo type as a String. It is shown in etCargoName,
                // which the submit checks read.
                mGoodType = (String) event.getData();
                LogUtils.e(mGoodType);
                etCargoName.setText(mGoodType);
                EventBusUtils.removeSticky(event);
                break;
            // Code 97 carries a PoiItem for the loading place. Its snippet becomes the detail
            // text, its province, city and ad names become the region, and its LatLonPoint becomes
            // the coordinates as strings; latitude 30.5 becomes "30.5".
            case 97:
                etStartAddressDetail.setText("");
                PoiItem bean = (PoiItem) event.getData();
                LogUtils.e(bean.toString());
                etStartAddressDetail.setText(bean.getSnippet());
                tvStartAddress.setText(bean.getProvinceName() + "  " + bean.getCityName() + "  " + bean.getAdName());
                mLoadAddrProv = bean.getProvinceName();
                mLoadAddrCity = bean.getCityName();
                mLoadAddrCounty = bean.getAdName();
                mLoadAddrLat = bean.getLatLonPoint().getLatitude()+"";
                mLoadAddrLng = bean.getLatLonPoint().getLongitude()+"";
                EventBusUtils.removeSticky(event);
                break;
            // Code 98 does the same for the unloading place.
            case 98:
                etArrivedAddressDetail.setText("");
                PoiItem bean2 = (PoiItem) event.getData();
                etArrivedAddressDetail.setText(bean2.getSnippet());
                tvArriveAddress.setText(bean2.getProvinceName() + "  " + bean2.getCityName() + "  " + bean2.getAdName());
                mUnloadProv = bean2.getProvinceName();
                mUnloadCity = bean2.getCityName();
                mUnloadCounty = bean2.getAdName();
                mUnloadLat = bean2.getLatLonPoint().getLatitude()+"";
                mUnloadLng = bean2.getLatLonPoint().getLongitude()+"";
                EventBusUtils.removeSticky(event);
                break;
            // Code 54 carries a geocoding result map whose "type" matches the tag passed to
            // AppUtil.getLatLngByAddress. "5" fills the loading coordinates, "6" the unloading
            // ones, and any other type is ignored. This case does not remove the sticky event.
            case 54:
                Map<String, String> resultMap = (Map<String, String>) event.getData();
                if ("5".equals(resultMap.get("type"))){
                    mLoadAddrLat = resultMap.get("lat");
                    mLoadAddrLng = resultMap.get("lng");
                }else if ("6".equals(resultMap.get("type"))){
                    mUnloadLat = resultMap.get("lat");
                    mUnloadLng = resultMap.get("lng");
                }
                break;
            // Code 57 carries a group id and submits with it, as new or as edit depending on
            // publishAgainId. The sticky event is removed so a later subscription does not submit
            // a second time.
            case 57:
                String groupId = (String) event.getData();
                if (publishAgainId != null && !"".equals(publishAgainId)){
                    publishAgain(publishAgainId,groupId);
                }else {
                    dataCommit(groupId);
                }

                EventBusUtils.removeSticky(event);
                break;
        }
    }



    /**
     * Fetches data for the located city and keeps its msg part for the goods-name screen. fastjson
     * needs the anonymous TypeReference to keep the generic BasicMsg<CargoTypeMsg> type. On
     * failure mCargoTypeMsg keeps its previous value.
     */
    private void initPreReadData(String city){

        Api.prereadData(city)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        BasicMsg<CargoTypeMsg> basicMsg = JSON.parseObject(data, new TypeReference<BasicMsg<CargoTypeMsg>>() {
                        });
                        mCargoTypeMsg = basicMsg.getMsg();
                    }

                    @Override
                    public void onFail(boolean resultCode, Object msg) {

                    }
                });
    }

    /**
     * The listener is set before the service starts. On a fix it stores the location in the shared
     * Suns configuration under the name of SunsType.LOCATIAON, requests the city's preload data
     * and then stops the service.
     */
    private void getLocationLatLng(){
        LocationUtil.getInstance().setOnLocationSuncessListener(new LocationUtil.OnLocationSuncessListener() {
            @Override
            public void sucess(LocationBean bean) {
                Suns.getConfigurations().put(SunsType.LOCATIAON.name(), bean);

                initPreReadData(bean.getCity());
                LocationUtil.getInstance().stopLocalService();
            }
        }).startLocalService(mContext);


    }

    @Override
    protected void onDestroy() {
        // Stopping the service and clearing the listener keeps the LocationUtil singleton from
        // calling back into this destroyed activity.
        LocationUtil.getInstance().stopLocalService();
        LocationUtil.getInstance().setOnLocationSuncessListener(null);
        super.onDestroy();
    }

    /**
     * Opens the date dialog at today's date. The callback's first value, in ms, becomes
     * mLoadStartTime in seconds. The second value becomes mLoadEndTime in seconds minus one, so a
     * second value of 86400000 gives "86399".
     */
    private void loadTime() {
        DatePickerDialog timePickerPopWin = new DatePickerDialog(mContext,AppUtil.toDayDate());
        timePickerPopWin.create().show();
        timePickerPopWin.setCallBackListener(new DatePickerDialog.onCallBackListener() {
            @Override
            public void onCallBack(Long tenderEndTime, Long loadStartTime, String resultStr) {
                tvLoadTime.setText(resultStr);
                mLoadStartTime = String.valueOf(tenderEndTime / 1000);
                mLoadEndTime = String.valueOf(loadStartTime / 1000 - 1);
                // Unload and tender-end times are cleared because their picker ranges are computed
                // from mLoadEndTime, and an earlier choice may fall outside the new ranges.
                mUnloadTime = "";
                mTenderEndTime = "";
                tvTenderEndTime.setText("");
                tvUnloadTime.setText("");
            }
        });

    }

    /**
     * Needs mLoadEndTime. The selectable range runs from 6 hours to 10 days after the load end;
     * with mLoadEndTime "86399" that is 107999000 to 950399000 ms.
     */
    private void unloadTime() {
         if (mLoadEndTime == null || "".equals(mLoadEndTime)){
                    SunsToastUtils.showCenterShortToast("请先选择装货时间");
                    return;
         }
        final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        final SimpleDateFormat mDateFormatTime = new SimpleDateFormat("MM-dd" + " " + "HH:mm", Locale.CHINA);
        TimePicker picker = new TimePicker.Builder(mContext, 96, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker picker, Date date) {
                // The label depends on the day offset from now: 0 adds a today prefix, 1 a
                // tomorrow prefix, and any other offset shows the bare "MM-dd HH:mm" text.
                int offset = DateUtil.getDayOffset(date.getTime(), System.currentTimeMillis());//是否是同一天
                String time1 = null;
                if (offset == 0) {//同一天
                    time1 = "今天(" + mDateFormatTime.format(date.getTime()) + ")";
                } else if (1 == offset) {
                    time1 = "明天(" + mDateFormatTime.format(date.getTime()) + ")";
                } else {
                    time1 = mDateFormatTime.format(date.getTime());
                }
                tvUnloadTime.setText(time1);

                // Stored as whole seconds; the integer division drops the milliseconds.
                mUnloadTime = String.valueOf(date.getTime() / 1000);

            }
        }).setContainsEndDate(false).setTimeMinuteOffset(30).setRangDate(Long.parseLong(mLoadEndTime) * 1000 + 6 * 3600 * 1000, Long.parseLong(mLoadEndTime) * 1000 + 10 * 24 * 3600 * 1000).setFormatter(new TimePicker.Formatter() {
            @Override
            public CharSequence format(TimePicker picker, int type, int value, long time) {

                // Column type 32 gets an "MM-dd" label with the same today and tomorrow prefixes;
                // every other column uses the library's default formatter.
                if (type == 32) {
                    int offset = DateUtil.getDayOffset(time, System.currentTimeMillis());
                    if (offset == 0)
                        return "今天(" + mDateFormat.format(time) + ")";
                    if (1 == offset)
                        return "明天(" + mDateFormat.format(time) + ")";
                    return mDateFormat.format(time);
                }
                return new TimePicker.DefaultFormatter().format(picker, type, value, time);
            }
        }).create();
        picker.show();
    }



    private void tenderEndTime() {
        if (mLoadEndTime == null || "".equals(mLoadEndTime)){
            SunsToastUtils.showCenterLongToast("请先选择装货时间");
            return;
        }
        // The current time is already in ms while the load end is in seconds, so the load end is
        // multiplied by 1000 in setRangDate to put both bounds in ms.
        String startTime = String.valueOf(System.currentTimeMillis());
        String endTime = mLoadEndTime;
        final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        final SimpleDateFormat mDateFormatTime = new SimpleDateFormat("MM-dd" + " " + "HH:mm", Locale.CHINA);
        TimePicker picker = new TimePicker.Builder(mContext, 96, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker picker, Date date) {
                int offset = DateUtil.getDayOffset(date.getTime(), System.currentTimeMillis());//是否是同一天
                String time1 = null;
                if (offset == 0) {//同一天
                    time1 = "今天(" + mDateFormatTime.format(date.getTime()) + ")";
                } else if (1 == offset) {
                    time1 = "明天(" + mDateFormatTime.format(date.getTime()) + ")";
                } else {
                    time1 = mDateFormatTime.format(date.getTime());
                }
                tvTenderEndTime.setText(time1);

                // Stored in whole seconds, like mUnloadTime.
                mTenderEndTime = String.valueOf(date.getTime() / 1000);

            }
        }).setContainsEndDate(false).setTimeMinuteOffset(30).setRangDate(Long.parseLong(startTime), Long.parseLong(endTime) * 1000).setFormatter(new TimePicker.Formatter() {
            @Override
            public CharSequence format(TimePicker picker, int type, int value, long time) {

                if (type == 32) {
                    int offset = DateUtil.getDayOffset(time, System.currentTimeMillis());
                    if (offset == 0)
                        return "今天(" + mDateFormat.format(time) + ")";
                    if (1 == offset)
                        return "明天(" + mDateFormat.format(time) + ")";
                    return mDateFormat.format(time);
                }
                return new TimePicker.DefaultFormatter().format(picker, type, value, time);
            }
        }).create();
        picker.show();
    }

    /**
     * Animates the view's layout height from start to end, writing LayoutParams.height on each
     * frame. No duration is set, so ValueAnimator uses its default of 300 ms.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (int) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * 折叠view
     */
    private void animateClose(final View view) {
        // Starts from the current laid-out height. The view becomes GONE only at the end, and its
        // LayoutParams height stays at 0 until animateOpen overwrites it.
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator arg0) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private void animationIvClose() {
        // Turns the arrow back from 180 to 0 degrees about its centre in 100 ms; setFillAfter
        // keeps the final angle after the animation ends.
        RotateAnimation animation = new RotateAnimation(180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setFillAfter(true);
        animation.setDuration(100);
        ivShowMoreInfo.startAnimation(animation);
    }

    private void animationIvOpen() {
        // Turns the arrow from 0 to 180 degrees, the expanded-state angle, with the same centre,
        // duration and fill-after.
        RotateAnimation animation = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setFillAfter(true);
        animation.setDuration(100);
        ivShowMoreInfo.startAnimation(animation);
    }

    /**
     * 展开view
     */

    private void animateOpen(View view) {
        // The view is made visible first so the growing height is drawn. It always animates from 0
        // up to mHiddenViewMeasuredHeight, not from the current height.
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, 0, mHiddenViewMeasuredHeight);
        animator.start();
    }

}
