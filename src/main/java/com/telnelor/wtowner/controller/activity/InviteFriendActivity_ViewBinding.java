/*
 * Binds every annotated view field of InviteFriendActivity by id from the given root, and attaches
 * debouncing click listeners that call inviteDriver and inviteOwner on the driver and owner invite
 * areas. unbind clears all eighteen fields and both listeners, and after that it refuses to run
 * again.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * The driver invite area, kept so that unbind can detach its listener.
   */
  private View view7f090071;

  /**
   * The owner invite area, kept for the same reason.
   */
  private View view7f090073;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // The default root is the window's decor view, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is absent from the
    // layout.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.imagviewDriver = Utils.findRequiredViewAsType(source, R.id.imagview_driver, "field 'imagviewDriver'", ImageView.class);
    // One lookup serves both the awvInviteDriver field and the inviteDriver click handler.
    view = Utils.findRequiredView(source, R.id.awv_invite_driver, "field 'awvInviteDriver' and method 'inviteDriver'");
    target.awvInviteDriver = Utils.castView(view, R.id.awv_invite_driver, "field 'awvInviteDriver'", RelativeLayout.class);
    view7f090071 = view;
    // Clicks that follow another too closely are dropped here, and the activity's AntiShakeUtils
    // check filters them again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteDriver(p0);
      }
    });
    target.imageviewOwner = Utils.findRequiredViewAsType(source, R.id.imageview_owner, "field 'imageviewOwner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.awv_invite_owner, "field 'awvInviteOwner' and method 'inviteOwner'");
    target.awvInviteOwner = Utils.castView(view, R.id.awv_invite_owner, "field 'awvInviteOwner'", RelativeLayout.class);
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteOwner(p0);
      }
    });
    // The remaining views get field bindings only, with no click handlers.
    target.awvInviteLv = Utils.findRequiredViewAsType(source, R.id.awv_invite_lv, "field 'awvInviteLv'", LinearLayout.class);
    target.awvInviteBenefit = Utils.findRequiredViewAsType(source, R.id.awv_invite_benefit, "field 'awvInviteBenefit'", LinearLayout.class);
    target.myBenefitImg = Utils.findRequiredViewAsType(source, R.id.my_benefit_img, "field 'myBenefitImg'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.awvInvitePeopleList = Utils.findRequiredViewAsType(source, R.id.awv_invite_people_list, "field 'awvInvitePeopleList'", LinearLayout.class);
    target.webViewFirstLayout = Utils.findRequiredViewAsType(source, R.id.web_view_first_layout, "field 'webViewFirstLayout'", LinearLayout.class);
    target.awvActivityRule = Utils.findRequiredViewAsType(source, R.id.awv_activity_rule, "field 'awvActivityRule'", LinearLayout.class);
    target.awvRule1 = Utils.findRequiredViewAsType(source, R.id.awv_rule1, "field 'awvRule1'", LinearLayout.class);
    target.awvRule2 = Utils.findRequiredViewAsType(source, R.id.awv_rule2, "field 'awvRule2'", LinearLayout.class);
    target.awvRule3 = Utils.findRequiredViewAsType(source, R.id.awv_rule3, "field 'awvRule3'", LinearLayout.class);
    target.awvRule4 = Utils.findRequiredViewAsType(source, R.id.awv_rule4, "field 'awvRule4'", LinearLayout.class);
    target.awvRule5 = Utils.findRequiredViewAsType(source, R.id.awv_rule5, "field 'awvRule5'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    // Guards against a second unbind: target is cleared first, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are nulled so the activity no longer holds references to its views after
    // unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.imagviewDriver = null;
    target.awvInviteDriver = null;
    target.imageviewOwner = null;
    target.awvInviteOwner = null;
    target.awvInviteLv = null;
    target.awvInviteBenefit = null;
    target.myBenefitImg = null;
    target.rv = null;
    target.awvInvitePeopleList = null;
    target.webViewFirstLayout = null;
    target.awvActivityRule = null;
    target.awvRule1 = null;
    target.awvRule2 = null;
    target.awvRule3 = null;
    target.awvRule4 = null;
    target.awvRule5 = null;

    // The listeners are removed too, because each one captures target and would otherwise keep it
    // reachable from the views.
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
