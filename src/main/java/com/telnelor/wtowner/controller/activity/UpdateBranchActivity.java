/*
 * Edits an existing branch, holding two kinds of state. Name and address are kept in the views and
 * in mAddressMap and sent together only when the user saves. Contacts go to the server one by one
 * from a dialog, and the list changes only after each reply. The branch number is read from the
 * intent in onBindView. The current values arrive through the sticky event handler, which fills
 * the views, mAddressMap and the contact list. A map pick later overwrites mAddressMap and the
 * address texts, and updateBranch merges that map with the number, name and detail text before
 * closing on success.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.core.PoiItem;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.UpdateLinkManAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.TponListMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.decoration.AddNewContactPeopleDecoration;
import com.telnelor.wtowner.view.dialog.AddNewContactDialog;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑网点：网点由 "branchNumber"（tpon_num）和粘性事件 38（TponListMsg.ListBean）给出。
 * 名称、地址（地图选点，事件 39）在保存时一起提交；联系人逐个新增或修改，立即提交。
 */
public class UpdateBranchActivity extends LineBaseActivity implements View.OnClickListener {

    private EditText etBranchName;
    private TextView tvBranchSelectAddressName;
    private EditText etBranchAddressDetailInfo;
    private UpdateLinkManAdapter mLinkManAdapter;
    /**
     * Branch number from the intent; it is sent with each new contact and with the branch update.
     */
    private String mTponNum;

    /**
     * Address keys of the branch: filled from event 38 and replaced by a new map pick (event 39).
     */
    private final WeakHashMap<String, Object> mAddressMap = new WeakHashMap<>();

    @Override
    public int setLayout() {
        return R.layout.activity_update_branch;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("编辑网点");
        initToolbarNav(toolbar);
        mTponNum = getIntent().getStringExtra("branchNumber");
        etBranchName = findViewById(R.id.et_branch_name);
        tvBranchSelectAddressName = findViewById(R.id.tv_branch_select_address_name);
        etBranchAddressDetailInfo = findViewById(R.id.et_branch_address_detail_info);
        findViewById(R.id.rl_branch_address_choose).setOnClickListener(this);
        findViewById(R.id.rl_add_new_contact_people).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);

        RecyclerView rvLinkMan = findViewById(R.id.rv_link_man);
        // The manager never scrolls vertically, so the list itself never scrolls; rows are spaced
        // by 15dp converted to pixels.
        rvLinkMan.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvLinkMan.addItemDecoration(new AddNewContactPeopleDecoration(ConvertUtils.dp2px(15)));
        mLinkManAdapter = new UpdateLinkManAdapter(R.layout.item_update_link_man);
        mLinkManAdapter.bindToRecyclerView(rvLinkMan);
        // Tapping a contact edits it.
        mLinkManAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                editLinkMan(position);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Taps that AntiShakeUtils reports as invalid are ignored for all three clickable views.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_branch_address_choose:
                // The chosen place comes back as event 39, handled in getMessage.
                startActivityForResult(new Intent(mContext, MapActivity.class), 1);
                break;
            case R.id.rl_add_new_contact_people:
                addLinkMan();
                break;
            case R.id.tv_save:
                updateBranch();
                break;
            default:
                break;
        }
    }

    private void addLinkMan() {
        // The dialog opens with empty name and phone; its callback posts the new contact with this
        // branch's number.
        AddNewContactDialog dialog = new AddNewContactDialog(mContext, "", "", "3", mTponNum, "");
        dialog.setCallBackListener(new AddNewContactDialog.onCallBackListener() {
            @Override
            public void onCallBack(String name, String tel) {
                // A new map for each request holds the branch number and the entered name and
                // phone.
                WeakHashMap<String, Object> map = new WeakHashMap<>();
                map.put("tpon_num", mTponNum);
                map.put("link_man_name", name);
                map.put("link_man_tel", tel);
                Api.updateBranchAddLinkMan(map)
                        .as(getAutoDispose())
                        .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                            @Override
                            public void onSuccess(String data) {
                                // The reply carries the new contact, id included.
                                TponListMsg.ListBean.LinkManListBean bean = JSON.parseObject(data,
                                        new TypeReference<BasicMsg<TponListMsg.ListBean.LinkManListBean>>() {
                                        }).getMsg();
                                // The contact is appended only after the server accepts it, so a
                                // failed request leaves the list unchanged.
                                mLinkManAdapter.addData(bean);
                                SunsToastUtils.showCenterShortToast("添加成功");
                            }

                            @Override
                            public void onFail(boolean isNetError, Object error) {

                            }
                        });
            }
        });
        new XPopup.Builder(mContext).autoOpenSoftInput(true).asCustom(dialog).show();
    }

    private void editLinkMan(final int position) {
        final TponListMsg.ListBean.LinkManListBean item = mLinkManAdapter.getItem(position);
        // The dialog is prefilled with the tapped contact's name and phone and is given its id.
        AddNewContactDialog dialog = new AddNewContactDialog(mContext, item.getLink_man_name(), item.getLink_man_tel(), "2", mTponNum, item.getId());
        dialog.setCallBackListener(new AddNewContactDialog.onCallBackListener() {
            @Override
            public void onCallBack(final String name, final String tel) {
                WeakHashMap<String, Object> map = new WeakHashMap<>();
                // Edits are keyed by the contact id, not the branch number.
                map.put("id", item.getId());
                map.put("link_man_name", name);
                map.put("link_man_tel", tel);
                Api.updateBLinkManInfo(map)
                        .as(getAutoDispose())
                        .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                            @Override
                            public void onSuccess(String data) {
                                // The local bean changes only after the server confirms, so a
                                // failed edit keeps the old name and phone; setData then redraws
                                // that row at position.
                                item.setLink_man_name(name);
                                item.setLink_man_tel(tel);
                                mLinkManAdapter.setData(position, item);
                                SunsToastUtils.showCenterShortToast("修改成功");
                            }

                            @Override
                            public void onFail(boolean isNetError, Object error) {

                            }
                        });
            }
        });
        new XPopup.Builder(mContext).autoOpenSoftInput(true).asCustom(dialog).show();
    }

    private void updateBranch() {
        // The check compares with "" exactly, so a name of only spaces passes; the detail text may
        // be empty.
        if ("".equals(etBranchName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请填写网点名称");
            return;
        }
        // The address text is filled only by event 38 or 39, so this catches a screen that never
        // received either.
        if ("".equals(tvBranchSelectAddressName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请选择网点地址");
            return;
        }
        // The copy keeps the five address keys from event 38 or a later pick and adds the number,
        // name and detail text on top.
        WeakHashMap<String, Object> map = new WeakHashMap<>(mAddressMap);
        map.put("tpon_num", mTponNum);
        map.put("tpon_name", etBranchName.getText().toString());
        map.put("addr_info", etBranchAddressDetailInfo.getText().toString());
        Api.updateBranch(map)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        // The screen closes only after the server accepts the update.
                        SunsToastUtils.showCenterShortToast("修改成功");
                        // MyBranchActivity reloads its list in onResume.
                        finish();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {

                    }
                });
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Code 38 is the sticky branch to edit (removed once used); code 39 is a new address picked
     * on the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 38:
                TponListMsg.ListBean bean = (TponListMsg.ListBean) eventMessage.getData();
                // The sticky branch's current values prefill every field, so a save with no
                // changes resends them as they were.
                etBranchName.setText(bean.getTpon_name());
                // These keys are what updateBranch sends when no new address is picked.
                mAddressMap.put("addr_prov_name", bean.getAddr_prov_name());
                mAddressMap.put("addr_city_name", bean.getAddr_city_name());
                mAddressMap.put("addr_county_name", bean.getAddr_county_name());
                mAddressMap.put("addr_lat", bean.getAddr_lat());
                mAddressMap.put("addr_lng", bean.getAddr_lng());
                // The three names are joined without separators, e.g. X省 + Y市 + Z区 gives X省Y市Z区.
                tvBranchSelectAddressName.setText(bean.getAddr_prov_name() + bean.getAddr_city_name() + bean.getAddr_county_name());
                etBranchAddressDetailInfo.setText(bean.getAddr_info());
                mLinkManAdapter.setNewData(bean.getLink_man_list());
                // Removed after use so it is not delivered again to a later edit screen.
                EventBusUtils.removeSticky(eventMessage);
                break;
            case 39:
                PoiItem poiItem = (PoiItem) eventMessage.getData();
                // Event 39 replaces all five address keys, so a save after a pick sends only the
                // picked location.
                mAddressMap.put("addr_lat", poiItem.getLatLonPoint().getLatitude());
                mAddressMap.put("addr_lng", poiItem.getLatLonPoint().getLongitude());
                mAddressMap.put("addr_prov_name", poiItem.getProvinceName());
                mAddressMap.put("addr_city_name", poiItem.getCityName());
                mAddressMap.put("addr_county_name", poiItem.getAdName());
                tvBranchSelectAddressName.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
                // The detail field is prefilled with the place's snippet followed by its title,
                // and can still be edited before saving.
                etBranchAddressDetailInfo.setText(poiItem.getSnippet() + poiItem.getTitle());
                break;
            default:
                break;
        }
    }
}
