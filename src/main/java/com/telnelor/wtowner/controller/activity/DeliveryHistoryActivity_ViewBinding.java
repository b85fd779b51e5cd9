/*
 * Binds DeliveryHistoryActivity's four view fields by id and later releases them. The one-argument
 * constructor searches the activity window's decor view. Each lookup throws an exception naming
 * the field if the id is missing or the view has another type. unbind nulls the fields and its own
 * target reference, so it can succeed only once.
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

public class DeliveryHistoryActivity_ViewBinding implements Unbinder {
  private DeliveryHistoryActivity target;

  @UiThread
  public DeliveryHistoryActivity_ViewBinding(DeliveryHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryHistoryActivity_ViewBinding(DeliveryHistoryActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvDeliveryHistory = Utils.findRequiredViewAsType(source, R.id.rv_delivery_history, "field 'rvDeliveryHistory'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryHistoryActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated unbind is caught by the check
    // above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvDeliveryHistory = null;
    target.smartRefreshLayout = null;
  }
}
