/*
 * Binds the driver profile activity's view fields and its contact-button click. The constructor
 * looks up each id in the source view, which defaults to the window's decor view, and writes the
 * result into the activity's package-visible fields. A missing id or a wrong view type throws with
 * the field's name. The contact view gets a DebouncingOnClickListener that forwards to clickEvent,
 * and it is kept so unbind can detach the listener. unbind nulls every field, removes that
 * listener and succeeds only once.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.telnelor.wtowner.R;

public class DriverInfoActivity_ViewBinding implements Unbinder {
  private DriverInfoActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View tvContactDriverView;

  @UiThread
  public DriverInfoActivity_ViewBinding(DriverInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverInfoActivity_ViewBinding(final DriverInfoActivity target, View source) {
    this.target = target;

    // Holds the contact view, which is needed both for its field and as the listener's host.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvTruckType = Utils.findRequiredViewAsType(source, R.id.tv_truck_type, "field 'tvTruckType'", TextView.class);
    target.tvTruckSize = Utils.findRequiredViewAsType(source, R.id.tv_truck_size, "field 'tvTruckSize'", TextView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tvPlateNum'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'tvDealNum'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    // viewLine and viewLine1 are plain View fields, so they need no type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvEvaPercent = Utils.findRequiredViewAsType(source, R.id.tv_eva_percent, "field 'tvEvaPercent'", TextView.class);
    target.llGoodEva = Utils.findRequiredViewAsType(source, R.id.ll_good_eva, "field 'llGoodEva'", LinearLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.pbGoodEva = Utils.findRequiredViewAsType(source, R.id.pb_good_eva, "field 'pbGoodEva'", ProgressBar.class);
    target.tvGoodEvaNum = Utils.findRequiredViewAsType(source, R.id.tv_good_eva_num, "field 'tvGoodEvaNum'", TextView.class);
    target.pbMediumEva = Utils.findRequiredViewAsType(source, R.id.pb_medium_eva, "field 'pbMediumEva'", ProgressBar.class);
    target.tvMediumEvaNum = Utils.findRequiredViewAsType(source, R.id.tv_medium_eva_num, "field 'tvMediumEvaNum'", TextView.class);
    target.pbBadEva = Utils.findRequiredViewAsType(source, R.id.pb_bad_eva, "field 'pbBadEva'", ProgressBar.class);
    target.tvBadEvaNum = Utils.findRequiredViewAsType(source, R.id.tv_bad_eva_num, "field 'tvBadEvaNum'", TextView.class);
    target.cgEvaText = Utils.findRequiredViewAsType(source, R.id.cg_eva_text, "field 'cgEvaText'", ChipGroup.class);
    // The description names both the field and clickEvent, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_contact_driver, "field 'tvContactDriver' and method 'clickEvent'");
    // castView checks the type separately because the uncast reference is still needed for the
    // listener.
    target.tvContactDriver = Utils.castView(view, R.id.tv_contact_driver, "field 'tvContactDriver'", TextView.class);
    tvContactDriverView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, and the activity's
    // AntiShakeUtils check runs again inside clickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The parameter is final so that this anonymous listener can capture it.
        target.clickEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverInfoActivity target = this.target;
    // A repeated unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivHeadImg = null;
    target.tvDriverName = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvTruckType = null;
    target.tvTruckSize = null;
    target.tvPlateNum = null;
    target.tvWeight = null;
    target.tvDealNum = null;
    target.tvEvaluate = null;
    target.viewLine = null;
    target.tvEvaPercent = null;
    target.llGoodEva = null;
    target.viewLine1 = null;
    target.pbGoodEva = null;
    target.tvGoodEvaNum = null;
    target.pbMediumEva = null;
    target.tvMediumEvaNum = null;
    target.pbBadEva = null;
    target.tvBadEvaNum = null;
    target.cgEvaText = null;
    target.tvContactDriver = null;

    // Detaching the listener drops the view's reference, through the anonymous class, back to this
    // binding and the activity.
    tvContactDriverView.setOnClickListener(null);
    tvContactDriverView = null;
  }
}
