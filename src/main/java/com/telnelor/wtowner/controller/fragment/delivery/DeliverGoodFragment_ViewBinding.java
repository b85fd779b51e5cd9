/*
 * Looks up DeliverGoodFragment's toolbar, tab, pager and button views in the inflated layout and
 * assigns them to its fields. It also sends taps on the fast-delivery button to clickEvent. unbind
 * clears those fields and removes the listener, and a binding can be unbound only once.
 */
package com.telnelor.wtowner.controller.fragment.delivery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.telnelor.wtowner.R;

/**
 * Holds the binding state for one DeliverGoodFragment, from construction until unbind.
 */
public class DeliverGoodFragment_ViewBinding implements Unbinder {
  private DeliverGoodFragment target;

  private View mbFastDeliveryView;

  @UiThread
  public DeliverGoodFragment_ViewBinding(final DeliverGoodFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The button view is stored in mbFastDeliveryView so that unbind can remove its click listener
    // later.
    view = Utils.findRequiredView(source, R.id.mb_fast_delivery, "field 'mbFastDelivery' and method 'clickEvent'");
    target.mbFastDelivery = Utils.castView(view, R.id.mb_fast_delivery, "field 'mbFastDelivery'", MaterialButton.class);
    mbFastDeliveryView = view;
    // A debounced listener ignores rapid repeat taps before clickEvent runs, on top of the
    // fragment's own AntiShakeUtils check.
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
    DeliverGoodFragment target = this.target;
    // A second call to unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tablayout = null;
    target.viewPager = null;
    target.mbFastDelivery = null;

    // The listener is cleared so the button no longer keeps a reference to the fragment.
    mbFastDeliveryView.setOnClickListener(null);
    mbFastDeliveryView = null;
  }
}
