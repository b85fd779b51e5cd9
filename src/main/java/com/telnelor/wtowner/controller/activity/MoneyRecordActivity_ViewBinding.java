/*
 * Sets and clears the four view fields of MoneyRecordActivity. The one-argument constructor uses
 * the window's decor view as the search root. Utils.findRequiredViewAsType finds each view by id,
 * and the quoted field description is used when a view is missing or has the wrong type.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelor.wtowner.R;

public class MoneyRecordActivity_ViewBinding implements Unbinder {
  private MoneyRecordActivity target;

  @UiThread
  public MoneyRecordActivity_ViewBinding(MoneyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRecordActivity_ViewBinding(MoneyRecordActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvMoneyRecord = Utils.findRequiredViewAsType(source, R.id.rv_money_record, "field 'rvMoneyRecord'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRecordActivity target = this.target;
    // Bindings can be cleared only once. target is nulled before the fields are, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this object's hold on the views after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvMoneyRecord = null;
    target.refresh = null;
  }
}
