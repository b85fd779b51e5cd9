/*
 * Finds the required bottom bar in the activity's window, or in a given root view, and stores it
 * in the activity's field. unbind clears that field and throws if it is called a second time.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnelor.wtowner.R;
import com.telnelor.wtowner.view.bottombar.BottomBar;

/**
 * Binds HomeActivity's bottom bar.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is used as the root so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;
    target.bottombar = Utils.findRequiredViewAsType(source, R.id.bottombar, "field 'bottombar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottombar = null;
  }
}
