/*
 * Lets the user pick a capacity group from a paged list and send its id back. Each onResume resets
 * to page 1 and reloads with a loading indicator; pull-to-refresh and load-more reuse initData
 * without it, and the shared page field decides whether results replace or extend the list.
 * Tapping a row's child view records the row id in the adapter's checked list, and tapping the row
 * opens that group's editor. The publish button posts the chosen id on the event bus with code 57
 * and closes the screen, while the rule links open AgreementRuleActivity with a fixed title.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.ChooseGroupAdapter;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CapacityPoolMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.decoration.MyLineDecoration;

/**
 * @title: 指定竞价
 */
public class AppointAuctionActivity extends LineBaseActivity {

  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.toolbar) MaterialToolbar toolbar;
  @BindView(R.id.rv_choose_group_list) RecyclerView rvChooseGroupList;
  @BindView(R.id.tv_text_view) TextView tvTextView;
  @BindView(R.id.tv_judge_rule) TextView tvJudgeRule;
  @BindView(R.id.tv_transport_agreement) TextView tvTransportAgreement;
  @BindView(R.id.mb_publish_project) TextView mbPublishProject;
  @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.rl_rule_judge) RelativeLayout rlRuleJudge;
  @BindView(R.id.tv_add_group) TextView tvAddGroup;

  /**
   * Holds both the loaded groups and the ids the user has checked.
   */
  private ChooseGroupAdapter mAdapter;

  /**
   * Id posted on publish; it keeps its last value until a checked id is matched against the loaded
   * rows.
   */
  private String mGroupId = "";
  /**
   * 1-based page of the current request; on success page 1 replaces the list and later pages
   * append, and onFail steps it back.
   */
  private int    page     = 1;

  @Override public int setLayout() {
    return R.layout.activity_appoint_auction;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override protected void onBindView(Bundle savedInstanceState) {
    super.onBindView(savedInstanceState);
    initToolbarNav(toolbar);
    toolbarTitle.setText("指定运力池");
    initView();
  }

  private void initView() {
    rvChooseGroupList.setLayoutManager(new LinearLayoutManager(mContext));
    rvChooseGroupList.addItemDecoration(new MyLineDecoration(ConvertUtils.dp2px(10)));
    mAdapter = new ChooseGroupAdapter(R.layout.item_choose_group);
    mAdapter.bindToRecyclerView(rvChooseGroupList);
    // Shown by the adapter when it has no rows.
    mAdapter.setEmptyView(R.layout.empty_appoint_auction, rvChooseGroupList);
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the item id is passed; how the checked list changes is up to the adapter.
        mAdapter.addCheckedData(mAdapter.getItem(position).getId());
      }
    });

    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the editor with the tapped group's id and name as extras.
        startActivity(new Intent(mContext, EditCapacityActivity.class).putExtra("groupId",
            mAdapter.getItem(position).getId())
            .putExtra("name", mAdapter.getItem(position).getName()));
      }
    });

    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 so the reply replaces the list instead of appending.
        page = 1;
        initData(false);
      }
    });

    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        // Incremented before the request; if it fails, onFail decrements it so the same page is
        // asked for again next time.
        page++;
        initData(false);
      }
    }, rvChooseGroupList);
  }

  private void initData(boolean isShow) {
    // Bound to ON_DESTROY, so a reply arriving after the activity is destroyed is not delivered to
    // this observer.
    Api.getGroupList(page)
        .as(AutoDispose.autoDisposable((AndroidLifecycleScopeProvider.from(this,
            Lifecycle.Event.ON_DESTROY))))
        .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext, isShow) {
          @Override public void onSuccess(String result) {
            BasicMsg<CapacityPoolMsg> basicMsg =
                JSON.parseObject(result, new TypeReference<BasicMsg<CapacityPoolMsg>>() {
                });
            CapacityPoolMsg msg = basicMsg.getMsg();
            // Page 1 covers the first load, onResume and pull-to-refresh.
            if (page == 1) {
              mAdapter.setNewData(msg.getList());
              // Ends the refresh animation after a 1000 ms delay.
              smartRefreshLayout.finishRefresh(1000);
            } else {
              mAdapter.addData(msg.getList());
              mAdapter.loadMoreComplete();
            }
            // A page size of 10 is implied: a missing list or one shorter than 10, e.g. 7 rows,
            // ends load-more.
            if (msg.getList() == null || msg.getList().size() < 10) {
              mAdapter.loadMoreEnd();
            }
            // The visibility choice looks only at this reply's list, not at the rows already in
            // the adapter.
            if (msg.getList() == null || msg.getList().size() == 0) {
              rlRuleJudge.setVisibility(View.GONE);
              tvAddGroup.setVisibility(View.VISIBLE);
              mbPublishProject.setVisibility(View.GONE);
            } else {
              rlRuleJudge.setVisibility(View.VISIBLE);
              tvAddGroup.setVisibility(View.GONE);
              mbPublishProject.setVisibility(View.VISIBLE);
            }
          }

          @Override public void onFail(boolean hasLoading, Object e) {
            // A failed first page leaves page at 1; a failed later page rolls back and marks
            // load-more as failed in the adapter.
            if (page > 1) {
              page--;
              mAdapter.loadMoreFail();
            }
            smartRefreshLayout.finishRefresh(1000);
          }
        });
  }

  @OnClick({ R.id.tv_add_group, R.id.mb_publish_project }) void publishProject(View view) {
    // Taps that AntiShakeUtils judges too quick are dropped.
    if (AntiShakeUtils.isInvalidClick(view)) {
      return;
    }
    switch (view.getId()) {
      case R.id.mb_publish_project:
        // Publishing needs at least one checked id, otherwise a toast is shown and nothing is
        // posted.
        if (mAdapter.getCheckedList() == null || mAdapter.getCheckedList().size() == 0) {
          SunsToastUtils.showCenterLongToast("请选择您所需要的群组");
          return;
        }
        // Compares loaded rows with checked ids; mGroupId keeps the last match found, so only one
        // id is posted even when several are checked.
        for (int i = 0; i < mAdapter.getItemCount() - 1; i++) {
          for (int j = 0; j < mAdapter.getCheckedList().size(); j++) {
            if (mAdapter.getItem(i).getId().equals(mAdapter.getCheckedList().get(j))) {
              mGroupId = mAdapter.getItem(i).getId();
            }
          }
        }
        // Sends event code 57 with the chosen id to any subscriber, then closes this screen.
        EventBusUtils.post(new EventMessage<>(57, mGroupId));
        finish();

        break;
      case R.id.tv_add_group:
        startActivity(new Intent(mContext, AddGroupActivity.class));
        break;

      default:

        break;
    }
  }

  @OnClick({ R.id.tv_judge_rule, R.id.tv_transport_agreement }) void ruleClickEvent(View view) {
    if (AntiShakeUtils.isInvalidClick(view)) {
      return;
    }
    // The title extras are the keys AgreementRuleActivity sends to the server; their suffixes are
    // stripped there for display.
    Intent intent = new Intent(mContext, AgreementRuleActivity.class);
    switch (view.getId()) {
      case R.id.tv_judge_rule:
        intent.putExtra("title", "平台交易规则和保障条款(公用)");
        break;

      case R.id.tv_transport_agreement:
        intent.putExtra("title", "货物运输交易协议(货主)");
        break;

      default:

        break;
    }
    startActivity(intent);
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloads from page 1 with the loading indicator whenever the screen comes back, e.g. after
    // returning from AddGroupActivity.
    page = 1;
    initData(true);
  }
}
