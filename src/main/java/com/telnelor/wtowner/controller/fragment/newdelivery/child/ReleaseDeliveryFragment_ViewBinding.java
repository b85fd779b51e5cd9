/*
 * Connects ReleaseDeliveryFragment's bound view fields and its clickEvent handler to views in an
 * inflated layout, and undoes that on unbind. The constructor looks up each required view by id
 * and assigns it to the target's field. For the five clickable views it also attaches a
 * DebouncingOnClickListener that forwards to clickEvent, and it keeps each of those views in a
 * field. unbind nulls the target's fields, detaches the five listeners, and throws if it is called
 * a second time.
 */
package com.telnelor.wtowner.controller.fragment.newdelivery.child;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnelor.wtowner.R;

public class ReleaseDeliveryFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how a repeated unbind
   * is detected.
   */
  private ReleaseDeliveryFragment target;

  /**
   * Each of the five view fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131297711;

  private View view2131296835;

  private View view2131296867;

  private View view2131296544;

  private View view2131297490;

  @UiThread
  public ReleaseDeliveryFragment_ViewBinding(final ReleaseDeliveryFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once with findRequiredView, cast for the target
    // field, then kept for its listener.
    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type, so layout ids and field types must stay in step.
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.etStartAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_start_address_detail, "field 'etStartAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_load_address, "field 'llLoadAddress' and method 'clickEvent'");
    target.llLoadAddress = Utils.castView(view, R.id.ll_load_address, "field 'llLoadAddress'", LinearLayout.class);
    view2131296835 = view;
    // DebouncingOnClickListener ignores a rapid second click before calling doClick; clickEvent
    // then applies its own AntiShakeUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    target.etArrivedAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_arrived_address_detail, "field 'etArrivedAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_unload_address, "field 'llUnloadAddress' and method 'clickEvent'");
    target.llUnloadAddress = Utils.castView(view, R.id.ll_unload_address, "field 'llUnloadAddress'", LinearLayout.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cargo_name, "field 'etCargoName' and method 'clickEvent'");
    target.etCargoName = Utils.castView(view, R.id.et_cargo_name, "field 'etCargoName'", TextView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // These three inputs have no click handler, so no reference to them is kept here.
    target.etCargoPackingNum = Utils.findRequiredViewAsType(source, R.id.et_cargo_packing_num, "field 'etCargoPackingNum'", EditText.class);
    target.etCargoWeight = Utils.findRequiredViewAsType(source, R.id.et_cargo_weight, "field 'etCargoWeight'", EditText.class);
    target.etCargoVolume = Utils.findRequiredViewAsType(source, R.id.et_cargo_volume, "field 'etCargoVolume'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'clickEvent'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery_history, "field 'tvDeliveryHistory' and method 'clickEvent'");
    target.tvDeliveryHistory = Utils.castView(view, R.id.tv_delivery_history, "field 'tvDeliveryHistory'", TextView.class);
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDeliveryFragment target = this.target;
    // A null target means unbind already ran, and the second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops the kept views from reaching the fragment through the anonymous
    // listener classes after unbind.
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
  }
}
