/*
 * Connects a TenderDetailActivity to the views of its layout and later undoes that connection. The
 * constructor looks up each view by resource id under a root view, casts it to the declared widget
 * type and stores it in the matching field of the activity. Five of those views also get debounced
 * click listeners that forward to the activity's gotoNav or copy method. The binder keeps the
 * activity and those five clickable views in its own fields, so that unbind can clear the
 * activity's view fields, detach the listeners and drop its own references; unbind works once per
 * binder and throws on a second call.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class TenderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that as its
   * already-unbound check.
   */
  private TenderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same view also sits in
   * target.tvCaseInfo, which unbind clears separately.
   */
  private View tvCaseInfoView;

  private View tvAimInfoView;

  private View tvCopyNoView;

  private View btnLeftView;

  private View tvSearchMapView;

  @UiThread
  public TenderDetailActivity_ViewBinding(TenderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderDetailActivity_ViewBinding(final TenderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler: found once, cast into the
    // field, remembered in a binder field, then given a listener.
    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error. Lookups run in order, so a failure
    // leaves the fields bound before it set.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.detailLoadAddress = Utils.findRequiredViewAsType(source, R.id.detail_load_address, "field 'detailLoadAddress'", ImageView.class);
    target.tvCasePro = Utils.findRequiredViewAsType(source, R.id.tv_case_pro, "field 'tvCasePro'", TextView.class);
    target.loadImage = Utils.findRequiredViewAsType(source, R.id.load_image, "field 'loadImage'", ImageView.class);
    // The description names both the field and the method because this one view backs both, and a
    // missing view breaks both.
    view = Utils.findRequiredView(source, R.id.tv_case_info, "field 'tvCaseInfo' and method 'gotoNav'");
    target.tvCaseInfo = Utils.castView(view, R.id.tv_case_info, "field 'tvCaseInfo'", TextView.class);
    tvCaseInfoView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so a fast
    // double tap does not start navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and gotoNav must tell tvCaseInfo, tvAimInfo, btnLeft
        // and tvSearchMap apart from it, since all four route here.
        target.gotoNav(p0);
      }
    });
    target.detailUnloadAddress = Utils.findRequiredViewAsType(source, R.id.detail_unload_address, "field 'detailUnloadAddress'", ImageView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.unloadImg = Utils.findRequiredViewAsType(source, R.id.unload_img, "field 'unloadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_aim_info, "field 'tvAimInfo' and method 'gotoNav'");
    target.tvAimInfo = Utils.castView(view, R.id.tv_aim_info, "field 'tvAimInfo'", TextView.class);
    tvAimInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNav(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // viewLine, and odLine below, are bound as plain View with no cast, so any widget type under
    // those ids is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvTextDistance = Utils.findRequiredViewAsType(source, R.id.tv_text_distance, "field 'tvTextDistance'", TextView.class);
    target.rlDistanceMap = Utils.findRequiredViewAsType(source, R.id.rl_distance_map, "field 'rlDistanceMap'", RelativeLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.godLoadTime = Utils.findRequiredViewAsType(source, R.id.god_load_time, "field 'godLoadTime'", TextView.class);
    target.llLoadTime = Utils.findRequiredViewAsType(source, R.id.ll_load_time, "field 'llLoadTime'", LinearLayout.class);
    target.tvGodUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_god_unload_time, "field 'tvGodUnloadTime'", TextView.class);
    target.llUnloadTime = Utils.findRequiredViewAsType(source, R.id.ll_unload_time, "field 'llUnloadTime'", LinearLayout.class);
    target.tvGoodDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_info, "field 'tvGoodDetailInfo'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvMoneyInfo = Utils.findRequiredViewAsType(source, R.id.tv_money_info, "field 'tvMoneyInfo'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.llMarks = Utils.findRequiredViewAsType(source, R.id.ll_marks, "field 'llMarks'", LinearLayout.class);
    target.odInfoLayout = Utils.findRequiredViewAsType(source, R.id.od_info_layout, "field 'odInfoLayout'", RelativeLayout.class);
    target.rvTenderPeople = Utils.findRequiredViewAsType(source, R.id.rv_tender_people, "field 'rvTenderPeople'", RecyclerView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvNoTip = Utils.findRequiredViewAsType(source, R.id.tv_no_tip, "field 'tvNoTip'", TextView.class);
    // Only this view routes to copy; it is tracked in tvCopyNoView so the listener can be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tv_copy_no, "field 'tvCopyNo' and method 'copy'");
    target.tvCopyNo = Utils.castView(view, R.id.tv_copy_no, "field 'tvCopyNo'", TextView.class);
    tvCopyNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    target.odLine = Utils.findRequiredView(source, R.id.od_line, "field 'odLine'");
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvDateTip = Utils.findRequiredViewAsType(source, R.id.tv_date_tip, "field 'tvDateTip'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // btnLeft shares gotoNav with the address and map views, while btnRight below is bound with no
    // listener here.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'gotoNav'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNav(p0);
      }
    });
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.llOrderBtn = Utils.findRequiredViewAsType(source, R.id.ll_order_btn, "field 'llOrderBtn'", LinearLayout.class);
    target.rlControlLayout = Utils.findRequiredViewAsType(source, R.id.rl_control_layout, "field 'rlControlLayout'", RelativeLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The field name and the id differ (tvInauctionNum versus tv_inauction_people_num); only the
    // id drives the lookup, so renaming the field alone does not change which view is found.
    target.tvInauctionNum = Utils.findRequiredViewAsType(source, R.id.tv_inauction_people_num, "field 'tvInauctionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_map, "field 'tvSearchMap' and method 'gotoNav'");
    target.tvSearchMap = Utils.castView(view, R.id.tv_search_map, "field 'tvSearchMap'", TextView.class);
    tvSearchMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNav(p0);
      }
    });
    // Every binding after this point is a plain field lookup; no further listeners are attached.
    target.tvCountdownTime = Utils.findRequiredViewAsType(source, R.id.tv_countdown_time, "field 'tvCountdownTime'", TextView.class);
    target.rlTimeCount = Utils.findRequiredViewAsType(source, R.id.rl_time_count, "field 'rlTimeCount'", RelativeLayout.class);
    target.llFreight = Utils.findRequiredViewAsType(source, R.id.ll_freight, "field 'llFreight'", LinearLayout.class);
    target.tvCargoInfo = Utils.findRequiredViewAsType(source, R.id.tv_cargo_info, "field 'tvCargoInfo'", TextView.class);
    target.llCargoInfo = Utils.findRequiredViewAsType(source, R.id.ll_cargo_info, "field 'llCargoInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeated unbind
    // reaches the null check and throws instead of clearing twice.
    TenderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's hold on the view tree; any activity code that
    // reads them after unbind gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.detailLoadAddress = null;
    target.tvCasePro = null;
    target.loadImage = null;
    target.tvCaseInfo = null;
    target.detailUnloadAddress = null;
    target.tvTo = null;
    target.unloadImg = null;
    target.tvAimInfo = null;
    target.llAddress = null;
    target.viewLine = null;
    target.tvTextDistance = null;
    target.rlDistanceMap = null;
    target.tvShare = null;
    target.godLoadTime = null;
    target.llLoadTime = null;
    target.tvGodUnloadTime = null;
    target.llUnloadTime = null;
    target.tvGoodDetailInfo = null;
    target.tvCarInfo = null;
    target.tvMoneyInfo = null;
    target.tvMark = null;
    target.llMarks = null;
    target.odInfoLayout = null;
    target.rvTenderPeople = null;
    target.tvTitle4 = null;
    target.tvNoTip = null;
    target.tvCopyNo = null;
    target.odLine = null;
    target.tvNo = null;
    target.tvDateTip = null;
    target.tvCreateDate = null;
    target.scrollView = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.llOrderBtn = null;
    target.rlControlLayout = null;
    target.tvDistance = null;
    target.tvInauctionNum = null;
    target.tvSearchMap = null;
    target.tvCountdownTime = null;
    target.rlTimeCount = null;
    target.llFreight = null;
    target.tvCargoInfo = null;
    target.llCargoInfo = null;

    // The anonymous listeners capture the final target parameter, so each view keeps a path to the
    // activity until its listener is removed here; the view references are then dropped too.
    tvCaseInfoView.setOnClickListener(null);
    tvCaseInfoView = null;
    tvAimInfoView.setOnClickListener(null);
    tvAimInfoView = null;
    tvCopyNoView.setOnClickListener(null);
    tvCopyNoView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvSearchMapView.setOnClickListener(null);
    tvSearchMapView = null;
  }
}
