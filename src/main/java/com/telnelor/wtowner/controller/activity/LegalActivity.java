/*
 * Shows a toolbar and five legal-notice cards. Tapping any card opens AgreementRuleActivity,
 * passing a "title" extra picked by the card's id. LegalActivity_ViewBinding fills the toolbar and
 * card fields and sends all five card clicks to clickEvent, so the layout must contain every bound
 * id.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;

/**
 * @ClassName: LegalActivity
 * @Description: 法律公告
 */
public class LegalActivity extends LineBaseActivity {


    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.cv_legal_notice_item1)
    CardView cvLegalNoticeItem1;
    @BindView(R.id.cv_legal_notice_item2)
    CardView cvLegalNoticeItem2;
    @BindView(R.id.cv_legal_notice_item3)
    CardView cvLegalNoticeItem3;
    @BindView(R.id.cv_legal_notice_item4)
    CardView cvLegalNoticeItem4;
    @BindView(R.id.cv_legal_notice_item5)
    CardView cvLegalNoticeItem5;

    /**
     * Layout the base activity inflates; every id bound below must be in it, or the required
     * lookups in the binding class throw.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_legal;
    }

    /**
     * Runs the base step first, then initView, which reads the bound toolbar fields.
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        initView();
    }

    private void initView() {
        toolbarTitle.setText("法律公告");
        initToolbarNav(toolbar);
    }


    @OnClick({R.id.cv_legal_notice_item1, R.id.cv_legal_notice_item2, R.id.cv_legal_notice_item3, R.id.cv_legal_notice_item4, R.id.cv_legal_notice_item5})
    void clickEvent(View view) {
        // Stops when the helper reports the tap invalid, so that tap starts no screen.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        Intent intent = new Intent(mContext, AgreementRuleActivity.class);
        // The title extra is all that tells AgreementRuleActivity which card was tapped. Cards 1
        // and 4 send the same titles as tv_agreement1 and tv_agreement2 in LoginActivity.gotoInfo.
        switch (view.getId()) {
            case R.id.cv_legal_notice_item1:
                intent.putExtra("title", "平台个人信息管理规则(公用)");
                break;
            case R.id.cv_legal_notice_item2:
                intent.putExtra("title", "平台交易规则和保障条款(公用)");
                break;
            case R.id.cv_legal_notice_item3:
                intent.putExtra("title", "SUNS平台账户注销须知(公用)");
                break;
            case R.id.cv_legal_notice_item4:
                intent.putExtra("title", "用户授权协议(公用)");
                break;
            case R.id.cv_legal_notice_item5:
                intent.putExtra("title", "通知");
                break;
        }
        startActivity(intent);
    }

}
