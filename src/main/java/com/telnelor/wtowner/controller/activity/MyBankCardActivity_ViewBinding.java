/*
 * Sets and clears the three view fields of MyBankCardActivity and links the btn_submit button to
 * its submit method. Clicks go through a DebouncingOnClickListener, which calls target.submit with
 * the clicked view. The button is kept in view7f0900a6 so that unbind can remove the listener
 * later. unbind can run only once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  /**
   * Holds the btn_submit view, whose click listener must be removed on unbind.
   */
  private View view7f0900a6;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.myBankCardList = Utils.findRequiredViewAsType(source, R.id.my_bank_card_list, "field 'myBankCardList'", RecyclerView.class);
    // If the button is missing, the failure names "method 'submit'", because the view is needed
    // only for that click handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is final so the anonymous listener can capture it. The clicked view is forwarded
        // so submit can run its own click check.
        target.submit(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.myBankCardList = null;

    // Removing the listener drops the listener's reference to target, which the earlier nulling of
    // target does not reach.
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
