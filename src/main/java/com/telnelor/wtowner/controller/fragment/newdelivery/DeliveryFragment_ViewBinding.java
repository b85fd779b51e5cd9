/*
 * Assigns DeliveryFragment's three view fields from views found by id in the inflated layout.
 * unbind nulls them again so the fragment stops holding the view tree.
 */
package com.telnelor.wtowner.controller.fragment.newdelivery;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.telnelor.wtowner.R;

public class DeliveryFragment_ViewBinding implements Unbinder {
  private DeliveryFragment target;

  @UiThread
  public DeliveryFragment_ViewBinding(DeliveryFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class; the quoted text names the
    // field in that error.
    target.scControl = Utils.findRequiredViewAsType(source, R.id.sc_control, "field 'scControl'", SegmentControl.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.flTabContainer = Utils.findRequiredViewAsType(source, R.id.fl_tab_container, "field 'flTabContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scControl = null;
    target.toolbar = null;
    target.flTabContainer = null;
  }
}
