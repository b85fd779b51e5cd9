/*
 * Connects a MapTrajectoryActivity to its toolbar title, toolbar and map views through Butter
 * Knife. The constructors look each view up by id and store it in the activity's fields, and
 * unbind clears those fields again. Every lookup is required, so a layout without one of these ids
 * fails while the binding is being built.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class MapTrajectoryActivity_ViewBinding implements Unbinder {
  private MapTrajectoryActivity target;

  @UiThread
  public MapTrajectoryActivity_ViewBinding(MapTrajectoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapTrajectoryActivity_ViewBinding(MapTrajectoryActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapTrajectoryActivity target = this.target;
    // Reading target into a local and then nulling the field means a second unbind finds null and
    // throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.map = null;
  }
}
