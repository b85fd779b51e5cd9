/*
 * Shows an agreement or rules document chosen by the "title" extra of the launching intent.
 * initView reads the title, strips role suffixes for the toolbar text, and sets up a vertical list
 * with its adapter. iniData then requests the document for that title and puts the returned list
 * into the adapter. initView must run first, because iniData uses both the title and the adapter
 * that initView creates.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.AgreementRuleAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.LegalMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;

public class AgreementRuleActivity extends LineBaseActivity {

  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.toolbar) MaterialToolbar toolbar;
  @BindView(R.id.rv_agreement_rule) RecyclerView rvAgreementRule;
  /**
   * Raw intent title, possibly rewritten in initView; it is the key sent to the server, while the
   * toolbar shows a trimmed copy.
   */
  private String title;

  private AgreementRuleAdapter adapter;

  @Override public int setLayout() {
    return R.layout.activity_agreement_rule;
  }

  @Override protected void onBindView(Bundle savedInstanceState) {
    super.onBindView(savedInstanceState);
    initView();
    iniData();

  }

  private void iniData() {
    // The request is tied to the activity lifecycle through getAutoDispose, and its JSON reply is
    // parsed into BasicMsg<LegalMsg>, whose list replaces the adapter contents.
    Api.transportGoodsAgreement(title)
        .as(getAutoDispose())
        .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
          @Override public void onSuccess(String result) {
            BasicMsg<LegalMsg> legalMsgBasicMsg =
                JSON.parseObject(result, new TypeReference<BasicMsg<LegalMsg>>() {
                });
            adapter.setNewData(legalMsgBasicMsg.getMsg().getList());
            adapter.notifyDataSetChanged();
          }

          // Failures are ignored, so the list simply stays empty.
          @Override public void onFail(boolean hasLoading, Object e) {

          }
        });
  }

  private void initView() {
    title = getIntent().getStringExtra("title");
    // For example "货物运输交易协议(货主)" is shown as "货物运输交易协议", but the suffix stays in title and is
    // still sent to the server.
    toolbarTitle.setText(title.replace("(公用)", "").replace("(司机)", "").replace("(货主)", ""));
    // Only this one exact title has its prefix rewritten before the request; the toolbar has
    // already been given the unrewritten text.
    if ("万通广顺物流平台账户注销须知(公用)".equals(title)) {
      title = title.replace("万通广顺物流", "SUNS");
    }
    initToolbarNav(toolbar);
    rvAgreementRule.setLayoutManager(new LinearLayoutManager(mContext));
    adapter = new AgreementRuleAdapter(R.layout.item_image);
    rvAgreementRule.setAdapter(adapter);
  }
}
