/*
 * Lets the user edit an existing transport route and save it to the server. The route arrives as a
 * sticky EventBus message with code 67, which onGetMessage passes to updateView to load into the
 * fields and views. The click handlers then change the cities, hours, return flag, branches and
 * transit cities held in those same fields. Branch picking goes through ChooseBranchesActivity: a
 * sticky code 72 message carries the current ids out, and a code 80 message brings the picked
 * branches back, applied to the side recorded in flagSelectBranch. Mark selections come back as
 * code 73, and releaseLine validates everything, posts it with Api.editSL, then broadcasts code 71
 * and closes.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.MyLineListMsg;
import com.telnelor.wtowner.json.SlMarkMsg;
import com.telnelor.wtowner.json.TponListMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.dialog.SelectCityBottomDialog;
import com.telnelor.wtowner.view.dialog.SelectTimeDialog;
import com.telnelor.wtowner.view.dialog.SelectTransitCityDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import me.next.tagview.TagCloudView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑线路
 */
public class EditLineActivity extends LineBaseActivity {

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    //出发地
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    //目的地
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    //出发网点
    @BindView(R.id.tv_start_branch)
    TextView tvStartBranch;
    //到达网点
    @BindView(R.id.tv_arrived_branch)
    TextView tvArrivedBranch;
    //出发时间
    @BindView(R.id.tv_start_hour)
    TextView tvStartHour;
    //到货时间
    @BindView(R.id.tv_arrived_hour)
    TextView tvArrivedHour;
    //全程时间时间差
    @BindView(R.id.tv_time_distance)
    TextView tvTimeDistance;
    //不返程
    @BindView(R.id.tv_noreturn)
    TextView tvNoreturn;
    //是返程
    @BindView(R.id.tv_return)
    TextView tvReturn;
    //不返程
    @BindView(R.id.view_noreturn)
    View viewNoreturn;
    //是返程
    @BindView(R.id.view_return)
    View viewReturn;
    @BindView(R.id.iv_line_flag)
    ImageView ivLineFlag;
    //注意事项
    @BindView(R.id.textView2)
    TextView textView2;
    //注意事项
    @BindView(R.id.cl_note)
    ConstraintLayout clNote;
    //发布线路
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tag_cloud_view)
    TagCloudView tagCloudView;
    @BindView(R.id.textview)
    TextView textview;
    //单吨运费
    @BindView(R.id.tv_price_of_ton)
    TextView tvPriceOfTon;
    //单方运费
    @BindView(R.id.tv_price_of_cube)
    TextView tvPriceOfCube;
    @BindView(R.id.tv_transit_city)
    TextView tvTransitCity;
    @BindView(R.id.ll_start_hour)
    LinearLayout llStartHour;
    @BindView(R.id.ll_arrived_hour)
    LinearLayout llArrivedHour;
    @BindView(R.id.ll_start_choose_tpon)
    LinearLayout llStartChooseTpon;
    @BindView(R.id.ll_arrived_choose_tpon)
    LinearLayout llArrivedChooseTpon;
    @BindView(R.id.ll_transit_city)
    LinearLayout llTransitCity;
    @BindView(R.id.tag_marks)
    TagCloudView tagMarks;
    @BindView(R.id.tv_note)
    EditText tvNote;

    /**
     * Built anew on each showSelectCityDialog call, so its listener always captures that call's
     * isOrigin.
     */
    private SelectCityBottomDialog selectCityBottomDialog = null;

    /**
     * Transit city names shown in tagCloudView and sent as transfer_cities; filled from the
     * comma-separated string in updateView and replaced wholesale by SelectTransitCityDialog's
     * result.
     */
    private List<String> mTransitCityList = new ArrayList<>();

    /**
     * 选择网点标志:0为选择出发网点，1为选择到达网点
     */
    private int flagSelectBranch = 0;


    //省
    private String mStartProvinceName = "";
    //市
    private String mStartCityName = "";
    //区县
    private String mStartCountryName = "";

    //省
    private String mArrivedProvinceName = "";
    //市
    private String mArrivedCityName = "";
    //区县
    private String mArrivedCountryName = "";

    //出发网点
    ArrayList<String> mStartTpons = new ArrayList<>();
    //到达网点
    ArrayList<String> mArrivedTpons = new ArrayList<>();

    /**
     * Preset mark strings chosen for the route; seeded from mark_strs in updateView, replaced by a
     * code 73 result, and sent as mark_strs on save.
     */
    ArrayList<String> mMarks = new ArrayList<>();

    //线路的编号
    private String mSlNum = "";
    //是否返程
    private String isReturn = "2";

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        toolbarTitle.setText("编辑路线");
        initToolbarNav(toolbar);

    }

    /**
     * Copies a route bean into the activity's fields and views; it runs from the code 67 event.
     * The province names set here are what releaseLine later checks, so an empty province in the
     * bean blocks saving until a city is picked again.
     */
    private void updateView(MyLineListMsg.ListBean bean) {
        mSlNum = bean.getSl_num();
        mStartProvinceName = bean.getStart_prov_name();
        mStartCityName = bean.getStart_city_name();
        mStartCountryName = bean.getStart_county_name();

        mArrivedProvinceName = bean.getArrived_prov_name();
        mArrivedCityName = bean.getArrived_city_name();
        mArrivedCountryName = bean.getArrived_county_name();

        // The label shows only city and county; the province is kept only in the field for
        // submission.
        tvOrigin.setText(bean.getStart_city_name() + " " + bean.getStart_county_name());
        tvDestination.setText(bean.getArrived_city_name() + " " + bean.getArrived_county_name());

        //出发时间
        startTime = Integer.valueOf(bean.getStart_hour());
        //到达时间
        arrivedTime = Integer.valueOf(bean.getArrived_hour());
        // Hour values are indexes: the day label comes from value / 24 and the hour slot from
        // value % 24 - 1. For example a start_hour of 30 shows dateList1[1] followed by
        // timeList[5].
        tvStartHour.setText(SelectTimeDialog.dateList1[startTime / 24] + SelectTimeDialog.timeList[startTime % 24 - 1]);
        // Arrival uses dateList2 for its day label but the same slot arithmetic as the start.
        tvArrivedHour.setText(SelectTimeDialog.dateList2[arrivedTime / 24] + SelectTimeDialog.timeList[arrivedTime % 24 - 1]);

        // The span is the plain difference of the two indexes, so 30 and 40 give 全程10小时.
        tvTimeDistance.setText("全程" + (arrivedTime - startTime) + "小时");

        //出发网点
        List<MyLineListMsg.ListBean.StartTponsBean> start_tpons = bean.getStart_tpons();
        // Names are joined with a comma between entries only: A, B, C gives A,B,C and a single
        // branch gets no comma. The tpon_num ids go to mStartTpons for submission.
        String mStartTposn = "";
        for (int i = 0; i < start_tpons.size(); i++) {
            mStartTposn += start_tpons.get(i).getTpon_name();
            if (start_tpons.size() > 1) {
                if (i != start_tpons.size() - 1) {
                    mStartTposn += ",";
                }
            }
            mStartTpons.add(start_tpons.get(i).getTpon_num());
        }
        tvStartBranch.setText(mStartTposn);

        //到达网点
        List<MyLineListMsg.ListBean.ArrivedTponsBean> arrived_tpons = bean.getArrived_tpons();
        // Cleared before refilling so only the bean's arrival branch ids remain.
        mArrivedTpons.clear();
        // This local string shadows the mArrivedTpons field, which is why the list is reached
        // through EditLineActivity.this below.
        String mArrivedTpons = "";
        for (int i = 0; i < arrived_tpons.size(); i++) {
            //到达网点只传id
            EditLineActivity.this.mArrivedTpons.add(arrived_tpons.get(i).getTpon_num());

            mArrivedTpons += arrived_tpons.get(i).getTpon_name();
            if (arrived_tpons.size() > 1) {
                if (i != arrived_tpons.size() - 1) {
                    mArrivedTpons += ",";
                }
            }
        }
        tvArrivedBranch.setText(mArrivedTpons);

        // is_return "2" means one-way and "1" means return; any other value leaves isReturn at its
        // current value and the views untouched.
        if ("2".equals(bean.getIs_return())) {
            tvNoreturn.setTextColor(getResources().getColor(R.color.red));
            tvReturn.setTextColor(getResources().getColor(R.color.gray_999));
            ivLineFlag.setBackgroundResource(R.drawable.icon_dancheng);
            viewNoreturn.setVisibility(View.VISIBLE);
            viewReturn.setVisibility(View.GONE);
            isReturn = "2";
        }
        if ("1".equals(bean.getIs_return())) {
            ivLineFlag.setBackgroundResource(R.drawable.qiehuan_icon);
            tvNoreturn.setTextColor(getResources().getColor(R.color.gray_999));
            tvReturn.setTextColor(getResources().getColor(R.color.red));
            viewNoreturn.setVisibility(View.GONE);
            viewReturn.setVisibility(View.VISIBLE);
            isReturn = "1";
        }

        //中转城市
        String transfer_cities = bean.getTransfer_cities();

        // An empty string or a lone comma means no transit cities, so the placeholder text stays
        // visible; otherwise X,Y becomes the list [X, Y] shown as tags.
        if (!"".equals(transfer_cities) && !",".equals(transfer_cities)) {
            String[] split = transfer_cities.split(",");

            for (int i = 0; i < split.length; i++) {
                mTransitCityList.add(split[i]);
            }
            if (!"".equals(transfer_cities)) {
                tvTransitCity.setVisibility(View.GONE);
                tagCloudView.setVisibility(View.VISIBLE);
                tagCloudView.setTags(mTransitCityList);
            }

        }

        // A per-ton price of "0.00" is displayed as 面议 instead of a number.
        tvPriceOfTon.setText("0.00".equals(bean.getPrice_of_ton()) ? "面议" : bean.getPrice_of_ton());
        // A per-cube price of "0.00" is likewise shown as 面议.
        tvPriceOfCube.setText("0.00".equals(bean.getPrice_of_cube()) ? "面议" : bean.getPrice_of_cube());

        // mark is the free-text note; tvNote is read back as the mark parameter on save.
        tvNote.setText(bean.getMark());

        String mark_strs = bean.getMark_strs();

        // A non-empty mark_strs is split on commas, appended to mMarks and shown as tags.
        if (!"".equals(mark_strs)) {
            String[] split = mark_strs.split(",");
            for (int i = 0; i < split.length; i++) {
                mMarks.add(split[i]);
            }
            tagMarks.setTags(mMarks);
        }
    }


    /**
     * Created on first use and then reused for later clicks.
     */
    private SelectTimeDialog startTimeSelectDialog = null;
    //已选择的出发时间
    private int startTime = 0;

    /**
     * Choosing a start hour invalidates the arrival: the listener zeroes arrivedTime, resets its
     * label to 请选择 and hides the span, so releaseLine refuses to save until a new arrival is
     * picked.
     */
    @OnClick(R.id.ll_start_hour)
    void selectStartHour(View view) {
        // AntiShakeUtils filters rapid repeat clicks on the same view; the same guard opens every
        // click handler here.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        //选择出发时间
        if (startTimeSelectDialog == null) {
            startTimeSelectDialog = new SelectTimeDialog(mContext);
            startTimeSelectDialog.setOnComfirmListener(new SelectTimeDialog.OnComfirmListener() {
                @Override
                public void onComfirm(String time, int index) {
                    // index is the dialog's hour value, in the same encoding updateView decodes.
                    startTime = index;
                    arrivedTime = 0;
                    tvStartHour.setText(time);
                    tvTimeDistance.setVisibility(View.GONE);
                    tvArrivedHour.setText("请选择");


                }
            });
        }

        new XPopup.Builder(mContext)
                .asCustom(startTimeSelectDialog)
                .show();
    }

    /**
     * Created once with the start hour at that moment; its start is refreshed before each show.
     */
    private SelectTimeDialog arrivedTimeSelectDialog = null;
    /**
     * Arrival hour index; 0 means not chosen, which this screen and releaseLine both treat as
     * unset.
     */
    private int arrivedTime = 0;

    @OnClick(R.id.ll_arrived_hour)
    void selectArrivedHour(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        // Arrival choices depend on the start, so without a start hour the dialog is not opened.
        if (startTime == 0) {
            SunsToastUtils.showCenterShortToast("请先选择出发时间");
            return;
        }

        if (arrivedTimeSelectDialog == null) {
            arrivedTimeSelectDialog = new SelectTimeDialog(mContext, startTime);
            arrivedTimeSelectDialog.setOnComfirmListener(new SelectTimeDialog.OnComfirmListener() {
                @Override
                public void onComfirm(String time, int index) {
                    arrivedTime = index;
                    tvArrivedHour.setText(time);
                    //时间时差
                    tvTimeDistance.setVisibility(View.VISIBLE);
                    tvTimeDistance.setText("全程" + (arrivedTime - startTime) + "小时");
                }
            });

        }
        // Needed because the dialog is cached: without this it would keep the start hour from when
        // it was first created, even after the user changes the start.
        arrivedTimeSelectDialog.setStartTime(startTime);
        new XPopup.Builder(mContext)
                .asCustom(arrivedTimeSelectDialog)
                .show();
    }

    //设置线路是否返程
    @OnClick(R.id.tv_noreturn)
    void noReturn(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Same one-way state as in updateView; isReturn "2" is sent as is_return.
        tvNoreturn.setTextColor(getResources().getColor(R.color.red));
        tvReturn.setTextColor(getResources().getColor(R.color.gray_999));
        ivLineFlag.setBackgroundResource(R.drawable.icon_dancheng);
        viewNoreturn.setVisibility(View.VISIBLE);
        viewReturn.setVisibility(View.GONE);
        isReturn = "2";
    }

    @OnClick(R.id.tv_return)
    void isReturn(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Same return state as in updateView; isReturn "1" is sent as is_return.
        tvNoreturn.setTextColor(getResources().getColor(R.color.gray_999));
        tvReturn.setTextColor(getResources().getColor(R.color.red));
        viewNoreturn.setVisibility(View.GONE);
        ivLineFlag.setBackgroundResource(R.drawable.qiehuan_icon);
        viewReturn.setVisibility(View.VISIBLE);
        isReturn = "1";
    }

    @OnClick({R.id.ll_arrived_choose_tpon, R.id.ll_start_choose_tpon})
    void chooseTpon(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // flagSelectBranch is set before leaving so the code 80 result handled in onGetMessage is
        // written to the matching list. Being sticky, the code 72 message with the current ids
        // stays available to ChooseBranchesActivity, which is started right after.
        switch (view.getId()) {
            case R.id.ll_arrived_choose_tpon:
                //到达网点
                flagSelectBranch = 1;
                EventBusUtils.postSticky(new EventMessage<>(72, mArrivedTpons));
                break;
            case R.id.ll_start_choose_tpon:
                //出发网点
                flagSelectBranch = 0;
                EventBusUtils.postSticky(new EventMessage<>(72, mStartTpons));
                break;
        }
        startActivity(new Intent(mContext, ChooseBranchesActivity.class));
    }


    @OnClick({R.id.tv_origin, R.id.tv_destination})
    void selectCity(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_origin:
                //出发地
                showSelectCityDialog(true);
                break;
            case R.id.tv_destination:
                //目的地
                showSelectCityDialog(false);
                break;

        }

    }

    /**
     * Each call builds a new dialog whose listener writes either the start or the arrival fields,
     * depending on isOrigin.
     */
    private void showSelectCityDialog(final boolean isOrigin) {
        selectCityBottomDialog = new SelectCityBottomDialog(this, isOrigin ? "选择出发地" : "选择目的地");
        selectCityBottomDialog.setOnConfimClickListener(new SelectCityBottomDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String proName, String cityName, String countryName, String poiPosition) {
                // A confirm with an empty poiPosition changes nothing, so the previous city and
                // province stay.
                if (!"".equals(poiPosition)) {
                    if (isOrigin) {
                        mStartProvinceName = proName;
                        mStartCityName = cityName;
                        mStartCountryName = countryName;
                        tvOrigin.setText(cityName + " " + countryName);
                    } else {
                        mArrivedProvinceName = proName;
                        mArrivedCityName = cityName;
                        mArrivedCountryName = countryName;
                        tvDestination.setText(cityName + " " + countryName);
                    }
                }

            }
        });
        // Closes the soft keyboard, if it is showing, before the popup opens.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        new XPopup.Builder(EditLineActivity.this)
                .asCustom(selectCityBottomDialog)
                .show();
    }


    /**
     * 中转城市选择
     */
    @OnClick({R.id.ll_transit_city, R.id.tv_transit_city})
    void selectTransiCity(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The dialog receives the current transit list.
        SelectTransitCityDialog selectTransitCityDialog = new SelectTransitCityDialog(this, mTransitCityList);
        selectTransitCityDialog.setOnConfimClickListener(new SelectTransitCityDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(List<String> data) {
                // A null result keeps the old list; an empty one hides the tags and shows the
                // placeholder text again. The field takes the returned list object itself, not a
                // copy.
                if (data != null) {
                    mTransitCityList = data;
                    if (mTransitCityList.size() > 0) {
                        tvTransitCity.setVisibility(View.GONE);
                        tagCloudView.setVisibility(View.VISIBLE);
                        // Old tag views are removed before the new list is set.
                        tagCloudView.removeAllViews();
                        tagCloudView.setTags(mTransitCityList);
                    } else {
                        tvTransitCity.setVisibility(View.VISIBLE);
                        tagCloudView.setVisibility(View.GONE);
                    }
                }
            }
        });

        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }

        new XPopup.Builder(mContext)
                .autoOpenSoftInput(true)
                .asCustom(selectTransitCityDialog)
                .show();
    }

    /**
     * 展示线路的标签dialog
     */
    @OnClick({R.id.tag_marks})
    void showlineLables(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
    }

    //标签
    List<String> inputMarkList = new ArrayList<>();

    /**
     * 得到标签内容
     */
    private void getMarkList() {

        // Loads preset mark strings from the server and appends each entry's str to inputMarkList;
        // the list is not cleared first, and a failure leaves it unchanged. The request is bound
        // to the base class's getAutoDispose scope.
        Api.getMark()
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        // The response JSON is parsed as a BasicMsg wrapper whose msg holds the
                        // mark list.
                        SlMarkMsg bean = JSON.parseObject(data, new TypeReference<BasicMsg<SlMarkMsg>>() {
                        }).getMsg();
                        for (int i = 0; i < bean.getList().size(); i++) {
                            inputMarkList.add(bean.getList().get(i).getStr());
                        }

                    }

                    @Override
                    public void onFail(boolean isError, Object t) {

                    }
                });
    }

    /**
     * 保存编辑线路
     */
    @OnClick(R.id.btn_submit)
    void releaseLine(View view) {
        // Checks run in this order and stop at the first failure with a toast: start province,
        // arrival province, at least one start and one arrival branch id, start hour, arrival
        // hour.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        if ("".equals(mStartProvinceName)) {
            SunsToastUtils.showCenterShortToast("请选择出发地");
            return;
        }
        if ("".equals(mArrivedProvinceName)) {
            SunsToastUtils.showCenterShortToast("请选择目的地");
            return;
        }
        if (mStartTpons.size() == 0) {
            SunsToastUtils.showCenterShortToast("请选择至少一个出发网点");
            return;
        }
        if (mArrivedTpons.size() == 0) {
            SunsToastUtils.showCenterShortToast("请选择至少一个到达网点");
            return;
        }
        // A value of 0 counts as unset, since hours only get non-zero values from the bean or the
        // time dialogs.
        if (startTime == 0) {
            SunsToastUtils.showCenterShortToast("请选择出发时间");
            return;
        }
        if (arrivedTime == 0) {
            SunsToastUtils.showCenterShortToast("请选择到货时间");
            return;
        }

        // Keys are the server field names; branch and mark lists go in as lists and hours as their
        // int indexes.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        //线路id(string)
        params.put("sl_num", mSlNum);
        //出发省(string)
        params.put("start_prov_name", mStartProvinceName);
        //出发市(string)
        params.put("start_city_name", mStartCityName);
        //出发县(string)
        params.put("start_county_name", mStartCountryName);
        //到达省(string)
        params.put("arrived_prov_name", mArrivedProvinceName);
        //到达市(string)
        params.put("arrived_city_name", mArrivedCityName);
        //到达县(string)
        params.put("arrived_county_name", mArrivedCountryName);

        //出发网点(array)
        params.put("start_tpons", mStartTpons);
        //到达网点(array)
        params.put("arrived_tpons", mArrivedTpons);
        //是否返程(string,1:是返程，2:不是返程)
        params.put("is_return", isReturn);
        //发车时间
        params.put("start_hour", startTime);
        //到货时间
        params.put("arrived_hour", arrivedTime);

        //中转城市(Array)
        ArrayList<String> transfer_cities = new ArrayList<>();
        // Transit cities are copied into a new list before being put in params.
        for (int i = 0; i < mTransitCityList.size(); i++) {
            transfer_cities.add(mTransitCityList.get(i));
        }
        params.put("transfer_cities", transfer_cities);

        //选择的预设标签
        params.put("mark_strs", mMarks);

        //自定义的标签
        params.put("mark", tvNote.getText().toString());

        // AutoDispose disposes the request when the activity reaches ON_DESTROY, so its callbacks
        // no longer run after that.
        Api.editSL(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        SunsToastUtils.showCenterShortToast("修改成功！");
                        // Code 71 is posted as a normal, non-sticky event, so it reaches only
                        // subscribers registered at that moment.
                        EventBusUtils.post(new EventMessage<>(71));
                        finish();
                    }

                    // Failures get no handling here, and the screen stays open with its values.
                    @Override
                    public void onFail(boolean isError, Object t) {

                    }
                });
    }


    /**
     * Sticky delivery lets this receive messages posted before the activity registered, such as
     * the route sent with code 67. Each handled case removes its sticky message so it is not
     * delivered again on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(EventMessage message) {
        switch (message.getCode()) {
            case 67:
                //编辑线路
                MyLineListMsg.ListBean bean = (MyLineListMsg.ListBean) message.getData();
                updateView(bean);
                //调完移除Sticky类型消息
                EventBusUtils.removeSticky(message);
                break;
            case 80:
                //更新选择的网点
                List<TponListMsg.ListBean> mTponListMsgList = (List<TponListMsg.ListBean>) message.getData();
                String mBranches = "";
                //出发网点
                if (flagSelectBranch == 0) {
                    mStartTpons.clear();
                    for (int i = 0; i < mTponListMsgList.size(); i++) {
                        mBranches += mTponListMsgList.get(i).getTpon_name();
                        if (mTponListMsgList.size() > 1) {
                            if (i != mTponListMsgList.size() - 1) {
                                mBranches += ",";
                            }
                        }
                        EditLineActivity.this.mStartTpons.add(mTponListMsgList.get(i).getTpon_num());
                    }
                    tvStartBranch.setText(mBranches);
                } else {
                    //到达网点
                    mArrivedTpons.clear();
                    for (int i = 0; i < mTponListMsgList.size(); i++) {
                        mBranches += mTponListMsgList.get(i).getTpon_name();
                        if (mTponListMsgList.size() > 1) {
                            if (i != mTponListMsgList.size() - 1) {
                                mBranches += ",";
                            }
                        }
                        EditLineActivity.this.mArrivedTpons.add(mTponListMsgList.get(i).getTpon_num());
                    }
                    tvArrivedBranch.setText(mBranches);
                }
                //调完移除Sticky类型消息
                EventBusUtils.removeSticky(message);
                break;
            case 73:
                // The result map carries the note text under key 2 and the selected mark list
                // under key 1. The marks replace mMarks and the tag view is rebuilt before the
                // note is set.
                Map<String, Object> resultMap = (Map<String, Object>) message.getData();
                String lineLable = resultMap.get(2).toString();
                ArrayList<String> selectMarks = (ArrayList<String>) resultMap.get(1);
                mMarks.clear();
                mMarks.addAll(selectMarks);
                tagMarks.removeAllViews();
                tagMarks.setTags(mMarks);
                tvNote.setText(lineLable);
                EventBusUtils.removeSticky(message);
                break;
        }

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_editline;

    }


}
