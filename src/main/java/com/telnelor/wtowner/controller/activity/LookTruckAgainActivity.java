/*
 * Runs the whole-truck order screen, including re-sending an earlier order. The user sets load and
 * unload points in one of three ways: the region bottom sheet, with geocoding that answers as
 * event 54; the map picker, which answers as sticky events 5 and 6; or a re-order passed in as
 * sticky event 101. The load city picks the truck types, which initView builds into ViewPager
 * pages, each with a grid of sub-types. Picking a page, ticking a sub-type or toggling an option
 * calls distanceSearch. It gets the driving distance and then the server's recommended freight,
 * and every step reads and writes the shared m-prefixed fields. Submitting posts the order as
 * sticky event 102 and opens the detail screen for a result.
 */
package com.telnelor.wtowner.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.CargoTypeAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CargoTypeMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.json.RecommedFreightMsg;
import com.telnelor.wtowner.json.ServiceChargeMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;
import com.telnelor.wtowner.view.WrapContentHeightViewPager;
import com.telnelor.wtowner.view.decoration.CargoTypeDecoration;
import com.telnelor.wtowner.view.dialog.CityBottomDialog;
import com.telnelor.wtowner.view.dialog.GetInvoiceDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class: 找车页面
 */
public class LookTruckAgainActivity extends LineBaseActivity {

    /**
     * ButterKnife fills these view fields from the given ids. They stay null until that binding
     * runs, so every method below needs the activity's layout to be bound first.
     */
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_arrive_address)
    TextView tvArriveAddress;
    @BindView(R.id.tv_weight_volume)
    TextView tvWeightVolume;
    @BindView(R.id.tv_is_tail_plate)
    TextView tvIsTailPlate;
    @BindView(R.id.cb_is_has_tail_plate)
    CheckBox cbIsHasTailPlate;
    @BindView(R.id.tv_back_tracking)
    TextView tvBackTracking;
    @BindView(R.id.cb_back_tracking)
    CheckBox cbBackTracking;
    @BindView(R.id.tv_is_invoice)
    TextView tvIsInvoice;
    /**
     * Invoice toggle for types with a hand-typed price (is_mp not "1"). When it is on, a service
     * fee comes from countService.
     */
    @BindView(R.id.cb_is_invoice)
    CheckBox cbIsInvoice;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    /**
     * Custom pager. Each page view is registered with setViewForPosition, and resetHeight is
     * called with the index of the page being shown.
     */
    @BindView(R.id.viewPager)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Hand-typed freight, shown only for types whose is_mp is not "1". Any edit resets the invoice
     * toggle through onMoneyChange.
     */
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_text_invoice)
    TextView tvTextInvoice;
    /**
     * Invoice toggle for recommended-price types (is_mp "1"). Each change asks for the recommended
     * freight again with the new is_need_invoice value.
     */
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.ll_service_money)
    LinearLayout llServiceMoney;
    @BindView(R.id.rl_invoice_return)
    RelativeLayout rlInvoiceReturn;
    @BindView(R.id.tv_delivery_history)
    TextView tvDeliveryHistory;
    @BindView(R.id.ll_load_address)
    LinearLayout llLoadAddress;
    @BindView(R.id.ll_unload_address)
    LinearLayout llUnloadAddress;
    @BindView(R.id.rl_money)
    LinearLayout rlMoney;
    @BindView(R.id.et_start_address_detail)
    EditText etStartAddressDetail;
    @BindView(R.id.et_arrived_address_detail)
    EditText etArrivedAddressDetail;
    /**
     * Recommended total from recommedFreight, always written with two decimals, or the old order's
     * freight during a re-order.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_money_detail)
    RelativeLayout rlMoneyDetail;
    @BindView(R.id.tv_money_detail)
    TextView tvMoneyDetail;

    //发货地址：省、市、县(区)及经纬度
    private String mCaseProv = "";
    private String mCaseCity = "";
    private String mCaseCounty = "";
    /**
     * Coordinates are kept as decimal text and parsed with Double.valueOf in distanceSearch. An
     * empty string means the point is not located yet, and distanceSearch then does nothing.
     */
    private String mCaseLat = "";
    private String mCaseLng = "";
    //收货地址：省、市、县(区)及经纬度
    private String mAimProv = "";
    /**
     * Unload-side fields work like the load-side ones above: empty until the map picker, the
     * geocoder or a re-order fills them.
     */
    private String mAimCity = "";
    private String mAimCounty = "";
    private String mAimLat = "";
    private String mAimLng = "";
    //所选车型的重量、体积
    private String mWeight = "";
    /**
     * Weight and volume come from the selected truck type in pageChangeEvent. An empty weight also
     * makes distanceSearch return early, so no freight is asked for before the types have loaded.
     */
    private String mVolume = "";
    //是否需要发票（1是2否）
    private String mIsNeedInvoice = "2";
    //是否需要回程（1是2否）
    private String mIsNeedReturn = "2";
    //运费
    private String mFreight = "";
    //驾车距离，公里
    private String mDistance = "";
    //选中的子车型下标
    private List<String> mTruckType2 = new ArrayList<>();
    /**
     * Names of the ticked sub-type cells, index-aligned with the positions in mTruckType2. These
     * names are sent as rental_truck_type2 on submit, after the "不限车型" entry is taken out.
     * inputIndex, below, is rebuilt from the positions on every distanceSearch call.
     */
    private List<String> mTruckTypeStr = new ArrayList<>();
    //查询运费时提交的子车型下标
    private ArrayList<String> inputIndex = new ArrayList<>();
    /**
     * truck_type_id of the selected page, sent to the freight query. Its name in mTruckType1Name
     * is what the order map and the freight guide page receive.
     */
    private String mTruckType1 = "";
    private String mTruckType1Name = "";
    //尾板加价
    private String mPrice = "";
    //服务费
    private String mServiceChange = "";
    //是否同城车型
    private String mIsIncraCity = "";
    // is_mp of the selected type. A "2" grid starts with "不限车型", so distanceSearch shifts its
    // positions by one.
    private String mIsMp = "";
    //车型补充参数（如带尾板）
    private List<String> mOtherParaList = new ArrayList<>();
    /**
     * Display names of extra options, parallel to the codes in mOtherParaList. Only "带尾板" with
     * code "0" is added here. The codes go to the freight query and the names go into the order
     * map.
     */
    private List<String> mOtherParaStr = new ArrayList<>();
    //选择的车型的运输报价
    private Double mTotalFreight = 0.0;
    /**
     * Tab titles, in the same server order as mList and mCargoTypeMsg.getTruck_type(), so one
     * index means one type in all three.
     */
    private List<String> tabTitleTextList = new ArrayList<>();
    /**
     * Inflated page views. pageChangeEvent finds the selected page's grid through this list, and a
     * reload clears it before new pages exist.
     */
    private List<View> mList = new ArrayList<>();
    /**
     * Latest truck-type response, replaced on each successful load. Every positional lookup in
     * initRv, initRvTruckType and pageChangeEvent indexes its getTruck_type() list.
     */
    private CargoTypeMsg mCargoTypeMsg;
    //当前发货城市
    private String mCityName = "";
    /**
     * Order being re-sent, set by sticky event 101. It is passed on unchanged in the submit map
     * under orderListBean.
     */
    private OrderMsg.ListBean orderMsg;
    /**
     * Sub-type names from the re-sent order, waiting to be ticked. initRvTruckType consumes them
     * and then clears the list.
     */
    private List<String> releaseTruck = new ArrayList<>();
    /**
     * Old order's freight text, stored by releaseAgain.
     */
    private String showFreight = "";


    /**
     * 初始化方法
     *
     * @param savedInstanceState
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // The base class runs first, then the toolbar, title and touch handlers are set up on the
        // bound views.
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("发整车");
        //输入框弹出时，不顶布局
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // On finger-up with an empty detail field, the map picker opens instead of the keyboard.
        // Returning true consumes the touch, so the field neither focuses nor edits. Once detail
        // text exists, false is returned and normal typing works. The picked point comes back as
        // sticky event 5.
        etStartAddressDetail.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (TextUtils.isEmpty(etStartAddressDetail.getText().toString())) {
                    // A filled region label means coordinates may already exist. They are passed
                    // with has_address "1" so the picker can start from the current load point.
                    if (TextUtils.isEmpty(tvStartAddress.getText().toString())) {
                        startActivity(new Intent(mContext, MapActivity.class).putExtra("loadAddress", "1"));
                    } else {
                        startActivity(new Intent(mContext, MapActivity.class).putExtra("loadAddress", "1")
                                .putExtra("lat", mCaseLat)
                                .putExtra("lng", mCaseLng)
                                .putExtra("has_address", "1"));
                    }
                    return true;
                }
            }
            return false;
        });

        // Mirrors the load-side handler, using the unloadAddress extra. The picked point comes
        // back as sticky event 6.
        etArrivedAddressDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Comparing the text with "" gives the same result as TextUtils.isEmpty here,
                    // because getText() on an EditText is not null.
                    if ("".equals(etArrivedAddressDetail.getText().toString())){
                        if (TextUtils.isEmpty(tvArriveAddress.getText().toString())) {
                            startActivity(new Intent(mContext, MapActivity.class).putExtra("unloadAddress", "2"));
                        } else {
                            startActivity(new Intent(mContext, MapActivity.class)
                                    .putExtra("unloadAddress", "2")
                                    .putExtra("lat", mAimLat)
                                    .putExtra("lng", mAimLng)
                                    .putExtra("has_address", "1"));
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 是否需要发票
     *
     * @param buttonView
     * @param isChecked
     */
    @OnCheckedChanged(R.id.cb_is_invoice)
    void onCheckBoxChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box first goes through the user's check_state and a one-time flag kept by
        // AppUtil. Only when invoicing is accepted are mIsNeedInvoice set to "1" and the
        // service-fee row shown. Unchecking always returns to "2" with the row hidden.
        if (isChecked) {
            // Only check_state "3" can reach invoicing. Any other state shows the dialog, and its
            // success answer turns the box back off.
            if ("3".equals(AppUtil.getUserInfo().getCheck_state())) {
                if (!AppUtil.isFirstGetInvocie()) {
                    GetInvoiceDialog dialog = new GetInvoiceDialog(mContext);
                    dialog.setCallBackListener(new GetInvoiceDialog.onCallBackListener() {
                        @Override
                        public void onCallBack(String s) {
                            if (s.equals("success")) {
                                mIsNeedInvoice = "1";
                                //显示服务费
                                llServiceMoney.setVisibility(View.VISIBLE);
                                // The fee is based on the typed amount when there is one,
                                // otherwise on the recommended amount in tvMoney.
                                if ("".equals(etMoney.getText().toString())) {
                                    countService(tvMoney.getText().toString());
                                } else {
                                    countService(etMoney.getText().toString());
                                }

                                // Marks the dialog as done, so later checks skip the dialog and
                                // take the direct branch below.
                                AppUtil.setFirstGetInvocie();
                            }
                        }
                    });


                    // The popup ignores outside touches and the back key, so only the dialog's own
                    // callback ends it. Until that callback says "success", mIsNeedInvoice keeps
                    // its earlier value.
                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(dialog)
                            .show();

                } else {
                    mIsNeedInvoice = "1";
                    //显示服务费
                    llServiceMoney.setVisibility(View.VISIBLE);
                    if ("".equals(etMoney.getText().toString())) {
                        countService(tvMoney.getText().toString());
                    } else {
                        countService(etMoney.getText().toString());
                    }
                }
            } else {
                // For users not in state "3", a "success" answer clears the box. That re-enters
                // this method with isChecked false, which hides the fee row.
                GetInvoiceDialog dialog = new GetInvoiceDialog(mContext);
                dialog.setCallBackListener(new GetInvoiceDialog.onCallBackListener() {
                    @Override
                    public void onCallBack(String s) {
                        if (s.equals("success")) {
                            mIsNeedInvoice = "2";
                            // setChecked(false) fires this same listener again, so the else branch
                            // also runs and sets "2" and GONE, repeating the two lines around it.
                            cbIsInvoice.setChecked(false);
                            llServiceMoney.setVisibility(View.GONE);
                        }
                    }
                });


                new XPopup.Builder(mContext)
                        .autoOpenSoftInput(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(dialog)
                        .show();
            }
        } else {
            //隐藏服务费
            mIsNeedInvoice = "2";
            // The fee text in tvServiceMoney is left as it was. It is only hidden, and the next
            // countService overwrites it.
            llServiceMoney.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(R.id.et_money)
    void onMoneyChange() {
        // A new typed amount makes any earlier fee stale, so the invoice choice is reset.
        // setChecked(false) also fires onCheckBoxChanged with false.
        cbIsInvoice.setChecked(false);
        llServiceMoney.setVisibility(View.GONE);
        mIsNeedInvoice = "2";

        // The invoice box can be used only when AppUtil.isPositiveNumber accepts the typed text,
        // and stays disabled for empty input.
        if (TextUtils.isEmpty(etMoney.getText().toString())) {
            cbIsInvoice.setEnabled(false);
        } else if (!AppUtil.isPositiveNumber(etMoney.getText().toString())) {
            cbIsInvoice.setEnabled(false);
        } else {
            cbIsInvoice.setEnabled(true);
        }
    }

    @OnTextChanged(R.id.tv_money)
    void onTvMoneyChange() {
        // tvMoney normally holds "%.2f" text from recommedFreight, so parseDouble reads it. For
        // example, "0.00" disables the invoice box and "1260.00" enables it.
        if (TextUtils.isEmpty(tvMoney.getText().toString())) {
            cbInvoice.setEnabled(false);
        } else if (Double.parseDouble(tvMoney.getText().toString()) <= 0) {
            cbInvoice.setEnabled(false);
        } else {
            cbInvoice.setEnabled(true);
        }
    }

    @OnCheckedChanged(R.id.cb_invoice)
    void cbInvoiceChange(CompoundButton buttonView, boolean isChecked) {
        // Same gate and dialog flow as onCheckBoxChanged, but for recommended-price types. Instead
        // of showing a fee, each outcome calls distanceSearch again, so the server price is asked
        // for with the new invoice flag.
        if (isChecked) {
            if ("3".equals(AppUtil.getUserInfo().getCheck_state())) {
                if (!AppUtil.isFirstGetInvocie()) {
                    GetInvoiceDialog dialog = new GetInvoiceDialog(mContext);
                    dialog.setCallBackListener(new GetInvoiceDialog.onCallBackListener() {
                        @Override
                        public void onCallBack(String s) {
                            if (s.equals("success")) {
                                mIsNeedInvoice = "1";
                                AppUtil.setFirstGetInvocie();
                                // All current selection fields are passed. mIsMp lets
                                // distanceSearch shift the grid positions when the selected type's
                                // grid starts with "不限车型".
                                distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                                        mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
                            }
                        }
                    });

                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(dialog)
                            .show();

                } else {
                    mIsNeedInvoice = "1";
                    distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                            mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
                }
            } else {
                GetInvoiceDialog dialog = new GetInvoiceDialog(mContext);
                dialog.setCallBackListener(new GetInvoiceDialog.onCallBackListener() {
                    @Override
                    public void onCallBack(String s) {
                        if (s.equals("success")) {
                            mIsNeedInvoice = "2";
                            // Unchecking re-enters this method's else branch, which also sets "2"
                            // and calls distanceSearch, so a query starts there as well as on the
                            // next line.
                            cbInvoice.setChecked(false);
                            distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                                    mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
                        }
                    }
                });

                new XPopup.Builder(mContext)
                        .autoOpenSoftInput(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(dialog)
                        .show();
            }
        } else {
            // Turning invoicing off also asks for the price again, so the total no longer carries
            // the invoice-dependent part.
            mIsNeedInvoice = "2";
            distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                    mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
        }
    }

    /**
     * 是否需要回程运输
     *
     * @param buttonView
     * @param isChecked
     */
    @OnCheckedChanged(R.id.cb_back_tracking)
    void cbBackTracking(CompoundButton buttonView, boolean isChecked) {
        // Return trip is "1" or "2" in mIsNeedReturn. Both branches ask for the freight again,
        // because the return price is part of the recommended total.
        if (isChecked) {
            mIsNeedReturn = "1";
            distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                    mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
        } else {
            mIsNeedReturn = "2";
            distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                    mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
        }
    }

    /**
     * 是否需要车型补充
     *
     * @param isChecked
     */
    @OnCheckedChanged(R.id.cb_is_has_tail_plate)
    void setCbIsHasTailPlate(CompoundButton buttonView, boolean isChecked) {
        // Checking appends the tail-plate code "0" and its name. Unchecking clears both lists
        // completely rather than removing one entry. A CheckBox fires only on a real change, so in
        // normal use this does not add duplicates.
        if (isChecked) {
            mOtherParaList.add("0");
            mOtherParaStr.add("带尾板");
            distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                    mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
        } else {
            mOtherParaList.clear();
            mOtherParaStr.clear();
            distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                    mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
        }
    }

    /**
     * 页面点击事件：选择装卸货地址、发货、历史记录、运费明细
     *
     * @param view
     */
    @OnClick({R.id.ll_load_address, R.id.ll_unload_address, R.id.tv_delivery, R.id.tv_delivery_history,
            R.id.tv_money_detail})
    void loadAddress(View view) {
        // AntiShakeUtils drops repeated clicks on the same view that come too fast, so one tap
        // cannot open two dialogs or submit twice.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_load_address:
                // Region picker for the load side. It is built with 1 here and with 2 for the
                // unload side.
                CityBottomDialog dialog = new CityBottomDialog(mContext, 1);
                dialog.setmConfimClickListener(new CityBottomDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String province, String city, String county, String town,
                                          String address) {
                        //省市县镇都为空时，从address字段拆分取数据，格式：省 - 市 - 区[ - 详细地址]
                        if ("".equals(province) && "".equals(city) && "".equals(county) && "".equals(town)) {
                            String[] split = address.split(" - ");
                            mCaseProv = split[0];
                            mCaseCity = split[1];
                            mCaseCounty = split[2];

                            tvStartAddress.setText(split[0] + "  " + split[1] + "  " + split[2]);

                            if (split.length == 4) {
                                etStartAddressDetail.setText(split[3]);
                            } else {
                                etStartAddressDetail.setText("");
                            }
                        } else {
                            tvStartAddress.setText(province + " " + city + " " + county);
                            mCaseProv = province;
                            mCaseCity = city;
                            mCaseCounty = county;
                            etStartAddressDetail.setText("");
                        }

                        // Records the city the truck types are being loaded for. Event 5 compares
                        // against this to decide whether to reload, and only this bottom-sheet
                        // path updates it.
                        mCityName = mCaseCity;
                        // The old city's pages are dropped at once; initView builds the new
                        // city's when the truck types are reloaded.
                        mList.clear();
                        tabTitleTextList.clear();
                        // "2" means no re-order backfill. Only the types for the new city are
                        // loaded, and initView rebuilds the pages when they arrive.
                        initPreReadData(mCaseCity, "2");

                        //重新定位地址
                        AppUtil.getLatLngByAddress(mCaseProv + mCaseCity + mCaseCounty,
                                mContext, "loadAddressAC");
                    }
                });
                new XPopup.Builder(mContext)
                        .asCustom(dialog)
                        .show();
                break;

            case R.id.ll_unload_address:
                // Unload-side picker. It does not reload truck types, because only the load city
                // decides which types exist. Geocoding for the unload region answers as event 54
                // tagged "unloadAddressAC".
                CityBottomDialog dialog2 = new CityBottomDialog(mContext, 2);
                dialog2.setmConfimClickListener(new CityBottomDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String province, String city, String county, String town,
                                          String address) {
                        if ("".equals(province) && "".equals(city) && "".equals(county) && "".equals(town)) {
                            String[] split = address.split(" - ");
                            mAimProv = split[0];
                            mAimCity = split[1];
                            mAimCounty = split[2];

                            tvArriveAddress.setText(split[0] + "  " + split[1] + "  " + split[2]);

                            if (split.length == 4) {
                                etArrivedAddressDetail.setText(split[3]);
                            } else {
                                etArrivedAddressDetail.setText("");
                            }
                        } else {
                            // The detail text is cleared because it belonged to the previous
                            // region.
                            tvArriveAddress.setText(province + " " + city + " " + county);
                            mAimProv = province;
                            mAimCity = city;
                            mAimCounty = county;
                            etArrivedAddressDetail.setText("");
                        }

                        AppUtil.getLatLngByAddress(mAimProv + mAimCity + mAimCounty,
                                mContext, "unloadAddressAC");
                    }
                });
                new XPopup.Builder(mContext)
                        .asCustom(dialog2)
                        .show();
                break;

            case R.id.tv_delivery:
                // Submit needs both points located. Only latitude is checked, since every path
                // shown sets latitude and longitude together.
                if (mCaseLat == null || "".equals(mCaseLat) || mAimLat == null || "".equals(mAimLat)) {
                    SunsToastUtils.showCenterLongToast("请确认您填写的地址是否正确");
                    return;
                }

                // Identical province, city and county need two different, non-empty detail
                // addresses. For example, details "A" and "A" are refused, as is an empty one.
                if (mCaseProv.equals(mAimProv) && mCaseCity.equals(mAimCity) &&
                        mCaseCounty.equals(mAimCounty) && ("".equals(etArrivedAddressDetail.getText().toString()) ||
                        "".equals(etStartAddressDetail.getText().toString()) ||
                        etStartAddressDetail.getText().toString().equals(etArrivedAddressDetail.getText().toString()))) {
                    SunsToastUtils.showCenterLongToast("您选择的装卸货省市县地址相同，需要填写详细地址");
                    return;
                }

                String mCaseInfo = "";
                String mAimInfo = "";
                // Same-city types (is_incra_city "1") need both details. Other types send whatever
                // detail text exists, or "".
                if ("1".equals(mIsIncraCity)) {
                    if (AppUtil.isEmpty(etStartAddressDetail.getText().toString())) {
                        SunsToastUtils.showCenterLongToast("您选择的是同城车型，需要填写发货详细地址");
                        return;
                    }

                    if (AppUtil.isEmpty(etArrivedAddressDetail.getText().toString())) {
                        SunsToastUtils.showCenterLongToast("您选择的是同城车型，需要填写卸货详细地址");
                        return;
                    }
                    mCaseInfo = etStartAddressDetail.getText().toString();
                    mAimInfo = etArrivedAddressDetail.getText().toString();
                } else {
                    if (!AppUtil.isEmpty(etStartAddressDetail.getText().toString())) {
                        mCaseInfo = etStartAddressDetail.getText().toString();
                    }

                    if (!AppUtil.isEmpty(etArrivedAddressDetail.getText().toString())) {
                        mAimInfo = etArrivedAddressDetail.getText().toString();
                    }
                }

                // rlMoney is visible only for types whose is_mp is not "1" (see pageChangeEvent),
                // so the typed amount is required there. Otherwise the recommended total without
                // the service charge is used.
                if (rlMoney.getVisibility() == View.VISIBLE) {
                    if (AppUtil.isEmpty(etMoney.getText().toString())){
                        SunsToastUtils.showCenterLongToast("请输入金额");
                        return;
                    } else {
                        mFreight = etMoney.getText().toString();
                    }
                } else {
                    // String.valueOf gives text such as "1200.0". The "%.2f" below turns it into
                    // "1200.00".
                    mFreight = String.valueOf(mTotalFreight);
                }

                Map<String, Object> map = new WeakHashMap<>();

                Map<String, Object> deliveryMap = new WeakHashMap<>();
                deliveryMap.put("aim_prov_name", mAimProv);
                deliveryMap.put("aim_city_name", mAimCity);
                deliveryMap.put("aim_county_name", mAimCounty);
                deliveryMap.put("aim_info", mAimInfo);
                deliveryMap.put("aim_lat", mAimLat);
                deliveryMap.put("aim_lng", mAimLng);
                // The order carries its single unload stop as a one-element list under aim_list.
                List<Map<String, Object>> mAimList = Arrays.asList(deliveryMap);
                map.put("aim_list", mAimList);

                map.put("case_prov_name", mCaseProv);
                map.put("case_city_name", mCaseCity);
                map.put("case_county_name", mCaseCounty);
                map.put("case_info", mCaseInfo);
                map.put("case_lat", mCaseLat);
                map.put("case_lng", mCaseLng);
                map.put("distance", mDistance);
                map.put("rental_truck_type", mTruckType1Name);
                // Only the first "不限车型" entry is removed, and it is removed from mTruckTypeStr
                // itself, so the field no longer holds it after a submit.
                if (mTruckTypeStr.contains("不限车型")) {
                    mTruckTypeStr.remove(mTruckTypeStr.indexOf("不限车型"));
                }
                map.put("rental_truck_type2", mTruckTypeStr);
                map.put("rental_truck_other_para", mOtherParaStr);
                // mFreight must parse as a double. A typed "88" is sent as "88.00".
                map.put("freight", String.format("%.2f",Double.valueOf(mFreight)));
                map.put("is_need_invoice", mIsNeedInvoice);
                map.put("is_need_return", mIsNeedReturn);
                map.put("is_incra_city", mIsIncraCity);
                map.put("cargoTypeMsg", mCargoTypeMsg);
                map.put("orderListBean", orderMsg);
                map.put("mWeight", mWeight);

                // Posted sticky, so a subscriber that registers later, such as the screen opened
                // next, still receives the map.
                EventBusUtils.postSticky(new EventMessage<>(102, map));

                // Request code 1 is matched in onActivityResult, which closes this screen when the
                // detail screen returns 1000.
                startActivityForResult(new Intent(mContext, DeliveryDetailInfoActivity.class)
                        .putExtra("aim_prov_name", mAimProv)
                        .putExtra("aim_city_name", mAimCity)
                        .putExtra("aim_county_name", mAimCounty)
                        .putExtra("aim_info", mAimInfo), 1);
                break;

            case R.id.tv_delivery_history:
                startActivity(new Intent(mContext, DeliveryHistoryActivity.class));
                break;

            case R.id.tv_money_detail:
                // The freight guide gets the same inputs as the last freight query, including
                // inputIndex (shifted grid positions rather than names), under sticky event 100.
                Map<String, Object> map2 = new WeakHashMap<>();
                map2.put("rental_truck_type", mTruckType1);
                map2.put("rental_truck_type2", inputIndex);
                map2.put("distance", mDistance);
                map2.put("is_need_return", mIsNeedReturn);
                map2.put("is_need_invoice", mIsNeedInvoice);
                map2.put("case_city_name", mCaseCity);
                map2.put("rental_truck_other_para", mOtherParaList);
                // pageChangeEvent sets mTruckType1Name together with mTruckType1, so it holds the
                // title of the selected tab.
                map2.put("title", mTruckType1Name);

                EventBusUtils.postSticky(new EventMessage<>(100, map2));

                startActivity(new Intent(mContext, GetFreightGuideActivity.class));
                break;
        }
    }

    /**
     * Sticky main-thread subscriber. Codes 5 and 6 are map-picker results carrying a PoiItem, 54
     * is a geocoding result map, and 101 is a re-order. Only case 101 removes its sticky event
     * after use.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loadAddress(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 5:
                //发货地址返回
                etStartAddressDetail.setText("");
                PoiItem data = (PoiItem) eventMessage.getData();
                // The PoiItem's snippet becomes the detail text, and its province, city and
                // district names become the region label and fields.
                etStartAddressDetail.setText(data.getSnippet());
                tvStartAddress.setText(data.getProvinceName() + " " + data.getCityName() + " " + data.getAdName());

                mCaseProv = data.getProvinceName();
                mCaseCity = data.getCityName();
                mCaseCounty = data.getAdName();
                mCaseLat = String.valueOf(data.getLatLonPoint().getLatitude());
                mCaseLng = String.valueOf(data.getLatLonPoint().getLongitude());

                //发货城市变化时重新加载车型并计算运费
                if (!mCityName.equals(mCaseCity)) {
                    mList.clear();
                    tabTitleTextList.clear();
                    initPreReadData(data.getCityName(), "2");
                }
                distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                        mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);

                break;

            case 6:
                //收货地址返回
                etArrivedAddressDetail.setText("");
                PoiItem data2 = (PoiItem) eventMessage.getData();
                etArrivedAddressDetail.setText(data2.getSnippet());
                tvArriveAddress.setText(data2.getProvinceName() + " " + data2.getCityName() + " " + data2.getAdName());

                mAimProv = data2.getProvinceName();
                mAimCity = data2.getCityName();
                mAimCounty = data2.getAdName();
                mAimLat = String.valueOf(data2.getLatLonPoint().getLatitude());
                mAimLng = String.valueOf(data2.getLatLonPoint().getLongitude());

                distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                        mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
                break;

            case 54:
                //选择bottomSheet时，重新定位了地址
                Map<String, Object> map = (Map<String, Object>) eventMessage.getData();
                if ("loadAddressAC".equals(map.get("type"))) {
                    mCaseLat = (String) map.get("lat");
                    mCaseLng = (String) map.get("lng");

                    // For the load side, types are always reloaded here, even when the city is the
                    // same.
                    mList.clear();
                    tabTitleTextList.clear();
                    initPreReadData(mCaseCity, "2");

                    distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                            mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
                } else if ("unloadAddressAC".equals(map.get("type"))) {
                    mAimLat = (String) map.get("lat");
                    mAimLng = (String) map.get("lng");

                    distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                            mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
                }
                break;

            case 101:
                //再次发货的订单数据
                orderMsg = (OrderMsg.ListBean) eventMessage.getData();
                // "1" makes the load call releaseAgain after initView, because releaseAgain looks
                // up the tab index in tabTitleTextList.
                initPreReadData(orderMsg.getCase_city_name(), "1");
                // Removed so that a later registration does not replay the same order again.
                EventBusUtils.removeSticky(eventMessage);
                break;
        }
    }

    //根据填入的金额计算出服务费
    private void countService(String freight) {
        // Asks the server for the service fee on the given amount and shows invoice_charge with
        // two decimals. On failure the previous fee text stays. AutoDispose ends the subscription
        // on ON_DESTROY, so no answer reaches views after the activity is destroyed.
        Api.getServiceCharge(freight)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(LookTruckAgainActivity.this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String responseMsg) {
                        BasicMsg<ServiceChargeMsg> msg = JSON.parseObject(responseMsg, new TypeReference<BasicMsg<ServiceChargeMsg>>() {
                        });
                        String mServiceMoney = String.format("%.2f",
                                Double.valueOf(msg.getMsg().getInvoice_charge()));
                        tvServiceMoney.setText(mServiceMoney);
                    }

                    @Override
                    public void onFail(boolean isNetError, Object errorMsg) {
                    }
                });
    }

    /**
     * The parameter mCityName shadows the field of the same name, so this method never updates the
     * field.
     */
    private void initPreReadData(String mCityName, String fromType) {
        Api.prereadData(mCityName)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(LookTruckAgainActivity.this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String responseMsg) {
                        // The whole response is parsed into BasicMsg with a TypeReference, so that
                        // msg.getMsg() is already a CargoTypeMsg.
                        BasicMsg<CargoTypeMsg> msg = JSON.parseObject(responseMsg, new TypeReference<BasicMsg<CargoTypeMsg>>() {
                        });
                        mCargoTypeMsg = msg.getMsg();
                        // Rebuilds every page from the new response, and that rebuild selects page
                        // 0, which starts a freight query.
                        initView();

                        if ("1".equals(fromType)) {
                            releaseAgain(orderMsg);
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object errorMsg) {
                    }
                });
    }

    /**
     * Called from each successful initPreReadData.
     */
    private void initView() {
        // One page view is inflated per truck type, in server order; the tab titles use the same
        // order, so an index means the same type in both lists. Both are emptied first, as a
        // region picked in the bottom sheet starts a second load before the first one answers.
        mList.clear();
        tabTitleTextList.clear();
        // viewList goes to the adapter and mList is kept for pageChangeEvent. Both hold the same
        // views in the same order.
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < mCargoTypeMsg.getTruck_type().size(); i++) {
            //tab标签名即接口中车型的name字段
            tabTitleTextList.add(mCargoTypeMsg.getTruck_type().get(i).getName());
            getLayoutInflater();

            // Inflated with a null parent, because the pager adapter adds each page itself in
            // instantiateItem.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_look_for_truck, null);
            viewList.add(inflate);

            mList.add(inflate);
            // Registers the page view under its index with the custom pager before the adapter is
            // set.
            viewPager.setViewForPosition(inflate, i);
            //初始化item
            initRv(inflate, viewPager, mCargoTypeMsg.getTruck_type().size(), i);
        }

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(viewList, tabTitleTextList);
        viewPager.setAdapter(adapter);
        // Keeps all pages attached, so every grid and its ticks stay alive while the user swipes
        // between types.
        viewPager.setOffscreenPageLimit(viewList.size());
        //tabLayout 关联 viewPager
        tabLayout.setupWithViewPager(viewPager);
        initViewPagerListener();
        //默认选中第一个车型
        pageChangeEvent(0);

        // Same enabling rule as onTvMoneyChange, applied to whatever tvMoney shows from the
        // previous type or order.
        if (TextUtils.isEmpty(tvMoney.getText().toString())) {
            cbInvoice.setEnabled(false);
        } else if (Double.parseDouble(tvMoney.getText().toString()) <= 0) {
            cbInvoice.setEnabled(false);
        } else {
            cbInvoice.setEnabled(true);
        }
    }

    //监听viewPager的滑动事件
    private void initViewPagerListener() {
        // Only onPageSelected is used. It resizes the pager and applies the newly shown type.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换页面时按当前页重新计算高度
                viewPager.resetHeight(position);
                // The guard skips positions that mList does not hold, because mList is cleared
                // when a reload starts while the old adapter can still report pages.
                if (position < mList.size()) {
                    pageChangeEvent(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Initial height comes from page 0, matching the pageChangeEvent(0) that initView calls.
        viewPager.resetHeight(0);
    }

    /**
     * 当前页面滑动改变时
     *
     * @param position 当前下标
     */
    private void pageChangeEvent(int position) {
        //是否带尾板
        cbIsHasTailPlate.setChecked(false);
        // Each setChecked(false) fires its box's listener only if the box was checked. Those
        // listeners then query with the old type's fields before the new ones are set below.
        cbInvoice.setChecked(false);
        cbBackTracking.setChecked(false);
        cbIsInvoice.setChecked(false);
        mIsNeedInvoice = "2";
        mIsNeedReturn = "2";
        // Rebuilds the selected page's grid with mode 2, so either the re-order names or the first
        // cell get ticked. That sets mTruckType2 before the query at the end of this method.
        initRvTruckType(mList.get(position).findViewById(R.id.rv_truck_type), position, 2);

        //清空其他参数
        mOtherParaList.clear();
        mOtherParaStr.clear();

        //is_mp为1时显示推荐运费明细，否则显示手填金额和发票
        if ("1".equals(mCargoTypeMsg.getTruck_type().get(position).getIs_mp())) {
            rlInvoice.setVisibility(View.GONE);
            rlMoney.setVisibility(View.GONE);

            rlMoneyDetail.setVisibility(View.VISIBLE);
            rlInvoiceReturn.setVisibility(View.VISIBLE);
        } else {
            rlInvoice.setVisibility(View.VISIBLE);
            rlMoney.setVisibility(View.VISIBLE);

            rlMoneyDetail.setVisibility(View.GONE);
            rlInvoiceReturn.setVisibility(View.GONE);
        }

        // Null, "" and "[]" all mean the type has no extras, so the tail-plate row is hidden.
        if (mCargoTypeMsg.getTruck_type().get(position).getOther_para() == null ||
                "".equals(mCargoTypeMsg.getTruck_type().get(position).getOther_para()) ||
                "[]".equals(mCargoTypeMsg.getTruck_type().get(position).getOther_para())) {
            //不带尾板初始化
            tvIsTailPlate.setVisibility(View.GONE);
            cbIsHasTailPlate.setVisibility(View.GONE);
        } else {
            //带尾板初始化
            JSONArray otherParaJSONArray = JSON.parseArray(mCargoTypeMsg.getTruck_type().get(position).getOther_para());
            JSONObject jsonObject = new JSONObject();
            for (int i = 0; i < otherParaJSONArray.size(); i++) {
                jsonObject = otherParaJSONArray.getJSONObject(i);
                // price_change must be a JSON string for this cast to work. With several entries,
                // mPrice keeps the last one's price for the label.
                mPrice = (String) jsonObject.get("price_change");
            }

            tvIsTailPlate.setVisibility(View.VISIBLE);
            cbIsHasTailPlate.setVisibility(View.VISIBLE);
            tvIsTailPlate.setText("带尾板 (￥" + mPrice + ")");
        }

        // These fields describe the selected type for every later query and for submit. They are
        // assigned after the resets above, so the listeners fired there still saw the previous
        // type.
        mTruckType1 = mCargoTypeMsg.getTruck_type().get(position).getTruck_type_id();
        mTruckType1Name = mCargoTypeMsg.getTruck_type().get(position).getName();
        mWeight = mCargoTypeMsg.getTruck_type().get(position).getWeight();
        mVolume = mCargoTypeMsg.getTruck_type().get(position).getVolume();
        mIsIncraCity = mCargoTypeMsg.getTruck_type().get(position).getIs_incra_city();
        mIsMp = mCargoTypeMsg.getTruck_type().get(position).getIs_mp();

        // The selected type's is_mp shifts the positions of a "不限车型" grid, as its item clicks do.
        distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, mIsMp);
    }

    //根据车型、距离、车型补充描述计算出推荐运费
    private void recommedFreight(String type1, List<String> type2, String distance, String returnPath,
                                 String isInvoice, String caseCityName, List<String> otherParaList) {
        // Total shown is total + return_price + service_charge. The hint uses the first two
        // percent values on total + return_price. For example, total 1000, return 200, percent
        // [90, 110] and service 60 give tvMoney "1260.00" and a hint of ¥1080.00~1320.00.
        Api.recommedFreight(type1, type2, distance, returnPath, isInvoice, caseCityName, otherParaList)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(LookTruckAgainActivity.this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext, false) {
                    @Override
                    public void onSuccess(String responseMsg) {
                        BasicMsg<RecommedFreightMsg> msg = JSON.parseObject(responseMsg, new TypeReference<BasicMsg<RecommedFreightMsg>>() {
                        });
                        // mFreight is overwritten here, but submit sets it again from etMoney or
                        // mTotalFreight before sending.
                        mFreight = String.valueOf(msg.getMsg().getTotal() + msg.getMsg().getReturn_price() +
                                msg.getMsg().getService_charge());
                        String moneyStr = String.format("%.2f", Double.valueOf(mFreight));

                        String moneyStr1 = String.format("%.2f", Double.valueOf((msg.getMsg().getTotal() + msg.getMsg().getReturn_price())
                                * (msg.getMsg().getPercent().get(0)) / 100.0));
                        String moneyStr2 = String.format("%.2f", Double.valueOf((msg.getMsg().getTotal() + msg.getMsg().getReturn_price())
                                * (msg.getMsg().getPercent().get(1)) / 100.0));
                        etMoney.setHint("运费参考价￥" + moneyStr1 + "~" + moneyStr2);

                        tvMoney.setText(moneyStr);

                        // Stored without the service charge. Submit sends this value for
                        // recommended-price types.
                        mTotalFreight = msg.getMsg().getTotal() + msg.getMsg().getReturn_price();
                        //服务费
                        mServiceChange = String.valueOf(msg.getMsg().getService_charge());
                    }

                    // On failure the previous price, hint and totals stay on screen.
                    @Override
                    public void onFail(boolean isNetError, Object errorMsg) {

                    }
                });
    }

    /**
     * 根据发货、收货地址算出驾车距离，再查询推荐运费
     *
     * @param mCaseLat  发货地址纬度
     * @param mCaseLng  发货地址经度
     * @param mAimLat   收货地址纬度
     * @param mAimLng   收货地址经度
     * @param weight    传入的重量
     * @param type1     车辆类型1
     * @param type2List 车辆类型2
     * @param volume    传入的体积
     * @param isReturn  是否需要回程
     * @param isInvoice 是否需要发票
     */
    private void distanceSearch(String mCaseLat, String mCaseLng, String mAimLat, String mAimLng, String weight, String type1,
                                List<String> type2List, String volume, String isReturn, String isInvoice,
                                String caseCityName, List<String> otherParaList, String index) {
        // Nothing is queried until both latitudes and a weight exist. An empty weight means no
        // truck type has been applied yet.
        if (mCaseLat == null || mAimLat == null || weight == null || "".equals(mCaseLat) ||
                "".equals(mAimLat) || "".equals(weight)) {
            return;
        }

        // inputIndex is a shared field rebuilt on every call, and the listener below reads it when
        // the answer arrives. With overlapping calls, it holds the newest selection.
        inputIndex.clear();
        // For index "2", cell 0 is "不限车型", so each position drops by one. For example, ["0", "2"]
        // becomes ["-1", "1"]. Every entry must be an integer string.
        if ("2".equals(index)) {
            for (int i = 0; i < type2List.size(); i++) {
                inputIndex.add(String.valueOf(Integer.valueOf(type2List.get(i)) - 1));
            }
        } else {
            inputIndex.addAll(type2List);
        }

        // Each call makes its own search object and listener. When calls overlap, the answer that
        // arrives last sets mDistance and the price.
        DistanceSearch mDistanceSearch = new DistanceSearch(mContext);
        DistanceSearch.DistanceQuery mDistanceQuery = new DistanceSearch.DistanceQuery();
        LatLonPoint mPointCaseLatPoint = new LatLonPoint(Double.valueOf(mCaseLat), Double.valueOf(mCaseLng));
        LatLonPoint mPointAimLatPoint = new LatLonPoint(Double.valueOf(mAimLat), Double.valueOf(mAimLng));

        //设置出发点坐标合集
        List<LatLonPoint> originList = new ArrayList<>();
        originList.add(mPointCaseLatPoint);
        mDistanceQuery.setOrigins(originList);
        //设置目的地
        mDistanceQuery.setDestination(mPointAimLatPoint);

        //测量方式：1 驾车距离
        mDistanceQuery.setType(1);

        //开始计算距离
        mDistanceSearch.calculateRouteDistanceAsyn(mDistanceQuery);
        mDistanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {

                // 1000 is the search service's success code. Any other code leaves the distance
                // and the price unchanged.
                if (i == 1000) {
                    DistanceItem first = distanceResult.getDistanceResults().get(0);
                    // Meters are converted to kilometers. For example, 12345 m is stored as
                    // "12.345".
                    float v = first.getDistance() / 1000.0F;
                    mDistance = String.valueOf(v);

                    recommedFreight(type1, inputIndex, mDistance, isReturn, isInvoice, caseCityName, otherParaList);
                }
            }
        });
    }

    /**
     * 用于初始化item
     *
     * @param inflate
     * @param banner
     */
    private void initRv(View inflate, ViewPager banner, int size, int position) {
        // Fills one page: car image, "5吨/20方"-style weight and volume, length/width/height in
        // meters, and the sub-type grid. The arrows step the pager.
        ImageView ivLeftBack = inflate.findViewById(R.id.iv_left_back);
        ImageView ivRightBack = inflate.findViewById(R.id.iv_right_back);
        ImageView ivCarImage = inflate.findViewById(R.id.iv_car_image);

        TextView tvWeightVolumeItem = inflate.findViewById(R.id.tv_weight_volume);
        TextView tvThreeHigh = inflate.findViewById(R.id.tv_three_high);
        RecyclerView rvTruckType = inflate.findViewById(R.id.rv_truck_type);
        // Four columns with vertical scrolling turned off, so the grid never scrolls inside its
        // page.
        rvTruckType.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvTruckType.addItemDecoration(new CargoTypeDecoration(ConvertUtils.dp2px(2.5f)));

        ivLeftBack.setVisibility(View.VISIBLE);
        ivRightBack.setVisibility(View.VISIBLE);
        // The first page hides the left arrow and the last page hides the right one. With a single
        // page, only the left arrow is hidden, and the right arrow's guard makes it do nothing.
        if (position == 0) {
            ivLeftBack.setVisibility(View.GONE);
        } else if (position == size - 1) {
            ivRightBack.setVisibility(View.GONE);
        }

        ImageUtils.load(mCargoTypeMsg.getTruck_type().get(position).getImg(), ivCarImage, mContext);
        tvWeightVolumeItem.setText(mCargoTypeMsg.getTruck_type().get(position).getWeight() + "吨" + "/" +
                mCargoTypeMsg.getTruck_type().get(position).getVolume() + "方");
        tvThreeHigh.setText(mCargoTypeMsg.getTruck_type().get(position).getLength() + "/" +
                mCargoTypeMsg.getTruck_type().get(position).getWidth() + "/" +
                mCargoTypeMsg.getTruck_type().get(position).getHeight() + "米");

        if (mCargoTypeMsg.getTruck_type().get(position).getMeal() != null &&
                !"".equals(mCargoTypeMsg.getTruck_type().get(position).getMeal()) &&
                !"[]".equals(mCargoTypeMsg.getTruck_type().get(position).getMeal())) {
            // Mode 1 fills the grid without ticking anything. Ticks are applied only when
            // pageChangeEvent rebuilds the grid with mode 2.
            initRvTruckType(rvTruckType, position, 1);
        }

        ivRightBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //已是最后一页时不再后翻
                if ((banner.getCurrentItem() + 1) == size)
                    return;
                banner.setCurrentItem(banner.getCurrentItem() + 1);
            }
        });
        ivLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at page 0. The right arrow's guard likewise stops at size - 1.
                if (banner.getCurrentItem() - 1 < 0)
                    return;
                banner.setCurrentItem(banner.getCurrentItem() - 1);
            }
        });
    }

    //根据车型返回的车辆类型来显示
    private void initRvTruckType(RecyclerView rvTruckType, int position, int index) {
        // A new adapter replaces the grid's previous one on each call. The number of sub-types
        // that can be ticked comes from type2_choise_max, which must be an integer string.
        CargoTypeAdapter mTruckTypeAdapter = new CargoTypeAdapter(R.layout.item_choose_cargo_type,
                Integer.valueOf(mCargoTypeMsg.getTruck_type().get(position).getType2_choise_max()));
        mTruckTypeAdapter.bindToRecyclerView(rvTruckType);

        // A null parse result, or an empty array, leaves only the "不限车型" cell, if any. The loop
        // guard allows null.
        JSONArray mealJSONArray = JSON.parseArray(mCargoTypeMsg.getTruck_type().get(position).getMeal());
        JSONObject jsonObject = new JSONObject();
        String is_mp = mCargoTypeMsg.getTruck_type().get(position).getIs_mp();

        // is_mp must not be null here. "2" puts "不限车型" at position 0, so the meal names start at
        // position 1.
        if (is_mp.equals("2")) {
            mTruckTypeAdapter.addData("不限车型");
        }

        //如果有车型，就显示车型list
        for (int i = 0; mealJSONArray != null && i < mealJSONArray.size(); i++) {
            jsonObject = mealJSONArray.getJSONObject(i);

            mTruckTypeAdapter.addData((String) jsonObject.get("meal_name"));
        }

        // The click handler uses this grid's own is_mp, so the one-position shift in
        // distanceSearch follows this type's grid.
        mTruckTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int itemPosition) {
                //切换子车型的选中状态
                mTruckTypeAdapter.addStringData(mTruckTypeAdapter.getItem(itemPosition), String.valueOf(itemPosition));

                //初始化数据集合
                mTruckType2 = mTruckTypeAdapter.getPositionList();
                // The field values are replaced with the adapter's current lists after every
                // toggle.
                mTruckTypeStr = mTruckTypeAdapter.getStringList();
                //重新计算距离和运费
                distanceSearch(mCaseLat, mCaseLng, mAimLat, mAimLng, mWeight, mTruckType1, mTruckType2,
                        mVolume, mIsNeedReturn, mIsNeedInvoice, mCaseCity, mOtherParaList, is_mp);
            }
        });

        //有待回填的子车型时让其自带打钩，否则默认选中第一个
        if (index == 2) {
            // releaseTruck holds names carried over from a re-order. Each is ticked at its cell
            // once and then cleared, so later page switches fall back to the first cell.
            if (!releaseTruck.isEmpty()) {
                // Each carried-over name is ticked at its position in the grid. A name not found
                // in the grid is passed with position "-1". For example, grid [不限车型, A, B] with
                // name "B" gives position "2".
                for (int i = 0; i < releaseTruck.size(); i++) {
                    mTruckTypeAdapter.addStringData(releaseTruck.get(i),
                            String.valueOf(mTruckTypeAdapter.getData().indexOf(releaseTruck.get(i))));
                }
                mTruckType2 = mTruckTypeAdapter.getPositionList();
                mTruckTypeStr = mTruckTypeAdapter.getStringList();

                // Cleared after use, so the next rebuild falls back to ticking the first cell.
                releaseTruck.clear();
            } else {
                mTruckType2.clear();
                // Cell 0 is ticked by default. For an is_mp "2" grid this is "不限车型", which
                // distanceSearch sends as index "-1".
                mTruckTypeAdapter.addStringData(mTruckTypeAdapter.getItem(0), "0");

                //初始化数据集合
                mTruckType2 = mTruckTypeAdapter.getPositionList();
                mTruckTypeStr = mTruckTypeAdapter.getStringList();
            }
        }
    }

    /**
     * 再次发货：用订单数据回填页面
     *
     * @param truckTyps 订单
     */
    private void releaseAgain(OrderMsg.ListBean truckTyps) {
        // Copies the old order's addresses, coordinates and cargo fields into this screen's state,
        // then selects its truck type. Weight, volume and type name are set again from the type's
        // own values when pageChangeEvent runs.
        mCaseProv = truckTyps.getCase_prov_name();
        mCaseCity = truckTyps.getCase_city_name();
        mCaseCounty = truckTyps.getCase_county_name();
        mCaseLat = truckTyps.getCase_lat();
        mCaseLng = truckTyps.getCase_lng();
        mAimProv = truckTyps.getAim_prov_name();
        mAimCity = truckTyps.getAim_city_name();
        mAimCounty = truckTyps.getAim_county_name();
        mAimLat = truckTyps.getAim_lat();
        mAimLng = truckTyps.getAim_lng();
        tvStartAddress.setText(truckTyps.getCase_prov_name() + " " + truckTyps.getCase_city_name() + " " + truckTyps.getCase_county_name());
        tvArriveAddress.setText(truckTyps.getAim_prov_name() + " " + truckTyps.getAim_city_name() + " " + truckTyps.getAim_county_name());
        etStartAddressDetail.setText(truckTyps.getCase_info());
        etArrivedAddressDetail.setText(truckTyps.getAim_info());

        mWeight = truckTyps.getCargo_weight();
        mTruckType1Name = truckTyps.getRental_truck_type();
        mVolume = truckTyps.getCargo_volume();
        mOtherParaList.clear();
        mOtherParaStr.clear();

        // The old extras text is either a comma-separated list of names or a single name. Any
        // non-empty value adds the one code "0". pageChangeEvent, when it runs below, clears both
        // lists again.
        if (truckTyps.getRental_truck_other_para().contains(",") && !"".equals(truckTyps.getRental_truck_other_para())) {
            List<String> strings = Arrays.asList(truckTyps.getRental_truck_other_para().split(","));
            mOtherParaStr.addAll(strings);
            mOtherParaList.add("0");
        } else if (!truckTyps.getRental_truck_other_para().contains(",") && !"".equals(truckTyps.getRental_truck_other_para())) {
            List<String> strings = new ArrayList<>();
            strings.add(truckTyps.getRental_truck_other_para());
            mOtherParaStr.addAll(strings);
            mOtherParaList.add("0");
        }

        mIsNeedReturn = truckTyps.getIs_need_return();
        if ("1".equals(truckTyps.getIs_need_return())) {
            // setChecked fires cbBackTracking only on a change, and that starts a freight query
            // with these fields.
            cbBackTracking.setChecked(true);
        } else {
            cbBackTracking.setChecked(false);
        }

        // The tab is found by name in titles from the current response. A name not in the list
        // gives -1.
        int i = tabTitleTextList.indexOf(truckTyps.getRental_truck_type());

        releaseTruck.clear();
        mTruckType2.clear();
        mTruckTypeStr.clear();

        // Names go both to mTruckTypeStr and to releaseTruck, which the page's mode 2 rebuild
        // turns into ticks.
        if (truckTyps.getRental_truck_type2().contains(",") && !"".equals(truckTyps.getRental_truck_type2())) {
            List<String> strings = Arrays.asList(truckTyps.getRental_truck_type2().split(","));
            mTruckTypeStr.addAll(strings);
            releaseTruck.addAll(strings);
        } else if (!truckTyps.getRental_truck_type2().contains(",") && !"".equals(truckTyps.getRental_truck_type2())) {
            List<String> strings = new ArrayList<>();
            strings.add(truckTyps.getRental_truck_type2());
            mTruckTypeStr.addAll(strings);
            releaseTruck.addAll(strings);
        }

        // Page 0 is already current, so setCurrentItem would not fire onPageSelected.
        // pageChangeEvent is therefore called directly. Other pages get it through the listener.
        if (i == 0) {
            pageChangeEvent(0);
        } else {
            viewPager.setCurrentItem(i, false);
        }

        // Setting both texts fires onTvMoneyChange and onMoneyChange. A later recommedFreight
        // answer replaces tvMoney's text.
        tvMoney.setText(truckTyps.getFreight());
        etMoney.setText(truckTyps.getFreight());
        showFreight = truckTyps.getFreight();
    }

    /**
     * 车型ViewPager适配器
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        /**
         * Keeps the lists passed in, not copies, so changes to those same lists change what the
         * adapter reports.
         */
        private List<View> mListViews;
        private List<String> mTitles;

        public MyViewPagerAdapter(List<View> mListViews, List<String> mTitles) {
            this.mListViews = mListViews;
            this.mTitles = mTitles;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //移除对应的子视图
            container.removeView(mListViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is the inflated view itself, added at index 0 of the container.
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles use the same index as the pages, and setupWithViewPager uses them for the
            // tabs.
            return mTitles.get(position);

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned from instantiateItem is the page view, so identity comparison is
            // enough.
            return view == object;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1000 from the detail screen, opened with request code 1, closes this screen and
        // reports 2000 to the caller.
        if (requestCode == 1 && resultCode == 1000) {
            setResult(2000, new Intent());
            finish();
        }
    }

    /**
     * 当前页面是否注册EventBus
     *
     * @return true注册/false不注册
     */
    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true asks for EventBus registration, which the @Subscribe method
        // loadAddress(EventMessage) needs in order to receive events 5, 6, 54 and 101.
        return true;
    }

    @Override
    public int setLayout() {
        // Layout whose ids the @BindView fields above refer to.
        return R.layout.activity_look_truck_again;
    }
}
