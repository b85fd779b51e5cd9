/*
 * Connects AppointDriverActivity's annotated fields and handlers to its layout, and later undoes
 * that connection. The constructor finds each view by id and stores it in the activity. It wires
 * the phone field's text changes to textChange, and clicks on three views to clickEvent through
 * debouncing listeners. It keeps its own references to the listened views, so unbind can detach
 * the listeners after the activity's fields are nulled. unbind works only once per instance.
 */
package com.telnelor.wtowner.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class AppointDriverActivity_ViewBinding implements Unbinder {
  private AppointDriverActivity target;

  private View etTelView;
  private TextWatcher etTelTextWatcher;
  private View tvAppointDriverView;
  private View tvContactDriverView;
  private View cvDriverInfoView;

  @UiThread
  public AppointDriverActivity_ViewBinding(AppointDriverActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in that
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointDriverActivity_ViewBinding(final AppointDriverActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing or the view has the wrong type, and
    // the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // The phone field is fetched once as a plain View, so it can be cast into etTel and also kept
    // for removing the listener.
    view = Utils.findRequiredView(source, R.id.et_tel, "field 'etTel' and method 'textChange'");
    target.etTel = Utils.castView(view, R.id.et_tel, "field 'etTel'", EditText.class);
    etTelView = view;
    // Only onTextChanged forwards to the activity, so textChange runs once per edit with the new
    // text already in the field. The other two callbacks are empty.
    etTelTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etTelTextWatcher);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCertificateState = Utils.findRequiredViewAsType(source, R.id.tv_certificate_state, "field 'tvCertificateState'", TextView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tvPlateNum'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_appoint_driver, "field 'tvAppointDriver' and method 'clickEvent'");
    target.tvAppointDriver = Utils.castView(view, R.id.tv_appoint_driver, "field 'tvAppointDriver'", TextView.class);
    tvAppointDriverView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before clickEvent's own check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_driver, "field 'tvContactDriver' and method 'clickEvent'");
    target.tvContactDriver = Utils.castView(view, R.id.tv_contact_driver, "field 'tvContactDriver'", TextView.class);
    tvContactDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_driver_info, "field 'cvDriverInfo' and method 'clickEvent'");
    target.cvDriverInfo = Utils.castView(view, R.id.cv_driver_info, "field 'cvDriverInfo'", CardView.class);
    cvDriverInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDriverActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etTel = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCertificateState = null;
    target.tvPlateNum = null;
    target.viewLine = null;
    target.tvAppointDriver = null;
    target.tvContactDriver = null;
    target.cvDriverInfo = null;

    ((TextView) etTelView).removeTextChangedListener(etTelTextWatcher);
    etTelTextWatcher = null;
    etTelView = null;
    // Each click listener is cleared through its saved view for the same reason.
    tvAppointDriverView.setOnClickListener(null);
    tvAppointDriverView = null;
    tvContactDriverView.setOnClickListener(null);
    tvContactDriverView = null;
    cvDriverInfoView.setOnClickListener(null);
    cvDriverInfoView = null;
  }
}
