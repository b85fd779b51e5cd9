/*
 * Connects FeedbackActivity's annotated fields to views found by id and sends taps on the commit
 * button to clickEvent through a debouncing listener. The one-argument constructor searches the
 * window's decor view, so it needs the content view to be set already. unbind undoes every
 * assignment and can succeed only once.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private FeedbackActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field is
   * cleared.
   */
  private View btnFeedBackCommitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong class, and the error
    // message names the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.etFeedBackText = Utils.findRequiredViewAsType(source, R.id.et_feed_back_text, "field 'etFeedBackText'", EditText.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
    // Fetched once as a plain View, so the same instance is used for the field cast and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_feed_back_commit, "field 'btnFeedBackCommit' and method 'clickEvent'");
    target.btnFeedBackCommit = Utils.castView(view, R.id.btn_feed_back_commit, "field 'btnFeedBackCommit'", Button.class);
    btnFeedBackCommitView = view;
    // Clicks that arrive right after another are dropped here, before clickEvent runs its own
    // AntiShakeUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind fails here instead of reaching a view that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etFeedBackText = null;
    target.tvTextNumber = null;
    target.btnFeedBackCommit = null;

    // Removing the listener stops the button from holding the anonymous listener, which keeps a
    // reference to the target.
    btnFeedBackCommitView.setOnClickListener(null);
    btnFeedBackCommitView = null;
  }
}
