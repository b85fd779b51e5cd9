/*
 * Assigns GetFreightGuideActivity's nine view fields by id and sets them back to null on unbind.
 * No listeners are attached, because the activity has no click handlers, so unbind only clears the
 * fields and the target.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class GetFreightGuideActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here makes a second unbind throw.
   */
  private GetFreightGuideActivity target;

  @UiThread
  public GetFreightGuideActivity_ViewBinding(GetFreightGuideActivity target) {
    // Searches the whole window, so the toolbar and the price views are found wherever the layout
    // puts them.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetFreightGuideActivity_ViewBinding(GetFreightGuideActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view isn't of the given
    // class. A layout without tv_service_charge, for instance, fails here at binding time rather
    // than later in onSuccess.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tvStartPrice'", TextView.class);
    target.tvStartMoney = Utils.findRequiredViewAsType(source, R.id.tv_start_money, "field 'tvStartMoney'", TextView.class);
    target.tvOverFreight = Utils.findRequiredViewAsType(source, R.id.tv_over_freight, "field 'tvOverFreight'", TextView.class);
    target.tvBackFreight = Utils.findRequiredViewAsType(source, R.id.tv_back_freight, "field 'tvBackFreight'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is set to null, so the clearing lines below still have a
    // reference to the activity.
    GetFreightGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvFreight = null;
    target.tvDistance = null;
    target.tvStartPrice = null;
    target.tvStartMoney = null;
    target.tvOverFreight = null;
    target.tvBackFreight = null;
    target.tvServiceCharge = null;
  }
}
