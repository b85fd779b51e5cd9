/*
 * Connects PayPasswordActivity's annotated fields to views found in a root view. It also routes
 * clicks on the submit button and the forgotten-password link to the activity's handlers. The
 * two-argument constructor looks up every view by id and stores the clickable ones so unbind can
 * detach their listeners. unbind clears every field it set, and a second call throws.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class PayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private PayPasswordActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewForgetpassword;

  private View viewPayPassword;

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested type. The string names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.etFirstInputPassword = Utils.findRequiredViewAsType(source, R.id.et_first_input_password, "field 'etFirstInputPassword'", EditText.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.etSecondInputPassword = Utils.findRequiredViewAsType(source, R.id.et_second_input_password, "field 'etSecondInputPassword'", EditText.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    target.etThirdInputPassword = Utils.findRequiredViewAsType(source, R.id.et_third_input_password, "field 'etThirdInputPassword'", EditText.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.etFourthInputPassword = Utils.findRequiredViewAsType(source, R.id.et_fourth_input_password, "field 'etFourthInputPassword'", EditText.class);
    target.llFourth = Utils.findRequiredViewAsType(source, R.id.ll_fourth, "field 'llFourth'", LinearLayout.class);
    // Each clickable view is found once as a plain View, cast into its field, stored for unbind,
    // and given a DebouncingOnClickListener that forwards to the handler.
    view = Utils.findRequiredView(source, R.id.tv_forgetpassword, "field 'tvForgetpassword' and method 'gotoForget'");
    target.tvForgetpassword = Utils.castView(view, R.id.tv_forgetpassword, "field 'tvForgetpassword'", TextView.class);
    viewForgetpassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoForget();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_password, "field 'btnPayPassword' and method 'setPassword'");
    target.btnPayPassword = Utils.castView(view, R.id.btn_pay_password, "field 'btnPayPassword'", Button.class);
    viewPayPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so setPassword can run its own repeated-tap check on it.
        target.setPassword(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etFirstInputPassword = null;
    target.llFirst = null;
    target.etSecondInputPassword = null;
    target.llSecond = null;
    target.etThirdInputPassword = null;
    target.llThird = null;
    target.etFourthInputPassword = null;
    target.llFourth = null;
    target.tvForgetpassword = null;
    target.btnPayPassword = null;

    // The anonymous listeners capture target, so removing them stops these views from referring
    // back to the activity.
    viewForgetpassword.setOnClickListener(null);
    viewForgetpassword = null;
    viewPayPassword.setOnClickListener(null);
    viewPayPassword = null;
  }
}
