/*
 * Connects QueryTrackActivity's annotated fields to the views in its layout and sends clicks on
 * the start-date layout, the end-date layout and the query button to clickEvent. The constructor
 * looks up each view by id and casts it to the field's type. It keeps the three clickable views so
 * unbind can detach their listeners. unbind then nulls every bound field and may be called only
 * once.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

/**
 * Holds the binding for one activity instance from construction until unbind.
 */
public class QueryTrackActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind, which is how a second unbind
   * call is detected.
   */
  private QueryTrackActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f090438;

  private View view7f090432;

  private View view7f090430;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set.
   */
  @UiThread
  public QueryTrackActivity_ViewBinding(QueryTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryTrackActivity_ViewBinding(final QueryTrackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.trackQueryPlateNumber = Utils.findRequiredViewAsType(source, R.id.track_query_plate_number, "field 'trackQueryPlateNumber'", TextView.class);
    target.trackQueryPlateNumberText = Utils.findRequiredViewAsType(source, R.id.track_query_plate_number_text, "field 'trackQueryPlateNumberText'", EditText.class);
    target.trackQueryStartTime = Utils.findRequiredViewAsType(source, R.id.track_query_start_time, "field 'trackQueryStartTime'", TextView.class);
    target.trackQueryStartTimeText = Utils.findRequiredViewAsType(source, R.id.track_query_start_time_text, "field 'trackQueryStartTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.track_query_start_time_layout, "field 'trackQueryStartTimeLayout' and method 'clickEvent'");
    target.trackQueryStartTimeLayout = Utils.castView(view, R.id.track_query_start_time_layout, "field 'trackQueryStartTimeLayout'", RelativeLayout.class);
    view7f090438 = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession before
    // clickEvent applies its own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.trackQueryEndTime = Utils.findRequiredViewAsType(source, R.id.track_query_end_time, "field 'trackQueryEndTime'", TextView.class);
    target.trackQueryEndTimeText = Utils.findRequiredViewAsType(source, R.id.track_query_end_time_text, "field 'trackQueryEndTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.track_query_end_time_layout, "field 'trackQueryEndTimeLayout' and method 'clickEvent'");
    target.trackQueryEndTimeLayout = Utils.castView(view, R.id.track_query_end_time_layout, "field 'trackQueryEndTimeLayout'", RelativeLayout.class);
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.track_query_btn, "field 'trackQueryBtn' and method 'clickEvent'");
    target.trackQueryBtn = Utils.castView(view, R.id.track_query_btn, "field 'trackQueryBtn'", Button.class);
    view7f090430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // ll and the map field set in onBindView resolve to the same MapView.
    target.ll = Utils.findRequiredViewAsType(source, R.id.track_query_mapview, "field 'll'", MapView.class);
    target.trackQueryWarningText = Utils.findRequiredViewAsType(source, R.id.track_query_warning_text, "field 'trackQueryWarningText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryTrackActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.trackQueryPlateNumber = null;
    target.trackQueryPlateNumberText = null;
    target.trackQueryStartTime = null;
    target.trackQueryStartTimeText = null;
    target.trackQueryStartTimeLayout = null;
    target.trackQueryEndTime = null;
    target.trackQueryEndTimeText = null;
    target.trackQueryEndTimeLayout = null;
    target.trackQueryBtn = null;
    target.ll = null;
    target.trackQueryWarningText = null;

    // Removes the click listeners so the views no longer hold the activity through them.
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f090430.setOnClickListener(null);
    view7f090430 = null;
  }
}
