/*
 * Connects InNegotiationListFragment to its RecyclerView and SmartRefreshLayout, found by the ids
 * rv and refresh under the given root view. The fragment can use both fields only after this
 * constructor runs, and unbind returns them to null.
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

/**
 * Binds the list and its pull-to-refresh container.
 */
public class InNegotiationListFragment_ViewBinding implements Unbinder {
  private InNegotiationListFragment target;

  @UiThread
  public InNegotiationListFragment_ViewBinding(InNegotiationListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InNegotiationListFragment target = this.target;
    // Unbind works only once; after target is null, a further call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refresh = null;
  }
}
