/*
 * Links a GrabOrderFragment to the views in its layout and later releases them. The constructor
 * puts each required view, found by id, into the fragment's fields. It wires the three filter
 * labels to showFrom, showTo and showScreen through debouncing click listeners, and keeps those
 * three views here so unbind can remove their listeners. unbind clears every field it set and
 * throws if called a second time.
 */
package com.telnelor.wtowner.controller.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelor.wtowner.R;

public class GrabOrderFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings were already released.
   */
  private GrabOrderFragment target;

  /**
   * Held separately so unbind can still reach the view to detach its listener after nulling the
   * fragment's field.
   */
  private View tvFromSelectView;

  private View tvToSelectView;

  private View tvScreeningView;

  @UiThread
  public GrabOrderFragment_ViewBinding(final GrabOrderFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong type throws here with the quoted description, so every bound field is
    // non-null once construction finishes.
    view = Utils.findRequiredView(source, R.id.tv_from_select, "field 'tvFromSelect' and method 'showFrom'");
    target.tvFromSelect = Utils.castView(view, R.id.tv_from_select, "field 'tvFromSelect'", TextView.class);
    tvFromSelectView = view;
    // The debounced listener calls showFrom, which also checks AntiShakeUtils, so rapid taps are
    // filtered at both points.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFrom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_select, "field 'tvToSelect' and method 'showTo'");
    target.tvToSelect = Utils.castView(view, R.id.tv_to_select, "field 'tvToSelect'", TextView.class);
    tvToSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screening, "field 'tvScreening' and method 'showScreen'");
    target.tvScreening = Utils.castView(view, R.id.tv_screening, "field 'tvScreening'", TextView.class);
    tvScreeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showScreen(p0);
      }
    });
    // These four views get no listener, so unbind only has to null their fields.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sfl = Utils.findRequiredViewAsType(source, R.id.sfl, "field 'sfl'", SmartRefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabOrderFragment target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFromSelect = null;
    target.tvToSelect = null;
    target.tvScreening = null;
    target.rv = null;
    target.sfl = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // Detaching the listeners drops the views' references to the callbacks, which hold the
    // fragment.
    tvFromSelectView.setOnClickListener(null);
    tvFromSelectView = null;
    tvToSelectView.setOnClickListener(null);
    tvToSelectView = null;
    tvScreeningView.setOnClickListener(null);
    tvScreeningView = null;
  }
}
