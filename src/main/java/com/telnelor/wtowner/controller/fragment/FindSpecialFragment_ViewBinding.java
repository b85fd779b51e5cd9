/*
 * Connects a FindSpecialFragment to the views inside a given root view, and later undoes that
 * link. The constructor looks up each required view by resource id and stores it in the fragment's
 * fields. For three of them it also attaches click listeners that forward to the fragment's
 * clickEvent, selectOrigin and selectDestination methods. Those three clicked views are kept in
 * this object's own fields so that unbind can detach their listeners after clearing the fragment's
 * references. unbind works once per binding; a second call throws.
 */
package com.telnelor.wtowner.controller.fragment;

import android.view.View;
import android.widget.CheckBox;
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
import com.telnelor.wtowner.view.dialog.ScrollTextView;

public class FindSpecialFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private FindSpecialFragment target;

  /**
   * Kept apart from the fragment's field so the listener can still be removed after that field has
   * been nulled.
   */
  private View tvNearBySpecialLineView;

  private View tvSelectOriginView;

  private View tvSelectDestinationView;

  @UiThread
  public FindSpecialFragment_ViewBinding(final FindSpecialFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the quoted description
    // names the field in the error. A layout without any of these ids therefore fails here, not at
    // first use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvFindSpecialLine = Utils.findRequiredViewAsType(source, R.id.rv_find_special_line, "field 'rvFindSpecialLine'", RecyclerView.class);
    // One lookup serves both the field and the click handler. castView checks the type and uses
    // the same description if there is a mismatch.
    view = Utils.findRequiredView(source, R.id.tv_near_by_special_line, "field 'tvNearBySpecialLine' and method 'clickEvent'");
    target.tvNearBySpecialLine = Utils.castView(view, R.id.tv_near_by_special_line, "field 'tvNearBySpecialLine'", CheckBox.class);
    tvNearBySpecialLineView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one double tap does not run
    // clickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_origin, "field 'tvSelectOrigin' and method 'selectOrigin'");
    target.tvSelectOrigin = Utils.castView(view, R.id.tv_select_origin, "field 'tvSelectOrigin'", TextView.class);
    tvSelectOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrigin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_destination, "field 'tvSelectDestination' and method 'selectDestination'");
    target.tvSelectDestination = Utils.castView(view, R.id.tv_select_destination, "field 'tvSelectDestination'", TextView.class);
    tvSelectDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDestination(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.st_scroll_textview, "field 'scrollTextView'", ScrollTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindSpecialFragment target = this.target;
    // The target is copied into a local first, so the fragment's fields below can still be nulled
    // after this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvFindSpecialLine = null;
    target.tvNearBySpecialLine = null;
    target.tvSelectOrigin = null;
    target.tvSelectDestination = null;
    target.smartRefreshLayout = null;
    target.scrollTextView = null;

    // Removing the listeners stops the views from holding the anonymous callbacks, which reference
    // the fragment.
    tvNearBySpecialLineView.setOnClickListener(null);
    tvNearBySpecialLineView = null;
    tvSelectOriginView.setOnClickListener(null);
    tvSelectOriginView = null;
    tvSelectDestinationView.setOnClickListener(null);
    tvSelectDestinationView = null;
  }
}
