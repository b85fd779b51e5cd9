/*
 * Binds a LookTruckAgainActivity to its layout. Each view is found by id and cast to its declared
 * type, most are stored in the activity's fields, and checkbox, text and click events are
 * forwarded to activity methods. Five clickable views all route to loadAddress, two text views and
 * four checkboxes report every change, and the constructor does all of this in one pass. unbind
 * undoes it by nulling the activity's fields and detaching each listener through views kept here,
 * and it may run only once.
 */
package com.telnelor.wtowner.controller.activity;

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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.view.WrapContentHeightViewPager;

public class LookTruckAgainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats a null value as proof that the bindings
   * were already cleared.
   */
  private LookTruckAgainActivity target;

  /**
   * Each view7f… field holds a view that received a listener. It is kept only so unbind can detach
   * that listener; views without listeners are not kept here.
   */
  private View view7f080106;

  private View view7f0801a3;

  private View view7f0802c0;

  private View view7f080298;

  private View view7f090092;

  private View view7f090093;

  private View view7f080286;

  /**
   * Stored so unbind can remove this exact watcher instance; removeTextChangedListener matches by
   * the object it is given.
   */
  private TextWatcher view7f080286TextWatcher;

  private View view7f080297;

  private View view7f0800a5;

  private TextWatcher view7f0800a5TextWatcher;

  private View view7f080107;

  private View view7f080242;

  /**
   * Uses the decor view as the search root, so setContentView must have run before this; otherwise
   * the required lookups throw.
   */
  @UiThread
  public LookTruckAgainActivity_ViewBinding(LookTruckAgainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookTruckAgainActivity_ViewBinding(final LookTruckAgainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It throws if the id is absent or the
    // view has a different class, so a layout change to these ids or types fails here at bind
    // time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The view must be an instance of WrapContentHeightViewPager; a plain ViewPager in the layout
    // makes this cast throw.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.tvIsTailPlate = Utils.findRequiredViewAsType(source, R.id.tv_is_tail_plate, "field 'tvIsTailPlate'", TextView.class);
    // The view is found untyped first because the same reference serves both the typed field and
    // the listener set below.
    view = Utils.findRequiredView(source, R.id.cb_is_has_tail_plate, "field 'cbIsHasTailPlate' and method 'setCbIsHasTailPlate'");
    target.cbIsHasTailPlate = Utils.castView(view, R.id.cb_is_has_tail_plate, "field 'cbIsHasTailPlate'", CheckBox.class);
    view7f080106 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setCbIsHasTailPlate(p0, p1);
      }
    });
    // loadAddress is shared by tvDeliveryHistory, llLoadAddress, llUnloadAddress, tvMoneyDetail
    // and tvDelivery. It receives the clicked view and must branch on it to act per view.
    view = Utils.findRequiredView(source, R.id.tv_delivery_history, "field 'tvDeliveryHistory' and method 'loadAddress'");
    target.tvDeliveryHistory = Utils.castView(view, R.id.tv_delivery_history, "field 'tvDeliveryHistory'", TextView.class);
    view7f080298 = view;
    // Debounced: clicks arriving before the listener re-enables itself on the main thread are
    // dropped, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAddress(p0);
      }
    });
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.etStartAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_start_address_detail, "field 'etStartAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_load_address, "field 'llLoadAddress' and method 'loadAddress'");
    target.llLoadAddress = Utils.castView(view, R.id.ll_load_address, "field 'llLoadAddress'", LinearLayout.class);
    view7f0801a3 = view;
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
    view7f0802c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAddress(p0);
      }
    });
    target.tvTextInvoice = Utils.findRequiredViewAsType(source, R.id.tv_text_invoice, "field 'tvTextInvoice'", TextView.class);
    // cbInvoice forwards to cbInvoiceChange with the new checked state.
    view = Utils.findRequiredView(source, R.id.cb_invoice, "field 'cbInvoice' and method 'cbInvoiceChange'");
    target.cbInvoice = Utils.castView(view, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
    view7f090092 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.cbInvoiceChange(p0, p1);
      }
    });
    target.tvBackTracking = Utils.findRequiredViewAsType(source, R.id.tv_back_tracking, "field 'tvBackTracking'", TextView.class);
    // The activity has both a field and a method named cbBackTracking. The field receives the
    // view, and the listener calls the method.
    view = Utils.findRequiredView(source, R.id.cb_back_tracking, "field 'cbBackTracking' and method 'cbBackTracking'");
    target.cbBackTracking = Utils.castView(view, R.id.cb_back_tracking, "field 'cbBackTracking'", CheckBox.class);
    view7f090093 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.cbBackTracking(p0, p1);
      }
    });
    target.rlInvoiceReturn = Utils.findRequiredViewAsType(source, R.id.rl_invoice_return, "field 'rlInvoiceReturn'", RelativeLayout.class);
    // tvMoney is a TextView yet still reports text changes, so onTvMoneyChange runs each time its
    // text is replaced, including by setText.
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onTvMoneyChange'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view7f080286 = view;
    view7f080286TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The callback passes no arguments, so onTvMoneyChange has to read the current value from
        // tvMoney itself.
        target.onTvMoneyChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f080286TextWatcher);
    target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
    // tvMoneyDetail is another loadAddress source, so loadAddress can be entered from the money
    // detail row as well as from the address rows.
    view = Utils.findRequiredView(source, R.id.tv_money_detail, "field 'tvMoneyDetail' and method 'loadAddress'");
    target.tvMoneyDetail = Utils.castView(view, R.id.tv_money_detail, "field 'tvMoneyDetail'", TextView.class);
    view7f080297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAddress(p0);
      }
    });
    target.rlMoneyDetail = Utils.findRequiredViewAsType(source, R.id.rl_money_detail, "field 'rlMoneyDetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'onMoneyChange'");
    target.etMoney = Utils.castView(view, R.id.et_money, "field 'etMoney'", EditText.class);
    view7f0800a5 = view;
    // onMoneyChange runs on every keystroke in etMoney and, taking no arguments, reads the field's
    // text itself.
    view7f0800a5TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0800a5TextWatcher);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", LinearLayout.class);
    target.tvIsInvoice = Utils.findRequiredViewAsType(source, R.id.tv_is_invoice, "field 'tvIsInvoice'", TextView.class);
    // cbIsInvoice is a different view from cbInvoice, with its own id and its own handler,
    // onCheckBoxChanged.
    view = Utils.findRequiredView(source, R.id.cb_is_invoice, "field 'cbIsInvoice' and method 'onCheckBoxChanged'");
    target.cbIsInvoice = Utils.castView(view, R.id.cb_is_invoice, "field 'cbIsInvoice'", CheckBox.class);
    view7f080107 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckBoxChanged(p0, p1);
      }
    });
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvWeightVolume = Utils.findRequiredViewAsType(source, R.id.tv_weight_volume, "field 'tvWeightVolume'", TextView.class);
    target.llServiceMoney = Utils.findRequiredViewAsType(source, R.id.ll_service_money, "field 'llServiceMoney'", LinearLayout.class);
    target.rlInvoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice, "field 'rlInvoice'", RelativeLayout.class);
    // tvDelivery is the last loadAddress source and is stored in the activity's field as well.
    view = Utils.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery' and method 'loadAddress'");
    target.tvDelivery = Utils.castView(view, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    view7f080242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAddress(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookTruckAgainActivity target = this.target;
    // A second call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code still reading these fields gets null, so nothing may use them
    // once unbind has run.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvIsTailPlate = null;
    target.cbIsHasTailPlate = null;
    target.tvDeliveryHistory = null;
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
    target.rlInvoiceReturn = null;
    target.tvMoney = null;
    target.textView24 = null;
    target.tvMoneyDetail = null;
    target.rlMoneyDetail = null;
    target.etMoney = null;
    target.rlMoney = null;
    target.tvIsInvoice = null;
    target.cbIsInvoice = null;
    target.tvServiceMoney = null;
    target.tvWeightVolume = null;
    target.llServiceMoney = null;
    target.rlInvoice = null;
    target.tvDelivery = null;

    ((CompoundButton) view7f080106).setOnCheckedChangeListener(null);
    view7f080106 = null;
    view7f080298.setOnClickListener(null);
    view7f080298 = null;
    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
    view7f0802c0.setOnClickListener(null);
    view7f0802c0 = null;
    ((CompoundButton) view7f090092).setOnCheckedChangeListener(null);
    view7f090092 = null;
    ((CompoundButton) view7f090093).setOnCheckedChangeListener(null);
    view7f090093 = null;
    ((TextView) view7f080286).removeTextChangedListener(view7f080286TextWatcher);
    view7f080286TextWatcher = null;
    view7f080286 = null;
    view7f080297.setOnClickListener(null);
    view7f080297 = null;
    ((TextView) view7f0800a5).removeTextChangedListener(view7f0800a5TextWatcher);
    view7f0800a5TextWatcher = null;
    view7f0800a5 = null;
    ((CompoundButton) view7f080107).setOnCheckedChangeListener(null);
    view7f080107 = null;
    // The last listener is detached and its view reference dropped, so no binding object keeps any
    // view alive.
    view7f080242.setOnClickListener(null);
    view7f080242 = null;
  }
}
