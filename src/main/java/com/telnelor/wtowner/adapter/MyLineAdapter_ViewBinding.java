/*
 * Looks up each annotated TextView field of MyLineAdapter in a given view and assigns it, then
 * clears them all on unbind. The constructor needs a view that holds every listed id as a
 * TextView. Otherwise findRequiredViewAsType throws, naming the quoted field in its message.
 * unbind works once, and a second call throws because the stored target is already null.
 */
package com.telnelor.wtowner.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnelor.wtowner.R;

public class MyLineAdapter_ViewBinding implements Unbinder {
  /**
   * The target is held from construction until unbind, and a null value here marks the bindings as
   * cleared.
   */
  private MyLineAdapter target;

  @UiThread
  public MyLineAdapter_ViewBinding(MyLineAdapter target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not a TextView, so the layout
    // and this field list must change together.
    target.tvPlaceOfDeparture = Utils.findRequiredViewAsType(source, R.id.tv_place_of_departure, "field 'tvPlaceOfDeparture'", TextView.class);
    target.tvPlaceOfDepartureRange = Utils.findRequiredViewAsType(source, R.id.tv_place_of_departure_range, "field 'tvPlaceOfDepartureRange'", TextView.class);
    target.tvSwitchWay = Utils.findRequiredViewAsType(source, R.id.tv_switch_way, "field 'tvSwitchWay'", TextView.class);
    target.tvArrivalPlace = Utils.findRequiredViewAsType(source, R.id.tv_arrival_place, "field 'tvArrivalPlace'", TextView.class);
    target.tvArrivalPlaceRange = Utils.findRequiredViewAsType(source, R.id.tv_arrival_place_range, "field 'tvArrivalPlaceRange'", TextView.class);
    target.tvTimeMinutesAgo = Utils.findRequiredViewAsType(source, R.id.tv_time_minutes_ago, "field 'tvTimeMinutesAgo'", TextView.class);
    target.tvMarks1 = Utils.findRequiredViewAsType(source, R.id.tv_marks1, "field 'tvMarks1'", TextView.class);
    target.tvMarks2 = Utils.findRequiredViewAsType(source, R.id.tv_marks2, "field 'tvMarks2'", TextView.class);
    target.tvMarks3 = Utils.findRequiredViewAsType(source, R.id.tv_marks3, "field 'tvMarks3'", TextView.class);
    target.tvTransitCity = Utils.findRequiredViewAsType(source, R.id.tv_transit_city, "field 'tvTransitCity'", TextView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.tvEditLine = Utils.findRequiredViewAsType(source, R.id.tv_edit_line, "field 'tvEditLine'", TextView.class);
    target.tvEditPrice = Utils.findRequiredViewAsType(source, R.id.tv_edit_price, "field 'tvEditPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any view is cleared, so the
    // null check rejects every later call.
    MyLineAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the adapter's references to the row views, so they no longer stay
    // reachable through it.
    target.tvPlaceOfDeparture = null;
    target.tvPlaceOfDepartureRange = null;
    target.tvSwitchWay = null;
    target.tvArrivalPlace = null;
    target.tvArrivalPlaceRange = null;
    target.tvTimeMinutesAgo = null;
    target.tvMarks1 = null;
    target.tvMarks2 = null;
    target.tvMarks3 = null;
    target.tvTransitCity = null;
    target.tvRefresh = null;
    target.tvEditLine = null;
    target.tvEditPrice = null;
  }
}
