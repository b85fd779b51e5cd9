/*
 * Wires AppointAuctionActivity to its layout: it looks up ten annotated views in the given root
 * and attaches debounced click listeners. Clicks on tv_judge_rule and tv_transport_agreement go to
 * ruleClickEvent, and clicks on mb_publish_project and tv_add_group go to publishProject. The four
 * clickable views are kept in fields so unbind can detach their listeners after clearing the
 * activity's references.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelor.wtowner.R;

public class AppointAuctionActivity_ViewBinding implements Unbinder {
  private AppointAuctionActivity target;

  /**
   * Kept only so unbind can remove the click listener set on each of these views.
   */
  private View tvJudgeRuleView;
  private View tvTransportAgreementView;
  private View mbPublishProjectView;
  private View tvAddGroupView;

  @UiThread
  public AppointAuctionActivity_ViewBinding(AppointAuctionActivity target) {
    // Uses the decor view as root, so every bound id must be found in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointAuctionActivity_ViewBinding(final AppointAuctionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvChooseGroupList = Utils.findRequiredViewAsType(source, R.id.rv_choose_group_list, "field 'rvChooseGroupList'", RecyclerView.class);
    target.tvTextView = Utils.findRequiredViewAsType(source, R.id.tv_text_view, "field 'tvTextView'", TextView.class);
    // Lookup and cast are split because the raw view is needed for the listener too; the message
    // names both field and method for errors.
    view = Utils.findRequiredView(source, R.id.tv_judge_rule, "field 'tvJudgeRule' and method 'ruleClickEvent'");
    target.tvJudgeRule = Utils.castView(view, R.id.tv_judge_rule, "field 'tvJudgeRule'", TextView.class);
    tvJudgeRuleView = view;
    // ButterKnife's debouncing listener suppresses a click that quickly follows another, on top of
    // the AntiShakeUtils check in the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ruleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transport_agreement, "field 'tvTransportAgreement' and method 'ruleClickEvent'");
    target.tvTransportAgreement = Utils.castView(view, R.id.tv_transport_agreement, "field 'tvTransportAgreement'", TextView.class);
    tvTransportAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ruleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mb_publish_project, "field 'mbPublishProject' and method 'publishProject'");
    target.mbPublishProject = Utils.castView(view, R.id.mb_publish_project, "field 'mbPublishProject'", TextView.class);
    mbPublishProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishProject(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlRuleJudge = Utils.findRequiredViewAsType(source, R.id.rl_rule_judge, "field 'rlRuleJudge'", RelativeLayout.class);
    // Both tv_add_group and mb_publish_project call publishProject, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_add_group, "field 'tvAddGroup' and method 'publishProject'");
    target.tvAddGroup = Utils.castView(view, R.id.tv_add_group, "field 'tvAddGroup'", TextView.class);
    tvAddGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishProject(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointAuctionActivity target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop referencing its views once unbound.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvChooseGroupList = null;
    target.tvTextView = null;
    target.tvJudgeRule = null;
    target.tvTransportAgreement = null;
    target.mbPublishProject = null;
    target.smartRefreshLayout = null;
    target.rlRuleJudge = null;
    target.tvAddGroup = null;

    // Removing each listener drops the anonymous class that captures target, then the stored view
    // is released.
    tvJudgeRuleView.setOnClickListener(null);
    tvJudgeRuleView = null;
    tvTransportAgreementView.setOnClickListener(null);
    tvTransportAgreementView = null;
    mbPublishProjectView.setOnClickListener(null);
    mbPublishProjectView = null;
    tvAddGroupView.setOnClickListener(null);
    tvAddGroupView = null;
  }
}
