/*
 * Binds AuctionHallActivity's fields to its layout and routes clicks on the three tab labels to
 * clickChange. Each label is looked up once and stored both in the activity and in a field here.
 * Each gets a debouncing listener that forwards the clicked view. unbind clears the activity's
 * fields first, then detaches the listeners through the fields kept here; a second call throws.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.view.NoScrollViewPager;

public class AuctionHallActivity_ViewBinding implements Unbinder {
  private AuctionHallActivity target;

  private View tvInAuctionView;
  private View tvHasAuctionView;
  private View tvCapacityPoolView;

  @UiThread
  public AuctionHallActivity_ViewBinding(AuctionHallActivity target) {
    // Searches the window's decor view for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionHallActivity_ViewBinding(final AuctionHallActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // The description names both the field and the method because this view serves both. It
    // appears in the error if the id is missing or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_in_auction, "field 'tvInAuction' and method 'clickChange'");
    target.tvInAuction = Utils.castView(view, R.id.tv_in_auction, "field 'tvInAuction'", TextView.class);
    tvInAuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_auction, "field 'tvHasAuction' and method 'clickChange'");
    target.tvHasAuction = Utils.castView(view, R.id.tv_has_auction, "field 'tvHasAuction'", TextView.class);
    tvHasAuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_capacity_pool, "field 'tvCapacityPool' and method 'clickChange'");
    target.tvCapacityPool = Utils.castView(view, R.id.tv_capacity_pool, "field 'tvCapacityPool'", TextView.class);
    tvCapacityPoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChange(p0);
      }
    });
    // The pager is looked up as NoScrollViewPager, so the layout must use that type or binding
    // fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionHallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvInAuction = null;
    target.tvHasAuction = null;
    target.tvCapacityPool = null;
    target.viewPager = null;

    // Listeners are removed through the saved views because the activity's label fields were
    // nulled above.
    tvInAuctionView.setOnClickListener(null);
    tvInAuctionView = null;
    tvHasAuctionView.setOnClickListener(null);
    tvHasAuctionView = null;
    tvCapacityPoolView.setOnClickListener(null);
    tvCapacityPoolView = null;
  }
}
