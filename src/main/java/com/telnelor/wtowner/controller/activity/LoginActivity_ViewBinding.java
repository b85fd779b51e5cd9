/*
 * Wires the login screen's views to a LoginActivity. The constructor looks up each view by id,
 * stores the typed views in the activity's fields, and attaches listeners that forward text edits
 * and clicks to the activity's methods. unbind reverses this: it nulls those fields and detaches
 * every listener the constructor added. The kept views and watchers exist only so unbind can
 * detach exactly the objects the constructor attached.
 */
package com.telnelor.wtowner.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnelor.wtowner.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are gone, and
   * unbind relies on that to refuse a second run.
   */
  private LoginActivity target;

  /**
   * Each view7f… field holds a view that got a listener. It is kept so unbind can reach the view
   * after the activity's own field has been nulled.
   */
  private View view7f09008c;

  /**
   * Kept so unbind can pass this same instance to removeTextChangedListener, which removes only
   * the watcher object it is handed.
   */
  private TextWatcher view7f09008cTextWatcher;

  private View view7f090089;

  private TextWatcher view7f090089TextWatcher;

  private View view7f0902de;

  private View view7f09024a;

  private View view7f090242;

  private View view7f090243;

  private View view7f090246;

  private View view7f090247;

  private View view7f0902dd;

  private View view7f090485;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; otherwise
   * every required lookup below fails.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_input_phone_number, "field 'etInputPhoneNumber' and method 'attemptLogin'");
    target.etInputPhoneNumber = Utils.castView(view, R.id.et_input_phone_number, "field 'etInputPhoneNumber'", EditText.class);
    view7f09008c = view;
    // Only onTextChanged forwards, so attemptLogin runs on every single edit of the phone number,
    // including text set from code, not once per finished entry.
    view7f09008cTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.attemptLogin();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09008cTextWatcher);
    // Views with no listener are stored on the activity only. unbind has nothing to detach from
    // them, so they get no field here.
    target.ivLoginPassword = Utils.findRequiredViewAsType(source, R.id.iv_login_password, "field 'ivLoginPassword'", ImageView.class);
    target.viewLoginCutLine = Utils.findRequiredView(source, R.id.view_login_cut_line, "field 'viewLoginCutLine'");
    // The verification code field uses the same watcher pattern, so an edit to either input
    // triggers attemptLogin.
    view = Utils.findRequiredView(source, R.id.et_input_verification_code, "field 'etInputVerificationCode' and method 'attemptLogin'");
    target.etInputVerificationCode = Utils.castView(view, R.id.et_input_verification_code, "field 'etInputVerificationCode'", EditText.class);
    view7f090089 = view;
    view7f090089TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.attemptLogin();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090089TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code_btn, "field 'tvGetVerificationCodeBtn' and method 'sendCode'");
    target.tvGetVerificationCodeBtn = Utils.castView(view, R.id.tv_get_verification_code_btn, "field 'tvGetVerificationCodeBtn'", TextView.class);
    view7f0902de = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls sendCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'login'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    target.tvSaveTroubleNumber = Utils.findRequiredViewAsType(source, R.id.tv_save_trouble_number, "field 'tvSaveTroubleNumber'", TextView.class);
    // tv_agreement1 to tv_agreement3 all call gotoInfo, so that method must tell them apart by the
    // view it receives. These views are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_agreement1, "method 'gotoInfo'");
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "method 'gotoInfo'");
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement3, "method 'gotoInfo'");
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoInfo(p0);
      }
    });
    // tv_agreement4 and tv_agreement5 share gotoInfo2 the same way.
    view = Utils.findRequiredView(source, R.id.tv_agreement4, "method 'gotoInfo2'");
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoInfo2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement5, "method 'gotoInfo2'");
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoInfo2(p0);
      }
    });
    // tv_call forwards to call with the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'call'");
    view7f090485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call reports the bindings as cleared even if a later step in this
    // method threw.
    this.target = null;

    // After this, any activity code that reads these fields gets null. Nothing may touch them once
    // unbind has run.
    target.etInputPhoneNumber = null;
    target.ivLoginPassword = null;
    target.viewLoginCutLine = null;
    target.etInputVerificationCode = null;
    target.tvGetVerificationCodeBtn = null;
    target.btnSubmit = null;
    target.tvSaveTroubleNumber = null;

    ((TextView) view7f09008c).removeTextChangedListener(view7f09008cTextWatcher);
    // The watcher is removed from the view before both references are dropped. Removing any other
    // instance would leave the original attached.
    view7f09008cTextWatcher = null;
    view7f09008c = null;
    ((TextView) view7f090089).removeTextChangedListener(view7f090089TextWatcher);
    view7f090089TextWatcher = null;
    view7f090089 = null;
    // Setting the click listener to null cuts the path from the view back to the activity through
    // the anonymous listener.
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
  }
}
