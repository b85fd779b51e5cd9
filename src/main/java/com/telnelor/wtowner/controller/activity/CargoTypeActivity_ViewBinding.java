/*
 * Butter Knife binding for CargoTypeActivity. The constructor looks up each annotated view in the
 * given root, assigns it to the activity's fields, and routes the commit view's clicks to commit
 * through a debouncing listener. unbind reverses all of this.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class CargoTypeActivity_ViewBinding implements Unbinder {
  private CargoTypeActivity target;

  /**
   * Kept here so unbind can detach the click listener after the activity fields are cleared.
   */
  private View tvCommitView;

  @UiThread
  public CargoTypeActivity_ViewBinding(CargoTypeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CargoTypeActivity_ViewBinding(final CargoTypeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvRentalType = Utils.findRequiredViewAsType(source, R.id.rv_rental_type, "field 'rvRentalType'", RecyclerView.class);
    target.rvCargoSize = Utils.findRequiredViewAsType(source, R.id.rv_cargo_size, "field 'rvCargoSize'", RecyclerView.class);
    target.rvCargoType = Utils.findRequiredViewAsType(source, R.id.rv_cargo_type, "field 'rvCargoType'", RecyclerView.class);
    // A single lookup serves both the tvCommit field and the commit method, and the description
    // names both for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener filters rapid repeat clicks, on top of the AntiShakeUtils check
    // inside commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoTypeActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvRentalType = null;
    target.rvCargoSize = null;
    target.rvCargoType = null;
    target.tvCommit = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
