/*
 * Shows one of the user's own lines, identified by an sl_num that arrives in a sticky event rather
 * than an intent extra. onBindView only prepares the toolbar and the two non-scrolling contact
 * lists. When the event arrives, onGetMessage stores slNum and position, hands slNum to both
 * adapters and requests the detail, which setData parses into msg and into every view. The
 * adapters must exist before the event is handled, since onGetMessage calls them. Share and
 * company taps depend on msg being loaded. Refresh and delete send slNum to the server and, on
 * success, report position back by event; delete also closes the screen.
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
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.next.tagview.TagCloudView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的专线详情：由 MyLineFragment 的粘性事件 67（Map：sl_num、position）给出线路，查询自己的线路信息并显示。
 * 可分享、查看公司名片、刷新（事件 69 通知列表）和删除（事件 70 通知列表移除该行）。
 */
public class MySpecialLineDetail extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_place_of_departure)
    TextView tvPlaceOfDeparture;
    @BindView(R.id.tv_place_of_departure_district)
    TextView tvPlaceOfDepartureDistrict;
    @BindView(R.id.tv_switch_way)
    TextView tvSwitchWay;
    @BindView(R.id.tv_arrival_place)
    TextView tvArrivalPlace;
    @BindView(R.id.tv_arrival_district)
    TextView tvArrivalDistrict;
    @BindView(R.id.tv_weight_price)
    TextView tvWeightPrice;
    @BindView(R.id.tv_transfer_city)
    TextView tvTransferCity;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_company_head_image)
    ImageView ivCompanyHeadImage;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_volume_price)
    TextView tvVolumePrice;
    @BindView(R.id.rv_start_branch_contact_person)
    RecyclerView rvStartBranchContactPerson;
    @BindView(R.id.rv_arrival_branch_contact_person)
    RecyclerView rvArrivalBranchContactPerson;
    @BindView(R.id.ll_transit_city)
    LinearLayout llTransitCity;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.ll_is_return)
    LinearLayout llIsReturn;
    @BindView(R.id.tv_is_return)
    TextView tvIsReturn;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.textView20)
    TextView textView20;
    //发车、到达时间
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.tv_browsed_num)
    TextView tvBrowsedNum;
    @BindView(R.id.tag_marks)
    TagCloudView tagMarks;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.cl_company)
    ConstraintLayout clCompany;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private BranchContactPersonAdapter startBranchAdapter;
    private BranchArrivalTponAdapter arrivalBranchAdapter;
    /**
     * Parsed detail, null until the first successful load; share and gotoCompany check it before
     * use.
     */
    private LineDetailMsg msg;
    /**
     * Empty until event 67 arrives; the detail, refresh and delete requests and the share link all
     * use it.
     */
    private String slNum = "";
    /**
     * Row of this line in MyLineFragment's list, sent back with events 69 and 70; -1 when unknown.
     */
    private int position = -1;

    @Override
    public int setLayout() {
        return R.layout.activity_my_special_line_detail;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("专线详情");
        initToolbarNav(toolbar);
        // Both adapters are created here because onGetMessage later passes slNum to them.
        initStartBranchAdapter();
        initArrivalBranchAdapter();
    }

    private void initData() {
        // as(getAutoDispose()) ends the subscription with this activity's lifecycle; a successful
        // reply string goes straight to setData.
        Api.getSlDetail(slNum)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String str) {
                        setData(str);
                    }

                    @Override
                    public void onFail(boolean isNetError, Object data) {

                    }
                });
    }

    private void setData(String str) {
        // The anonymous TypeReference subclass keeps the generic type, so fastjson builds
        // BasicMsg<LineDetailMsg> instead of a plain map.
        BasicMsg<LineDetailMsg> basicMsg = JSON.parseObject(str, new TypeReference<BasicMsg<LineDetailMsg>>() {
        });
        msg = basicMsg.getMsg();
        tvPlaceOfDeparture.setText(msg.getStart_city_name());
        // An empty county means the whole city and is shown as 全境; the arrival side below follows
        // the same rule.
        tvPlaceOfDepartureDistrict.setText(TextUtils.isEmpty(msg.getStart_county_name()) ? "全境" : msg.getStart_county_name());
        tvArrivalPlace.setText(msg.getArrived_city_name());
        tvArrivalDistrict.setText(TextUtils.isEmpty(msg.getArrived_county_name()) ? "全境" : msg.getArrived_county_name());

        // "0.00" is shown as 面议.
        tvWeightPrice.setText("0.00".equals(msg.getPrice_of_ton()) ? "面议" : msg.getPrice_of_ton());
        tvVolumePrice.setText("0.00".equals(msg.getPrice_of_cube()) ? "面议" : msg.getPrice_of_cube());

        // Hours count from midnight of the departure day, as on the line list.
        int startTime = Integer.valueOf(msg.getStart_hour());
        int arrivalTime = Integer.valueOf(msg.getArrived_hour());
        // An arrived_hour of 0 counts as no schedule and clears the time text.
        if (arrivalTime == 0) {
            textView7.setText("");
        } else {
            // Example: start 26 and arrival 50 give 次日2点发车，全程24小时，+2天2点到达. Start 8 and arrival 20
            // give 8点发车，全程12小时，当日20点到达.
            textView7.setText((startTime / 24 > 0 ? "次日" : "") + (startTime % 24) + "点发车，全程"
                    + (arrivalTime - startTime) + "小时，" + (arrivalTime / 24 == 0 ? "当日" : "+" + arrivalTime / 24 + "天")
                    + (arrivalTime % 24) + "点到达");
        }

        // is_return is not part of LineDetailMsg, so it is read from the raw msg.
        String isReturn = JSON.parseObject(str).getJSONObject("msg").getString("is_return");
        // Only the exact string "1" shows the row; any other value, or a missing key, hides it.
        if ("1".equals(isReturn)) {
            llIsReturn.setVisibility(View.VISIBLE);
            tvIsReturn.setText("可返程");
        } else {
            llIsReturn.setVisibility(View.GONE);
        }

        String markStrs = msg.getMark_strs();
        // Old tags are removed first, so a later load with no marks leaves the cloud empty instead
        // of keeping earlier tags.
        tagMarks.removeAllViews();
        if (!TextUtils.isEmpty(markStrs)) {
            // String.split drops trailing empty strings, so "a,b" and "a,b," both give two tags;
            // the result is copied into a resizable ArrayList.
            List<String> tags = new ArrayList<>(Arrays.asList(markStrs.split(",")));
            tagMarks.setTags(tags);
        }
        tvBrowsedNum.setText("人气值" + msg.getBrowsed_num());
        tvRemarks.setText(TextUtils.isEmpty(msg.getMark()) ? "暂无备注" : msg.getMark());

        // An empty string or a single comma means a direct line.
        String transferCities = msg.getTransfer_cities();
        if (TextUtils.isEmpty(transferCities) || ",".equals(transferCities)) {
            tvSwitchWay.setText("直达");
            llTransitCity.setVisibility(View.GONE);
        } else {
            tvSwitchWay.setText("中转");
            llTransitCity.setVisibility(View.VISIBLE);
            // Example: "A,B" gives a blue A, a black slash and a blue B; a slash follows every
            // name except the last.
            String[] arr = transferCities.split(",");
            String text = "";
            for (int i = 0; i < arr.length; i++) {
                text += "<font color='#40A6FF'>" + arr[i] + "</font>";
                text += i == arr.length - 1 ? "" : "<font color='#000'>/</font>";
            }
            // Html.fromHtml turns the font tags into colored spans for the TextView.
            tvTransferCity.setText(Html.fromHtml(text));
        }

        tvCompanyName.setText(msg.getCompany_name());
        textView12.setText(msg.getName());
        ImageUtils.loadWithDefault(msg.getHeadimg(), ivCompanyHeadImage, mContext);

        // setNewData replaces each list's rows with the line's start and arrival branches.
        startBranchAdapter.setNewData(msg.getStart_tpons());
        arrivalBranchAdapter.setNewData(msg.getArrived_tpons());
    }

    private void initStartBranchAdapter() {
        // The layout manager refuses vertical scrolling, so this list never scrolls on its own;
        // rows are spaced by a MyLineDecoration given 25dp converted to pixels.
        rvStartBranchContactPerson.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvStartBranchContactPerson.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(25)));
        startBranchAdapter = new BranchContactPersonAdapter(R.layout.item_special_line_branch_contact_person);
        startBranchAdapter.bindToRecyclerView(rvStartBranchContactPerson);
        startBranchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Only the check-location button inside a row acts; it passes that row's address
                // text and coordinates to AppUtil.showRoute.
                if (view.getId() == R.id.tv_check_location) {
                    LineDetailMsg.StartTponsBean item = startBranchAdapter.getItem(position);
                    AppUtil.showRoute(mContext, item.getAddr_info(), item.getAddr_lat(), item.getAddr_lng());
                }
            }
        });
    }

    private void initArrivalBranchAdapter() {
        // Same setup as the start list, but with the arrival adapter and its ArrivedTponsBean
        // rows.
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
                if (view.getId() == R.id.tv_check_location) {
                    LineDetailMsg.ArrivedTponsBean item = arrivalBranchAdapter.getItem(position);
                    AppUtil.showRoute(mContext, item.getAddr_info(), item.getAddr_lat(), item.getAddr_lng());
                }
            }
        });
    }

    @OnClick(R.id.tv_share)
    void share(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The share text needs the city names from msg, so before the detail has loaded only a
        // toast is shown.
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

    @OnClick(R.id.cl_company)
    void gotoCompany(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Opens the company card with the company number and head image from the loaded detail;
        // nothing happens while msg is null.
        if (msg != null) {
            Intent intent = new Intent(mContext, CompanyNameCardActivity.class);
            intent.putExtra("company_num", msg.getCompany_num());
            intent.putExtra("head_img", msg.getHeadimg());
            startActivity(intent);
        }
    }

    /**
     * 刷新线路（tv_refresh）
     */
    @OnClick(R.id.tv_refresh)
    void tvContactPeopleList(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Refreshes the line on the server by slNum. On success, event 69 carries the list row so
        // the list can act on it; with position still -1 no event is sent.
        Api.refreshLine(slNum)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        SunsToastUtils.showCenterShortToast("刷新成功");
                        if (position != -1) {
                            EventBusUtils.post(new EventMessage<>(69, position));
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, Object data) {

                    }
                });
    }

    @OnClick(R.id.tv_delete)
    void delete(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The confirm dialog is limited to 70% of the screen width, e.g. 756 px on a 1080 px
        // screen; deleteLine runs only when the user confirms.
        new XPopup.Builder(mContext).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                .asConfirm("", "是否删除该线路？", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Api.deleteLine(slNum)
                                .as(getAutoDispose())
                                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                                    @Override
                                    public void onSuccess(String data) {
                                        SunsToastUtils.showCenterShortToast("删除成功");
                                        // Event 70 tells the list which row to remove, and it is
                                        // posted before this screen closes.
                                        if (position != -1) {
                                            EventBusUtils.post(new EventMessage<>(70, position));
                                        }
                                        // The screen closes only after a successful delete; after
                                        // a failure it stays open.
                                        finish();
                                    }

                                    @Override
                                    public void onFail(boolean isNetError, Object data) {

                                    }
                                });
                    }
                }).show();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true opts this screen into EventBus through the base class, which onGetMessage
        // depends on to receive anything.
        return true;
    }

    /**
     * Code 67 with a Map is this screen's line; code 67 with a line bean belongs to EditLineActivity
     * and is left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(EventMessage message) {
        // Because the handler is sticky, an event 67 posted before this screen registered is still
        // delivered when it registers.
        if (message.getCode() == 67 && message.getData() instanceof Map) {
            Map data = (Map) message.getData();
            // String.valueOf turns a missing sl_num into the text "null" rather than throwing.
            slNum = String.valueOf(data.get("sl_num"));
            position = (Integer) data.get("position");
            startBranchAdapter.setSlNum(slNum);
            arrivalBranchAdapter.setSlNum(slNum);
            // Removing the sticky event keeps it from being delivered again to a later instance of
            // this screen.
            EventBusUtils.removeSticky(message);
            // The detail is requested only here, after slNum is set, so each event triggers one
            // load.
            initData();
        }
    }
}
