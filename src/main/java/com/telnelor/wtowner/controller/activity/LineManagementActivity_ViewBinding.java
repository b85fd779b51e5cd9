/*
 * Binds LineManagementActivity's toolbar, tab container and segment control from a source view,
 * throwing if an id is missing or the view has the wrong type. unbind nulls those three fields
 * once and throws on a second call.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.telnelor.wtowner.R;

public class LineManagementActivity_ViewBinding implements Unbinder {
  private LineManagementActivity target;

  @UiThread
  public LineManagementActivity_ViewBinding(LineManagementActivity target) {
    // Uses the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineManagementActivity_ViewBinding(LineManagementActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.flTabContainer = Utils.findRequiredViewAsType(source, R.id.fl_tab_container, "field 'flTabContainer'", FrameLayout.class);
    target.scControl = Utils.findRequiredViewAsType(source, R.id.sc_control, "field 'scControl'", SegmentControl.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flTabContainer = null;
    target.scControl = null;
  }
}
