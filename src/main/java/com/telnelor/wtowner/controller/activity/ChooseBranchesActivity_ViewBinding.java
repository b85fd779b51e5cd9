/*
 * Butter Knife binding for ChooseBranchesActivity. It looks up the toolbar title, toolbar and
 * branch list into the activity's fields, and routes clicks on the submit view to submit through a
 * debouncing listener. unbind clears the fields and detaches that listener.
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

public class ChooseBranchesActivity_ViewBinding implements Unbinder {
  private ChooseBranchesActivity target;

  /**
   * The submit view has no field in the activity, so it is held only here for unbind to detach.
   */
  private View submitView;

  @UiThread
  public ChooseBranchesActivity_ViewBinding(ChooseBranchesActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBranchesActivity_ViewBinding(final ChooseBranchesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvBranches = Utils.findRequiredViewAsType(source, R.id.rv_branches, "field 'rvBranches'", RecyclerView.class);
    // The description names only the submit method because no field binds this view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    submitView = view;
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
    ChooseBranchesActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvBranches = null;

    // Detaching the listener drops its reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
