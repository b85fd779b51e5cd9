/*
 * Connects CapacityPoolFragment's button, list and refresh layout by id, and routes new-group
 * button clicks to the fragment's newGroup through a debounced listener. unbind reverses this
 * once: it nulls the three fields and the target, then detaches the listener through the view it
 * kept.
 */
package com.telnelor.wtowner.controller.fragment.auction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelor.wtowner.R;

public class CapacityPoolFragment_ViewBinding implements Unbinder {
  private CapacityPoolFragment target;

  /**
   * Holds the button that got a listener, so unbind can remove it after mbNewGroup on the fragment
   * is null.
   */
  private View mbNewGroupClickView;

  /**
   * Every id is required; a missing view or wrong type throws here while binding on the UI thread.
   */
  @UiThread
  public CapacityPoolFragment_ViewBinding(final CapacityPoolFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mb_new_group, "field 'mbNewGroup' and method 'newGroup'");
    target.mbNewGroup = Utils.castView(view, R.id.mb_new_group, "field 'mbNewGroup'", MaterialButton.class);
    mbNewGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newGroup(p0);
      }
    });
    target.rvCapacityPool = Utils.findRequiredViewAsType(source, R.id.rv_capacity_pool, "field 'rvCapacityPool'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Clears target first, so a second call throws "Bindings already cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    CapacityPoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbNewGroup = null;
    target.rvCapacityPool = null;
    target.smartRefreshLayout = null;

    mbNewGroupClickView.setOnClickListener(null);
    mbNewGroupClickView = null;
  }
}
