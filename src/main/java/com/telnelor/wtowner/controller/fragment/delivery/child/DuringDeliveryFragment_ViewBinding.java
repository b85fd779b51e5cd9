/*
 * Fills DuringDeliveryFragment's two view fields with views found by id under the given root, and
 * clears them again on unbind. A missing view or a view of the wrong type fails at binding time.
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

public class DuringDeliveryFragment_ViewBinding implements Unbinder {
  private DuringDeliveryFragment target;

  @UiThread
  public DuringDeliveryFragment_ViewBinding(DuringDeliveryFragment target, View source) {
    this.target = target;

    target.rvDuringDelivery = Utils.findRequiredViewAsType(source, R.id.rv_during_delivery, "field 'rvDuringDelivery'", RecyclerView.class);
    target.srlDuringDelivery = Utils.findRequiredViewAsType(source, R.id.srl_during_delivery, "field 'srlDuringDelivery'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuringDeliveryFragment target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDuringDelivery = null;
    target.srlDuringDelivery = null;
  }
}
