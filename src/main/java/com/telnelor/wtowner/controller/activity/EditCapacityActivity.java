/*
 * Shows and edits one group: it reads the group id and name from the Intent, loads the member list
 * from the server, and lets the user call, remove or add members, rename the group, save it or
 * delete it. Two lists run in parallel: mapList holds full member rows for the RecyclerView, and
 * inputList holds only id and type for the save request. Every load, add and remove touches both
 * at the same index, so a row's position in the adapter is also its position in inputList. New
 * members arrive as EventBus messages with code 82, and save and delete close the screen only when
 * the server call succeeds.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.EditGroupAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.EditCapacityMsg;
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
 * 编辑群组
 */
public class EditCapacityActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.tv_member_number)
    TextView tvMemberNumber;
    @BindView(R.id.rv_add_member)
    RecyclerView rvAddMember;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_add_member)
    TextView tvAddMember;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Both start empty; they are overwritten from the Intent extras in onBindView.
     */
    private String groupId = "", name = "";
    private EditGroupAdapter mAdapter;
    /**
     * Full rows keyed "id", "headImg", "name", "companyName", "plateNum", "type" and "tel", in the
     * same order as the adapter's items.
     */
    private List<WeakHashMap<Object, String>> mapList = new ArrayList<>();  //存放所有数据
    /**
     * Only "id" and "type" per member, index-aligned with the adapter. This list is what
     * editGroupMember sends, so it must be updated together with every adapter change.
     */
    private List<WeakHashMap<Object, String>> inputList = new ArrayList<>();    //存放所需要保存的数据

    @Override
    public int setLayout() {
        return R.layout.activity_edit_capacity;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("编辑群组");
        // Both extras are read once here. groupId is reused later by the load, save and delete
        // calls.
        groupId = getIntent().getStringExtra("groupId");
        name = getIntent().getStringExtra("name");
        etGroupName.setText(name);
        // Only starts the member request. Its success handler fills mAdapter, which initView
        // assigns on the next line.
        initData(groupId);
        initView();
    }

    private void initView() {
        rvAddMember.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new EditGroupAdapter(R.layout.item_add_group);
        mAdapter.bindToRecyclerView(rvAddMember);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops repeated taps that AntiShakeUtils treats as too quick, so a double tap
                // cannot remove two rows.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_contact_member:
                        XPopup.Builder builder = new XPopup.Builder(mContext);
                        // The phone number comes from the row's "tel" entry, which initData copies
                        // from the server list.
                        RingUpDialog dialog = new RingUpDialog(mContext, mAdapter.getItem(position).get("tel"),
                                "http://ad.example/ad_of_server");
                        builder.asCustom(dialog).show();
                        break;
                    case R.id.tv_delete_member:
                        //删除
                        inputList.remove(position);
                        mAdapter.remove(position);
                        numberChange(mAdapter.getItemCount());
                        break;
                }
            }
        });

    }

    /**
     * 编辑保存群组
     */
    private void editGroupMember(String groupId, List<WeakHashMap<Object, String>> inputList, String name) {
        // The Observer is bound to this activity's lifecycle through getAutoDispose. On success
        // the screen closes, and on failure onFail does nothing, so the screen stays open with its
        // edits.
        Api.editGroupMember(groupId, inputList, name)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        finish();
                    }

                    @Override
                    public void onFail(boolean isSystemError, Object errorInfo) {
                    }
                });
    }

    private void initData(String groupId) {
        Api.getGroupMemberList(groupId)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {

                    @Override
                    public void onSuccess(String s) {
                        // The reply is parsed as BasicMsg wrapping EditCapacityMsg. The loop then
                        // turns each list entry into one display map and one id/type map, appended
                        // to mapList and inputList in the same order.
                        BasicMsg<EditCapacityMsg> basicMsg
                                = JSON.parseObject(s, new TypeReference<BasicMsg<EditCapacityMsg>>() {
                        });
                        EditCapacityMsg editCapacityMsg = basicMsg.getMsg();
                        for (int i = 0; i < editCapacityMsg.getList().size(); i++) {
                            WeakHashMap<Object, String> map = new WeakHashMap<>();
                            map.put("id", editCapacityMsg.getList().get(i).getId());
                            map.put("headImg", editCapacityMsg.getList().get(i).getHeadimg());
                            map.put("name", editCapacityMsg.getList().get(i).getName());
                            map.put("companyName", editCapacityMsg.getList().get(i).getCompany_name());
                            map.put("plateNum", editCapacityMsg.getList().get(i).getTruck_plate_num());
                            map.put("type", editCapacityMsg.getList().get(i).getType());
                            map.put("tel",editCapacityMsg.getList().get(i).getTel());
                            mapList.add(map);

                            WeakHashMap<Object, String> map1 = new WeakHashMap<>();
                            map1.put("id", editCapacityMsg.getList().get(i).getId());
                            map1.put("type", editCapacityMsg.getList().get(i).getType());
                            inputList.add(map1);
                        }

                        // The count is taken from the adapter after loading, not from the server
                        // list, so it matches what is shown.
                        mAdapter.setNewData(mapList);
                        numberChange(mAdapter.getItemCount());
                    }

                    @Override
                    public void onFail(boolean isSystemError, Object errorInfo) {
                    }
                });
    }

    /**
     * Wraps the count in HTML so only the number is coloured. For example, size 3 gives 成员(<font
     * color='#EE5552'>3</font>).
     */
    private void numberChange(int size) {
        LogUtils.e("size" + size);
        String htmlStr = "成员(<font color='#EE5552'>" + size + "</font>)";
        tvMemberNumber.setText(Html.fromHtml(htmlStr));
    }

    @OnClick({R.id.tv_delete, R.id.tv_add_member, R.id.tv_save})
    void clickEvent(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_delete:
                XPopup.Builder builder = new XPopup.Builder(mContext);
                // The confirm popup is 70% of the screen width; on a 1080-pixel-wide screen,
                // (int)(1080 * 0.7) is 756. It uses the custom my_confim_popup layout.
                builder.maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                        .asConfirm("", "是否删除该群组？", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming only starts the delete request; the screen closes in
                                // deleteGroup's success handler.
                                deleteGroup(groupId);
                                SnackbarUtils.dismiss();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                SnackbarUtils.dismiss();
                            }
                        })
                        .bindLayout(R.layout.my_confim_popup)
                        .show();
                break;
            case R.id.tv_add_member:
                Intent intent = new Intent(mContext, AddMemberActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_save:
                // The name is read from the text field at click time, so edits typed into the
                // field are what get sent. editGroupMember closes this screen only when the save
                // succeeds.
                editGroupMember(groupId, inputList, etGroupName.getText().toString());
                break;
        }
    }

    private void deleteGroup(String groupId) {
        Api.deleteGroup(groupId)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        finish();
                    }

                    @Override
                    public void onFail(boolean isSystemError, Object errorInfo) {
                    }
                });
    }

    /**
     * Runs on the main thread because it changes the adapter and the count view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage msg) {
        switch (msg.getCode()) {
            case 82:
                // The payload is cast without a check, so a code-82 message must carry a
                // WeakHashMap<Object, String> with at least "id" and "type".
                WeakHashMap<Object, String> weakHashMap = (WeakHashMap<Object, String>) msg.getData();
                String id = weakHashMap.get("id");
                String type = weakHashMap.get("type");

                // A separate id/type map is built for inputList, while the full incoming map goes
                // to the adapter. This mirrors the two maps made per member in initData.
                WeakHashMap<Object, String> map = new WeakHashMap<>();
                map.put("id", id);
                map.put("type", type);

                boolean isSame = false;
                // Compares ids over every row with Objects.equals, so two null ids also count as
                // the same member.
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    if (Objects.equals(id, mAdapter.getItem(i).get("id"))) {
                        isSame = true;
                    }
                }
                if (isSame) {
                    SunsToastUtils.showCenterShortToast("请勿重复添加");
                } else {
                    // Appended to the end of both lists, which keeps their indices aligned.
                    mAdapter.addData(weakHashMap);
                    inputList.add(map);
                }
                // Runs for duplicates too, so the count is refreshed even when nothing is added.
                numberChange(mAdapter.getItemCount());
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Makes the base activity register this screen with EventBus, so that getMessage receives
        // events.
        return true;
    }
}
