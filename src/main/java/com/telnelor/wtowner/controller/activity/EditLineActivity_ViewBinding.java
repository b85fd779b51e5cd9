/*
 * Connects an edit screen's layout to its activity. The constructor looks up each required view by
 * resource id, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's handler methods. Each clickable view is also kept in a field of this
 * object, so unbind can still detach its listener after the activity's fields are cleared. Binding
 * needs the layout already inflated into the source view. Unbind, which may run only once, undoes
 * every field assignment and listener the constructor made.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

import me.next.tagview.TagCloudView;

/**
 * Each instance binds exactly one activity, and the reference held below is the only record of
 * whether the bindings are still live.
 */
public class EditLineActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means unbind has already run.
   */
  private EditLineActivity target;

  /**
   * Holds the view that received a click listener, kept apart from the activity's field so unbind
   * can still reach it after that field has been nulled.
   */
  private View tvNoreturnClick;

  private View tvReturnClick;

  private View tvOriginClick;

  private View tvDestinationClick;

  private View llStartChooseTponClick;

  private View llArrivedChooseTponClick;

  private View tagCloudViewClick;

  private View llTransitCityClick;

  private View clNoteClick;

  private View btnSubmitClick;

  private View llStartHourClick;

  private View llArrivedHourClick;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public EditLineActivity_ViewBinding(EditLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view tree holding all the ids can serve as source. Every lookup is required, so one
   * missing id or wrong view type aborts binding with an exception whose message carries the
   * quoted description string.
   */
  @UiThread
  public EditLineActivity_ViewBinding(final EditLineActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // Scratch variable reused for each clickable view: it is looked up once as a plain View, cast
    // for the activity field, then used as the listener host.
    View view;
    // The description names both the field and the handler, so a failed lookup points at the
    // binding that needs this id.
    view = Utils.findRequiredView(source, R.id.tv_noreturn, "field 'tvNoreturn' and method 'noReturn'");
    target.tvNoreturn = Utils.castView(view, R.id.tv_noreturn, "field 'tvNoreturn'", TextView.class);
    tvNoreturnClick = view;
    // The debouncing listener drops clicks that arrive before its re-enable step has run on the
    // main thread. That state is shared by all such listeners, so a tap here can briefly swallow a
    // tap on another bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noReturn(v);
      }
    });
    // The return and no-return options go to separate handlers, unlike origin and destination
    // below, which share one.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'isReturn'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isReturn(v);
      }
    });
    // These two are bound as plain View with no cast, so any view type at these ids is accepted.
    target.viewNoreturn = Utils.findRequiredView(source, R.id.view_noreturn, "field 'viewNoreturn'");
    target.viewReturn = Utils.findRequiredView(source, R.id.view_return, "field 'viewReturn'");
    // Origin and destination both call selectCity, so the handler must tell them apart by the
    // clicked view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin' and method 'selectCity'");
    target.tvOrigin = Utils.castView(view, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    tvOriginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity(v);
      }
    });
    target.ivLineFlag = Utils.findRequiredViewAsType(source, R.id.iv_line_flag, "field 'ivLineFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_destination, "field 'tvDestination' and method 'selectCity'");
    target.tvDestination = Utils.castView(view, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    tvDestinationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity(v);
      }
    });
    target.tvStartBranch = Utils.findRequiredViewAsType(source, R.id.tv_start_branch, "field 'tvStartBranch'", TextView.class);
    // The start and arrival rows share chooseTpon the same way. The argument passed is the row
    // layout, not the branch text view inside it.
    view = Utils.findRequiredView(source, R.id.ll_start_choose_tpon, "field 'llStartChooseTpon' and method 'chooseTpon'");
    target.llStartChooseTpon = Utils.castView(view, R.id.ll_start_choose_tpon, "field 'llStartChooseTpon'", LinearLayout.class);
    llStartChooseTponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseTpon(v);
      }
    });
    target.tvArrivedBranch = Utils.findRequiredViewAsType(source, R.id.tv_arrived_branch, "field 'tvArrivedBranch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_arrived_choose_tpon, "field 'llArrivedChooseTpon' and method 'chooseTpon'");
    target.llArrivedChooseTpon = Utils.castView(view, R.id.ll_arrived_choose_tpon, "field 'llArrivedChooseTpon'", LinearLayout.class);
    llArrivedChooseTponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseTpon(v);
      }
    });
    target.tvTransitCity = Utils.findRequiredViewAsType(source, R.id.tv_transit_city, "field 'tvTransitCity'", TextView.class);
    // The tag cloud and its enclosing row both call selectTransiCity, so a tap on either reaches
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tag_cloud_view, "field 'tagCloudView' and method 'selectTransiCity'");
    target.tagCloudView = Utils.castView(view, R.id.tag_cloud_view, "field 'tagCloudView'", TagCloudView.class);
    tagCloudViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTransiCity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transit_city, "field 'llTransitCity' and method 'selectTransiCity'");
    target.llTransitCity = Utils.castView(view, R.id.ll_transit_city, "field 'llTransitCity'", LinearLayout.class);
    llTransitCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTransiCity(v);
      }
    });
    // The views from here to tvNote are looked up only and get no listener, so unbind only nulls
    // their fields.
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvPriceOfTon = Utils.findRequiredViewAsType(source, R.id.tv_price_of_ton, "field 'tvPriceOfTon'", TextView.class);
    target.tvPriceOfCube = Utils.findRequiredViewAsType(source, R.id.tv_price_of_cube, "field 'tvPriceOfCube'", TextView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.tagMarks = Utils.findRequiredViewAsType(source, R.id.tag_marks, "field 'tagMarks'", TagCloudView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", EditText.class);
    // A click on the note container calls showlineLables. The EditText tvNote inside it gets no
    // listener of its own here.
    view = Utils.findRequiredView(source, R.id.cl_note, "field 'clNote' and method 'showlineLables'");
    target.clNote = Utils.castView(view, R.id.cl_note, "field 'clNote'", ConstraintLayout.class);
    clNoteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showlineLables(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'releaseLine'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.releaseLine(v);
      }
    });
    target.tvStartHour = Utils.findRequiredViewAsType(source, R.id.tv_start_hour, "field 'tvStartHour'", TextView.class);
    // The start hour and arrival hour rows each have their own handler, so their clicks need no
    // distinction by view.
    view = Utils.findRequiredView(source, R.id.ll_start_hour, "field 'llStartHour' and method 'selectStartHour'");
    target.llStartHour = Utils.castView(view, R.id.ll_start_hour, "field 'llStartHour'", LinearLayout.class);
    llStartHourClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectStartHour(v);
      }
    });
    target.tvArrivedHour = Utils.findRequiredViewAsType(source, R.id.tv_arrived_hour, "field 'tvArrivedHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_arrived_hour, "field 'llArrivedHour' and method 'selectArrivedHour'");
    target.llArrivedHour = Utils.castView(view, R.id.ll_arrived_hour, "field 'llArrivedHour'", LinearLayout.class);
    llArrivedHourClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectArrivedHour(v);
      }
    });
    // If this last lookup fails, the constructor throws after the fields and listeners above are
    // already in place, and no binder is returned to undo them.
    target.tvTimeDistance = Utils.findRequiredViewAsType(source, R.id.tv_time_distance, "field 'tvTimeDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLineActivity target = this.target;
    // A second call finds the reference null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the bindings' reference first, while the local copy is used for the rest of the
    // method.
    this.target = null;

    // Nulls every field the constructor assigned, including those without listeners, so the
    // activity no longer holds any bound view.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvNoreturn = null;
    target.tvReturn = null;
    target.viewNoreturn = null;
    target.viewReturn = null;
    target.tvOrigin = null;
    target.ivLineFlag = null;
    target.tvDestination = null;
    target.tvStartBranch = null;
    target.llStartChooseTpon = null;
    target.tvArrivedBranch = null;
    target.llArrivedChooseTpon = null;
    target.tvTransitCity = null;
    target.tagCloudView = null;
    target.llTransitCity = null;
    target.textView2 = null;
    target.tvPriceOfTon = null;
    target.tvPriceOfCube = null;
    target.textview = null;
    target.tagMarks = null;
    target.tvNote = null;
    target.clNote = null;
    target.btnSubmit = null;
    target.tvStartHour = null;
    target.llStartHour = null;
    target.tvArrivedHour = null;
    target.llArrivedHour = null;
    target.tvTimeDistance = null;

    // Listeners are removed through this object's own references because the activity's fields
    // were just nulled. Removing each one also drops the anonymous listener, which captured the
    // activity.
    tvNoreturnClick.setOnClickListener(null);
    tvNoreturnClick = null;
    tvReturnClick.setOnClickListener(null);
    tvReturnClick = null;
    tvOriginClick.setOnClickListener(null);
    tvOriginClick = null;
    tvDestinationClick.setOnClickListener(null);
    tvDestinationClick = null;
    llStartChooseTponClick.setOnClickListener(null);
    llStartChooseTponClick = null;
    llArrivedChooseTponClick.setOnClickListener(null);
    llArrivedChooseTponClick = null;
    tagCloudViewClick.setOnClickListener(null);
    tagCloudViewClick = null;
    llTransitCityClick.setOnClickListener(null);
    llTransitCityClick = null;
    clNoteClick.setOnClickListener(null);
    clNoteClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
    llStartHourClick.setOnClickListener(null);
    llStartHourClick = null;
    llArrivedHourClick.setOnClickListener(null);
    llArrivedHourClick = null;
  }
}
