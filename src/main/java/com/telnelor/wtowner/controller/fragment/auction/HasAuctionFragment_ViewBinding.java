/*
 * Binds HasAuctionFragment's list and its pull-to-refresh layout from the inflated view, and sets
 * both to null on unbind. The constructor must run on the inflated root before the fragment
 * touches either field, and unbind may run only once.
 */
package com.telnelor.wtowner.controller.fragment.auction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelor.wtowner.R;

public class HasAuctionFragment_ViewBinding implements Unbinder {
  private HasAuctionFragment target;

  @UiThread
  public HasAuctionFragment_ViewBinding(HasAuctionFragment target, View source) {
    this.target = target;

    // Fails at once if the id is missing or the view is not a RecyclerView; the message names the
    // field.
    target.rvAuctionList = Utils.findRequiredViewAsType(source, R.id.rv_auction_list, "field 'rvAuctionList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasAuctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAuctionList = null;
    target.smartRefreshLayout = null;
  }
}
