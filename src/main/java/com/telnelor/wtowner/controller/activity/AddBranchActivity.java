/*
 * Screen for creating a branch: a name, an address picked on a map, a free-text address detail and
 * at least one contact. Contacts are added through a dialog as cards in a non-scrolling list. The
 * address arrives as an EventMessage with code 39 carrying a PoiItem, whose location and region
 * names are stored in newBranchWeakHashMap. On submit, each card's name and phone are read back
 * from its EditTexts and checked. newBranchApi then checks the form, adds name, contacts and
 * detail to the same map and posts it, closing the screen on success.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.AddNewBranchAdapter;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.decoration.AddNewContactPeopleDecoration;
import com.telnelor.wtowner.view.dialog.AddNewContactDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddBranchActivity extends LineBaseActivity {
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_new_branch)
    TextView tvNewBranch;
    @BindView(R.id.rl_add_new_contact_people)
    RelativeLayout rlAddNewContactPeople;

    @BindView(R.id.rl_branch_address_choose)
    LinearLayout rlBranchAddressChoose;
    @BindView(R.id.rv_new_branch_contact_man)
    RecyclerView rvNewBranchContactMan;
    private AddNewBranchAdapter addNewBranchAdapter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_branch_name)
    EditText etBranchName;//网点名


    @BindView(R.id.tv_branch_select_address_name)
    TextView tvBranchSelectAddressName;//选择城市
    @BindView(R.id.et_branch_address_detail_info)
    EditText etBranchAddressDetailInfo; //具体地点

    /**
     * Request body built up over time: the address fields are written when event 39 arrives and
     * the remaining keys at submit. The keys are string literals, which stay strongly reachable,
     * so the weak map does not drop them. Picking a new place overwrites the earlier address keys.
     */
    private WeakHashMap<String, Object> newBranchWeakHashMap = new WeakHashMap<>();

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);


        judgeState();
    }


    private void judgeState() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("新增网点");
        initNewBranchView();
    }

    private void initNewBranchView() {
        // Vertical scrolling is switched off on the list itself, so the contact cards move with
        // the surrounding page instead of scrolling on their own.
        rvNewBranchContactMan.setLayoutManager(new LinearLayoutManager(mContext) {


            @Override
            public boolean canScrollVertically() {
                //禁止列表自身纵向滚动
                return false;
            }
        });

        rvNewBranchContactMan.addItemDecoration(new AddNewContactPeopleDecoration(ConvertUtils.dp2px(15)));
        addNewBranchAdapter = new AddNewBranchAdapter(R.layout.item_contact_people_card);
        addNewBranchAdapter.bindToRecyclerView(rvNewBranchContactMan);

        addNewBranchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // AntiShakeUtils rejects a tap that follows too closely on a previous one, so a
                // double tap cannot delete two cards.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                if (view.getId() == R.id.tv_delete_link_man) {
                    // Removing a card shifts every later card up one position. The submit loop
                    // reads cards by position, so it always sees the current order.
                    addNewBranchAdapter.remove(position);
                }
            }
        });


    }

    /**
     * Opens the contact dialog with the soft keyboard raised. Each confirmed key/value pair
     * becomes its own single-entry map, appended as a new card.
     */
    private void newBranchNewLinkManDialog() {

        AddNewContactDialog addNewContactDialog = new AddNewContactDialog(mContext, "", "", "3", "", "");
        new XPopup.Builder(mContext).autoOpenSoftInput(true).asCustom(addNewContactDialog).show();
        // The listener is attached after show(), but still before the user can confirm anything in
        // the dialog.
        addNewContactDialog.setCallBackListener(new AddNewContactDialog.onCallBackListener() {
            @Override
            public void onCallBack(String key, String value) {
                // The adapter shows this map as a card. At submit time the sent values are read
                // back from the card's EditTexts, so edits made inside a card are what reach the
                // server.
                WeakHashMap<String, String> weakHashMap = new WeakHashMap<>();
                weakHashMap.put(key, value);
                addNewBranchAdapter.addData(weakHashMap);
            }
        });
    }

    /**
     * Checks run in order and the first failure shows a toast and returns without sending
     * anything. For example, a name filled in but no place picked gives "请选择网点地址". The address
     * check passes only after event 39 has filled tvBranchSelectAddressName.
     */
    private void newBranchApi(List<WeakHashMap<String, Object>> list) {
        //联系人 = 联系人名字 + tel    网点名 地址 经纬度
        if ("".equals(etBranchName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请填写网点名称");
            return;
        }
        if ("".equals(tvBranchSelectAddressName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请选择网点地址");
            return;
        }

        if (list.size() == 0) {
            SunsToastUtils.showCenterShortToast("请添加联系人");
            return;
        }


        // These keys are added to the map that already holds the coordinates and region names from
        // event 39, so the body carries both sets.
        newBranchWeakHashMap.put("tpon_name", etBranchName.getText().toString());
        newBranchWeakHashMap.put("link_man_list", list);
        newBranchWeakHashMap.put("addr_info", etBranchAddressDetailInfo.getText().toString());


        // AutoDispose ties the request to this activity's lifecycle, so its result is not
        // delivered once the matching lifecycle end event has passed.
        Api.AddBranchAndLinkMan(newBranchWeakHashMap)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    // A failure does nothing here, so the screen stays open with its input kept
                    // and the user can submit again.
                    @Override
                    public void onFail(boolean isNetError, Object error) {

                    }

                    @Override
                    public void onSuccess(String str) {
                        SunsToastUtils.showCenterShortToast("提交成功");
                        // The screen closes only after a successful submit.
                        finish();
                    }
                });
    }


    @OnClick({R.id.rl_add_new_contact_people, R.id.rl_branch_address_choose, R.id.tv_new_branch})
    void newBranchLinkMan(View view) {
        switch (view.getId()) {
            case R.id.rl_add_new_contact_people:
                //新增联系人dialog
                newBranchNewLinkManDialog();
                break;
            case R.id.rl_branch_address_choose:
                //选择地址
                startActivityForResult(new Intent(mContext, MapActivity.class), 1);
                break;

            case R.id.tv_new_branch:
                List<WeakHashMap<String, Object>> list = new ArrayList<>();
                // Walks every contact card in adapter order and casts the name and tel views to
                // EditText. One blank field anywhere aborts the whole submit: with three cards and
                // an empty phone on the second, a toast shows and nothing is sent.
                for (int i = 0; i < addNewBranchAdapter.getData().size(); i++) {

                    String namePart = ((EditText) addNewBranchAdapter.getViewByPosition(i, R.id.tv_contact_people_name)).getText().toString();
                    String telPart = ((EditText) addNewBranchAdapter.getViewByPosition(i, R.id.tv_contact_people_tel)).getText().toString();

                    if ("".equals(namePart) || "".equals(telPart)) {
                        SunsToastUtils.showCenterShortToast("请填写联系人的相关信息");
                        return;
                    }
                    WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
                    weakHashMap.put("link_man_name", namePart);
                    weakHashMap.put("link_man_tel", telPart);
                    list.add(weakHashMap);
                }

                // With no cards the list is empty, and newBranchApi rejects it with "请添加联系人".
                newBranchApi(list);
                break;
        }
    }


    @Override
    public int setLayout() {
        return R.layout.activity_add_branch;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * MAIN delivery lets the handler update views directly. Events with any code other than 39 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 39:


                // The detail field is replaced with the place's snippet followed by its title, so
                // anything the user typed there before picking is lost.
                etBranchAddressDetailInfo.setText("");
                PoiItem poiItem = (PoiItem) eventMessage.getData();


                // LatLonPoint returns doubles, stored boxed in the request map next to the
                // province, city and district names.
                newBranchWeakHashMap.put("addr_lat", poiItem.getLatLonPoint().getLatitude());
                newBranchWeakHashMap.put("addr_lng", poiItem.getLatLonPoint().getLongitude());

                newBranchWeakHashMap.put("addr_prov_name", poiItem.getProvinceName());
                newBranchWeakHashMap.put("addr_city_name", poiItem.getCityName());
                newBranchWeakHashMap.put("addr_county_name", poiItem.getAdName());
                // For example, province "A省", city "B市" and district "C区" show as "A省B市C区". This
                // text being non-empty is what passes the address check in newBranchApi.
                tvBranchSelectAddressName.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());

                etBranchAddressDetailInfo.setText(poiItem.getSnippet() + poiItem.getTitle());
                break;

        }
    }
}
