/*
 * Connects ForgetPasswordActivity's ten annotated fields to views by id and sends taps on the send
 * and confirm buttons to sendCode and confirm through debouncing listeners. The lookups search
 * either the window's decor view or the source view passed in, so binding must happen after the
 * content view is set. unbind clears every field and both listeners, and a second call throws.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as already cleared.
   */
  private ForgetPasswordActivity target;

  /**
   * Held apart from target.btnSendsms so unbind can still reach the button after that field is set
   * to null.
   */
  private View btnSendsmsView;

  private View btnConfirmView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the decor view, so an id anywhere in the window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // etPwd1 is checked only against TextView, so an EditText in the layout also passes, since
    // EditText extends TextView.
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", TextView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description names both the field and the method, so the error for a missing id points at
    // both of them.
    view = Utils.findRequiredView(source, R.id.btn_sendsms, "field 'btnSendsms' and method 'sendCode'");
    target.btnSendsms = Utils.castView(view, R.id.btn_sendsms, "field 'btnSendsms'", Button.class);
    btnSendsmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode(p0);
      }
    });
    // Lookups run in field order, and the first id that fails stops binding with an exception.
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Each button gets its own debouncing listener. sendCode and confirm also run their own
    // AntiShakeUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etPwd1 = null;
    target.llFirst = null;
    target.etPwd2 = null;
    target.llSecond = null;
    target.etCode = null;
    target.btnSendsms = null;
    target.llThird = null;
    target.btnConfirm = null;

    // Each anonymous listener captures the final target, so it is removed to release the activity
    // along with the view reference.
    btnSendsmsView.setOnClickListener(null);
    btnSendsmsView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
