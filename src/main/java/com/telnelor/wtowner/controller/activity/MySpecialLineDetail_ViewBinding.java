/*
 * Binds MySpecialLineDetail's views and click handlers to a source view tree, in the Butter Knife
 * style the class implements. The constructor finds each required view by id, casts it to the
 * field's type and stores it in the target activity's field. Four of those views also get
 * debounced click listeners that forward to target methods: share, gotoCompany,
 * tvContactPeopleList and delete. unbind undoes all of this by nulling the activity's fields and
 * detaching those four listeners, and it may succeed only once per binding.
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

public class MySpecialLineDetail_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared, so a
   * second unbind throws.
   */
  private MySpecialLineDetail target;

  /**
   * This and the next three view fields are kept only so unbind can remove the click listeners
   * that were attached in the constructor.
   */
  private View shareClickView;

  private View companyClickView;

  private View refreshClickView;

  private View deleteClickView;

  /**
   * Uses the activity window's decor view as the lookup root, so it must run after the content
   * view is set; otherwise the required lookups below throw because the ids are not found.
   */
  @UiThread
  public MySpecialLineDetail_ViewBinding(MySpecialLineDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string names the field, and the method where one is bound, so that Butter
   * Knife can report which binding failed when a view is missing or has the wrong type.
   */
  @UiThread
  public MySpecialLineDetail_ViewBinding(final MySpecialLineDetail target, View source) {
    this.target = target;

    // Reused for each of the four views that need both a typed field and a click listener.
    View view;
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
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.llIsReturn = Utils.findRequiredViewAsType(source, R.id.ll_is_return, "field 'llIsReturn'", LinearLayout.class);
    target.tvIsReturn = Utils.findRequiredViewAsType(source, R.id.tv_is_return, "field 'tvIsReturn'", TextView.class);
    // Uses findRequiredView plus castView instead of findRequiredViewAsType because the untyped
    // View is also needed for the listener and for shareClickView.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'share'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareClickView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current click has been
    // handled, so a quick double tap calls share only once.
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
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    // The whole cl_company container is the click target, so a tap anywhere in it reaches
    // gotoCompany and not only the text or image inside it.
    view = Utils.findRequiredView(source, R.id.cl_company, "field 'clCompany' and method 'gotoCompany'");
    target.clCompany = Utils.castView(view, R.id.cl_company, "field 'clCompany'", ConstraintLayout.class);
    companyClickView = view;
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
    // The tv_refresh view is wired to the target method tvContactPeopleList, not to a method named
    // after refresh.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'tvContactPeopleList'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvContactPeopleList(p0);
      }
    });
    // The delete click is debounced in the same way, so repeated taps in quick succession produce
    // a single delete call.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'delete'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete(p0);
      }
    });
    target.tvBrowsedNum = Utils.findRequiredViewAsType(source, R.id.tv_browsed_num, "field 'tvBrowsedNum'", TextView.class);
    target.tagMarks = Utils.findRequiredViewAsType(source, R.id.tag_marks, "field 'tagMarks'", TagCloudView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeated call fails
    // at the null check instead of clearing the fields twice.
    MySpecialLineDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every view field of the activity is null, so activity code that runs after
    // unbind and touches these fields gets a NullPointerException.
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
    target.textView7 = null;
    target.imageView2 = null;
    target.clCompany = null;
    target.imageView3 = null;
    target.textView17 = null;
    target.imageView4 = null;
    target.textView18 = null;
    target.tvRefresh = null;
    target.tvDelete = null;
    target.tvBrowsedNum = null;
    target.tagMarks = null;

    // The anonymous listeners capture target, so detaching them from the still-living views is
    // what lets the activity be released; the saved views are then dropped too.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    companyClickView.setOnClickListener(null);
    companyClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
