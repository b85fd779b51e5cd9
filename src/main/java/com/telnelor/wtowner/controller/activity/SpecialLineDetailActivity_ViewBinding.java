/*
 * Builds the view bindings for a SpecialLineDetailActivity: each view the detail screen needs is
 * looked up in a source view tree, checked against its expected type and stored in the matching
 * activity field. Clicks on four of those views are routed to the activity's share, gotoCompany,
 * gotoDelivery and tvContactPeopleList methods through DebouncingOnClickListener. The constructor
 * has to run once the layout is in place, because every lookup is a required one and ButterKnife
 * throws an IllegalStateException naming the field when an id is missing. unbind undoes all of
 * this: it nulls every field it set, detaches the four listeners and drops its own references, and
 * it may be called only once.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

import me.next.tagview.TagCloudView;

public class SpecialLineDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  private SpecialLineDetailActivity target;

  /**
   * The raw clickable view is kept here only so unbind can remove its click listener. The other
   * three View fields below serve the same purpose.
   */
  private View tvShareView;

  private View clCompanyView;

  private View tvGotoDeliveryView;

  private View tvContactPeopleListView;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched. The
   * activity's content view must already be set, or every required lookup fails.
   */
  @UiThread
  public SpecialLineDetailActivity_ViewBinding(SpecialLineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view that contains all the ids below. Lookups run in declaration order,
   * and the first missing or wrongly typed view aborts the rest.
   */
  @UiThread
  public SpecialLineDetailActivity_ViewBinding(final SpecialLineDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step. The quoted description
    // appears only in the error message when the view is absent or has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tvPlaceOfDeparture = Utils.findRequiredViewAsType(source, R.id.tv_place_of_departure, "field 'tvPlaceOfDeparture'", TextView.class);
    target.tvPlaceOfDepartureDistrict = Utils.findRequiredViewAsType(source, R.id.tv_place_of_departure_district, "field 'tvPlaceOfDepartureDistrict'", TextView.class);
    target.tvSwitchWay = Utils.findRequiredViewAsType(source, R.id.tv_switch_way, "field 'tvSwitchWay'", TextView.class);
    target.tvArrivalPlace = Utils.findRequiredViewAsType(source, R.id.tv_arrival_place, "field 'tvArrivalPlace'", TextView.class);
    target.tvArrivalDistrict = Utils.findRequiredViewAsType(source, R.id.tv_arrival_district, "field 'tvArrivalDistrict'", TextView.class);
    target.tvWeightPrice = Utils.findRequiredViewAsType(source, R.id.tv_weight_price, "field 'tvWeightPrice'", TextView.class);
    target.tvTransferCity = Utils.findRequiredViewAsType(source, R.id.tv_transfer_city, "field 'tvTransferCity'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivCompanyHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_company_head_image, "field 'ivCompanyHeadImage'", ImageView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvVolumePrice = Utils.findRequiredViewAsType(source, R.id.tv_volume_price, "field 'tvVolumePrice'", TextView.class);
    target.rvStartBranchContactPerson = Utils.findRequiredViewAsType(source, R.id.rv_start_branch_contact_person, "field 'rvStartBranchContactPerson'", RecyclerView.class);
    target.rvArrivalBranchContactPerson = Utils.findRequiredViewAsType(source, R.id.rv_arrival_branch_contact_person, "field 'rvArrivalBranchContactPerson'", RecyclerView.class);
    target.llTransitCity = Utils.findRequiredViewAsType(source, R.id.ll_transit_city, "field 'llTransitCity'", LinearLayout.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.llIsReturn = Utils.findRequiredViewAsType(source, R.id.ll_is_return, "field 'llIsReturn'", LinearLayout.class);
    target.tvIsReturn = Utils.findRequiredViewAsType(source, R.id.tv_is_return, "field 'tvIsReturn'", TextView.class);
    // This local is reused for each of the four clickable views. Each one is fetched untyped so
    // the raw View can be stored and given a listener before or alongside the typed field.
    View view;
    // The description names both the field and the handler method, so a failure message points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'share'");
    // castView checks that the view found is a TextView, and it fails with the field description
    // otherwise.
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs. The clicked
    // view is passed straight through to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    // The whole company block is clickable. A click calls gotoCompany with the ConstraintLayout as
    // its argument.
    view = Utils.findRequiredView(source, R.id.cl_company, "field 'clCompany' and method 'gotoCompany'");
    target.clCompany = Utils.castView(view, R.id.cl_company, "field 'clCompany'", ConstraintLayout.class);
    clCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCompany(p0);
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    // Same pattern as tv_share. A click on the delivery text calls gotoDelivery.
    view = Utils.findRequiredView(source, R.id.tv_goto_delivery, "field 'tvGotoDelivery' and method 'gotoDelivery'");
    target.tvGotoDelivery = Utils.castView(view, R.id.tv_goto_delivery, "field 'tvGotoDelivery'", TextView.class);
    tvGotoDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDelivery(p0);
      }
    });
    // Here the handler method has the same name as the field. Both the method call and the field
    // assignment below refer to tvContactPeopleList.
    view = Utils.findRequiredView(source, R.id.tv_contact_people_list, "field 'tvContactPeopleList' and method 'tvContactPeopleList'");
    target.tvContactPeopleList = Utils.castView(view, R.id.tv_contact_people_list, "field 'tvContactPeopleList'", TextView.class);
    tvContactPeopleListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvContactPeopleList(p0);
      }
    });
    target.tvBrowsedNum = Utils.findRequiredViewAsType(source, R.id.tv_browsed_num, "field 'tvBrowsedNum'", TextView.class);
    target.tagMarks = Utils.findRequiredViewAsType(source, R.id.tag_marks, "field 'tagMarks'", TagCloudView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvContinueTime = Utils.findRequiredViewAsType(source, R.id.tv_continue_time, "field 'tvContinueTime'", TextView.class);
    target.tvArrivedTime = Utils.findRequiredViewAsType(source, R.id.tv_arrived_time, "field 'tvArrivedTime'", TextView.class);
    target.tvDateDistance = Utils.findRequiredViewAsType(source, R.id.tv_date_distance, "field 'tvDateDistance'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineDetailActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a re-entrant or repeated call fails
    // at the check above.
    this.target = null;

    // Every view field assigned in the constructor is reset, so the activity no longer holds views
    // after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvPlaceOfDeparture = null;
    target.tvPlaceOfDepartureDistrict = null;
    target.tvSwitchWay = null;
    target.tvArrivalPlace = null;
    target.tvArrivalDistrict = null;
    target.tvWeightPrice = null;
    target.tvTransferCity = null;
    target.tvCompanyName = null;
    target.ivCompanyHeadImage = null;
    target.textView12 = null;
    target.tvRemarks = null;
    target.tvVolumePrice = null;
    target.rvStartBranchContactPerson = null;
    target.rvArrivalBranchContactPerson = null;
    target.llTransitCity = null;
    target.tvCertification = null;
    target.imageView = null;
    target.textView5 = null;
    target.textView6 = null;
    target.llIsReturn = null;
    target.tvIsReturn = null;
    target.tvShare = null;
    target.textView8 = null;
    target.textView10 = null;
    target.textView13 = null;
    target.textView19 = null;
    target.textView14 = null;
    target.textView15 = null;
    target.textView16 = null;
    target.textView20 = null;
    target.imageView2 = null;
    target.clCompany = null;
    target.imageView3 = null;
    target.textView17 = null;
    target.imageView4 = null;
    target.textView18 = null;
    target.tvGotoDelivery = null;
    target.tvContactPeopleList = null;
    target.tvBrowsedNum = null;
    target.tagMarks = null;
    target.tvTime = null;
    target.tvStartTime = null;
    target.tvContinueTime = null;
    target.tvArrivedTime = null;
    target.tvDateDistance = null;
    target.llCompany = null;

    // The anonymous listeners capture the final target parameter. Removing them from the views
    // frees that reference to the activity, in addition to clearing the stored views.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    clCompanyView.setOnClickListener(null);
    clCompanyView = null;
    tvGotoDeliveryView.setOnClickListener(null);
    tvGotoDeliveryView = null;
    tvContactPeopleListView.setOnClickListener(null);
    tvContactPeopleListView = null;
  }
}
