/*
 * Looks up HandlingModeActivity's views by id, stores them in its annotated fields, and wires the
 * commit button to commit through a debouncing click listener. unbind reverses this by clearing
 * the fields and the listener, and it may run only once.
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

public class HandlingModeActivity_ViewBinding implements Unbinder {
  private HandlingModeActivity target;

  /**
   * Holds the commit button so that unbind can remove its click listener.
   */
  private View view7f0904a4;

  @UiThread
  public HandlingModeActivity_ViewBinding(HandlingModeActivity target) {
    // With no root given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandlingModeActivity_ViewBinding(final HandlingModeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvHandMode = Utils.findRequiredViewAsType(source, R.id.rv_hand_mode, "field 'rvHandMode'", RecyclerView.class);
    // A single lookup serves both the tvCommit field and the commit click handler.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0904a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandlingModeActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvHandMode = null;
    target.tvCommit = null;

    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
  }
}
