/*
 * Connects AddMemberActivity's annotated fields and its click handler to the views of its layout.
 * Three views send clicks, each through a debouncing listener, to the single searchInfo method,
 * which tells them apart by view id: the add button, the driver search and the company search.
 * Only the add button is also stored in a field; the two search views are kept solely so their
 * listeners can be removed. unbind clears every field and listener once and throws if it is called
 * a second time.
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

public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  private View tvAddBtnView;
  private View tvDriverSearchView;
  private View tvSearchCompanyView;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // Binds against the window's decor view, so the ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.clSearchInfo = Utils.findRequiredViewAsType(source, R.id.cl_search_info, "field 'clSearchInfo'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    // The add button is both a field and a click source, so it is found once, cast to Button for
    // the field, and kept in tvAddBtnView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_add_btn, "field 'tvAddBtn' and method 'searchInfo'");
    target.tvAddBtn = Utils.castView(view, R.id.tv_add_btn, "field 'tvAddBtn'", Button.class);
    tvAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchInfo(p0);
      }
    });
    // This search view has no matching field, so it is only looked up and given a listener; the
    // message text names the method alone.
    view = Utils.findRequiredView(source, R.id.tv_driver_search, "method 'searchInfo'");
    tvDriverSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_company, "method 'searchInfo'");
    tvSearchCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchInfo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberActivity target = this.target;
    // target is cleared right after this check, so calling unbind a second time throws instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etTel = null;
    target.ivHeadImg = null;
    target.clSearchInfo = null;
    target.tvName = null;
    target.tvCertification = null;
    target.tvPlateNumber = null;
    target.tvAddBtn = null;

    // Each listener is removed through its saved view reference, then that reference is dropped so
    // the binding holds no views.
    tvAddBtnView.setOnClickListener(null);
    tvAddBtnView = null;
    tvDriverSearchView.setOnClickListener(null);
    tvDriverSearchView = null;
    tvSearchCompanyView.setOnClickListener(null);
    tvSearchCompanyView = null;
  }
}
