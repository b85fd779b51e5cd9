/*
 * Binds the views of a TransitDetailActivity to its fields and attaches three kinds of listener.
 * Debounced clicks go to clickEvent, onRadiusButtonChanged, deppositDialog and
 * onIsPayRefundChanged. A text watcher on etMoney calls onMoneyChange, and a checked-change
 * listener on cbInvoice calls onCheckBoxChanged. The constructor finds each view by id under a
 * root, verifies its type and stores it on the activity, keeping a separate reference to every
 * view that got a listener, plus the watcher instance. unbind clears the activity's fields, then
 * detaches each listener through those references, and may run only once.
 */
package com.telnelor.wtowner.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class TransitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected and rejected.
   */
  private TransitDetailActivity target;

  private View view2131230940;

  private View view2131230949;

  private View view2131231282;

  /**
   * The exact watcher instance is kept because removeTextChangedListener removes by identity; a
   * new instance built at unbind time would leave the original attached.
   */
  private TextWatcher view2131231282TextWatcher;

  private View view2131230848;

  private View view2131231353;

  private View view2131231490;

  private View view2131231271;

  private View view2131231272;

  private View view2131230916;

  private View view2131231231;

  private View view2131231232;

  @UiThread
  public TransitDetailActivity_ViewBinding(TransitDetailActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransitDetailActivity_ViewBinding(final TransitDetailActivity target, View source) {
    this.target = target;

    View view;
    // Order of binding only decides which missing or mistyped view throws first; every lookup here
    // is required.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tvIvTextLoad = Utils.findRequiredViewAsType(source, R.id.tv_iv_text_load, "field 'tvIvTextLoad'", TextView.class);
    target.ivLoadTime = Utils.findRequiredViewAsType(source, R.id.iv_load_time, "field 'ivLoadTime'", ImageView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    // The two time rows carry the click listeners, not their icons or labels, and both route to
    // clickEvent.
    view = Utils.findRequiredView(source, R.id.rl_load_time, "field 'rlLoadTime' and method 'clickEvent'");
    target.rlLoadTime = Utils.castView(view, R.id.rl_load_time, "field 'rlLoadTime'", RelativeLayout.class);
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    target.tvIvTextUnload = Utils.findRequiredViewAsType(source, R.id.tv_iv_text_unload, "field 'tvIvTextUnload'", TextView.class);
    target.ivUnloadTime = Utils.findRequiredViewAsType(source, R.id.iv_unload_time, "field 'ivUnloadTime'", ImageView.class);
    target.tvUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_unload_time, "field 'tvUnloadTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_unload_time, "field 'rlUnloadTime' and method 'clickEvent'");
    target.rlUnloadTime = Utils.castView(view, R.id.rl_unload_time, "field 'rlUnloadTime'", RelativeLayout.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    // findRequiredView throws when the id is missing, so every view bound here must exist under
    // the given root.
    view = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'onMoneyChange'");
    target.etMoney = Utils.castView(view, R.id.et_money, "field 'etMoney'", EditText.class);
    view2131231282 = view;
    // Only onTextChanged forwards to the activity, and the other two callbacks are empty. Because
    // onMoneyChange takes no arguments, it gets no text from the watcher.
    view2131231282TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Fires on every edit, including text set from code, so a setText on etMoney made while
        // handling onMoneyChange would trigger it again.
        target.onMoneyChange();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231282TextWatcher);
    target.tvTextInvoice = Utils.findRequiredViewAsType(source, R.id.tv_text_invoice, "field 'tvTextInvoice'", TextView.class);
    // The checkbox uses a checked-change listener, not a debounced click. onCheckBoxChanged
    // therefore runs without debouncing, for toggles made by setChecked in code as well as by
    // taps.
    view = Utils.findRequiredView(source, R.id.cb_invoice, "field 'cbInvoice' and method 'onCheckBoxChanged'");
    target.cbInvoice = Utils.castView(view, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
    view2131230848 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Passes the button and its new state straight through; for example, isChecked is true
        // when the box has just been ticked.
        target.onCheckBoxChanged(button, isChecked);
      }
    });
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvWeightVolume = Utils.findRequiredViewAsType(source, R.id.tv_weight_volume, "field 'tvWeightVolume'", TextView.class);
    target.llServiceMoney = Utils.findRequiredViewAsType(source, R.id.ll_service_money, "field 'llServiceMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_appoint_driver, "field 'tvAppointDriver' and method 'clickEvent'");
    target.tvAppointDriver = Utils.castView(view, R.id.tv_appoint_driver, "field 'tvAppointDriver'", TextView.class);
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'clickEvent'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    // The radio buttons get click listeners rather than checked-change listeners, so
    // onRadiusButtonChanged runs only for taps, not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.rb_to_door, "field 'rbToDoor' and method 'onRadiusButtonChanged'");
    target.rbToDoor = Utils.castView(view, R.id.rb_to_door, "field 'rbToDoor'", RadioButton.class);
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // rbToDoor and rbGoodToDoor share this handler, which receives the tapped button and can
        // tell the two apart by it.
        target.onRadiusButtonChanged(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_good_to_door, "field 'rbGoodToDoor' and method 'onRadiusButtonChanged'");
    target.rbGoodToDoor = Utils.castView(view, R.id.rb_good_to_door, "field 'rbGoodToDoor'", RadioButton.class);
    view2131231272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRadiusButtonChanged(clicked);
      }
    });
    // The four contact fields are plain EditText bindings with no listeners attached.
    target.etCaseLinkMan = Utils.findRequiredViewAsType(source, R.id.et_case_link_man, "field 'etCaseLinkMan'", EditText.class);
    target.etCaseLinkTel = Utils.findRequiredViewAsType(source, R.id.et_case_link_tel, "field 'etCaseLinkTel'", EditText.class);
    target.etAimLinkMan = Utils.findRequiredViewAsType(source, R.id.et_aim_link_man, "field 'etAimLinkMan'", EditText.class);
    target.etAimLinkTel = Utils.findRequiredViewAsType(source, R.id.et_aim_link_tel, "field 'etAimLinkTel'", EditText.class);
    target.tvTextDeposit = Utils.findRequiredViewAsType(source, R.id.tv_text_deposit, "field 'tvTextDeposit'", TextView.class);
    // Only the icon beside the deposit label is clickable, and it calls deppositDialog with the
    // icon view.
    view = Utils.findRequiredView(source, R.id.iv_deposit_wenhao, "field 'ivDepositWenhao' and method 'deppositDialog'");
    target.ivDepositWenhao = Utils.castView(view, R.id.iv_deposit_wenhao, "field 'ivDepositWenhao'", ImageView.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deppositDialog(clicked);
      }
    });
    // etDeposit gets no listener, so edits to it trigger nothing here, unlike etMoney.
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
    // rbRefund and rbNotRefund follow the same pattern as the delivery pair, both feeding
    // onIsPayRefundChanged through debounced clicks.
    view = Utils.findRequiredView(source, R.id.rb_refund, "field 'rbRefund' and method 'onIsPayRefundChanged'");
    target.rbRefund = Utils.castView(view, R.id.rb_refund, "field 'rbRefund'", RadioButton.class);
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIsPayRefundChanged(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_not_refund, "field 'rbNotRefund' and method 'onIsPayRefundChanged'");
    target.rbNotRefund = Utils.castView(view, R.id.rb_not_refund, "field 'rbNotRefund'", RadioButton.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIsPayRefundChanged(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransitDetailActivity target = this.target;
    // A second call throws instead of touching listeners that were already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are detached, which is why the detach steps below rely
    // on the kept view references rather than these fields.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvIvTextLoad = null;
    target.ivLoadTime = null;
    target.tvLoadTime = null;
    target.rlLoadTime = null;
    target.tvIvTextUnload = null;
    target.ivUnloadTime = null;
    target.tvUnloadTime = null;
    target.rlUnloadTime = null;
    target.etMark = null;
    target.etMoney = null;
    target.tvTextInvoice = null;
    target.cbInvoice = null;
    target.tvServiceMoney = null;
    target.tvWeightVolume = null;
    target.llServiceMoney = null;
    target.tvAppointDriver = null;
    target.tvSubmit = null;
    target.rbToDoor = null;
    target.rbGoodToDoor = null;
    target.etCaseLinkMan = null;
    target.etCaseLinkTel = null;
    target.etAimLinkMan = null;
    target.etAimLinkTel = null;
    target.tvTextDeposit = null;
    target.ivDepositWenhao = null;
    target.etDeposit = null;
    target.rbRefund = null;
    target.rbNotRefund = null;

    // Each kept view loses its listener and is then released; each view is handled on its own, so
    // no step depends on another.
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    ((TextView) view2131231282).removeTextChangedListener(view2131231282TextWatcher);
    // The watcher was removed just above using the same instance stored at bind time, so both
    // references can now be dropped.
    view2131231282TextWatcher = null;
    view2131231282 = null;
    ((CompoundButton) view2131230848).setOnCheckedChangeListener(null);
    // Passing null to setOnCheckedChangeListener on the line above detached onCheckBoxChanged from
    // cbInvoice.
    view2131230848 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231490.setOnClickListener(null);
    view2131231490 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
  }
}
