/*
 * Invite screen that loads a list of recently invited users into a RecyclerView, fetches two
 * base64 image strings, and shows one of them in a ShareDialog when the driver or owner invite
 * area is tapped. All three requests start in onBindView and are tied to the activity through
 * getAutoDispose. The image responses fill base64Str1 and base64Str2, which the click handlers
 * read. initView must run before getInviteList, because the list response writes into the adapter
 * that initView creates.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.InvitePeopleAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.InvitationPersonMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.dialog.ShareDialog;

public class InviteFriendActivity extends LineBaseActivity{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.imagview_driver)
    ImageView imagviewDriver;
    @BindView(R.id.awv_invite_driver)
    RelativeLayout awvInviteDriver;
    @BindView(R.id.imageview_owner)
    ImageView imageviewOwner;
    @BindView(R.id.awv_invite_owner)
    RelativeLayout awvInviteOwner;
    @BindView(R.id.awv_invite_lv)
    LinearLayout awvInviteLv;
    @BindView(R.id.awv_invite_benefit)
    LinearLayout awvInviteBenefit;
    @BindView(R.id.my_benefit_img)
    ImageView myBenefitImg;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.awv_invite_people_list)
    LinearLayout awvInvitePeopleList;
    @BindView(R.id.web_view_first_layout)
    LinearLayout webViewFirstLayout;
    @BindView(R.id.awv_activity_rule)
    LinearLayout awvActivityRule;
    @BindView(R.id.awv_rule1)
    LinearLayout awvRule1;
    @BindView(R.id.awv_rule2)
    LinearLayout awvRule2;
    @BindView(R.id.awv_rule3)
    LinearLayout awvRule3;
    @BindView(R.id.awv_rule4)
    LinearLayout awvRule4;
    @BindView(R.id.awv_rule5)
    LinearLayout awvRule5;
    /**
     * Created in initView and filled by getInviteList's callback.
     */
    private InvitePeopleAdapter adapter;

    /**
     * Filled by the request for user type "1" and passed to the owner invite dialog; it stays
     * empty until that response arrives.
     */
    private  String base64Str1 = "";
    /**
     * Filled by the request for user type "3" and passed to the driver invite dialog.
     */
    private  String base64Str2 = "";

    @Override
    protected void onBindView(Bundle bundle) {
        super.onBindView(bundle);
        toolbarTitle.setText("邀请好友");
        initToolbarNav(toolbar);
        // initView runs first so that adapter exists when the list response comes back.
        initView();
        getInviteList();
        // Both image requests are started one after the other, and each response writes its own
        // field based on userType.
        getImgResource("3");
        getImgResource("1");
    }

    /**
     * 获取最近邀请人员列表
     */
    private void getInviteList() {
        Api.getRecommendedUser()
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        // The response JSON is parsed into a BasicMsg wrapping an
                        // InvitationPersonMsg, and its list replaces the adapter's data.
                        BasicMsg<InvitationPersonMsg> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<InvitationPersonMsg>>() {
                        });
                        InvitationPersonMsg invitationPersonMsg = basicMsg.getMsg();
                        adapter.setNewData(invitationPersonMsg.getList());
                    }

                    @Override
                    public void onFail(boolean hasNetwork, Object e) {

                    }
                });
    }
    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new InvitePeopleAdapter(R.layout.item_invite_webview);
        adapter.bindToRecyclerView(rv);
    }

    /**
     * 获取货主/司机二维码图片
     * */
    public void getImgResource(final String userType) {
        // Uses the id of the user returned by AppUtil.getUserInfo.
        Api.getBase64Img(userType, AppUtil.getUserInfo().getId())
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<String> basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<String>>(){});
                        // "3" fills base64Str2 and "1" fills base64Str1; for any other type the
                        // response is parsed but not stored.
                        if ("3".equals(userType)){
                            base64Str2 = basicMsg.getMsg();
                        }else if ("1".equals(userType)){
                            base64Str1 = basicMsg.getMsg();
                        }
                    }
                    @Override
                    public void onFail(boolean hasNetwork, Object e) {
                    }
                });

    }

    @Override
    public int setLayout() {
        return R.layout.activity_invite_friend;
    }

    @OnClick(R.id.awv_invite_driver)
    void inviteDriver(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // If tapped before the image response arrives, the dialog receives an empty string; it is
        // built with true here and false in inviteOwner.
        new XPopup.Builder(mContext)
                .asCustom(new ShareDialog(mContext, base64Str2, true))
                .show();
    }

    @OnClick(R.id.awv_invite_owner)
    void inviteOwner(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        new XPopup.Builder(mContext)
                .asCustom(new ShareDialog(mContext, base64Str1, false))
                .show();
    }
}
