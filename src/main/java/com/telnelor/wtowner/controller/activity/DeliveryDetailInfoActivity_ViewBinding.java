/*
 * Binds DeliveryDetailInfoActivity's layout views to its fields and forwards clicks from eight of
 * them to its handlers, undoing this on unbind. Every lookup is required, so a missing id or wrong
 * view type throws during construction. Every handled view uses a debouncing click listener, the
 * two radio buttons included. Each is also kept in a private field so unbind can detach it after
 * the target's fields are nulled. Construct it on the UI thread and unbind once; a second unbind
 * throws.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

/** @noinspection ALL */
public class DeliveryDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which makes a repeated unbind throw.
   */
  private DeliveryDetailInfoActivity target;

  /**
   * Views that carry a click listener, kept so unbind can detach them after the target's own
   * fields are already null.
   */
  private View boundCargoName;

  private View boundLoadTime;

  private View boundUnloadTime;

  private View boundAppointDriver;

  private View boundSubmit;

  private View boundDepositHelp;

  private View boundRefund;

  private View boundNotRefund;

  @UiThread
  public DeliveryDetailInfoActivity_ViewBinding(DeliveryDetailInfoActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryDetailInfoActivity_ViewBinding(final DeliveryDetailInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // Fetched as a plain View, then cast for the field; the same reference receives the listener
    // and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_cargo_name, "field 'etCargoName' and method 'clickEvent'");
    target.etCargoName = Utils.castView(view, R.id.et_cargo_name, "field 'etCargoName'", TextView.class);
    boundCargoName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Tapped views that share clickEvent are told apart only by the view passed in.
        target.clickEvent(v);
      }
    });
    target.etCargoWeight = Utils.findRequiredViewAsType(source, R.id.et_cargo_weight, "field 'etCargoWeight'", EditText.class);
    target.etCargoVolume = Utils.findRequiredViewAsType(source, R.id.et_cargo_volume, "field 'etCargoVolume'", EditText.class);
    target.tvIvTextLoad = Utils.findRequiredViewAsType(source, R.id.tv_iv_text_load, "field 'tvIvTextLoad'", TextView.class);
    target.ivLoadTime = Utils.findRequiredViewAsType(source, R.id.iv_load_time, "field 'ivLoadTime'", ImageView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_load_time, "field 'rlLoadTime' and method 'clickEvent'");
    target.rlLoadTime = Utils.castView(view, R.id.rl_load_time, "field 'rlLoadTime'", RelativeLayout.class);
    boundLoadTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.tvIvTextUnload = Utils.findRequiredViewAsType(source, R.id.tv_iv_text_unload, "field 'tvIvTextUnload'", TextView.class);
    target.ivUnloadTime = Utils.findRequiredViewAsType(source, R.id.iv_unload_time, "field 'ivUnloadTime'", ImageView.class);
    target.tvUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_unload_time, "field 'tvUnloadTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_unload_time, "field 'rlUnloadTime' and method 'clickEvent'");
    target.rlUnloadTime = Utils.castView(view, R.id.rl_unload_time, "field 'rlUnloadTime'", RelativeLayout.class);
    boundUnloadTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_appoint_driver, "field 'tvAppointDriver' and method 'clickEvent'");
    target.tvAppointDriver = Utils.castView(view, R.id.tv_appoint_driver, "field 'tvAppointDriver'", TextView.class);
    boundAppointDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'clickEvent'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    boundSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // Views with no handler, such as this list and the labels, are only assigned here.
    target.rvSmallLabel = Utils.findRequiredViewAsType(source, R.id.rv_small_label, "field 'rvSmallLabel'", RecyclerView.class);
    target.tvTextDeposit = Utils.findRequiredViewAsType(source, R.id.tv_text_deposit, "field 'tvTextDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_deposit_wenhao, "field 'ivDepositWenhao' and method 'deppositDialog'");
    target.ivDepositWenhao = Utils.castView(view, R.id.iv_deposit_wenhao, "field 'ivDepositWenhao'", ImageView.class);
    boundDepositHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Tapping the deposit icon calls deppositDialog with the icon view; the debounce drops
        // rapid repeat taps.
        target.deppositDialog(v);
      }
    });
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_refund, "field 'rbRefund' and method 'onRadiusButtonChanged'");
    target.rbRefund = Utils.castView(view, R.id.rb_refund, "field 'rbRefund'", RadioButton.class);
    boundRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // These radio buttons use click listeners, not checked-change listeners. So
        // onRadiusButtonChanged runs only on a tap that gets past the debounce, including a tap on
        // an already checked button, and never when code calls setChecked. It receives no checked
        // state and must read the button itself.
        target.onRadiusButtonChanged(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_not_refund, "field 'rbNotRefund' and method 'onRadiusButtonChanged'");
    target.rbNotRefund = Utils.castView(view, R.id.rb_not_refund, "field 'rbNotRefund'", RadioButton.class);
    boundNotRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadiusButtonChanged(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies then clears target, so a second call throws at the check below instead of nulling
    // fields twice.
    DeliveryDetailInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; handlers or other code that run later must
    // not rely on them.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etCargoName = null;
    target.etCargoWeight = null;
    target.etCargoVolume = null;
    target.tvIvTextLoad = null;
    target.ivLoadTime = null;
    target.tvLoadTime = null;
    target.rlLoadTime = null;
    target.tvIvTextUnload = null;
    target.ivUnloadTime = null;
    target.tvUnloadTime = null;
    target.rlUnloadTime = null;
    target.etMark = null;
    target.tvAppointDriver = null;
    target.tvSubmit = null;
    target.rvSmallLabel = null;
    target.tvTextDeposit = null;
    target.ivDepositWenhao = null;
    target.etDeposit = null;
    target.rbRefund = null;
    target.rbNotRefund = null;

    // Removes each click listener so no debounced click reaches the activity after unbind, then
    // drops the view reference.
    boundCargoName.setOnClickListener(null);
    boundCargoName = null;
    boundLoadTime.setOnClickListener(null);
    boundLoadTime = null;
    boundUnloadTime.setOnClickListener(null);
    boundUnloadTime = null;
    boundAppointDriver.setOnClickListener(null);
    boundAppointDriver = null;
    boundSubmit.setOnClickListener(null);
    boundSubmit = null;
    boundDepositHelp.setOnClickListener(null);
    boundDepositHelp = null;
    boundRefund.setOnClickListener(null);
    boundRefund = null;
    boundNotRefund.setOnClickListener(null);
    boundNotRefund = null;
  }
}
