/*
 * Connects a SettingActivity to its layout. The constructor stores eight views in the activity's
 * fields and attaches a click listener to five views, each forwarding to the activity's single
 * clickEvent method. The clickable views are also held here, so that unbind, which may run only
 * once, can detach their listeners after clearing the activity's fields.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is what makes a second unbind throw.
   */
  private SettingActivity target;

  private View rlPersonalInfoView;

  private View rlLegalView;

  private View rlPayPasswordView;

  private View tvLogoutView;

  /**
   * Only reference to the feedback row, since the activity declares no field for it; unbind needs
   * it to remove the listener.
   */
  private View rlOpinionFeedbackView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as root, so all ids must be present in the activity's content
    // by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both the activity's fields and clickEvent are package-private, which is why this class lives
   * in the same package.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // The view is fetched untyped, cast for the field and then given the listener, so the field
    // and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.rl_personal_info, "field 'rlPersonalInfo' and method 'clickEvent'");
    target.rlPersonalInfo = Utils.castView(view, R.id.rl_personal_info, "field 'rlPersonalInfo'", RelativeLayout.class);
    rlPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_legal, "field 'rlLegal' and method 'clickEvent'");
    target.rlLegal = Utils.castView(view, R.id.rl_legal, "field 'rlLegal'", RelativeLayout.class);
    rlLegalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_password, "field 'rlPayPassword' and method 'clickEvent'");
    target.rlPayPassword = Utils.castView(view, R.id.rl_pay_password, "field 'rlPayPassword'", RelativeLayout.class);
    rlPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.rlVersionCode = Utils.findRequiredViewAsType(source, R.id.rl_version_code, "field 'rlVersionCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'clickEvent'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Looked up only for its click; because the lookup is required, a layout without
    // rl_opinion_feedback makes this constructor throw.
    view = Utils.findRequiredView(source, R.id.rl_opinion_feedback, "method 'clickEvent'");
    rlOpinionFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the eight activity fields; the feedback row is not among them because it has no
    // field.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlPersonalInfo = null;
    target.rlLegal = null;
    target.rlPayPassword = null;
    target.tvVersionCode = null;
    target.rlVersionCode = null;
    target.tvLogout = null;

    // Each of the five listeners is removed through the view kept in this object, not through the
    // activity field cleared above.
    rlPersonalInfoView.setOnClickListener(null);
    rlPersonalInfoView = null;
    rlLegalView.setOnClickListener(null);
    rlLegalView = null;
    rlPayPasswordView.setOnClickListener(null);
    rlPayPasswordView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    rlOpinionFeedbackView.setOnClickListener(null);
    rlOpinionFeedbackView = null;
  }
}
