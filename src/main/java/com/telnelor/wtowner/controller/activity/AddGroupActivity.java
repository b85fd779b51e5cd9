/*
 * Builds a group from members picked on another screen and submits it under a typed name. Tapping
 * add member opens AddMemberActivity, which posts an event with code 82 carrying a member map.
 * getMessage receives that map on the main thread, rejects a repeated id, and appends it to two
 * lists: mArray, which holds only id and type for the request, and the adapter, which holds the
 * full map for display. The two lists stay index-aligned, so deleting a row removes the same
 * position from both, and numberChange refreshes the count after every change. save checks the
 * name and the member list before calling Api.createGroup.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.AddGroupAdapter;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.dialog.RingUpDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建群组页面
 */
public class AddGroupActivity extends LineBaseActivity {
    /**
     * Request payload with one map per member holding only "id" and "type", in the same order as
     * the adapter rows, so a row position also indexes this list.
     */
    private List<WeakHashMap<Object, String>> mArray = new ArrayList<>();

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_add_member)
    TextView tvAddMember;
    @BindView(R.id.rv_add_member)
    RecyclerView rvAddMember;
    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.tv_member_number)
    TextView tvMemberNum;

    private AddGroupAdapter mAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_add_group_actiivty;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("添加群组");
        initView();
        // numberChange reads mAdapter, so it must run after initView; with no members yet it shows
        // a count of 0.
        numberChange();
    }

    private void numberChange() {
        // Wraps the adapter's row count in a red font tag and renders it through Html.fromHtml;
        // three members give "成员(3)" with the 3 shown in red.
        String memberNum = "成员(<font color='#EE5552'>" + mAdapter.getItemCount() + "</font>)";
        tvMemberNum.setText(Html.fromHtml(memberNum));
    }

    private void initView() {
        rvAddMember.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddGroupAdapter(R.layout.item_add_group);
        mAdapter.bindToRecyclerView(rvAddMember);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.tv_contact_member:
                        // The phone number comes from the "tel" entry of the full map held by the
                        // adapter row, because mArray keeps no phone number.
                        new XPopup.Builder(mContext)
                                .asCustom(new RingUpDialog(mContext,
                                        (String) ((WeakHashMap) mAdapter.getItem(position)).get("tel"),
                                        "http://ad.example/ad_of_server"))
                                .show();
                        break;
                    case R.id.tv_delete_member:
                        // Removing the same position from both lists keeps them aligned; removing
                        // from only one would make later deletes and the saved payload point at
                        // different members.
                        mAdapter.remove(position);
                        mArray.remove(position);
                        numberChange();
                        break;
                }

            }
        });
    }

    /**
     * 保存添加群组
     */
    private void save(List<WeakHashMap<Object, String>> arr) {
        // The name is checked before the member list, so an empty name is reported first.
        if (TextUtils.isEmpty(etGroupName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请输入群组名称");
            return;
        }

        if (arr == null || arr.isEmpty()) {
            SunsToastUtils.showCenterShortToast("请添加群成员");
            return;
        }
        // The observer is tied to the activity lifecycle through getAutoDispose; only onSuccess
        // acts, by closing this screen.
        Api.createGroup(arr, etGroupName.getText().toString())
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String response) {
                        finish();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object msg) {

                    }
                });
    }

    /**
     * Both buttons share this handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_save, R.id.tv_add_member})
    void tvAddMember(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_add_member:
                // The picked member does not come back as an activity result but as an event
                // handled in getMessage.
                startActivity(new Intent(mContext, AddMemberActivity.class));
                break;
            case R.id.tv_save:
                save(mArray);
                break;
        }
    }

    /**
     * Runs on the main thread so the adapter and the count view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage msg) {
        switch (msg.getCode()) {
            // Code 82 is the code AddMemberActivity posts together with its member map.
            case 82:
                WeakHashMap<Object, String> map = (WeakHashMap<Object, String>) msg.getData();
                String id = map.get("id");
                String type = map.get("type");
                // Copies only id and type into a new map for the request; the received map, which
                // also carries name, tel and other display values, goes to the adapter.
                WeakHashMap<Object, String> arr = new WeakHashMap<>();
                arr.put("id", id);
                arr.put("type", type);
                boolean isSame = false;
                // Linear scan by id using Objects.equals, so two null ids also match. Adding id
                // "7" twice: the second time a match is found, the duplicate toast appears and
                // neither list changes.
                for (int i = 0; i < mArray.size(); i++) {
                    if (Objects.equals(id, mArray.get(i).get("id"))) {
                        isSame = true;
                    }
                }
                if (isSame) {
                    SunsToastUtils.showCenterShortToast("请勿重复添加");
                } else {
                    mArray.add(arr);
                    mAdapter.addData(map);
                }

                // Runs for duplicates too, in which case the count shown stays the same.
                numberChange();
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returns true so this screen is registered for events and getMessage receives the member
        // maps.
        return true;
    }
}
