/*
 * Connects an SLDeliveryActivity to the views of its layout and later removes those links. The
 * constructor looks up each required view under the given root, casts it to the declared type and
 * stores it in the activity's fields. It then attaches click, text-change and checked-change
 * listeners that forward to the activity's clickEvent, onWeightChange, onMoneyChange,
 * onRadiusButtonChanged and onCheckBoxChanged methods. Views that carry a listener are also kept
 * in this object's own fields, so that unbind, which may be called only once, can detach each
 * listener after the activity's fields have been cleared.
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

public class SLDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; set in the constructor and nulled by unbind, which uses
   * that null as its sign that bindings were already cleared.
   */
  private SLDeliveryActivity target;

  /**
   * Kept alongside target.llLoadAddress because unbind clears the activity field before it
   * detaches the click listener, so it needs its own reference to the view.
   */
  private View llLoadAddressView;

  private View llUnloadAddressView;

  private View etCargoNameView;

  private View etCargoWeightView;

  /**
   * Stored so unbind can pass this same instance to removeTextChangedListener; a different watcher
   * object would not match, and this one would stay attached.
   */
  private TextWatcher etCargoWeightTextWatcher;

  private View rlLoadTimeView;

  private View rlUnloadTimeView;

  /**
   * Held as a plain View and cast to CompoundButton both when its checked-change listener is
   * attached and when it is removed.
   */
  private View tvVehicleCarView;

  private View tvLessGoodTransitView;

  private View rlSeeMoreInfoView;

  private View etMoneyView;

  private TextWatcher etMoneyTextWatcher;

  private View cbInvoiceView;

  private View tvAppointDriverView;

  private View tvSubmitView;

  /**
   * Binds against the activity's window decor view, so every looked-up id must already be in the
   * activity's content hierarchy when this runs.
   */
  @UiThread
  public SLDeliveryActivity_ViewBinding(SLDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SLDeliveryActivity_ViewBinding(SLDeliveryActivity target, View source) {
    // Each findRequiredView or findRequiredViewAsType call throws if the id is absent or the view
    // has another type, and the quoted description names the field or method in that error
    // message.
    this.target = target;

    // Reused temporary for each view that needs both a field and a listener; it is copied into a
    // dedicated field before it is reassigned.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.etStartAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_start_address_detail, "field 'etStartAddressDetail'", EditText.class);
    // Two-step lookup: the untyped view is fetched first so the same instance can receive the
    // listener, then castView checks that it is a LinearLayout before it goes into the field.
    view = Utils.findRequiredView(source, R.id.ll_load_address, "field 'llLoadAddress' and method 'clickEvent'");
    target.llLoadAddress = Utils.castView(view, R.id.ll_load_address, "field 'llLoadAddress'", LinearLayout.class);
    llLoadAddressView = view;
    // Every click on this row reaches the activity's shared clickEvent, which must tell views
    // apart by the one passed in; Butter Knife's debouncing wrapper drops repeated clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    target.etArrivedAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_arrived_address_detail, "field 'etArrivedAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_unload_address, "field 'llUnloadAddress' and method 'clickEvent'");
    target.llUnloadAddress = Utils.castView(view, R.id.ll_unload_address, "field 'llUnloadAddress'", LinearLayout.class);
    llUnloadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cargo_name, "field 'etCargoName' and method 'clickEvent'");
    // Bound as a TextView with a click listener, so taps on it go through clickEvent like the
    // address rows do.
    target.etCargoName = Utils.castView(view, R.id.et_cargo_name, "field 'etCargoName'", TextView.class);
    etCargoNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.etCargoPackingNum = Utils.findRequiredViewAsType(source, R.id.et_cargo_packing_num, "field 'etCargoPackingNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_cargo_weight, "field 'etCargoWeight' and method 'onWeightChange'");
    target.etCargoWeight = Utils.castView(view, R.id.et_cargo_weight, "field 'etCargoWeight'", EditText.class);
    etCargoWeightView = view;
    // Only onTextChanged forwards, and it fires on every edit: typing "12" calls onWeightChange
    // twice, once after "1" and once after "12", and a programmatic setText on this field triggers
    // it too. The other two callbacks do nothing.
    etCargoWeightTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onWeightChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCargoWeightTextWatcher);
    target.etCargoVolume = Utils.findRequiredViewAsType(source, R.id.et_cargo_volume, "field 'etCargoVolume'", EditText.class);
    target.ivLoadTime = Utils.findRequiredViewAsType(source, R.id.iv_load_time, "field 'ivLoadTime'", ImageView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    // Load-time and unload-time rows both go to clickEvent, so the handler can tell them apart
    // only by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_load_time, "field 'rlLoadTime' and method 'clickEvent'");
    target.rlLoadTime = Utils.castView(view, R.id.rl_load_time, "field 'rlLoadTime'", RelativeLayout.class);
    rlLoadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.ivUnloadTime = Utils.findRequiredViewAsType(source, R.id.iv_unload_time, "field 'ivUnloadTime'", ImageView.class);
    target.tvUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_unload_time, "field 'tvUnloadTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_unload_time, "field 'rlUnloadTime' and method 'clickEvent'");
    target.rlUnloadTime = Utils.castView(view, R.id.rl_unload_time, "field 'rlUnloadTime'", RelativeLayout.class);
    rlUnloadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Both transport-mode radio buttons share onRadiusButtonChanged, which receives the button and
    // its new checked state in p1, so it is called when a button is unchecked as well as when it
    // is checked.
    view = Utils.findRequiredView(source, R.id.tv_vehicle_car, "field 'tvVehicleCar' and method 'onRadiusButtonChanged'");
    target.tvVehicleCar = Utils.castView(view, R.id.tv_vehicle_car, "field 'tvVehicleCar'", RadioButton.class);
    tvVehicleCarView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadiusButtonChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_less_good_transit, "field 'tvLessGoodTransit' and method 'onRadiusButtonChanged'");
    target.tvLessGoodTransit = Utils.castView(view, R.id.tv_less_good_transit, "field 'tvLessGoodTransit'", RadioButton.class);
    tvLessGoodTransitView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadiusButtonChanged(p0, p1);
      }
    });
    target.rlLoadMode = Utils.findRequiredViewAsType(source, R.id.rl_load_mode, "field 'rlLoadMode'", RelativeLayout.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.llInputMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_more_info, "field 'llInputMoreInfo'", LinearLayout.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    target.ivShowMoreInfo = Utils.findRequiredViewAsType(source, R.id.iv_show_more_info, "field 'ivShowMoreInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_more_info, "field 'rlSeeMoreInfo' and method 'clickEvent'");
    target.rlSeeMoreInfo = Utils.castView(view, R.id.rl_see_more_info, "field 'rlSeeMoreInfo'", RelativeLayout.class);
    rlSeeMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Same pattern as the weight field: each change to the amount text calls onMoneyChange once.
    view = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'onMoneyChange'");
    target.etMoney = Utils.castView(view, R.id.et_money, "field 'etMoney'", EditText.class);
    etMoneyView = view;
    etMoneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onMoneyChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etMoneyTextWatcher);
    target.tvTextInvoice = Utils.findRequiredViewAsType(source, R.id.tv_text_invoice, "field 'tvTextInvoice'", TextView.class);
    // The invoice checkbox reports every toggle to onCheckBoxChanged with the new state, for
    // example p1 false when the user clears it.
    view = Utils.findRequiredView(source, R.id.cb_invoice, "field 'cbInvoice' and method 'onCheckBoxChanged'");
    target.cbInvoice = Utils.castView(view, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
    cbInvoiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckBoxChanged(p0, p1);
      }
    });
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.llServiceMoney = Utils.findRequiredViewAsType(source, R.id.ll_service_money, "field 'llServiceMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_appoint_driver, "field 'tvAppointDriver' and method 'clickEvent'");
    target.tvAppointDriver = Utils.castView(view, R.id.tv_appoint_driver, "field 'tvAppointDriver'", TextView.class);
    tvAppointDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Together with the appoint-driver view above, this makes eight views that share the single
    // clickEvent handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'clickEvent'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Bound last and only as a field, with no listener.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  /**
   * May run only once; a second call finds target already null and throws IllegalStateException
   * with "Bindings already cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    SLDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any other work means a repeated call fails fast, even if a later step
    // in this method throws.
    this.target = null;

    // Clears all 35 view references so the activity no longer keeps its old view hierarchy
    // reachable.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvStartAddress = null;
    target.etStartAddressDetail = null;
    target.llLoadAddress = null;
    target.tvArriveAddress = null;
    target.etArrivedAddressDetail = null;
    target.llUnloadAddress = null;
    target.etCargoName = null;
    target.etCargoPackingNum = null;
    target.etCargoWeight = null;
    target.etCargoVolume = null;
    target.ivLoadTime = null;
    target.tvLoadTime = null;
    target.rlLoadTime = null;
    target.ivUnloadTime = null;
    target.tvUnloadTime = null;
    target.rlUnloadTime = null;
    target.tvVehicleCar = null;
    target.tvLessGoodTransit = null;
    target.rlLoadMode = null;
    target.etMark = null;
    target.llInputMoreInfo = null;
    target.tvSeeMore = null;
    target.ivShowMoreInfo = null;
    target.rlSeeMoreInfo = null;
    target.etMoney = null;
    target.tvTextInvoice = null;
    target.cbInvoice = null;
    target.tvServiceMoney = null;
    target.tvText1 = null;
    target.llServiceMoney = null;
    target.tvAppointDriver = null;
    target.tvSubmit = null;
    target.llParent = null;

    // Listeners are detached through this object's own view fields, because the activity's fields
    // were just cleared; each view field is nulled right after its listener is removed.
    llLoadAddressView.setOnClickListener(null);
    llLoadAddressView = null;
    llUnloadAddressView.setOnClickListener(null);
    llUnloadAddressView = null;
    etCargoNameView.setOnClickListener(null);
    etCargoNameView = null;
    ((TextView) etCargoWeightView).removeTextChangedListener(etCargoWeightTextWatcher);
    etCargoWeightTextWatcher = null;
    etCargoWeightView = null;
    rlLoadTimeView.setOnClickListener(null);
    rlLoadTimeView = null;
    rlUnloadTimeView.setOnClickListener(null);
    rlUnloadTimeView = null;
    ((CompoundButton) tvVehicleCarView).setOnCheckedChangeListener(null);
    tvVehicleCarView = null;
    ((CompoundButton) tvLessGoodTransitView).setOnCheckedChangeListener(null);
    tvLessGoodTransitView = null;
    rlSeeMoreInfoView.setOnClickListener(null);
    rlSeeMoreInfoView = null;
    ((TextView) etMoneyView).removeTextChangedListener(etMoneyTextWatcher);
    etMoneyTextWatcher = null;
    etMoneyView = null;
    ((CompoundButton) cbInvoiceView).setOnCheckedChangeListener(null);
    cbInvoiceView = null;
    tvAppointDriverView.setOnClickListener(null);
    tvAppointDriverView = null;
    // The submit view is released last; after this, none of the 13 listeners added by the
    // constructor remain attached.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
