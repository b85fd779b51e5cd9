/*
 * Read-only profile screen. Once the views are bound, it fills the avatar, name and phone views
 * from the user info returned by AppUtil.getUserInfo.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_personal_info;
    }

    private void initView() {
        toolbarTitle.setText("我的信息");
        initToolbarNav(toolbar);
        // The values are read once, when the screen is bound; nothing in this class refreshes them
        // later.
        UserInfoMsg userInfo = AppUtil.getUserInfo();
        ImageUtils.load(userInfo.getHeadimg(), ivHeadImg, mContext);
        tvName.setText(userInfo.getName());
        tvTel.setText(userInfo.getTel());
    }


}
