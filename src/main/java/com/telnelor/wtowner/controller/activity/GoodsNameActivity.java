/*
 * Lets the user type a goods name or pick one from two single-select tag clouds: one built from
 * names stored in preferences under the GOODS_TYPE key, the other from a CargoTypeMsg delivered as
 * a sticky EventBus message with code 8. Picking a tag in either cloud clears the other cloud's
 * selection and copies the name into the text field, so the field and selectedName stay in step.
 * On commit the name is appended to the stored history if it is new, posted as an EventMessage
 * whose code depends on the "source" extra, and the screen closes. Clearing the history empties
 * both the stored value and the history cloud.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.TagAdapter;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.json.CargoTypeMsg;
import com.telnelor.wtowner.view.flowtag.FlowTagLayout;
import com.telnelor.wtowner.view.flowtag.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 货物名称
 */
public class GoodsNameActivity extends LineBaseActivity {

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;

    @Override
    public int setLayout() {
        return R.layout.activity_goods_name;
    }

    @BindView(R.id.et_good_type)
    EditText etGoodType;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.rl_good_history)
    RelativeLayout tvGoodHistory;

    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;

    /**
     * 标签云 -- 历史记录
     */
    @BindView(R.id.taglayout_history)
    FlowTagLayout taglayoutHistory;

    /**
     * 标签云 -- 常用货名
     */
    @BindView(R.id.taglayout_common)
    FlowTagLayout taglayoutCommon;

    /**
     * Set only by getCargoType; initView reads it without a null check, so initView must not run
     * before the code 8 message arrives.
     */
    private CargoTypeMsg mCargoTypeMsg;
    private TagAdapter mHistoryTag;
    private TagAdapter mCommonTag;
    /**
     * Read from the "source" intent extra, defaulting to 1; commit turns 1 into event code 9, 2
     * into code 99, and any other value into no event at all.
     */
    private int source;
    /**
     * Starts empty so that commit's emptiness check rejects a commit made before anything is typed
     * or picked.
     */
    private String selectedName = "";
    /**
     * In-memory mirror of the stored JSON array; commit checks it for duplicates and writes the
     * whole list back, so it must match what is stored.
     */
    private List<String> historyList = new ArrayList<>();

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("货物名称");
        initToolbarNav(toolbar);
        source = getIntent().getIntExtra("source", 1);
        // The history row is shown only when the stored string is non-empty; delete writes an
        // empty string, which lands here as the hidden case. A stored ["steel","coal"] adds two
        // entries to historyList.
        if (!"".equals(SPUtils.getInstance().getString(SunsType.GOODS_TYPE.name()))) {
            historyList.addAll(JSON.parseObject(SPUtils.getInstance().getString(SunsType.GOODS_TYPE.name()), new TypeReference<List<String>>() {
            }));
            tvGoodHistory.setVisibility(View.VISIBLE);
        } else {
            tvGoodHistory.setVisibility(View.GONE);
        }
        // Builds the history cloud after historyList is filled, though the cloud parses the stored
        // string again instead of reading historyList.
        localInputHistory();
    }

    /*
     * 本地输入历史
     */
    private void localInputHistory() {
        mHistoryTag = new TagAdapter<String>(this);
        // 单选模式
        taglayoutHistory.setTagCheckedMode(1);
        taglayoutHistory.setAdapter(mHistoryTag);
        taglayoutHistory.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // A null or empty selection, as on deselecting a tag, leaves selectedName and the
                // text field untouched; with single-select mode only index 0 is used.
                if (selectedList != null && selectedList.size() > 0) {
                    selectedName = parent.getAdapter().getItem(selectedList.get(0)).toString();
                    LogUtils.e(selectedName);
                    // Clearing the other cloud keeps at most one tag selected across both clouds.
                    taglayoutCommon.clearAllOption();
                    etGoodType.setText(parent.getAdapter().getItem(selectedList.get(0)).toString());
                }
            }
        });
        String history = SPUtils.getInstance().getString(SunsType.GOODS_TYPE.name());
        // With no stored history the adapter stays empty and the method returns before parsing.
        if (TextUtils.isEmpty(history)) {
            return;
        }
        List<String> strList = JSON.parseObject(history, new TypeReference<List<String>>() {
        });
        mHistoryTag.clearAndAddAll(strList);
    }

    /**
     * Runs only from getCargoType, once mCargoTypeMsg is set; it mirrors localInputHistory for the
     * common-names cloud.
     */
    private void initView() {
        mCommonTag = new TagAdapter<String>(this);
        // 单选模式
        taglayoutCommon.setTagCheckedMode(1);
        taglayoutCommon.setAdapter(mCommonTag);
        taglayoutCommon.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    selectedName = parent.getAdapter().getItem(selectedList.get(0)).toString();
                    LogUtils.e(selectedName);
                    taglayoutHistory.clearAllOption();
                    etGoodType.setText(parent.getAdapter().getItem(selectedList.get(0)).toString());
                }
            }
        });
        List<String> goodsList = new ArrayList<>();
        // Each cargo type becomes one tag in list order, and duplicate names are kept.
        for (CargoTypeMsg.CargoTypeBean bean : mCargoTypeMsg.getCargo_type()) {
            goodsList.add(bean.getName());
        }
        mCommonTag.clearAndAddAll(goodsList);
    }

    @OnTextChanged(value = R.id.et_good_type, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void textChange(Editable text) {
    }

    //清空历史记录
    @OnClick(R.id.iv_delete_history)
    void delete(View view) {

        if (AntiShakeUtils.isInvalidClick(view)) return;

        // The dialog is capped at 70% of the screen width, e.g. 1080 px gives (int) 756.0 = 756
        // px.
        new XPopup.Builder(mContext).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                .asConfirm("", "是否清空历史记录",
                        "取消" , "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // 清空历史记录
                                SPUtils.getInstance().put(SunsType.GOODS_TYPE.name(), "");
                                historyList.clear();
                                List<String> strList = new ArrayList<>();
                                tvGoodHistory.setVisibility(View.GONE);
                                // An empty list empties the visible cloud; historyList is cleared
                                // too so the next commit starts a fresh history.
                                mHistoryTag.clearAndAddAll(strList);
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        SnackbarUtils.dismiss();
                    }
                }, false)
                .bindLayout(R.layout.my_confim_popup)
                .show();

    }

    @OnClick(R.id.tv_commit)
    void commit(View view) {

        if (AntiShakeUtils.isInvalidClick(view)) return;

        // With both the text field and selectedName empty, a toast is shown and the screen stays
        // open.
        if ("".equals(etGoodType.getText().toString()) && "".equals(selectedName)) {
            SunsToastUtils.showCenterShortToast("请填写或选择货物类型");
            return;
        }

        // Typed text overrides selectedName; a picked tag has already copied its name into the
        // field, so the two differ only if the user edits it afterwards.
        if (!"".equals(etGoodType.getText().toString())) {
            selectedName = etGoodType.getText().toString();
        }

        // 存储历史记录
        if (!historyList.contains(selectedName)) {
            historyList.add(selectedName);
            SPUtils.getInstance().put(SunsType.GOODS_TYPE.name(), JSONObject.toJSONString(historyList));
        }

        switch (source) {
            case 1:
                EventBusUtils.post(new EventMessage<>(9, selectedName));
                break;

            case 2:
                EventBusUtils.post(new EventMessage<>(99, selectedName));
                break;

            default:
                break;
        }
        finish();
    }


    /**
     * Being sticky, the subscription also receives a message posted before this activity
     * registered; it runs on the main thread because initView touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getCargoType(EventMessage message) {
        switch (message.getCode()) {
            case 8:
                mCargoTypeMsg = (CargoTypeMsg) message.getData();
                initView();
                // Removing the sticky message stops it being delivered again to later subscribers.
                EventBusUtils.removeSticky(message);
                break;
            default:
                break;
        }
    }

}
