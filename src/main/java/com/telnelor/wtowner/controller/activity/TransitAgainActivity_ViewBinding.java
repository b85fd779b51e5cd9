/*
 * Wires the views of a TransitAgainActivity to its fields, sends clicks on five of them to the
 * activity's clickEvent method, and undoes that wiring in unbind. The constructor looks up each
 * view by id under a root view, checks its type, and assigns it to the activity. It also keeps its
 * own reference to every view that got a click listener. unbind clears the activity's fields first
 * and then uses those kept references to detach the listeners, so it may run only once.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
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

public class TransitAgainActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which sets it to null and uses that to detect a
   * repeated unbind.
   */
  private TransitAgainActivity target;

  /**
   * Each of these five fields holds one view that received a click listener. unbind can still
   * reach that view after the activity's own field for it has been set to null.
   */
  private View view2131230813;

  private View view2131230814;

  private View view2131231410;

  private View view2131231490;

  private View view2131231441;

  @UiThread
  public TransitAgainActivity_ViewBinding(TransitAgainActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // otherwise the first required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransitAgainActivity_ViewBinding(final TransitAgainActivity target, View source) {
    this.target = target;

    View view;
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.etStartAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_start_address_detail, "field 'etStartAddressDetail'", EditText.class);
    // findRequiredView throws rather than returning null when the id is absent, and the
    // description text is used only in that exception's message.
    view = Utils.findRequiredView(source, R.id.ll_load_address, "field 'llLoadAddress' and method 'clickEvent'");
    target.llLoadAddress = Utils.castView(view, R.id.ll_load_address, "field 'llLoadAddress'", LinearLayout.class);
    view2131230813 = view;
    // The debouncing listener drops any click that arrives before the main thread has run its
    // re-enable step, so a fast double tap reaches clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // clickEvent receives the tapped view itself, which is how one handler serves all five
        // clickable views.
        target.clickEvent(clicked);
      }
    });
    target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    target.etArrivedAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_arrived_address_detail, "field 'etArrivedAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_unload_address, "field 'llUnloadAddress' and method 'clickEvent'");
    target.llUnloadAddress = Utils.castView(view, R.id.ll_unload_address, "field 'llUnloadAddress'", LinearLayout.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    // Bound as a TextView, not an EditText, and given a click listener like the two address rows.
    view = Utils.findRequiredView(source, R.id.et_cargo_name, "field 'etCargoName' and method 'clickEvent'");
    target.etCargoName = Utils.castView(view, R.id.et_cargo_name, "field 'etCargoName'", TextView.class);
    view2131231410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    target.etCargoPackingNum = Utils.findRequiredViewAsType(source, R.id.et_cargo_packing_num, "field 'etCargoPackingNum'", EditText.class);
    target.etCargoWeight = Utils.findRequiredViewAsType(source, R.id.et_cargo_weight, "field 'etCargoWeight'", EditText.class);
    target.etCargoVolume = Utils.findRequiredViewAsType(source, R.id.et_cargo_volume, "field 'etCargoVolume'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'clickEvent'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery_history, "field 'tvDeliveryHistory' and method 'clickEvent'");
    target.tvDeliveryHistory = Utils.castView(view, R.id.tv_delivery_history, "field 'tvDeliveryHistory'", TextView.class);
    view2131231441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransitAgainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's view references, so any activity code that reads
    // them after unbind gets null.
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
    target.tvSubmit = null;
    target.tvDeliveryHistory = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // Each listener is detached through the kept reference, because the activity field was already
    // cleared above; the kept reference is then dropped as well.
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231490.setOnClickListener(null);
    view2131231490 = null;
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
  }
}
