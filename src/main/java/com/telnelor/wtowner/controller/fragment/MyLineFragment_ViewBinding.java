/*
 * Binds MyLineFragment's view fields and its release-button click from an inflated layout, and
 * clears them again. The constructor looks up each view by id, and ButterKnife's Utils fails with
 * the quoted field or method name if one is missing. The click goes through a
 * DebouncingOnClickListener. After unbind the fragment's bound fields are null, and a second
 * unbind throws.
 */
package com.telnelor.wtowner.controller.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelor.wtowner.R;

public class MyLineFragment_ViewBinding implements Unbinder {
  private MyLineFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View ivReleaseLineView;

  @UiThread
  public MyLineFragment_ViewBinding(final MyLineFragment target, View source) {
    this.target = target;

    target.rvMyLine = Utils.findRequiredViewAsType(source, R.id.rv_my_line, "field 'rvMyLine'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_release_line, "method 'gotoReleaseLine'");
    ivReleaseLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoReleaseLine(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLineFragment target = this.target;
    // target is nulled below on the first call, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyLine = null;
    target.smartRefreshLayout = null;
    target.contentView = null;

    // Removing the listener drops the view's reference to the fragment.
    ivReleaseLineView.setOnClickListener(null);
    ivReleaseLineView = null;
  }
}
