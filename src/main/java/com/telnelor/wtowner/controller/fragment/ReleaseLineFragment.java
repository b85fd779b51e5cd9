/*
 * Collects a new freight line on one form and submits it with Api.addSL. On bind it loads the
 * preset marks. Taps then open pickers: a city dialog for origin and destination,
 * ChooseBranchesActivity for branches, and dialogs for transit cities, marks and hours. Branch and
 * mark results come back over the event bus as events 80 and 73 and land in fields that
 * releaseLine checks in a fixed order before it builds the request. The arrival hour depends on
 * the start hour, so the start must be picked first, and picking it again clears the arrival.
 */
package com.telnelor.wtowner.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.controller.activity.ChooseBranchesActivity;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.SlMarkMsg;
import com.telnelor.wtowner.json.TponListMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.dialog.LineLabelsDialog;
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
 * 发布线路：出发地、目的地、出发/到达网点、中转城市、单程或往返、发车和到货时间、运价、标签和备注，
 * 填好后提交新线路。成功后通知“我的线路”刷新（事件 71）并切回该页（事件 66）。
 */
public class ReleaseLineFragment extends SunsFragment {

    //出发地
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    //目的地
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    //单吨运费
    @BindView(R.id.et_money1)
    EditText etMoney1;
    //单方运费
    @BindView(R.id.et_money2)
    EditText etMoney2;
    //备注
    @BindView(R.id.tv_note)
    TextView tvNote;
    //出发网点
    @BindView(R.id.tv_start_branch)
    TextView tvStartBranch;
    //到达网点
    @BindView(R.id.tv_arrived_branch)
    TextView tvArrivedBranch;
    //中转城市
    @BindView(R.id.tag_cloud_view)
    TagCloudView tagCloudView;
    //标签
    @BindView(R.id.tag_marks)
    TagCloudView tagMarks;
    /**
     * Placeholder shown while no transit city is chosen; it swaps visibility with tagCloudView.
     */
    @BindView(R.id.tv_transit_city)
    TextView tvTransitCity;
    //不返程
    @BindView(R.id.tv_noreturn)
    TextView tvNoreturn;
    //是返程
    @BindView(R.id.tv_return)
    TextView tvReturn;
    /**
     * Indicators under the one-way and return options; after either option is tapped, exactly one
     * of the two is visible.
     */
    @BindView(R.id.view_noreturn)
    View viewNoreturn;
    @BindView(R.id.view_return)
    View viewReturn;
    /**
     * Shows the one-way or the return icon to match isReturn.
     */
    @BindView(R.id.iv_line_flag)
    ImageView ivLineFlag;
    /**
     * Tap targets that open the branch chooser for start or arrival branches; chooseTpon tells
     * them apart by view id.
     */
    @BindView(R.id.ll_start_choose_tpon)
    LinearLayout llStartChooseTpon;
    @BindView(R.id.ll_arrived_choose_tpon)
    LinearLayout llArrivedChooseTpon;
    @BindView(R.id.ll_transit_city)
    LinearLayout llTransitCity;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.cl_note)
    ConstraintLayout clNote;
    //发布线路
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    //出发时间
    @BindView(R.id.tv_start_hour)
    TextView tvStartHour;
    /**
     * Tap targets for the start and arrival hour pickers.
     */
    @BindView(R.id.ll_start_hour)
    LinearLayout llStartHour;
    //到货时间
    @BindView(R.id.tv_arrived_hour)
    TextView tvArrivedHour;
    @BindView(R.id.ll_arrived_hour)
    LinearLayout llArrivedHour;
    //全程时间
    @BindView(R.id.tv_time_distance)
    TextView tvTimeDistance;

    //省、市、区县
    private String mStartProvinceName = "";
    private String mStartCityName = "";
    private String mStartCountryName = "";
    private String mArrivedProvinceName = "";
    private String mArrivedCityName = "";
    private String mArrivedCountryName = "";

    //出发网点、到达网点（网点编号）
    private ArrayList<String> mStartTpons = new ArrayList<>();
    private ArrayList<String> mArrivedTpons = new ArrayList<>();
    /**
     * 选择网点标志:0为选择出发网点，1为选择到达网点
     */
    private int flagSelectBranch = 0;
    /**
     * True while the branch chooser opened here is showing, so a branch result meant for
     * EditLineActivity (event 80) is not taken here.
     */
    private boolean mChoosingTpon = false;

    //中转城市
    private List<String> mTransitCityList = new ArrayList<>();
    //预设标签（全部）与已选标签
    private List<String> inputMarkList = new ArrayList<>();
    /**
     * Checked preset marks. They are replaced from event 73, handed to the labels dialog and sent
     * as mark_strs.
     */
    private ArrayList<String> mMarks = new ArrayList<>();
    //是否返程（1:是返程，2:不是返程）
    private String isReturn = "2";

    //发车时间、到货时间（0 为未选择）
    private int startTime = 0;
    private int arrivedTime = 0;
    /**
     * Each dialog is built on its first tap and then reused.
     */
    private SelectTimeDialog startTimeSelectDialog = null;
    private SelectTimeDialog arrivedTimeSelectDialog = null;

    @Override
    public Object setLayout() {
        return R.layout.fragment_release_line;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The duration label stays hidden until an arrival hour is picked.
        tvTimeDistance.setVisibility(View.GONE);
        // Preset marks load once per view bind. The labels dialog shows whatever has arrived by
        // the time it opens, so before the response it gets an empty list.
        getMarkList();
    }

    /**
     * 得到标签内容
     */
    private void getMarkList() {
        // AutoDispose ends the subscription at ON_DESTROY, so onSuccess never runs on a destroyed
        // fragment.
        Api.getMark()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), false) {
                    @Override
                    public void onSuccess(String data) {
                        SlMarkMsg bean = JSON.parseObject(data, new TypeReference<BasicMsg<SlMarkMsg>>() {
                        }).getMsg();
                        // Cleared before filling, so a repeated load replaces the list instead of
                        // appending to it.
                        inputMarkList.clear();
                        for (int i = 0; i < bean.getList().size(); i++) {
                            inputMarkList.add(bean.getList().get(i).getStr());
                        }
                    }

                    @Override
                    public void onFail(boolean isError, Object t) {

                    }
                });
    }

    @OnClick({R.id.tv_origin, R.id.tv_destination})
    void selectCity(View view) {
        // A click that AntiShakeUtils rejects as invalid does nothing; every click handler below
        // starts with the same check.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // One handler serves both fields; isOrigin picks the dialog title and which set of three
        // names the result fills.
        final boolean isOrigin = view.getId() == R.id.tv_origin;
        SelectCityBottomDialog selectCityBottomDialog = new SelectCityBottomDialog(getContext(), isOrigin ? "选择出发地" : "选择目的地");
        selectCityBottomDialog.setOnConfimClickListener(new SelectCityBottomDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String proName, String cityName, String countryName, String poiPosition) {
                // An empty poiPosition means nothing was picked.
                if (!"".equals(poiPosition)) {
                    if (isOrigin) {
                        mStartProvinceName = proName;
                        mStartCityName = cityName;
                        mStartCountryName = countryName;
                        // Only city and county are shown. The province is kept for the request and
                        // for the required-place checks in releaseLine.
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
        // Closes any open keyboard, for example one from the price fields, before the bottom sheet
        // shows.
        hideSoftInput();
        new XPopup.Builder(getContext())
                .asCustom(selectCityBottomDialog)
                .show();
    }

    //设置线路是否返程
    @OnClick(R.id.tv_noreturn)
    void noReturn(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        tvNoreturn.setTextColor(getResources().getColor(R.color.red));
        tvReturn.setTextColor(getResources().getColor(R.color.gray_999));
        ivLineFlag.setBackgroundResource(R.drawable.icon_dancheng);
        viewNoreturn.setVisibility(View.VISIBLE);
        viewReturn.setVisibility(View.GONE);
        // "2" is what releaseLine sends as is_return for a one-way line, and it is also the
        // starting value.
        isReturn = "2";
    }

    @OnClick(R.id.tv_return)
    void isReturn(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        tvNoreturn.setTextColor(getResources().getColor(R.color.gray_999));
        tvReturn.setTextColor(getResources().getColor(R.color.red));
        ivLineFlag.setBackgroundResource(R.drawable.qiehuan_icon);
        viewNoreturn.setVisibility(View.GONE);
        viewReturn.setVisibility(View.VISIBLE);
        // "1" marks a return line in the request.
        isReturn = "1";
    }

    @OnClick({R.id.ll_start_choose_tpon, R.id.ll_arrived_choose_tpon})
    void chooseTpon(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The current choice goes sticky to the chooser, which checks those branches.
        if (view.getId() == R.id.ll_arrived_choose_tpon) {
            // flagSelectBranch tells the event 80 handler which list and which label to overwrite
            // when the chooser returns.
            flagSelectBranch = 1;
            EventBusUtils.postSticky(new EventMessage<>(72, mArrivedTpons));
        } else {
            flagSelectBranch = 0;
            EventBusUtils.postSticky(new EventMessage<>(72, mStartTpons));
        }
        // Set before the chooser starts so that the event 80 coming back is accepted; onResume and
        // the handler clear it again.
        mChoosingTpon = true;
        startActivity(new Intent(getContext(), ChooseBranchesActivity.class));
    }

    /**
     * 中转城市选择
     */
    @OnClick(R.id.ll_transit_city)
    void selectTransiCity(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        SelectTransitCityDialog selectTransitCityDialog = new SelectTransitCityDialog(getContext(), mTransitCityList);
        selectTransitCityDialog.setOnConfimClickListener(new SelectTransitCityDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(List<String> data) {
                // A null result keeps the previous list; an empty one brings back the placeholder
                // text.
                if (data != null) {
                    // The field now holds the list the dialog returned; releaseLine sends a copy
                    // of it as transfer_cities.
                    mTransitCityList = data;
                    if (mTransitCityList.size() > 0) {
                        tvTransitCity.setVisibility(View.GONE);
                        tagCloudView.setVisibility(View.VISIBLE);
                        // Old tags are removed before the new ones are set.
                        tagCloudView.removeAllViews();
                        tagCloudView.setTags(mTransitCityList);
                    } else {
                        tvTransitCity.setVisibility(View.VISIBLE);
                        tagCloudView.setVisibility(View.GONE);
                    }
                }
            }
        });
        hideSoftInput();
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .asCustom(selectTransitCityDialog)
                .show();
    }

    /**
     * 展示线路的标签dialog；结果由事件 73 带回
     */
    @OnClick(R.id.cl_note)
    void showlineLables(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The preset list may still be empty here if getMarkList has not returned yet.
        hideSoftInput();
        new XPopup.Builder(getContext())
                .asCustom(new LineLabelsDialog(getContext(), inputMarkList, mMarks))
                .show();
    }

    @OnClick(R.id.ll_start_hour)
    void selectStartHour(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The dialog is built on the first tap only, so its listener is attached once.
        if (startTimeSelectDialog == null) {
            startTimeSelectDialog = new SelectTimeDialog(getContext());
            startTimeSelectDialog.setOnComfirmListener(new SelectTimeDialog.OnComfirmListener() {
                @Override
                public void onComfirm(String time, int index) {
                    // startTime stays 0 until a pick; selectArrivedHour and releaseLine treat 0 as
                    // unset.
                    startTime = index;
                    // A new start time needs the arrival picked again.
                    arrivedTime = 0;
                    tvStartHour.setText(time);
                    // The duration label and arrival text are reset to match the cleared
                    // arrivedTime.
                    tvTimeDistance.setVisibility(View.GONE);
                    tvArrivedHour.setText("请选择");
                }
            });
        }
        new XPopup.Builder(getContext())
                .asCustom(startTimeSelectDialog)
                .show();
    }

    @OnClick(R.id.ll_arrived_hour)
    void selectArrivedHour(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The arrival picker depends on the start hour, so it refuses to open without one.
        if (startTime == 0) {
            SunsToastUtils.showCenterShortToast("请先选择出发时间");
            return;
        }
        if (arrivedTimeSelectDialog == null) {
            // Built with the start hour known when it is first opened.
            arrivedTimeSelectDialog = new SelectTimeDialog(getContext(), startTime);
            arrivedTimeSelectDialog.setOnComfirmListener(new SelectTimeDialog.OnComfirmListener() {
                @Override
                public void onComfirm(String time, int index) {
                    arrivedTime = index;
                    tvArrivedHour.setText(time);
                    tvTimeDistance.setVisibility(View.VISIBLE);
                    // Duration is the difference of the two indexes; for example, start 8 and
                    // arrival 20 show 全程12小时.
                    tvTimeDistance.setText("全程" + (arrivedTime - startTime) + "小时");
                }
            });
        }
        // The cached dialog keeps the start hour from its first opening, so the current start hour
        // is passed in on every opening.
        arrivedTimeSelectDialog.setStartTime(startTime);
        new XPopup.Builder(getContext())
                .asCustom(arrivedTimeSelectDialog)
                .show();
    }

    /**
     * 发布线路
     */
    @OnClick(R.id.btn_submit)
    void releaseLine(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Checks run in this order and stop at the first failure, so only one toast appears. A
        // non-empty province name stands for a chosen place because selectCity sets all three
        // names together.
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
        // Both hours must be non-zero. The arrival check also catches a start hour changed after
        // the arrival was picked, since that resets arrivedTime to 0.
        if (startTime == 0) {
            SunsToastUtils.showCenterShortToast("请选择出发时间");
            return;
        }
        if (arrivedTime == 0) {
            SunsToastUtils.showCenterShortToast("请选择到货时间");
            return;
        }

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("start_prov_name", mStartProvinceName);
        params.put("start_city_name", mStartCityName);
        params.put("start_county_name", mStartCountryName);
        params.put("arrived_prov_name", mArrivedProvinceName);
        params.put("arrived_city_name", mArrivedCityName);
        params.put("arrived_county_name", mArrivedCountryName);
        // The branch lists and mMarks go in as the fields themselves, while transfer_cities gets a
        // new ArrayList copy.
        params.put("start_tpons", mStartTpons);
        params.put("arrived_tpons", mArrivedTpons);
        params.put("is_return", isReturn);
        params.put("start_hour", startTime);
        params.put("arrived_hour", arrivedTime);
        params.put("transfer_cities", new ArrayList<>(mTransitCityList));
        params.put("mark_strs", mMarks);
        // Note and prices are not checked above, so each may be sent as an empty string; the
        // prices are trimmed first.
        params.put("mark", tvNote.getText().toString());
        params.put("price_of_ton", etMoney1.getText().toString().trim());
        params.put("price_of_cube", etMoney2.getText().toString().trim());

        Api.addSL(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(String data) {
                        SunsToastUtils.showCenterShortToast("发布成功");
                        // 71 reloads the line list, 66 shows it.
                        EventBusUtils.post(new EventMessage<>(71));
                        EventBusUtils.post(new EventMessage<>(66));
                    }

                    @Override
                    public void onFail(boolean isError, Object t) {

                    }
                });
    }

    /**
     * Closes the host activity's soft keyboard if it is up; called before the city, transit-city
     * and label popups.
     */
    private void hideSoftInput() {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returns true so the base class's event bus registration applies; onGetMessage depends on
        // it to receive events 80 and 73.
        return true;
    }

    @Override
    public void onResume() {
        // This also clears the flag when the chooser closed without an event 80, so a later 80
        // from elsewhere is ignored.
        super.onResume();
        // Back from the chooser: its result, if any, has already arrived.
        mChoosingTpon = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        // Only codes 80 and 73 are handled; every other code is dropped.
        switch (message.getCode()) {
            case 80:
                // 选择的网点（编号存起来，名称用逗号连接显示）
                if (!mChoosingTpon) {
                    // A result that arrives while no chooser was opened from here is ignored.
                    break;
                }
                // Cleared at once, so only the first event 80 per opening is taken.
                mChoosingTpon = false;
                List<TponListMsg.ListBean> tpons = (List<TponListMsg.ListBean>) message.getData();
                // flagSelectBranch, set in chooseTpon, decides whether the start or the arrival
                // branches are replaced.
                ArrayList<String> target = flagSelectBranch == 0 ? mStartTpons : mArrivedTpons;
                target.clear();
                // Numbers are stored in order and names are joined with commas, so two branches
                // named A and B show as "A,B". An empty result clears both the list and the label,
                // and releaseLine then rejects the empty list.
                String names = "";
                for (int i = 0; i < tpons.size(); i++) {
                    names += (i == 0 ? "" : ",") + tpons.get(i).getTpon_name();
                    target.add(tpons.get(i).getTpon_num());
                }
                if (flagSelectBranch == 0) {
                    tvStartBranch.setText(names);
                } else {
                    tvArrivedBranch.setText(names);
                }
                break;
            case 73:
                // Keys: 1 = the checked preset marks, 2 = the note text.
                Map<Integer, Object> resultMap = (Map<Integer, Object>) message.getData();
                // The selected marks are copied before mMarks is cleared, so the result survives
                // even if the list passed back is mMarks itself.
                ArrayList<String> selectMarks = new ArrayList<>((List<String>) resultMap.get(LineLabelsDialog.SELETED_LABLES_DATA));
                mMarks.clear();
                mMarks.addAll(selectMarks);
                // Old tags are removed before the new selection is drawn.
                tagMarks.removeAllViews();
                tagMarks.setTags(mMarks);
                // The note text is shown in tvNote and later sent as mark.
                tvNote.setText(resultMap.get(LineLabelsDialog.NOTE_DATA).toString());
                break;
            default:
                break;
        }
    }
}
