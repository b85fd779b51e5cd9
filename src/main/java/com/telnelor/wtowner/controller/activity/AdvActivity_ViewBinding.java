/*
 * Binds AdvActivity's skip text and banner fields and sends clicks on the skip text, through a
 * debouncing listener, to pass. pass takes no argument, so the clicked view is not forwarded.
 * unbind clears both fields and the listener once and throws if it is called again.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnelor.wtowner.R;
import com.youth.banner.Banner;

public class AdvActivity_ViewBinding implements Unbinder {
  private AdvActivity target;

  private View passView;

  @UiThread
  public AdvActivity_ViewBinding(AdvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvActivity_ViewBinding(final AdvActivity target, View source) {
    this.target = target;

    View view;
    // The skip view is both a field and a click source, so it is looked up once, cast to TextView,
    // and kept in passView for unbinding.
    view = Utils.findRequiredView(source, R.id.pass, "field 'pass' and method 'pass'");
    target.pass = Utils.castView(view, R.id.pass, "field 'pass'", TextView.class);
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pass();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pass = null;
    target.banner = null;

    // The listener is removed through the saved reference because target.pass was already nulled
    // above.
    passView.setOnClickListener(null);
    passView = null;
  }
}
