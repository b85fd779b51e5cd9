/*
 * Looks up each required view by id in the given root and stores it in the activity's fields,
 * failing with a message naming the field if a view is missing or has the wrong type. The unbind
 * text also gets a click listener that calls the activity's unBind. unbind undoes this once,
 * nulling the fields and removing the listener.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

/**
 * Binds BankCardDetailActivity's views and wires the unbind text to its unBind method.
 */
public class BankCardDetailActivity_ViewBinding implements Unbinder {
  private BankCardDetailActivity target;

  private View viewUnbind;

  @UiThread
  public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target) {
    // Searches the whole window, so the content view must already be set; this is why
    // LineBaseActivity binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBindTime = Utils.findRequiredViewAsType(source, R.id.tv_bind_time, "field 'tvBindTime'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    // Fetched as a plain View first, so one lookup serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'unBind'");
    target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    viewUnbind = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap calls unBind once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.unBind(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardDetailActivity target = this.target;
    // A second unbind throws, so it never runs on an activity whose bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvBankName = null;
    target.tvBindTime = null;
    target.tvCardNum = null;
    target.tvUnbind = null;

    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
  }
}
