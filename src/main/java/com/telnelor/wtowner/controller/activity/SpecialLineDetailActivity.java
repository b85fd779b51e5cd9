/*
 * Shows the details of one freight line, identified by a line number that arrives as sticky
 * EventBus event 36. onBindView sets up the toolbar and the two branch lists. onGetMessage passes
 * the number to both adapters and to updateView, which requests the line from the Api. On success,
 * setdata parses the JSON, fills every view, posts event 88 with the browse count, and keeps msg,
 * companyNum, the carrier fields and contactTelDialog. The click handlers read that stored state
 * later, so each one either checks that the data has loaded or falls back to the empty defaults.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.BranchArrivalTponAdapter;
import com.telnelor.wtowner.adapter.BranchContactPersonAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.LineDetailMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;
import com.telnelor.wtowner.view.decoration.MyLineDecoration;
import com.telnelor.wtowner.view.dialog.CompanyNameCardShareDialog;
import com.telnelor.wtowner.view.dialog.ContactTelDialog;
import com.telnelor.wtowner.view.dialog.RingUpDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.next.tagview.TagCloudView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialLineDetailActivity extends LineBaseActivity {
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_goto_delivery)
    TextView tvGotoDelivery;
    @BindView(R.id.tv_place_of_departure)
    TextView tvPlaceOfDeparture;
    @BindView(R.id.tv_place_of_departure_district)
    TextView tvPlaceOfDepartureDistrict;
    @BindView(R.id.tv_arrival_place)
    TextView tvArrivalPlace;
    @BindView(R.id.tv_arrival_district)
    TextView tvArrivalDistrict;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tv_volume_price)
    TextView tvVolumePrice;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.tv_weight_price)
    TextView tvWeightPrice;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_continue_time)
    TextView tvContinueTime;
    @BindView(R.id.tv_arrived_time)
    TextView tvArrivedTime;
    @BindView(R.id.tv_date_distance)
    TextView tvDateDistance;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.tag_marks)
    TagCloudView tagMarks;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.tv_browsed_num)
    TextView tvBrowsedNum;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.rv_start_branch_contact_person)
    RecyclerView rvStartBranchContactPerson;
    @BindView(R.id.ll_transit_city)
    LinearLayout llTransitCity;
    @BindView(R.id.rv_arrival_branch_contact_person)
    RecyclerView rvArrivalBranchContactPerson;
    @BindView(R.id.iv_company_head_image)
    ImageView ivCompanyHeadImage;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_contact_people_list)
    TextView tvContactPeopleList;
    @BindView(R.id.cl_company)
    ConstraintLayout clCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_is_return)
    LinearLayout llIsReturn;
    @BindView(R.id.tv_switch_way)
    TextView tvSwitchWay;
    @BindView(R.id.tv_transfer_city)
    TextView tvTransferCity;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.tv_is_return)
    TextView tvIsReturn;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.textView20)
    TextView textView20;

    /**
     * Adapter for the departure-side branch list; created in initStartBranchAdapter and filled
     * from msg.getStart_tpons() in setdata.
     */
    private BranchContactPersonAdapter startBranchAdapter;
    /**
     * Adapter for the arrival-side branch list; created in initArrivalBranchAdapter and filled
     * from msg.getArrived_tpons().
     */
    private BranchArrivalTponAdapter arrivalBranchAdapter;
    /**
     * Stays null until setdata runs, so gotoCompany and share check it before reading line fields.
     */
    private LineDetailMsg msg;
    /**
     * An empty string means no line has been requested yet; onGetMessage accepts event 36 only
     * while this is empty, and updateView sets it.
     */
    private String slNum = "";
    private String companyNum = "";
    /**
     * Shared static lookup arrays; dateList2 has ten day labels, starting with the same two as
     * dateList1.
     */
    public static String[] dateList1 = {"当日", "次日"};
    public static String[] dateList2 = {"当日", "次日", "第三日", "第四日", "第五日", "第六日", "第七日", "第八日", "第九日", "第十日"};
    /**
     * Index i holds the label for hour i + 1, so index 0 is "1:00" and index 23 is "24:00".
     */
    public static String[] timeList = {
            "1:00", "2:00", "3:00", "4:00", "5:00", "6:00", "7:00", "8:00",
            "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00",
            "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};
    /**
     * Built at the end of each successful load, so a non-null value also shows that line data has
     * arrived.
     */
    private ContactTelDialog contactTelDialog;
    /**
     * These three stay empty strings until setdata fills them from msg, and gotoDelivery passes
     * the carrier pair on as they are.
     */
    private String mCarrierId = "";
    private String mCarrierName = "";
    private String mTel = "";

    /**
     * Both adapters must exist before onGetMessage runs, because it calls setSlNum on them.
     */
    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("专线详情");
        initToolbarNav(toolbar);
        initStartBranchAdapter();
        initArrivalBranchAdapter();
    }

    /**
     * Always stores slNum, but requests data only when isUpdate is false, which is the only value
     * passed here. The request is bound to ON_DESTROY through AutoDispose, so a reply that arrives
     * after the activity is destroyed is not delivered. On failure nothing happens: msg stays null
     * and the views keep their layout defaults.
     */
    private void updateView(String slNum, Boolean isUpdate) {
        this.slNum = slNum;
        // 非更新专线则去请求数据，是更新则不去请求
        if (!isUpdate) {
            Api.findSlInfo(slNum)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                        @Override
                        public void onSuccess(String str) {
                            setdata(str);
                        }

                        @Override
                        public void onFail(boolean isNetWorkError, Object data) {

                        }
                    });
        }
    }

    // 网络请求数据后，然后配置数据
    private void setdata(String str) {
        // The anonymous TypeReference keeps the generic type, so fastjson builds a BasicMsg whose
        // payload is a LineDetailMsg instead of a plain map.
        Type type = new TypeReference<BasicMsg<LineDetailMsg>>() {
        }.getType();
        BasicMsg<LineDetailMsg> basicMsg = JSON.parseObject(str, type);
        msg = basicMsg.getMsg();
        tvPlaceOfDeparture.setText(msg.getStart_city_name());
        // 通知人气值改变
        EventBusUtils.post(new EventMessage<>(88, Integer.valueOf(msg.getBrowsed_num())));
        // A null or empty county name falls back to a fixed label; the arrival side below uses the
        // same rule.
        if (null != msg.getStart_county_name() && !"".equals(msg.getStart_county_name())) {
            tvPlaceOfDepartureDistrict.setText(msg.getStart_county_name());
        } else {
            tvPlaceOfDepartureDistrict.setText("全境");
        }
        tvArrivalPlace.setText(msg.getArrived_city_name());
        if (null != msg.getArrived_county_name() && !"".equals(msg.getArrived_county_name())) {
            tvArrivalDistrict.setText(msg.getArrived_county_name());
        } else {
            tvArrivalDistrict.setText("全境");
        }

        // Only the exact string "0.00" is replaced by the negotiable label, so "0" or "0.0" would
        // be shown as they are.
        tvWeightPrice.setText("0.00".equals(msg.getPrice_of_ton()) ? "面议" : msg.getPrice_of_ton());
        tvVolumePrice.setText("0.00".equals(msg.getPrice_of_cube()) ? "面议" : msg.getPrice_of_cube());
        tvCertification.setText("已认证");

        // Both hours are counted from midnight of the departure day and can go past 24, so they
        // must be numeric strings.
        Integer startTime = Integer.valueOf(msg.getStart_hour());// 发车时间
        Integer arrivalTime = Integer.valueOf(msg.getArrived_hour());// 到达时间
        // An arrival hour of 0 hides all four time views, the departure time included.
        if (arrivalTime == 0) {
            tvStartTime.setVisibility(View.GONE);
            tvContinueTime.setVisibility(View.GONE);
            tvArrivedTime.setVisibility(View.GONE);
            tvDateDistance.setVisibility(View.GONE);
        } else {
            // 点发车 = 时间 / 24 > 0 ? “次日” : 时间 % 24 点发车
            tvStartTime.setText(((startTime / 24 > 0 ? "次日" : "") + (startTime % 24) + "点发车"));
            // 全程N小时 , 到达时间 - 发车时间
            tvContinueTime.setText("全程" + (arrivalTime - startTime) + "小时");
            // N点到达 ，时间 % 24
            tvArrivedTime.setText(arrivalTime % 24 + "点到达");
            // (+N天) 时间 / 24
            tvDateDistance.setText(arrivalTime / 24 == 0 ? "" : "+" + arrivalTime / 24 + "天");
        }

        String mark_strs = msg.getMark_strs();
        if (!TextUtils.isEmpty(mark_strs)) {
            // String.split drops trailing empty pieces, so a value of "," gives an empty array.
            // The size check then leaves any existing tags in place, while an empty value clears
            // them.
            String[] arr = mark_strs.split(",");
            List<String> tags = new ArrayList<String>(Arrays.asList(arr));
            if (tags.size() > 0) {
                tagMarks.removeAllViews();
                tagMarks.setTags(tags);
            }
        } else {
            tagMarks.removeAllViews();
        }
        tvBrowsedNum.setText("人气值" + msg.getBrowsed_num());
        // Only an exact empty string gets the placeholder text.
        tvRemarks.setText("".equals(msg.getMark()) ? "暂无备注" : msg.getMark());
        companyNum = msg.getCompany_num();

        // 是否中转
        String transferCities = msg.getTransfer_cities();
        // Only "" and "," count as a direct line. Any other value is split on commas and shown as
        // the transfer list.
        if ("".equals(transferCities) || ",".equals(transferCities)) {
            tvSwitchWay.setText("直达");
            llTransitCity.setVisibility(View.GONE);
        } else {
            tvSwitchWay.setText("中转");
            String[] arr = transferCities.split(",");
            String text = "";
            // Example: "A,B" builds blue A, then a black "/", then blue B. The index check keeps a
            // separator from following the last city.
            for (int i = 0; i < arr.length; i++) {
                String color = "<font color='#40A6FF'>";
                String _color = "<font color='#000'>";
                text += (color + arr[i] + "</font>");
                // 添加判断, 在最后一个站点时不加上 `/`
                text += i == arr.length - 1 ? "" : (_color + "/" + "</font>");
            }
            // Html.fromHtml turns the font tags into colored spans, so the cities and separators
            // show in different colors.
            tvTransferCity.setText(Html.fromHtml(text));
        }

        // With no company name the whole company block is hidden, and the name and head image are
        // set only in the other branch.
        if (TextUtils.isEmpty(msg.getCompany_name())) {
            llCompany.setVisibility(View.GONE);
        } else {
            tvCompanyName.setText(msg.getCompany_name());
            textView12.setText(msg.getName());
            ImageUtils.loadWithDefault(msg.getHeadimg(), ivCompanyHeadImage, mContext);
        }

        List<LineDetailMsg.StartTponsBean> startTpons = msg.getStart_tpons();
        // The departure list is replaced only when the server sent one. The arrival list is handed
        // over as it is.
        if (null != startTpons) {
            startBranchAdapter.setNewData(startTpons);
        }
        arrivalBranchAdapter.setNewData(msg.getArrived_tpons());
        this.contactTelDialog = new ContactTelDialog(mContext, msg.getName(), msg.getTel(), msg.getSl_num());
        mTel = msg.getTel();
        mCarrierId = msg.getCarrier_id(); // 承运商ID
        mCarrierName = msg.getName(); // 承运商名称


        // A logged-in user whose phone matches the line's phone does not see the delivery button.
        // If no user is logged in, the layout's own visibility is kept.
        if (AppUtil.getUserInfo() != null) {
            if (AppUtil.getUserInfo().getTel().equals(msg.getTel())) {
                tvGotoDelivery.setVisibility(View.GONE);
            } else {
                tvGotoDelivery.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initStartBranchAdapter() {
        // Vertical scrolling is turned off on the layout manager, so this list never scrolls
        // vertically by itself.
        rvStartBranchContactPerson.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The 25 dp spacing is converted to pixels for the current screen before it is passed to
        // the decoration.
        rvStartBranchContactPerson.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(25)));
        startBranchAdapter = new BranchContactPersonAdapter(R.layout.item_special_line_branch_contact_person);
        startBranchAdapter.bindToRecyclerView(rvStartBranchContactPerson);
        startBranchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // AntiShakeUtils rejects clicks that come too fast on the same view, so one tap
                // cannot open two routes.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                final LineDetailMsg.StartTponsBean item = startBranchAdapter.getItem(position);
                // Only the location child is handled; it opens a route to the branch using its
                // address text and coordinates.
                switch (view.getId()) {
                    case R.id.tv_check_location:
                        AppUtil.showRoute(mContext, item.getAddr_info(), item.getAddr_lat(), item.getAddr_lng());
                        break;
                }
            }
        });
    }

    /**
     * Same setup as initStartBranchAdapter, but its items are ArrivedTponsBean from the
     * arrival-side list.
     */
    private void initArrivalBranchAdapter() {
        rvArrivalBranchContactPerson.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvArrivalBranchContactPerson.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(25)));
        arrivalBranchAdapter = new BranchArrivalTponAdapter(R.layout.item_special_line_branch_contact_person);
        arrivalBranchAdapter.bindToRecyclerView(rvArrivalBranchContactPerson);
        arrivalBranchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                final LineDetailMsg.ArrivedTponsBean item = arrivalBranchAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_check_location:
                        AppUtil.showRoute(mContext, item.getAddr_info(), item.getAddr_lat(), item.getAddr_lng());
                        break;
                }
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_special_line_detail;
    }

    @OnClick(R.id.cl_company)
    void gotoCompany(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        // Before the data loads, a tap does nothing. After that it opens the company card with the
        // stored company number and head image.
        if (null != msg) {
            Intent intent = new Intent(mContext, CompanyNameCardActivity.class);
            intent.putExtra("company_num", companyNum);
            intent.putExtra("head_img", msg.getHeadimg());
            startActivity(intent);
        }
    }

    // 联系人列表
    @OnClick(R.id.tv_contact_people_list)
    void tvContactPeopleList(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        // The checks run in a fixed order: login first, then real-name status, where only "1"
        // passes. The phone popup is reached only after both.
        if (AppUtil.getUserInfo() == null) {
            AppUtil.showLoginDialog(mContext);
            return;
        }
        if (!"1".equals(AppUtil.getUserInfo().getIs_real())) {
            AppUtil.showDialogVerify(mContext);
            return;
        }

        // contactTelDialog is used only to check that data has loaded. The popup actually shown is
        // a RingUpDialog built from mTel, and before loading a toast is shown instead.
        if (contactTelDialog != null) {
            new XPopup.Builder(mContext)
                    .asCustom(new RingUpDialog(mContext, mTel, "http://ad.logistics.example/ad_of_sl"))
                    .show();
        } else {
            SunsToastUtils.showCenterShortToast("暂无电话");
        }
    }

    // 前去交货
    @OnClick(R.id.tv_goto_delivery)
    void gotoDelivery(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        // When AppUtil.showLoginDialog returns true the handler stops. Otherwise it opens
        // TransitAgainActivity with the carrier id and name, which are still empty strings if no
        // data has loaded.
        if (AppUtil.showLoginDialog(mContext)) {
            return;
        }

        startActivity(new Intent(mContext, TransitAgainActivity.class)
                .putExtra("carrierId", mCarrierId)
                .putExtra("carrierName", mCarrierName));
    }

    // 分享
    @OnClick(R.id.tv_share)
    void share(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        // Sharing needs msg for the two city names in the title. The link itself is built from
        // slNum.
        if (msg != null) {
            new XPopup.Builder(mContext)
                    .asCustom(new CompanyNameCardShareDialog(mContext, "https://other-page.logistics.example/view/sl/sl_detail.html?sl_num=" + slNum,
                            "专线【" + msg.getStart_city_name() + "—" + msg.getArrived_city_name() + "】一件起，发全国。示范货运，让您更省事。",
                            "海量专线免费查询！还能自己发布专线信息！牛！！！"))
                    .show();
        } else {
            SunsToastUtils.showCenterLongToast("没有获取到专线ID");
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(EventMessage message) {
        // Code 36 is a sticky event carrying the line number. It is the only path in this class
        // that loads data. Removing it after use stops a later registration from getting the same
        // number again. A detail that already shows a line leaves the event to the one opened
        // above it.
        if (36 == message.getCode() && slNum.isEmpty()) {
            // This local shadows the field. The field is set only inside updateView, so after this
            // block runs, slNum.isEmpty() is false and later code-36 events are ignored.
            String slNum = (String) message.getData();
            // Both adapters receive the line number before the data request starts.
            startBranchAdapter.setSlNum(slNum);
            arrivalBranchAdapter.setSlNum(slNum);
            // 首次刷新数据
            updateView(slNum, false);
            EventBusUtils.removeSticky(message);
        }
    }
}
