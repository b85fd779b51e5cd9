/*
 * Connects InAuctionFragment's annotated fields to views in the inflated layout and routes clicks
 * on the publish button to publishProject. unbind undoes the work of the constructor and can run
 * only once for each binding.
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

public class InAuctionFragment_ViewBinding implements Unbinder {
  private InAuctionFragment target;

  private View materialButtonView;

  @UiThread
  public InAuctionFragment_ViewBinding(final InAuctionFragment target, View source) {
    this.target = target;

    View view;
    // The publish button view is looked up once and kept in materialButtonView, so unbind can
    // remove its click listener later.
    view = Utils.findRequiredView(source, R.id.mb_publish_project, "field 'materialButton' and method 'publishProject'");
    target.materialButton = Utils.castView(view, R.id.mb_publish_project, "field 'materialButton'", MaterialButton.class);
    materialButtonView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before publishProject is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishProject(p0);
      }
    });
    target.rvAuctionList = Utils.findRequiredViewAsType(source, R.id.rv_auction_list, "field 'rvAuctionList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InAuctionFragment target = this.target;
    // A second call to unbind throws an exception, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialButton = null;
    target.rvAuctionList = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the reference the listener held to the fragment.
    materialButtonView.setOnClickListener(null);
    materialButtonView = null;
  }
}
