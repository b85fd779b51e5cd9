/*
 * Binds DeliveryHistoryFragment's list and refresh views. The constructor finds each one by id
 * under the given root view and stores it in the fragment's field, and unbind sets those fields
 * back to null. Each binding can be unbound once.
 */
package com.telnelor.wtowner.controller.fragment.delivery.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelor.wtowner.R;

public class DeliveryHistoryFragment_ViewBinding implements Unbinder {
  private DeliveryHistoryFragment target;

  @UiThread
  public DeliveryHistoryFragment_ViewBinding(DeliveryHistoryFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, and the quoted field name is put in that
    // error.
    target.rvDeliveryHistory = Utils.findRequiredViewAsType(source, R.id.rv_delivery_history, "field 'rvDeliveryHistory'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw above.
    this.target = null;

    target.rvDeliveryHistory = null;
    target.smartRefreshLayout = null;
  }
}
