/*
 * Binds the views of the project publishing screen to fields on a PublishProjectActivity and
 * routes their events to its methods. The constructor looks up each view by resource id under a
 * root view, stores it on the activity and attaches click, text-change or checked-change listeners
 * that forward to clickEvent, onWeightChange or onRadiusButtonChanged. Views carrying listeners
 * are also kept in private fields here so that unbind can detach those listeners later. unbind
 * must run at most once after construction; it clears the activity's view fields and removes every
 * listener this class attached.
 */
package com.telnelor.wtowner.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

public class PublishProjectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call.
   */
  private PublishProjectActivity target;

  /**
   * Each View field below keeps a view that received a listener, so unbind can detach it without
   * looking the view up again.
   */
  private View cargoNameView;

  /**
   * Held because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher cargoWeightTextWatcher;

  private View cargoWeightView;

  private View lessGoodTransitView;

  private View vehicleCarView;

  private View loadAddressView;

  private View unloadAddressView;

  private View loadTimeView;

  private View unloadTimeView;

  private View tenderEndTimeView;

  private View seeMoreInfoView;

  private View submitView;

  private View publishProjectView;

  @UiThread
  public PublishProjectActivity_ViewBinding(PublishProjectActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window; the content
    // view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishProjectActivity_ViewBinding(final PublishProjectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.llInputMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_more_info, "field 'llInputMoreInfo'", LinearLayout.class);
    target.ivShowMoreInfo = Utils.findRequiredViewAsType(source, R.id.iv_show_more_info, "field 'ivShowMoreInfo'", ImageView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_unload_time, "field 'tvUnloadTime'", TextView.class);
    // The view is looked up once and cast separately because the same object serves as the
    // activity field, the listener host and the value saved for unbind.
    view = Utils.findRequiredView(source, R.id.et_cargo_name, "field 'etCargoName' and method 'clickEvent'");
    target.etCargoName = Utils.castView(view, R.id.et_cargo_name, "field 'etCargoName'", TextView.class);
    cargoNameView = view;
    // The debouncing listener drops repeat clicks arriving in quick succession and passes the rest
    // to doClick. Many views below send their clicks to the same clickEvent, which receives the
    // clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is the final constructor parameter, so this listener keeps the activity reachable
        // for as long as the view holds it.
        target.clickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cargo_weight, "field 'etCargoWeight' and method 'onWeightChange'");
    target.etCargoWeight = Utils.castView(view, R.id.et_cargo_weight, "field 'etCargoWeight'", EditText.class);
    cargoWeightView = view;
    // Only onTextChanged does anything; the other two callbacks are required by the interface and
    // left empty.
    cargoWeightTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Runs on every edit, including text set from code, so onWeightChange is called once per
        // change.
        target.onWeightChange();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(cargoWeightTextWatcher);
    // Both radio buttons report to onRadiusButtonChanged. The listener fires when a button becomes
    // checked and also when it becomes unchecked, and isChecked tells the two apart.
    view = Utils.findRequiredView(source, R.id.tv_less_good_transit, "field 'tvLessGoodTransit' and method 'onRadiusButtonChanged'");
    target.tvLessGoodTransit = Utils.castView(view, R.id.tv_less_good_transit, "field 'tvLessGoodTransit'", RadioButton.class);
    lessGoodTransitView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadiusButtonChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vehicle_car, "field 'tvVehicleCar' and method 'onRadiusButtonChanged'");
    target.tvVehicleCar = Utils.castView(view, R.id.tv_vehicle_car, "field 'tvVehicleCar'", RadioButton.class);
    vehicleCarView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadiusButtonChanged(button, isChecked);
      }
    });
    // These views are only stored on the activity and get no listener, so unbind has nothing to
    // detach for them.
    target.etStartAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_start_address_detail, "field 'etStartAddressDetail'", EditText.class);
    target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.etArrivedAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_arrived_address_detail, "field 'etArrivedAddressDetail'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.etCargoVolume = Utils.findRequiredViewAsType(source, R.id.et_cargo_volume, "field 'etCargoVolume'", EditText.class);
    // The load and unload address rows share clickEvent with the time rows, the more-info row and
    // the submit button.
    view = Utils.findRequiredView(source, R.id.ll_load_address, "field 'llLoadAddress' and method 'clickEvent'");
    target.llLoadAddress = Utils.castView(view, R.id.ll_load_address, "field 'llLoadAddress'", LinearLayout.class);
    loadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unload_address, "field 'llUnloadAddress' and method 'clickEvent'");
    target.llUnloadAddress = Utils.castView(view, R.id.ll_unload_address, "field 'llUnloadAddress'", LinearLayout.class);
    unloadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    target.etCargoPackingNum = Utils.findRequiredViewAsType(source, R.id.et_cargo_packing_num, "field 'etCargoPackingNum'", EditText.class);
    target.ivLoadTime = Utils.findRequiredViewAsType(source, R.id.iv_load_time, "field 'ivLoadTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_load_time, "field 'rlLoadTime' and method 'clickEvent'");
    target.rlLoadTime = Utils.castView(view, R.id.rl_load_time, "field 'rlLoadTime'", RelativeLayout.class);
    loadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    target.ivUnloadTime = Utils.findRequiredViewAsType(source, R.id.iv_unload_time, "field 'ivUnloadTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_unload_time, "field 'rlUnloadTime' and method 'clickEvent'");
    target.rlUnloadTime = Utils.castView(view, R.id.rl_unload_time, "field 'rlUnloadTime'", RelativeLayout.class);
    unloadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    target.ivTenderEndTime = Utils.findRequiredViewAsType(source, R.id.iv_tender_end_time, "field 'ivTenderEndTime'", ImageView.class);
    target.tvTenderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_tender_end_time, "field 'tvTenderEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tender_end_time, "field 'rlTenderEndTime' and method 'clickEvent'");
    target.rlTenderEndTime = Utils.castView(view, R.id.rl_tender_end_time, "field 'rlTenderEndTime'", RelativeLayout.class);
    tenderEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    target.rlLoadMode = Utils.findRequiredViewAsType(source, R.id.rl_load_mode, "field 'rlLoadMode'", RelativeLayout.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_more_info, "field 'rlSeeMoreInfo' and method 'clickEvent'");
    target.rlSeeMoreInfo = Utils.castView(view, R.id.rl_see_more_info, "field 'rlSeeMoreInfo'", RelativeLayout.class);
    seeMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'clickEvent'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // No activity field is set for this view; it is found only to attach the click handler, and
    // publishProjectView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_publish_project, "method 'clickEvent'");
    publishProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishProjectActivity target = this.target;
    // A second unbind fails here rather than dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call is detected even if a later step throws.
    this.target = null;

    // After this, activity code that reads these view fields gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.llInputMoreInfo = null;
    target.ivShowMoreInfo = null;
    target.tvLoadTime = null;
    target.tvUnloadTime = null;
    target.etCargoName = null;
    target.etCargoWeight = null;
    target.tvLessGoodTransit = null;
    target.tvVehicleCar = null;
    target.etStartAddressDetail = null;
    target.tvArriveAddress = null;
    target.tvStartAddress = null;
    target.etArrivedAddressDetail = null;
    target.etMoney = null;
    target.etPrice = null;
    target.etMark = null;
    target.etCargoVolume = null;
    target.llLoadAddress = null;
    target.llUnloadAddress = null;
    target.etCargoPackingNum = null;
    target.ivLoadTime = null;
    target.rlLoadTime = null;
    target.ivUnloadTime = null;
    target.rlUnloadTime = null;
    target.ivTenderEndTime = null;
    target.tvTenderEndTime = null;
    target.rlTenderEndTime = null;
    target.rlLoadMode = null;
    target.tvSeeMore = null;
    target.rlSeeMoreInfo = null;
    target.tvSubmit = null;
    target.llParent = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it.
    cargoNameView.setOnClickListener(null);
    cargoNameView = null;
    ((TextView) cargoWeightView).removeTextChangedListener(cargoWeightTextWatcher);
    cargoWeightTextWatcher = null;
    cargoWeightView = null;
    ((CompoundButton) lessGoodTransitView).setOnCheckedChangeListener(null);
    lessGoodTransitView = null;
    ((CompoundButton) vehicleCarView).setOnCheckedChangeListener(null);
    vehicleCarView = null;
    loadAddressView.setOnClickListener(null);
    loadAddressView = null;
    unloadAddressView.setOnClickListener(null);
    unloadAddressView = null;
    loadTimeView.setOnClickListener(null);
    loadTimeView = null;
    unloadTimeView.setOnClickListener(null);
    unloadTimeView = null;
    tenderEndTimeView.setOnClickListener(null);
    tenderEndTimeView = null;
    seeMoreInfoView.setOnClickListener(null);
    seeMoreInfoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    // This view has no activity field, so the private field is the only place its listener can be
    // detached from.
    publishProjectView.setOnClickListener(null);
    publishProjectView = null;
  }
}
