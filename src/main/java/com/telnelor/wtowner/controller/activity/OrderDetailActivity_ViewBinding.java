/*
 * Connects the order detail screen's layout to the OrderDetailActivity fields and click handlers,
 * and later undoes that link, by implementing Butterknife's Unbinder. Construction looks up every
 * required id under one root view, casts it to the field's declared type, and stores it straight
 * into the activity. For clickable views it also attaches a debouncing listener that forwards to
 * an activity method and keeps the view in a private field. Several views share a handler, so the
 * clicked view is passed on for the handler to tell them apart. unbind() must run at most once
 * after construction; it clears the activity's view fields, detaches every listener and drops the
 * private view references.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is nulled by unbind(), and a null here is how a second unbind()
   * call is detected and rejected.
   */
  private OrderDetailActivity target;

  /**
   * The private View fields below each hold a view that got a click listener, so unbind() can
   * remove that listener later; views that only fill a field are not kept here.
   */
  private View tvShareView;

  private View ivPicView;

  private View rlOrderDetailAgreementView;

  private View tvMoveDetailView;

  private View rlMoveLayoutView;

  private View ivCallView;

  private View rlUserLayoutView;

  private View tvCopyNoView;

  private View btnLeftView;

  private View btnRightView;

  private View tvDeleteOrderView;

  private View tvAppointDriverView;

  private View ivSlCallView;

  private View rlSlUserView;

  private View tvLinkMobile1View;

  private View rlNav1View;

  private View tvLinkMobile2View;

  private View rlNav2View;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so this only works once the activity's
    // content view has been set; called earlier, the required-view lookups would find nothing and
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are scoped to the given source view, so every id used below must exist somewhere in
   * its hierarchy; a single missing or mistyped view aborts the whole constructor with an
   * exception that names the field.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view: it holds the found view long enough to cast
    // it, store it privately and attach its listener.
    View view;
    // findRequiredViewAsType finds the id and casts in one step; the quoted text is only used in
    // the error message, so it should keep matching the field name.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.detailLoadAddress = Utils.findRequiredViewAsType(source, R.id.detail_load_address, "field 'detailLoadAddress'", ImageView.class);
    target.tvCasePro = Utils.findRequiredViewAsType(source, R.id.tv_case_pro, "field 'tvCasePro'", TextView.class);
    target.loadImage = Utils.findRequiredViewAsType(source, R.id.load_image, "field 'loadImage'", ImageView.class);
    target.tvCaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_case_info, "field 'tvCaseInfo'", TextView.class);
    target.detailUnloadAddress = Utils.findRequiredViewAsType(source, R.id.detail_unload_address, "field 'detailUnloadAddress'", ImageView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.unloadImg = Utils.findRequiredViewAsType(source, R.id.unload_img, "field 'unloadImg'", ImageView.class);
    target.tvAimInfo = Utils.findRequiredViewAsType(source, R.id.tv_aim_info, "field 'tvAimInfo'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // Fetched as a plain View with no cast, so the layout may use any view type for this id.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Clickable views take two steps, a lookup then a castView, so the uncast view can also be
    // kept privately for unbinding; the description names both the field and the handler method so
    // a failure points at both.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'setTvShare'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    // Saved so unbind() can call setOnClickListener(null) on this exact view even after the
    // activity's typed field has been nulled.
    tvShareView = view;
    // Butterknife's DebouncingOnClickListener turns away a click that comes before an earlier one
    // has finished being processed, so a fast double tap on one of these views (or taps on two of
    // them) normally reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, so the view holds a reference to the
        // activity until unbind() removes the listener.
        target.setTvShare(p0);
      }
    });
    target.godLoadTime = Utils.findRequiredViewAsType(source, R.id.god_load_time, "field 'godLoadTime'", TextView.class);
    target.tvGodUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_god_unload_time, "field 'tvGodUnloadTime'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvLoadInfo = Utils.findRequiredViewAsType(source, R.id.tv_load_info, "field 'tvLoadInfo'", TextView.class);
    target.tvMoneyInfo = Utils.findRequiredViewAsType(source, R.id.tv_money_info, "field 'tvMoneyInfo'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.odInfoLayout = Utils.findRequiredViewAsType(source, R.id.od_info_layout, "field 'odInfoLayout'", RelativeLayout.class);
    // Same bind-and-listen pattern as the share view; tapping the image forwards to the activity's
    // showpic method with the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'showpic'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showpic(p0);
      }
    });
    // Cast to the video player view type JzvdStd, so the layout must declare that exact player
    // class (or a subclass) for this id, or the cast check fails.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llCargo = Utils.findRequiredViewAsType(source, R.id.ll_cargo, "field 'llCargo'", LinearLayout.class);
    // The whole agreement row is the tap target here, not a child text view, so taps anywhere
    // inside the row's bounds that no child handles reach gotoAgreement.
    view = Utils.findRequiredView(source, R.id.rl_order_detail_agreement, "field 'rlOrderDetailAgreement' and method 'gotoAgreement'");
    target.rlOrderDetailAgreement = Utils.castView(view, R.id.rl_order_detail_agreement, "field 'rlOrderDetailAgreement'", RelativeLayout.class);
    rlOrderDetailAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAgreement(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvMoveStatus = Utils.findRequiredViewAsType(source, R.id.tv_move_status, "field 'tvMoveStatus'", TextView.class);
    // Tapping the detail link calls gotoMove, while the surrounding layout bound a few lines later
    // has its own listener that opens the record dialog.
    view = Utils.findRequiredView(source, R.id.tv_move_detail, "field 'tvMoveDetail' and method 'gotoMove'");
    target.tvMoveDetail = Utils.castView(view, R.id.tv_move_detail, "field 'tvMoveDetail'", TextView.class);
    tvMoveDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMove(p0);
      }
    });
    target.odMoveProgressBar = Utils.findRequiredViewAsType(source, R.id.od_move_progress_bar, "field 'odMoveProgressBar'", ProgressBar.class);
    target.odMoveLength = Utils.findRequiredViewAsType(source, R.id.od_move_length, "field 'odMoveLength'", TextView.class);
    // The move layout container gets showRecordDialog; a child with its own listener, such as the
    // detail link, consumes its taps, so they do not also reach this container.
    view = Utils.findRequiredView(source, R.id.rl_move_layout, "field 'rlMoveLayout' and method 'showRecordDialog'");
    target.rlMoveLayout = Utils.castView(view, R.id.rl_move_layout, "field 'rlMoveLayout'", RelativeLayout.class);
    rlMoveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRecordDialog(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.odPlate = Utils.findRequiredViewAsType(source, R.id.od_plate, "field 'odPlate'", TextView.class);
    // First of two views wired to the same call handler; ivSlCall further down also forwards to
    // it, so call receives the tapped view and must branch on it.
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'call'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call(p0);
      }
    });
    // Shares gotoOwnerLayout with rlSlUser bound later; the handler receives whichever layout was
    // tapped.
    view = Utils.findRequiredView(source, R.id.rl_user_layout, "field 'rlUserLayout' and method 'gotoOwnerLayout'");
    target.rlUserLayout = Utils.castView(view, R.id.rl_user_layout, "field 'rlUserLayout'", RelativeLayout.class);
    rlUserLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOwnerLayout(p0);
      }
    });
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvFormStatus = Utils.findRequiredViewAsType(source, R.id.tv_form_status, "field 'tvFormStatus'", TextView.class);
    target.tvFormDetail = Utils.findRequiredViewAsType(source, R.id.tv_form_detail, "field 'tvFormDetail'", TextView.class);
    target.ivFormImage = Utils.findRequiredViewAsType(source, R.id.iv_form_image, "field 'ivFormImage'", ImageView.class);
    target.tvCommentMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_mine_title, "field 'tvCommentMineTitle'", TextView.class);
    target.tvCommentMineType = Utils.findRequiredViewAsType(source, R.id.tv_comment_mine_type, "field 'tvCommentMineType'", TextView.class);
    target.odCommentMineContent = Utils.findRequiredViewAsType(source, R.id.od_comment_mine_content, "field 'odCommentMineContent'", TextView.class);
    target.rlCommentMineLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_mine_layout, "field 'rlCommentMineLayout'", RelativeLayout.class);
    target.tvCommentOtherTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_other_title, "field 'tvCommentOtherTitle'", TextView.class);
    target.tvCommentOtherType = Utils.findRequiredViewAsType(source, R.id.tv_comment_other_type, "field 'tvCommentOtherType'", TextView.class);
    target.tvCommentOtherContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_other_content, "field 'tvCommentOtherContent'", TextView.class);
    target.rlCommentOtherLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_other_layout, "field 'rlCommentOtherLayout'", RelativeLayout.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvNoTip = Utils.findRequiredViewAsType(source, R.id.tv_no_tip, "field 'tvNoTip'", TextView.class);
    // The order-number copy action is bound like the others; copy gets the tapped view, not the
    // number text, so it has to read the text from its own fields.
    view = Utils.findRequiredView(source, R.id.tv_copy_no, "field 'tvCopyNo' and method 'copy'");
    target.tvCopyNo = Utils.castView(view, R.id.tv_copy_no, "field 'tvCopyNo'", TextView.class);
    tvCopyNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    // Another untyped lookup, so this divider can be any View subclass.
    target.odLine = Utils.findRequiredView(source, R.id.od_line, "field 'odLine'");
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvDateTip = Utils.findRequiredViewAsType(source, R.id.tv_date_tip, "field 'tvDateTip'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The left and right action buttons are bound as TextView, so the layout may style them as
    // text but must not use a type that is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'cancel'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    // The right button forwards to show, independent of the left button's cancel; each keeps its
    // own debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'show'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show(p0);
      }
    });
    // Delete and appoint-driver each get a dedicated handler, unlike the paired call, profile,
    // contact and navigation views.
    view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'deleteOrder'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    tvDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteOrder(p0);
      }
    });
    // Bound before its container llAppointCancel; the order among lookups has no effect since each
    // reads the already inflated hierarchy.
    view = Utils.findRequiredView(source, R.id.tv_appoint_driver, "field 'tvAppointDriver' and method 'appointDriver'");
    target.tvAppointDriver = Utils.castView(view, R.id.tv_appoint_driver, "field 'tvAppointDriver'", TextView.class);
    tvAppointDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appointDriver(p0);
      }
    });
    target.llAppointCancel = Utils.findRequiredViewAsType(source, R.id.ll_appoint_cancel, "field 'llAppointCancel'", LinearLayout.class);
    target.rlControlLayout = Utils.findRequiredViewAsType(source, R.id.rl_control_layout, "field 'rlControlLayout'", RelativeLayout.class);
    target.llOrderBtn = Utils.findRequiredViewAsType(source, R.id.ll_order_btn, "field 'llOrderBtn'", LinearLayout.class);
    target.ivSlAvatar = Utils.findRequiredViewAsType(source, R.id.iv_sl_avatar, "field 'ivSlAvatar'", ImageView.class);
    target.tvSlName = Utils.findRequiredViewAsType(source, R.id.tv_sl_name, "field 'tvSlName'", TextView.class);
    target.tvSlCpName = Utils.findRequiredViewAsType(source, R.id.tv_sl_cp_name, "field 'tvSlCpName'", TextView.class);
    // Second view routed to call; together with ivCall this is why the handler takes the clicked
    // View as its argument.
    view = Utils.findRequiredView(source, R.id.iv_sl_call, "field 'ivSlCall' and method 'call'");
    target.ivSlCall = Utils.castView(view, R.id.iv_sl_call, "field 'ivSlCall'", ImageView.class);
    ivSlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call(p0);
      }
    });
    // Second view routed to gotoOwnerLayout, paired with rlUserLayout above.
    view = Utils.findRequiredView(source, R.id.rl_sl_user, "field 'rlSlUser' and method 'gotoOwnerLayout'");
    target.rlSlUser = Utils.castView(view, R.id.rl_sl_user, "field 'rlSlUser'", RelativeLayout.class);
    rlSlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOwnerLayout(p0);
      }
    });
    target.llLoadTime = Utils.findRequiredViewAsType(source, R.id.ll_load_time, "field 'llLoadTime'", LinearLayout.class);
    target.llUnloadTime = Utils.findRequiredViewAsType(source, R.id.ll_unload_time, "field 'llUnloadTime'", LinearLayout.class);
    target.llMarks = Utils.findRequiredViewAsType(source, R.id.ll_marks, "field 'llMarks'", LinearLayout.class);
    target.llRentalMode = Utils.findRequiredViewAsType(source, R.id.ll_rental_mode, "field 'llRentalMode'", LinearLayout.class);
    target.tvGoodDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_info, "field 'tvGoodDetailInfo'", TextView.class);
    target.tvDeliveryToDoorInfo = Utils.findRequiredViewAsType(source, R.id.tv_delivery_to_door_info, "field 'tvDeliveryToDoorInfo'", TextView.class);
    target.llDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.ll_delivery_info, "field 'llDeliveryInfo'", LinearLayout.class);
    target.tvDealMoneyInfo = Utils.findRequiredViewAsType(source, R.id.tv_deal_money_info, "field 'tvDealMoneyInfo'", TextView.class);
    target.llDealMoneyInfo = Utils.findRequiredViewAsType(source, R.id.ll_deal_money_info, "field 'llDealMoneyInfo'", LinearLayout.class);
    target.tvLinkName1 = Utils.findRequiredViewAsType(source, R.id.tv_link_name1, "field 'tvLinkName1'", TextView.class);
    // Both contact phone views, this one and tvLinkMobile2, share callLinkMan, which receives the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.tv_link_mobile1, "field 'tvLinkMobile1' and method 'callLinkMan'");
    target.tvLinkMobile1 = Utils.castView(view, R.id.tv_link_mobile1, "field 'tvLinkMobile1'", TextView.class);
    tvLinkMobile1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callLinkMan(p0);
      }
    });
    target.llLink1 = Utils.findRequiredViewAsType(source, R.id.ll_link1, "field 'llLink1'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // Both navigation rows, this one and rlNav2, share gotoNav; the passed view is the only thing
    // that tells the handler which row was tapped.
    view = Utils.findRequiredView(source, R.id.rl_nav1, "field 'rlNav1' and method 'gotoNav'");
    target.rlNav1 = Utils.castView(view, R.id.rl_nav1, "field 'rlNav1'", RelativeLayout.class);
    rlNav1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNav(p0);
      }
    });
    target.tvLinkName2 = Utils.findRequiredViewAsType(source, R.id.tv_link_name2, "field 'tvLinkName2'", TextView.class);
    // Mirrors the first contact phone binding; any change to one contact block's ids or handlers
    // normally needs the same change in the other.
    view = Utils.findRequiredView(source, R.id.tv_link_mobile2, "field 'tvLinkMobile2' and method 'callLinkMan'");
    target.tvLinkMobile2 = Utils.castView(view, R.id.tv_link_mobile2, "field 'tvLinkMobile2'", TextView.class);
    tvLinkMobile2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callLinkMan(p0);
      }
    });
    target.llLink2 = Utils.findRequiredViewAsType(source, R.id.ll_link2, "field 'llLink2'", LinearLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    // Last clickable binding; when adding a new clickable view, add a matching private View field
    // here and a listener removal in unbind(), or its listener will keep referencing the activity.
    view = Utils.findRequiredView(source, R.id.rl_nav2, "field 'rlNav2' and method 'gotoNav'");
    target.rlNav2 = Utils.castView(view, R.id.rl_nav2, "field 'rlNav2'", RelativeLayout.class);
    rlNav2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNav(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is nulled, so the field clears below can still reach
    // the activity.
    OrderDetailActivity target = this.target;
    // A second call sees the null left by the first and throws instead of clearing twice; calling
    // unbind() more than once is a usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the binding no longer points at the activity even if a later step throws.
    this.target = null;

    // Each typed field set during construction is nulled here; a field added to the constructor
    // but left out of this list keeps its view alive after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTitle1 = null;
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
    target.tvDate = null;
    target.tvShare = null;
    target.godLoadTime = null;
    target.tvGodUnloadTime = null;
    target.tvCarInfo = null;
    target.tvGoodsInfo = null;
    target.tvLoadInfo = null;
    target.tvMoneyInfo = null;
    target.tvMark = null;
    target.odInfoLayout = null;
    target.ivPic = null;
    target.jzVideo = null;
    target.llVideo = null;
    target.llCargo = null;
    target.rlOrderDetailAgreement = null;
    target.tvTitle2 = null;
    target.tvMoveStatus = null;
    target.tvMoveDetail = null;
    target.odMoveProgressBar = null;
    target.odMoveLength = null;
    target.rlMoveLayout = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.odPlate = null;
    target.ivCall = null;
    target.rlUserLayout = null;
    target.tvTitle3 = null;
    target.tvFormStatus = null;
    target.tvFormDetail = null;
    target.ivFormImage = null;
    target.tvCommentMineTitle = null;
    target.tvCommentMineType = null;
    target.odCommentMineContent = null;
    target.rlCommentMineLayout = null;
    target.tvCommentOtherTitle = null;
    target.tvCommentOtherType = null;
    target.tvCommentOtherContent = null;
    target.rlCommentOtherLayout = null;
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
    target.tvDeleteOrder = null;
    target.tvAppointDriver = null;
    target.llAppointCancel = null;
    target.rlControlLayout = null;
    target.llOrderBtn = null;
    target.ivSlAvatar = null;
    target.tvSlName = null;
    target.tvSlCpName = null;
    target.ivSlCall = null;
    target.rlSlUser = null;
    target.llLoadTime = null;
    target.llUnloadTime = null;
    target.llMarks = null;
    target.llRentalMode = null;
    target.tvGoodDetailInfo = null;
    target.tvDeliveryToDoorInfo = null;
    target.llDeliveryInfo = null;
    target.tvDealMoneyInfo = null;
    target.llDealMoneyInfo = null;
    target.tvLinkName1 = null;
    target.tvLinkMobile1 = null;
    target.llLink1 = null;
    target.iv1 = null;
    target.rlNav1 = null;
    target.tvLinkName2 = null;
    target.tvLinkMobile2 = null;
    target.llLink2 = null;
    target.iv2 = null;
    target.rlNav2 = null;

    // Removing each listener breaks the view-to-activity link that the anonymous listeners
    // created; nulling only the activity fields would leave that link in place.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    rlOrderDetailAgreementView.setOnClickListener(null);
    rlOrderDetailAgreementView = null;
    tvMoveDetailView.setOnClickListener(null);
    tvMoveDetailView = null;
    rlMoveLayoutView.setOnClickListener(null);
    rlMoveLayoutView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    rlUserLayoutView.setOnClickListener(null);
    rlUserLayoutView = null;
    tvCopyNoView.setOnClickListener(null);
    tvCopyNoView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    tvDeleteOrderView.setOnClickListener(null);
    tvDeleteOrderView = null;
    tvAppointDriverView.setOnClickListener(null);
    tvAppointDriverView = null;
    ivSlCallView.setOnClickListener(null);
    ivSlCallView = null;
    rlSlUserView.setOnClickListener(null);
    rlSlUserView = null;
    tvLinkMobile1View.setOnClickListener(null);
    tvLinkMobile1View = null;
    rlNav1View.setOnClickListener(null);
    rlNav1View = null;
    tvLinkMobile2View.setOnClickListener(null);
    tvLinkMobile2View = null;
    // The last clickable view is detached and dropped, leaving the binding with no remaining
    // references to views or to the activity.
    rlNav2View.setOnClickListener(null);
    rlNav2View = null;
  }
}
