/*
 * Binds CommentOrderActivity's annotated fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id and assigns it to the matching
 * activity field. For the three grade rows and the submit button, it also attaches a debouncing
 * listener that forwards to grad3, grad2, grad1 or submit, and keeps those views so unbind can
 * detach the listeners. unbind clears every field and listener and may run only once per instance.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.view.flowtag.FlowTagLayout;

public class CommentOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CommentOrderActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View llCo2ClickView;
  private View llCo1ClickView;
  private View llCo3ClickView;
  private View btnSubmitClickView;

  @UiThread
  public CommentOrderActivity_ViewBinding(CommentOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentOrderActivity_ViewBinding(final CommentOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type, so a layout change that drops a view fails here, at
    // bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.coInfo = Utils.findRequiredViewAsType(source, R.id.co_info, "field 'coInfo'", RelativeLayout.class);
    target.ivCo3 = Utils.findRequiredViewAsType(source, R.id.iv_co3, "field 'ivCo3'", ImageView.class);
    target.tvCoT3 = Utils.findRequiredViewAsType(source, R.id.tv_co_t3, "field 'tvCoT3'", TextView.class);
    // One lookup serves both the field and the click handler: the raw view is cast for llCo3 and
    // also kept in llCo3ClickView.
    view = Utils.findRequiredView(source, R.id.ll_co3, "field 'llCo3' and method 'grad3'");
    target.llCo3 = Utils.castView(view, R.id.ll_co3, "field 'llCo3'", LinearLayout.class);
    llCo3ClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling grad3, which then applies
    // its own AntiShakeUtils check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.grad3(p0);
      }
    });
    target.ivCo2 = Utils.findRequiredViewAsType(source, R.id.iv_co2, "field 'ivCo2'", ImageView.class);
    target.tvCoT2 = Utils.findRequiredViewAsType(source, R.id.tv_co_t2, "field 'tvCoT2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_co2, "field 'llCo2' and method 'grad2'");
    target.llCo2 = Utils.castView(view, R.id.ll_co2, "field 'llCo2'", LinearLayout.class);
    llCo2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.grad2(p0);
      }
    });
    target.ivCo1 = Utils.findRequiredViewAsType(source, R.id.iv_co1, "field 'ivCo1'", ImageView.class);
    target.tvCoT1 = Utils.findRequiredViewAsType(source, R.id.tv_co_t1, "field 'tvCoT1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_co1, "field 'llCo1' and method 'grad1'");
    target.llCo1 = Utils.castView(view, R.id.ll_co1, "field 'llCo1'", LinearLayout.class);
    llCo1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.grad1(p0);
      }
    });
    target.taglayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'taglayout'", FlowTagLayout.class);
    // Same pattern as the grade rows: the submit button is both bound to a field and wired to
    // submit.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentOrderActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivAvatar = null;
    target.tvAddress = null;
    target.tvAuthor = null;
    target.coInfo = null;
    target.ivCo3 = null;
    target.tvCoT3 = null;
    target.llCo3 = null;
    target.ivCo2 = null;
    target.tvCoT2 = null;
    target.llCo2 = null;
    target.ivCo1 = null;
    target.tvCoT1 = null;
    target.llCo1 = null;
    target.taglayout = null;
    target.btnSubmit = null;

    // Detaching the listeners stops the kept views from calling back into the activity after
    // unbind.
    llCo3ClickView.setOnClickListener(null);
    llCo3ClickView = null;
    llCo2ClickView.setOnClickListener(null);
    llCo2ClickView = null;
    llCo1ClickView.setOnClickListener(null);
    llCo1ClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
