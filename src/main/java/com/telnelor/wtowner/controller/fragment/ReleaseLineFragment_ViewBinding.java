/*
 * Connects the release-line form in ReleaseLineFragment's layout to the fragment by finding each
 * view under the root by id and storing it in a field of the target. Some of these views also get
 * a debounced click listener that calls a handler method on the fragment. The constructor does all
 * the lookups and listener wiring in one pass. unbind() undoes it: it nulls every field it set,
 * removes each listener and clears the target reference, so it can run only once. The eleven
 * *ClickView fields keep the views that have listeners, so unbind can reach them even after the
 * fragment's own fields are null.
 */
package com.telnelor.wtowner.controller.fragment;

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

import com.telnelor.wtowner.R;

import me.next.tagview.TagCloudView;

/**
 * Holds the fragment being bound and each view that got a click listener, so that unbind can
 * reverse exactly what the constructor did.
 */
public class ReleaseLineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value means the bindings are
   * already cleared, and a second unbind then throws.
   */
  private ReleaseLineFragment target;

  /**
   * Each *ClickView field keeps the view that received a listener, separately from the fragment's
   * own field, because unbind clears the fragment's fields before it detaches the listeners.
   */
  private View tvOriginClickView;

  private View tvDestinationClickView;

  private View tvNoreturnClickView;

  private View tvReturnClickView;

  private View llStartChooseTponClickView;

  private View llArrivedChooseTponClickView;

  private View llTransitCityClickView;

  private View clNoteClickView;

  private View btnSubmitClickView;

  private View llStartHourClickView;

  private View llArrivedHourClickView;

  /**
   * Must run on the UI thread with the inflated root as source. Every lookup is required:
   * findRequiredView throws IllegalStateException with the given description if an id is missing,
   * and castView throws if the view is not of the expected class, so a layout change fails here
   * and not later.
   */
  @UiThread
  public ReleaseLineFragment_ViewBinding(final ReleaseLineFragment target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, so each block
    // must assign it before it uses it.
    View view;
    // tv_origin and tv_destination both route to selectCity, so that handler has to tell the two
    // apart from the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin' and method 'selectCity'");
    target.tvOrigin = Utils.castView(view, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    tvOriginClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable post has run on
    // the main thread, so a fast double tap reaches selectCity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destination, "field 'tvDestination' and method 'selectCity'");
    target.tvDestination = Utils.castView(view, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    tvDestinationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity(p0);
      }
    });
    // These views only get fields and no listener; the fragment reads or updates them directly.
    target.etMoney1 = Utils.findRequiredViewAsType(source, R.id.et_money1, "field 'etMoney1'", EditText.class);
    target.etMoney2 = Utils.findRequiredViewAsType(source, R.id.et_money2, "field 'etMoney2'", EditText.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvStartBranch = Utils.findRequiredViewAsType(source, R.id.tv_start_branch, "field 'tvStartBranch'", TextView.class);
    target.tvArrivedBranch = Utils.findRequiredViewAsType(source, R.id.tv_arrived_branch, "field 'tvArrivedBranch'", TextView.class);
    target.tagCloudView = Utils.findRequiredViewAsType(source, R.id.tag_cloud_view, "field 'tagCloudView'", TagCloudView.class);
    target.tagMarks = Utils.findRequiredViewAsType(source, R.id.tag_marks, "field 'tagMarks'", TagCloudView.class);
    target.tvTransitCity = Utils.findRequiredViewAsType(source, R.id.tv_transit_city, "field 'tvTransitCity'", TextView.class);
    // The two trip-type views call different handlers, noReturn and isReturn, and do not share one
    // method.
    view = Utils.findRequiredView(source, R.id.tv_noreturn, "field 'tvNoreturn' and method 'noReturn'");
    target.tvNoreturn = Utils.castView(view, R.id.tv_noreturn, "field 'tvNoreturn'", TextView.class);
    tvNoreturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noReturn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'isReturn'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReturn(p0);
      }
    });
    // viewNoreturn and viewReturn are bound as plain View with no cast, so any view type under
    // these ids is accepted.
    target.viewNoreturn = Utils.findRequiredView(source, R.id.view_noreturn, "field 'viewNoreturn'");
    target.viewReturn = Utils.findRequiredView(source, R.id.view_return, "field 'viewReturn'");
    target.ivLineFlag = Utils.findRequiredViewAsType(source, R.id.iv_line_flag, "field 'ivLineFlag'", ImageView.class);
    // The start and arrival pickers share chooseTpon, which again must tell the source apart by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_start_choose_tpon, "field 'llStartChooseTpon' and method 'chooseTpon'");
    target.llStartChooseTpon = Utils.castView(view, R.id.ll_start_choose_tpon, "field 'llStartChooseTpon'", LinearLayout.class);
    llStartChooseTponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTpon(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrived_choose_tpon, "field 'llArrivedChooseTpon' and method 'chooseTpon'");
    target.llArrivedChooseTpon = Utils.castView(view, R.id.ll_arrived_choose_tpon, "field 'llArrivedChooseTpon'", LinearLayout.class);
    llArrivedChooseTponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTpon(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transit_city, "field 'llTransitCity' and method 'selectTransiCity'");
    target.llTransitCity = Utils.castView(view, R.id.ll_transit_city, "field 'llTransitCity'", LinearLayout.class);
    llTransitCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTransiCity(p0);
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // target.view is a field on the fragment named view; it is a separate thing from the local
    // view used for wiring.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_note, "field 'clNote' and method 'showlineLables'");
    target.clNote = Utils.castView(view, R.id.cl_note, "field 'clNote'", ConstraintLayout.class);
    clNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showlineLables(p0);
      }
    });
    // The submit button calls releaseLine on the fragment, under the same debouncing as the other
    // handlers.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'releaseLine'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseLine(p0);
      }
    });
    target.tvStartHour = Utils.findRequiredViewAsType(source, R.id.tv_start_hour, "field 'tvStartHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_hour, "field 'llStartHour' and method 'selectStartHour'");
    target.llStartHour = Utils.castView(view, R.id.ll_start_hour, "field 'llStartHour'", LinearLayout.class);
    llStartHourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartHour(p0);
      }
    });
    target.tvArrivedHour = Utils.findRequiredViewAsType(source, R.id.tv_arrived_hour, "field 'tvArrivedHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_arrived_hour, "field 'llArrivedHour' and method 'selectArrivedHour'");
    target.llArrivedHour = Utils.castView(view, R.id.ll_arrived_hour, "field 'llArrivedHour'", LinearLayout.class);
    llArrivedHourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArrivedHour(p0);
      }
    });
    // The last lookup only fills a field; every listener has been attached by this point.
    target.tvTimeDistance = Utils.findRequiredViewAsType(source, R.id.tv_time_distance, "field 'tvTimeDistance'", TextView.class);
  }

  /**
   * Clears target first so that a repeated call fails fast. It then nulls all thirty fragment
   * fields and removes each listener. The anonymous listeners capture the target, so detaching
   * them drops the views' last link back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrigin = null;
    target.tvDestination = null;
    target.etMoney1 = null;
    target.etMoney2 = null;
    target.tvNote = null;
    target.tvStartBranch = null;
    target.tvArrivedBranch = null;
    target.tagCloudView = null;
    target.tagMarks = null;
    target.tvTransitCity = null;
    target.tvNoreturn = null;
    target.tvReturn = null;
    target.viewNoreturn = null;
    target.viewReturn = null;
    target.ivLineFlag = null;
    target.llStartChooseTpon = null;
    target.llArrivedChooseTpon = null;
    target.llTransitCity = null;
    target.textView2 = null;
    target.textView3 = null;
    target.view = null;
    target.textView4 = null;
    target.textview = null;
    target.clNote = null;
    target.btnSubmit = null;
    target.tvStartHour = null;
    target.llStartHour = null;
    target.tvArrivedHour = null;
    target.llArrivedHour = null;
    target.tvTimeDistance = null;

    // Listeners are removed through the stored click views, not the fragment fields, because those
    // fields were nulled above.
    tvOriginClickView.setOnClickListener(null);
    tvOriginClickView = null;
    tvDestinationClickView.setOnClickListener(null);
    tvDestinationClickView = null;
    tvNoreturnClickView.setOnClickListener(null);
    tvNoreturnClickView = null;
    tvReturnClickView.setOnClickListener(null);
    tvReturnClickView = null;
    llStartChooseTponClickView.setOnClickListener(null);
    llStartChooseTponClickView = null;
    llArrivedChooseTponClickView.setOnClickListener(null);
    llArrivedChooseTponClickView = null;
    llTransitCityClickView.setOnClickListener(null);
    llTransitCityClickView = null;
    clNoteClickView.setOnClickListener(null);
    clNoteClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    llStartHourClickView.setOnClickListener(null);
    llStartHourClickView = null;
    llArrivedHourClickView.setOnClickListener(null);
    llArrivedHourClickView = null;
  }
}
