/*
 * Binds the views of DeliveryActivity's layout to that activity's fields and routes their click,
 * text and check events to its handler methods, then undoes all of it on unbind. The constructor
 * looks up each view by id, casts it to the field's type and assigns it. For the thirteen views
 * that have a handler, it also keeps the view in a private field so unbind can detach the listener
 * later. Construct it on the UI thread after the layout is in place, and call unbind once; a
 * second call throws.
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

/** @noinspection ALL*/
public class DeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which marks the binding as
   * spent.
   */
  private DeliveryActivity target;

  /**
   * Views that got a listener are held here as well, because unbind nulls the target's fields
   * before it detaches listeners and needs references that survive that step.
   */
  private View boundCargoName;

  private View boundCargoWeight;

  /**
   * Kept so unbind can remove this exact watcher instance, since removeTextChangedListener matches
   * by instance.
   */
  private TextWatcher cargoWeightWatcher;

  private View boundLessGoodTransit;

  private View boundVehicleCar;

  private View boundSeeMoreInfo;

  private View boundMoney;

  /**
   * Same reason as the weight watcher: unbind needs the very instance that was added.
   */
  private TextWatcher moneyWatcher;

  private View boundSubmit;

  private View boundLoadAddress;

  private View boundUnloadAddress;

  private View boundLoadTime;

  private View boundUnloadTime;

  private View boundInvoice;

  private View boundAppointDriver;

  @UiThread
  public DeliveryActivity_ViewBinding(DeliveryActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryActivity_ViewBinding(final DeliveryActivity target, View source) {
    // Every lookup is required: if an id is missing or the view is not of the cast type,
    // ButterKnife throws with the quoted field description in its message. A layout change that
    // drops or retypes one of these ids therefore breaks construction.
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.etStartAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_start_address_detail, "field 'etStartAddressDetail'", EditText.class);
    target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    target.etArrivedAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_arrived_address_detail, "field 'etArrivedAddressDetail'", EditText.class);
    // Views with a handler are fetched as a plain View first and then cast, so the same reference
    // serves the field, the listener and the bound field.
    view = Utils.findRequiredView(source, R.id.et_cargo_name, "field 'etCargoName' and method 'clickEvent'");
    target.etCargoName = Utils.castView(view, R.id.et_cargo_name, "field 'etCargoName'", TextView.class);
    boundCargoName = view;
    // Debouncing listener: after one click is handled, further clicks on any debounced view are
    // ignored until the main thread runs ButterKnife's queued re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here shares clickEvent, which receives the tapped view so it can
        // branch on it.
        target.clickEvent(v);
      }
    });
    target.etCargoPackingNum = Utils.findRequiredViewAsType(source, R.id.et_cargo_packing_num, "field 'etCargoPackingNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_cargo_weight, "field 'etCargoWeight' and method 'onWeightChange'");
    target.etCargoWeight = Utils.castView(view, R.id.et_cargo_weight, "field 'etCargoWeight'", EditText.class);
    boundCargoWeight = view;
    // Only afterTextChanged forwards, passing the final Editable. It runs for every edit,
    // including programmatic setText calls on etCargoWeight.
    cargoWeightWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onWeightChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(cargoWeightWatcher);
    target.etCargoVolume = Utils.findRequiredViewAsType(source, R.id.et_cargo_volume, "field 'etCargoVolume'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_less_good_transit, "field 'tvLessGoodTransit' and method 'onRadiusButtonChanged'");
    target.tvLessGoodTransit = Utils.castView(view, R.id.tv_less_good_transit, "field 'tvLessGoodTransit'", RadioButton.class);
    boundLessGoodTransit = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires on both check and uncheck, and also on programmatic setChecked. If these two
        // buttons share a RadioGroup, one switch produces two calls: false for the old button,
        // then true for the new one.
        target.onRadiusButtonChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vehicle_car, "field 'tvVehicleCar' and method 'onRadiusButtonChanged'");
    target.tvVehicleCar = Utils.castView(view, R.id.tv_vehicle_car, "field 'tvVehicleCar'", RadioButton.class);
    boundVehicleCar = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadiusButtonChanged(buttonView, isChecked);
      }
    });
    target.llInputMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_more_info, "field 'llInputMoreInfo'", LinearLayout.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    target.ivShowMoreInfo = Utils.findRequiredViewAsType(source, R.id.iv_show_more_info, "field 'ivShowMoreInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_more_info, "field 'rlSeeMoreInfo' and method 'clickEvent'");
    target.rlSeeMoreInfo = Utils.castView(view, R.id.rl_see_more_info, "field 'rlSeeMoreInfo'", RelativeLayout.class);
    boundSeeMoreInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'onMoneyChange'");
    target.etMoney = Utils.castView(view, R.id.et_money, "field 'etMoney'", EditText.class);
    boundMoney = view;
    moneyWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Unlike the weight watcher, this one forwards from onTextChanged and passes nothing, so
        // onMoneyChange has to read etMoney itself; the edit is already applied at this point.
        target.onMoneyChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(moneyWatcher);
    target.tvTextInvoice = Utils.findRequiredViewAsType(source, R.id.tv_text_invoice, "field 'tvTextInvoice'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'clickEvent'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    boundSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_load_address, "field 'llLoadAddress' and method 'clickEvent'");
    target.llLoadAddress = Utils.castView(view, R.id.ll_load_address, "field 'llLoadAddress'", LinearLayout.class);
    boundLoadAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unload_address, "field 'llUnloadAddress' and method 'clickEvent'");
    target.llUnloadAddress = Utils.castView(view, R.id.ll_unload_address, "field 'llUnloadAddress'", LinearLayout.class);
    boundUnloadAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_load_time, "field 'rlLoadTime' and method 'clickEvent'");
    target.rlLoadTime = Utils.castView(view, R.id.rl_load_time, "field 'rlLoadTime'", RelativeLayout.class);
    boundLoadTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unload_time, "field 'rlUnloadTime' and method 'clickEvent'");
    target.rlUnloadTime = Utils.castView(view, R.id.rl_unload_time, "field 'rlUnloadTime'", RelativeLayout.class);
    boundUnloadTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.rlLoadMode = Utils.findRequiredViewAsType(source, R.id.rl_load_mode, "field 'rlLoadMode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_invoice, "field 'cbInvoice' and method 'onCheckBoxChanged'");
    target.cbInvoice = Utils.castView(view, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
    boundInvoice = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Receives the new checked state on every change, including changes made by code through
        // setChecked.
        target.onCheckBoxChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint_driver, "field 'tvAppointDriver' and method 'clickEvent'");
    target.tvAppointDriver = Utils.castView(view, R.id.tv_appoint_driver, "field 'tvAppointDriver'", TextView.class);
    boundAppointDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // The remaining views get no listener and are only assigned, so unbind just nulls them.
    target.ivLoadTime = Utils.findRequiredViewAsType(source, R.id.iv_load_time, "field 'ivLoadTime'", ImageView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    target.ivUnloadTime = Utils.findRequiredViewAsType(source, R.id.iv_unload_time, "field 'ivUnloadTime'", ImageView.class);
    target.tvUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_unload_time, "field 'tvUnloadTime'", TextView.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.llServiceMoney = Utils.findRequiredViewAsType(source, R.id.ll_service_money, "field 'llServiceMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and clears target first, so a second unbind sees null and throws instead of running
    // over already cleared fields.
    DeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any code that touches these
    // fields after unbind gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvStartAddress = null;
    target.etStartAddressDetail = null;
    target.tvArriveAddress = null;
    target.etArrivedAddressDetail = null;
    target.etCargoName = null;
    target.etCargoPackingNum = null;
    target.etCargoWeight = null;
    target.etCargoVolume = null;
    target.tvLessGoodTransit = null;
    target.tvVehicleCar = null;
    target.llInputMoreInfo = null;
    target.tvSeeMore = null;
    target.ivShowMoreInfo = null;
    target.rlSeeMoreInfo = null;
    target.etMoney = null;
    target.tvTextInvoice = null;
    target.tvServiceMoney = null;
    target.tvSubmit = null;
    target.llParent = null;
    target.llLoadAddress = null;
    target.llUnloadAddress = null;
    target.rlLoadTime = null;
    target.rlUnloadTime = null;
    target.rlLoadMode = null;
    target.cbInvoice = null;
    target.tvAppointDriver = null;
    target.ivLoadTime = null;
    target.tvLoadTime = null;
    target.ivUnloadTime = null;
    target.tvUnloadTime = null;
    target.etMark = null;
    target.llServiceMoney = null;

    // Detaching the listeners stops events from reaching the activity after unbind. Each text
    // watcher is removed using the instance stored at bind time, so that removal has to come
    // before the watcher field is cleared.
    boundCargoName.setOnClickListener(null);
    boundCargoName = null;
    ((TextView) boundCargoWeight).removeTextChangedListener(cargoWeightWatcher);
    cargoWeightWatcher = null;
    boundCargoWeight = null;
    ((CompoundButton) boundLessGoodTransit).setOnCheckedChangeListener(null);
    boundLessGoodTransit = null;
    ((CompoundButton) boundVehicleCar).setOnCheckedChangeListener(null);
    boundVehicleCar = null;
    boundSeeMoreInfo.setOnClickListener(null);
    boundSeeMoreInfo = null;
    ((TextView) boundMoney).removeTextChangedListener(moneyWatcher);
    moneyWatcher = null;
    boundMoney = null;
    boundSubmit.setOnClickListener(null);
    boundSubmit = null;
    boundLoadAddress.setOnClickListener(null);
    boundLoadAddress = null;
    boundUnloadAddress.setOnClickListener(null);
    boundUnloadAddress = null;
    boundLoadTime.setOnClickListener(null);
    boundLoadTime = null;
    boundUnloadTime.setOnClickListener(null);
    boundUnloadTime = null;
    ((CompoundButton) boundInvoice).setOnCheckedChangeListener(null);
    boundInvoice = null;
    boundAppointDriver.setOnClickListener(null);
    boundAppointDriver = null;
  }
}
