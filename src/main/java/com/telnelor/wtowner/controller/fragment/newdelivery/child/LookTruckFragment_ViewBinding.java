/*
 * Connects LookTruckFragment's view fields to the views in its layout and routes their events to
 * the fragment's handler methods. The constructor finds each view by id and casts it. For
 * interactive views it also installs a listener that forwards to the fragment: five clickable
 * views go to loadAddress, four checkboxes to their own change methods, and two text views to
 * change methods through text watchers. Each view that gets a listener is also kept in a private
 * field. unbind first clears the fragment's fields, then uses these kept references to detach
 * exactly the listeners that were added.
 */
package com.telnelor.wtowner.controller.fragment.newdelivery.child;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.view.WrapContentHeightViewPager;

public class LookTruckFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  private LookTruckFragment target;

  /**
   * Each View field here keeps a view that was given a listener, so unbind can still reach it
   * after the fragment's own field is nulled.
   */
  private View view7f090243;

  private View view7f090263;

  private View view7f0900bb;

  private View view7f0900b9;

  private View view7f090533;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view7f090533TextWatcher;

  private View view7f0904d0;

  private View view7f090534;

  private View view7f0904d2;

  private View view7f0900bc;

  private View view7f09013c;

  private TextWatcher view7f09013cTextWatcher;

  private View view7f0900bd;

  /**
   * Runs on the UI thread with source as the root of the inflated layout. A missing or wrongly
   * typed view stops binding with an exception, and fields assigned before it stay set.
   */
  @UiThread
  public LookTruckFragment_ViewBinding(final LookTruckFragment target, View source) {
    this.target = target;

    // Reused for every view that also needs a listener, so one lookup serves the cast field, the
    // kept reference and the listener.
    View view;
    // Views without handlers are found and cast in one step.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.etStartAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_start_address_detail, "field 'etStartAddressDetail'", EditText.class);
    // Throws if the id is absent; the quoted text names both the field and the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_load_address, "field 'llLoadAddress' and method 'loadAddress'");
    // Throws if the view is not a LinearLayout, so a type change in the layout fails here instead
    // of at first use.
    target.llLoadAddress = Utils.castView(view, R.id.ll_load_address, "field 'llLoadAddress'", LinearLayout.class);
    view7f090243 = view;
    // The debouncing listener drops rapid repeat taps. The tapped view is passed on, so
    // loadAddress can tell this row from the other four views that share the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAddress(p0);
      }
    });
    target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    target.etArrivedAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_arrived_address_detail, "field 'etArrivedAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_unload_address, "field 'llUnloadAddress' and method 'loadAddress'");
    target.llUnloadAddress = Utils.castView(view, R.id.ll_unload_address, "field 'llUnloadAddress'", LinearLayout.class);
    view7f090263 = view;
    // Same handler as the load-address row; here loadAddress receives the unload-address row as
    // its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAddress(p0);
      }
    });
    target.tvTextInvoice = Utils.findRequiredViewAsType(source, R.id.tv_text_invoice, "field 'tvTextInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_invoice, "field 'cbInvoice' and method 'cbInvoiceChange'");
    target.cbInvoice = Utils.castView(view, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
    view7f0900bb = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Fires on each change of the checked state, including changes made from code, and passes
      // the box and its new state.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.cbInvoiceChange(p0, p1);
      }
    });
    target.tvBackTracking = Utils.findRequiredViewAsType(source, R.id.tv_back_tracking, "field 'tvBackTracking'", TextView.class);
    // The checkbox field and its handler method share the name cbBackTracking; the handler
    // receives the box and its new checked state.
    view = Utils.findRequiredView(source, R.id.cb_back_tracking, "field 'cbBackTracking' and method 'cbBackTracking'");
    target.cbBackTracking = Utils.castView(view, R.id.cb_back_tracking, "field 'cbBackTracking'", CheckBox.class);
    view7f0900b9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.cbBackTracking(p0, p1);
      }
    });
    // tvMoney is a plain TextView, yet it gets a text watcher, so onTvMoneyChange runs whenever
    // its text is replaced, for example by setText from the fragment.
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onTvMoneyChange'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view7f090533 = view;
    // Only onTextChanged forwards; the before and after callbacks are empty.
    view7f090533TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTvMoneyChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090533TextWatcher);
    // tvDelivery, tvMoneyDetail and tvDeliveryHistory are text views that also route to
    // loadAddress, so a click on any of them reaches the same handler as the address rows.
    view = Utils.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery' and method 'loadAddress'");
    target.tvDelivery = Utils.castView(view, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAddress(p0);
      }
    });
    target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_money_detail, "field 'tvMoneyDetail' and method 'loadAddress'");
    target.tvMoneyDetail = Utils.castView(view, R.id.tv_money_detail, "field 'tvMoneyDetail'", TextView.class);
    view7f090534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery_history, "field 'tvDeliveryHistory' and method 'loadAddress'");
    target.tvDeliveryHistory = Utils.castView(view, R.id.tv_delivery_history, "field 'tvDeliveryHistory'", TextView.class);
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAddress(p0);
      }
    });
    target.tvIsTailPlate = Utils.findRequiredViewAsType(source, R.id.tv_is_tail_plate, "field 'tvIsTailPlate'", TextView.class);
    // setCbIsHasTailPlate is named like a setter but works as a listener target, receiving the
    // checkbox and its new state.
    view = Utils.findRequiredView(source, R.id.cb_is_has_tail_plate, "field 'cbIsHasTailPlate' and method 'setCbIsHasTailPlate'");
    target.cbIsHasTailPlate = Utils.castView(view, R.id.cb_is_has_tail_plate, "field 'cbIsHasTailPlate'", CheckBox.class);
    view7f0900bc = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setCbIsHasTailPlate(p0, p1);
      }
    });
    target.rlInvoiceReturn = Utils.findRequiredViewAsType(source, R.id.rl_invoice_return, "field 'rlInvoiceReturn'", RelativeLayout.class);
    // Each edit calls onMoneyChange once. Typing one digit into an empty field gives onTextChanged
    // with before 0 and count 1, so one call. Clearing a three-digit amount gives before 3 and
    // count 0, again one call.
    view = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'onMoneyChange'");
    target.etMoney = Utils.castView(view, R.id.et_money, "field 'etMoney'", EditText.class);
    view7f09013c = view;
    view7f09013cTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onMoneyChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09013cTextWatcher);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", LinearLayout.class);
    target.tvIsInvoice = Utils.findRequiredViewAsType(source, R.id.tv_is_invoice, "field 'tvIsInvoice'", TextView.class);
    // onCheckBoxChanged is bound only to cbIsInvoice; the separate cbInvoice box goes to
    // cbInvoiceChange.
    view = Utils.findRequiredView(source, R.id.cb_is_invoice, "field 'cbIsInvoice' and method 'onCheckBoxChanged'");
    target.cbIsInvoice = Utils.castView(view, R.id.cb_is_invoice, "field 'cbIsInvoice'", CheckBox.class);
    view7f0900bd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckBoxChanged(p0, p1);
      }
    });
    // The remaining views have no listeners, so they are only assigned and unbind does not detach
    // anything from them.
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvWeightVolume = Utils.findRequiredViewAsType(source, R.id.tv_weight_volume, "field 'tvWeightVolume'", TextView.class);
    target.llServiceMoney = Utils.findRequiredViewAsType(source, R.id.ll_service_money, "field 'llServiceMoney'", LinearLayout.class);
    target.rlInvoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice, "field 'rlInvoice'", RelativeLayout.class);
    target.rlMoneyDetail = Utils.findRequiredViewAsType(source, R.id.rl_money_detail, "field 'rlMoneyDetail'", RelativeLayout.class);
  }

  /**
   * Call at most once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    LookTruckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first, so the fragment holds no views after unbind. The
    // listened views stay reachable here through this object's own fields.
    target.tabLayout = null;
    target.viewPager = null;
    target.tvStartAddress = null;
    target.etStartAddressDetail = null;
    target.llLoadAddress = null;
    target.tvArriveAddress = null;
    target.etArrivedAddressDetail = null;
    target.llUnloadAddress = null;
    target.tvTextInvoice = null;
    target.cbInvoice = null;
    target.tvBackTracking = null;
    target.cbBackTracking = null;
    target.tvMoney = null;
    target.tvDelivery = null;
    target.textView24 = null;
    target.tvMoneyDetail = null;
    target.tvDeliveryHistory = null;
    target.tvIsTailPlate = null;
    target.cbIsHasTailPlate = null;
    target.rlInvoiceReturn = null;
    target.etMoney = null;
    target.rlMoney = null;
    target.tvIsInvoice = null;
    target.cbIsInvoice = null;
    target.tvServiceMoney = null;
    target.tvWeightVolume = null;
    target.llServiceMoney = null;
    target.rlInvoice = null;
    target.rlMoneyDetail = null;

    // Each listener is detached so the view, if kept alive elsewhere, no longer calls into the
    // fragment, and then the reference is dropped.
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    ((CompoundButton) view7f0900bb).setOnCheckedChangeListener(null);
    view7f0900bb = null;
    ((CompoundButton) view7f0900b9).setOnCheckedChangeListener(null);
    view7f0900b9 = null;
    ((TextView) view7f090533).removeTextChangedListener(view7f090533TextWatcher);
    // The watcher field is cleared only after removal, because removal needs the stored instance.
    view7f090533TextWatcher = null;
    view7f090533 = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f090534.setOnClickListener(null);
    view7f090534 = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
    ((CompoundButton) view7f0900bc).setOnCheckedChangeListener(null);
    view7f0900bc = null;
    ((TextView) view7f09013c).removeTextChangedListener(view7f09013cTextWatcher);
    view7f09013cTextWatcher = null;
    view7f09013c = null;
    ((CompoundButton) view7f0900bd).setOnCheckedChangeListener(null);
    view7f0900bd = null;
  }
}
