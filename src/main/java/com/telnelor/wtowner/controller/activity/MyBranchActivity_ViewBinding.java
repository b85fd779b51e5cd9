/*
 * Finds six required views of MyBranchActivity under a root view and assigns them to its fields.
 * It then attaches debounced click listeners that forward taps on the next button to newBranch and
 * taps on the city row to selectCity. The two clicked views are kept so unbind can detach their
 * listeners. unbind nulls every reference and may run only once.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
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

/**
 * Binds MyBranchActivity's fields; 新建网点 goes to newBranch and 选择城市 to selectCity.
 */
public class MyBranchActivity_ViewBinding implements Unbinder {
  private MyBranchActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View newBranchView;
  private View chooseCityView;

  @UiThread
  public MyBranchActivity_ViewBinding(MyBranchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBranchActivity_ViewBinding(final MyBranchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvBranchCount = Utils.findRequiredViewAsType(source, R.id.tv_branch_count, "field 'tvBranchCount'", TextView.class);
    target.rvMyBranchList = Utils.findRequiredViewAsType(source, R.id.rv_my_branch_list, "field 'rvMyBranchList'", RecyclerView.class);
    target.srlMyBranchList = Utils.findRequiredViewAsType(source, R.id.srl_my_branch_list, "field 'srlMyBranchList'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // findRequiredView throws an exception naming the given description when the id is absent, so
    // a layout without this button fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.btn_common_to_next, "method 'newBranch'");
    newBranchView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread resets
    // it, so a quick double tap reaches newBranch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newBranch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_city, "method 'selectCity'");
    chooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBranchActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvCity = null;
    target.tvBranchCount = null;
    target.rvMyBranchList = null;
    target.srlMyBranchList = null;
    target.toolbar = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the views.
    newBranchView.setOnClickListener(null);
    newBranchView = null;
    chooseCityView.setOnClickListener(null);
    chooseCityView = null;
  }
}
