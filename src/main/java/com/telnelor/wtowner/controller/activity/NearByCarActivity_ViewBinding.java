/*
 * Binds NearByCarActivity's toolbar title, toolbar, car list and refresh layout by id from a
 * source view tree and nulls them again in unbind. The one-argument constructor uses the activity
 * window's decor view, so it must run after the content view is set. A second unbind throws
 * because target is already cleared.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelor.wtowner.R;

public class NearByCarActivity_ViewBinding implements Unbinder {
  private NearByCarActivity target;

  @UiThread
  public NearByCarActivity_ViewBinding(NearByCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearByCarActivity_ViewBinding(NearByCarActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvNearByCar = Utils.findRequiredViewAsType(source, R.id.rv_near_by_car, "field 'rvNearByCar'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByCarActivity target = this.target;
    // The null check together with clearing target before the fields makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvNearByCar = null;
    target.smartRefreshLayout = null;
  }
}
