/*
 * Fills SpecifiedOrderActivity's view fields from a root view with ButterKnife's Utils lookups,
 * and sends clicks on four of those views to the activity's clickEvent. The constructor assigns
 * every field and keeps its own reference to each clickable view. unbind then clears those fields
 * and detaches the listeners, so it runs once after construction, and a second call throws.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class SpecifiedOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private SpecifiedOrderActivity target;

  /**
   * These four references exist so unbind can remove click listeners even after the matching
   * target fields have been set to null.
   */
  private View tvDriverSearchView;

  private View tvSearchCompanyView;

  private View tvAddBtnView;

  private View textView25View;

  @UiThread
  public SpecifiedOrderActivity_ViewBinding(SpecifiedOrderActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set; each
    // required lookup fails when its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecifiedOrderActivity_ViewBinding(final SpecifiedOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // Uses findRequiredView and then castView, not one call, because the same View is both stored
    // in a typed field and kept untyped for its listener; the description names both the field and
    // the method for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_driver_search, "field 'tvDriverSearch' and method 'clickEvent'");
    target.tvDriverSearch = Utils.castView(view, R.id.tv_driver_search, "field 'tvDriverSearch'", TextView.class);
    tvDriverSearchView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap calls clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share clickEvent, which has to tell them apart by the id of the
        // view passed in.
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_company, "field 'tvSearchCompany' and method 'clickEvent'");
    target.tvSearchCompany = Utils.castView(view, R.id.tv_search_company, "field 'tvSearchCompany'", TextView.class);
    tvSearchCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_btn, "field 'tvAddBtn' and method 'clickEvent'");
    target.tvAddBtn = Utils.castView(view, R.id.tv_add_btn, "field 'tvAddBtn'", Button.class);
    tvAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView25, "field 'textView25' and method 'clickEvent'");
    target.textView25 = Utils.castView(view, R.id.textView25, "field 'textView25'", TextView.class);
    textView25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.clSearchInfo = Utils.findRequiredViewAsType(source, R.id.cl_search_info, "field 'clSearchInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecifiedOrderActivity target = this.target;
    // Reading the field and nulling it first makes a second unbind fail fast instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etTel = null;
    target.tvDriverSearch = null;
    target.tvSearchCompany = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvPlateNumber = null;
    target.tvAddBtn = null;
    target.textView22 = null;
    target.textView25 = null;
    target.clSearchInfo = null;

    // Listeners are cleared through the saved views because the target's fields were already
    // nulled above.
    tvDriverSearchView.setOnClickListener(null);
    tvDriverSearchView = null;
    tvSearchCompanyView.setOnClickListener(null);
    tvSearchCompanyView = null;
    tvAddBtnView.setOnClickListener(null);
    tvAddBtnView = null;
    textView25View.setOnClickListener(null);
    textView25View = null;
  }
}
