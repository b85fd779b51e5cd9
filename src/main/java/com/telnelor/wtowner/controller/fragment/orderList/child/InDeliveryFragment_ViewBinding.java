/*
 * Fills InDeliveryFragment's RecyclerView and SmartRefreshLayout fields from the inflated root
 * view, and sets them back to null on unbind.
 */
package com.telnelor.wtowner.controller.fragment.orderList.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelor.wtowner.R;

public class InDeliveryFragment_ViewBinding implements Unbinder {
  private InDeliveryFragment target;

  @UiThread
  public InDeliveryFragment_ViewBinding(InDeliveryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.rvDuringDelivery = Utils.findRequiredViewAsType(source, R.id.rv_during_delivery, "field 'rvDuringDelivery'", RecyclerView.class);
    target.srlDuringDelivery = Utils.findRequiredViewAsType(source, R.id.srl_during_delivery, "field 'srlDuringDelivery'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InDeliveryFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDuringDelivery = null;
    target.srlDuringDelivery = null;
  }
}
