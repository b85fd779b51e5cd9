/*
 * Binds a delivery form's layout to its activity. The constructor fills the activity's fields with
 * required views looked up by resource id and attaches a debounced click listener to each
 * clickable row, image and button. All twelve listeners forward to the same activity method,
 * loadAddress. Each clickable view is also kept in a field of this object so unbind can remove its
 * listener after the activity's fields are cleared. Unbind may be called once and undoes every
 * assignment the constructor made.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

/**
 * Each instance serves one activity, and the reference held below tells whether the bindings are
 * still live.
 */
public class FastDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private FastDeliveryActivity target;

  /**
   * Listener host kept apart from the activity's field so unbind can still reach it after that
   * field is nulled.
   */
  private View rlLoadAddressClick;

  private View rlUnloadAddressClick;

  private View rlCargoTypeClick;

  private View rlGoodInfoClick;

  private View rlLoadTypeClick;

  private View rlLoadTimeClick;

  private View rlUnloadTimeClick;

  private View rlFreightClick;

  private View ivPhotoClick;

  private View ivVideoClick;

  private View tvAppointDriverClick;

  private View tvSubmitClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * binding or the first lookup throws.
   */
  @UiThread
  public FastDeliveryActivity_ViewBinding(FastDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
   * description names the field and handler involved.
   */
  @UiThread
  public FastDeliveryActivity_ViewBinding(final FastDeliveryActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", TextView.class);
    // Scratch variable reused for each clickable view: looked up once, cast into the activity
    // field, then given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_load_address, "field 'rlLoadAddress' and method 'loadAddress'");
    target.rlLoadAddress = Utils.castView(view, R.id.rl_load_address, "field 'rlLoadAddress'", RelativeLayout.class);
    rlLoadAddressClick = view;
    // The debouncing listener drops a click that comes before its shared re-enable step has run on
    // the main thread, so rapid taps on any two bound views can lose the second.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAddress(v);
      }
    });
    // The detail address fields and their rows are bound without listeners and get no click
    // handling here.
    target.etLoadDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_load_detail_address, "field 'etLoadDetailAddress'", EditText.class);
    target.rlLoadDetailAddress = Utils.findRequiredViewAsType(source, R.id.rl_load_detail_address, "field 'rlLoadDetailAddress'", RelativeLayout.class);
    target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_address, "field 'tvUnloadAddress'", TextView.class);
    // Loading and unloading rows both call loadAddress. With one handler for all twelve clickable
    // views, loadAddress must branch on the view it receives, for example its id.
    view = Utils.findRequiredView(source, R.id.rl_unload_address, "field 'rlUnloadAddress' and method 'loadAddress'");
    target.rlUnloadAddress = Utils.castView(view, R.id.rl_unload_address, "field 'rlUnloadAddress'", RelativeLayout.class);
    rlUnloadAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAddress(v);
      }
    });
    target.etUnloadDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_unload_detail_address, "field 'etUnloadDetailAddress'", EditText.class);
    target.rlUnloadDetailAddress = Utils.findRequiredViewAsType(source, R.id.rl_unload_detail_address, "field 'rlUnloadDetailAddress'", RelativeLayout.class);
    target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.tv_cargo_type, "field 'tvCargoType'", TextView.class);
    // Despite the handler's name, cargo type, goods info, load type, times and freight rows also
    // route here. Changing one row's behaviour means editing the branch for its id inside
    // loadAddress.
    view = Utils.findRequiredView(source, R.id.rl_cargo_type, "field 'rlCargoType' and method 'loadAddress'");
    target.rlCargoType = Utils.castView(view, R.id.rl_cargo_type, "field 'rlCargoType'", RelativeLayout.class);
    rlCargoTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAddress(v);
      }
    });
    // Weight, volume and the flag labels are looked up only, so they need nothing in unbind beyond
    // nulling their fields.
    target.tvWeightTip = Utils.findRequiredViewAsType(source, R.id.tv_weight_tip, "field 'tvWeightTip'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'etVolume'", EditText.class);
    target.tvFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'tvFlag1'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_good_info, "field 'rlGoodInfo' and method 'loadAddress'");
    target.rlGoodInfo = Utils.castView(view, R.id.rl_good_info, "field 'rlGoodInfo'", RelativeLayout.class);
    rlGoodInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAddress(v);
      }
    });
    target.tvLoadType = Utils.findRequiredViewAsType(source, R.id.tv_load_type, "field 'tvLoadType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_load_type, "field 'rlLoadType' and method 'loadAddress'");
    target.rlLoadType = Utils.castView(view, R.id.rl_load_type, "field 'rlLoadType'", RelativeLayout.class);
    rlLoadTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAddress(v);
      }
    });
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_load_time, "field 'rlLoadTime' and method 'loadAddress'");
    target.rlLoadTime = Utils.castView(view, R.id.rl_load_time, "field 'rlLoadTime'", RelativeLayout.class);
    rlLoadTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAddress(v);
      }
    });
    target.tvFlag5 = Utils.findRequiredViewAsType(source, R.id.tv_flag5, "field 'tvFlag5'", TextView.class);
    target.tvUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_unload_time, "field 'tvUnloadTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_unload_time, "field 'rlUnloadTime' and method 'loadAddress'");
    target.rlUnloadTime = Utils.castView(view, R.id.rl_unload_time, "field 'rlUnloadTime'", RelativeLayout.class);
    rlUnloadTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAddress(v);
      }
    });
    target.tvFlag3 = Utils.findRequiredViewAsType(source, R.id.tv_flag3, "field 'tvFlag3'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_freight, "field 'rlFreight' and method 'loadAddress'");
    target.rlFreight = Utils.castView(view, R.id.rl_freight, "field 'rlFreight'", RelativeLayout.class);
    rlFreightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAddress(v);
      }
    });
    // The mark field is bound as EditText, so the view at this id must be an EditText or a
    // subclass of it, or castView throws.
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", EditText.class);
    target.rlMark = Utils.findRequiredViewAsType(source, R.id.rl_mark, "field 'rlMark'", RelativeLayout.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    // The photo and video images are clickable in their own right. The photo text view above them
    // gets no listener.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'loadAddress'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAddress(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'loadAddress'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAddress(v);
      }
    });
    // Choosing a driver and submitting the form are also delivered to loadAddress, so a submit tap
    // passes the tvSubmit view to that handler.
    view = Utils.findRequiredView(source, R.id.tv_appoint_driver, "field 'tvAppointDriver' and method 'loadAddress'");
    target.tvAppointDriver = Utils.castView(view, R.id.tv_appoint_driver, "field 'tvAppointDriver'", TextView.class);
    tvAppointDriverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAddress(v);
      }
    });
    // If this final lookup throws, the fields and listeners set above stay in place, because no
    // binder is returned to undo them.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'loadAddress'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAddress(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastDeliveryActivity target = this.target;
    // Throws on a second call, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The bindings' reference is cleared before the fields, and the local copy finishes the work.
    this.target = null;

    // Nulls each field the constructor assigned, listener or not, so the activity holds no bound
    // view afterwards.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvLoadAddress = null;
    target.rlLoadAddress = null;
    target.etLoadDetailAddress = null;
    target.rlLoadDetailAddress = null;
    target.tvUnloadAddress = null;
    target.rlUnloadAddress = null;
    target.etUnloadDetailAddress = null;
    target.rlUnloadDetailAddress = null;
    target.tvCargoType = null;
    target.rlCargoType = null;
    target.tvWeightTip = null;
    target.etWeight = null;
    target.etVolume = null;
    target.tvFlag1 = null;
    target.tvGoodName = null;
    target.rlGoodInfo = null;
    target.tvLoadType = null;
    target.rlLoadType = null;
    target.tvFlag2 = null;
    target.tvLoadTime = null;
    target.rlLoadTime = null;
    target.tvFlag5 = null;
    target.tvUnloadTime = null;
    target.rlUnloadTime = null;
    target.tvFlag3 = null;
    target.tvFreight = null;
    target.rlFreight = null;
    target.tvMark = null;
    target.rlMark = null;
    target.tvPhoto = null;
    target.ivPhoto = null;
    target.ivVideo = null;
    target.tvAppointDriver = null;
    target.tvSubmit = null;

    // Listeners are detached through this object's own references, since the activity's fields are
    // already null. This drops each anonymous listener and, with it, the captured activity.
    rlLoadAddressClick.setOnClickListener(null);
    rlLoadAddressClick = null;
    rlUnloadAddressClick.setOnClickListener(null);
    rlUnloadAddressClick = null;
    rlCargoTypeClick.setOnClickListener(null);
    rlCargoTypeClick = null;
    rlGoodInfoClick.setOnClickListener(null);
    rlGoodInfoClick = null;
    rlLoadTypeClick.setOnClickListener(null);
    rlLoadTypeClick = null;
    rlLoadTimeClick.setOnClickListener(null);
    rlLoadTimeClick = null;
    rlUnloadTimeClick.setOnClickListener(null);
    rlUnloadTimeClick = null;
    rlFreightClick.setOnClickListener(null);
    rlFreightClick = null;
    ivPhotoClick.setOnClickListener(null);
    ivPhotoClick = null;
    ivVideoClick.setOnClickListener(null);
    ivVideoClick = null;
    tvAppointDriverClick.setOnClickListener(null);
    tvAppointDriverClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
  }
}
