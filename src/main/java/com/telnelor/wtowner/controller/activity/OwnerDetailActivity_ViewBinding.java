/*
 * Connects an OwnerDetailActivity to its views. The two-argument constructor looks up each view by
 * id under a source view and stores it in the matching field of the activity. It also attaches a
 * debouncing click listener on tv_call that forwards to the activity's call method. unbind undoes
 * this: it clears every field and the listener, and it can succeed only once per binding. The
 * one-argument constructor uses the activity window's decor view as the source.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.telnelor.wtowner.R;

public class OwnerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the guard against a second unbind.
   */
  private OwnerDetailActivity target;

  /**
   * Keeps the tv_call view so unbind can still remove its listener after the activity's tvCall
   * field is cleared.
   */
  private View view7f090485;

  @UiThread
  public OwnerDetailActivity_ViewBinding(OwnerDetailActivity target) {
    // The decor view is the root of the whole window, so every id is searched across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerDetailActivity_ViewBinding(final OwnerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time when the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvVerifyName = Utils.findRequiredViewAsType(source, R.id.tv_verify_name, "field 'tvVerifyName'", TextView.class);
    // The divider fields are plain View, so they are taken without a cast.
    target.ucLine1 = Utils.findRequiredView(source, R.id.uc_line1, "field 'ucLine1'");
    target.tvCompanyNameTip = Utils.findRequiredViewAsType(source, R.id.tv_company_name_tip, "field 'tvCompanyNameTip'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ucCompanyAddressTip = Utils.findRequiredViewAsType(source, R.id.uc_company_address_tip, "field 'ucCompanyAddressTip'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvAddOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_add_order_num, "field 'tvAddOrderNum'", TextView.class);
    target.tvEndOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_end_order_num, "field 'tvEndOrderNum'", TextView.class);
    target.ucCommitTip = Utils.findRequiredViewAsType(source, R.id.uc_commit_tip, "field 'ucCommitTip'", TextView.class);
    target.ucLine2 = Utils.findRequiredView(source, R.id.uc_line2, "field 'ucLine2'");
    target.tvCommitGoodScale = Utils.findRequiredViewAsType(source, R.id.tv_commit_good_scale, "field 'tvCommitGoodScale'", TextView.class);
    target.tvCommitSum = Utils.findRequiredViewAsType(source, R.id.tv_commit_sum, "field 'tvCommitSum'", TextView.class);
    target.ucGoodCommitLayout = Utils.findRequiredViewAsType(source, R.id.uc_good_commit_layout, "field 'ucGoodCommitLayout'", LinearLayout.class);
    target.ucLine3 = Utils.findRequiredView(source, R.id.uc_line3, "field 'ucLine3'");
    target.tvCommitGoodProgress = Utils.findRequiredViewAsType(source, R.id.tv_commit_good_progress, "field 'tvCommitGoodProgress'", ProgressBar.class);
    target.tvCommitGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_commit_good_num, "field 'tvCommitGoodNum'", TextView.class);
    target.tvCommitNormalProgress = Utils.findRequiredViewAsType(source, R.id.tv_commit_normal_progress, "field 'tvCommitNormalProgress'", ProgressBar.class);
    target.tvCommitNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_commit_normal_num, "field 'tvCommitNormalNum'", TextView.class);
    target.tvCommitBadProgress = Utils.findRequiredViewAsType(source, R.id.tv_commit_bad_progress, "field 'tvCommitBadProgress'", ProgressBar.class);
    target.tvCommitBadNum = Utils.findRequiredViewAsType(source, R.id.tv_commit_bad_num, "field 'tvCommitBadNum'", TextView.class);
    target.tvCommitGroup = Utils.findRequiredViewAsType(source, R.id.tv_commit_group, "field 'tvCommitGroup'", ChipGroup.class);
    // This view is found once and serves both the tvCall field and the click handler, which is why
    // the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'call'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    view7f090485 = view;
    // The debouncing listener drops clicks that come in quick succession. call then applies its
    // own AntiShakeUtils check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerDetailActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the activity even though
    // the clearing below then runs.
    this.target = null;

    // After this, any access to these fields in the activity finds null. For example, a late
    // onSuccess would hit a null view.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCreateDate = null;
    target.tvVerifyName = null;
    target.ucLine1 = null;
    target.tvCompanyNameTip = null;
    target.tvCompanyName = null;
    target.ucCompanyAddressTip = null;
    target.tvCompanyAddress = null;
    target.tvAddOrderNum = null;
    target.tvEndOrderNum = null;
    target.ucCommitTip = null;
    target.ucLine2 = null;
    target.tvCommitGoodScale = null;
    target.tvCommitSum = null;
    target.ucGoodCommitLayout = null;
    target.ucLine3 = null;
    target.tvCommitGoodProgress = null;
    target.tvCommitGoodNum = null;
    target.tvCommitNormalProgress = null;
    target.tvCommitNormalNum = null;
    target.tvCommitBadProgress = null;
    target.tvCommitBadNum = null;
    target.tvCommitGroup = null;
    target.tvCall = null;

    // Removing the listener stops the view from holding the anonymous listener and, through it,
    // the activity after unbinding.
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
  }
}
