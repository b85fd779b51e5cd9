/*
 * Binds PromoteGradeActivity's annotated views by id from a root view. Clicks on the buy button go
 * through a debouncing listener to clickEvent. The button is kept in a field so unbind can drop
 * its listener. unbind also clears every view field and sets target to null, so a second call
 * throws. The one-argument constructor binds against the window's decor view.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class PromoteGradeActivity_ViewBinding implements Unbinder {
  private PromoteGradeActivity target;

  private View viewBuyOrUpdateLv;

  @UiThread
  public PromoteGradeActivity_ViewBinding(PromoteGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoteGradeActivity_ViewBinding(final PromoteGradeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has the wrong type; the
    // string names the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.lvImg = Utils.findRequiredViewAsType(source, R.id.lv_img, "field 'lvImg'", ImageView.class);
    target.lvPayMoney = Utils.findRequiredViewAsType(source, R.id.lv_pay_money, "field 'lvPayMoney'", TextView.class);
    target.promoteGradeDeductionMoney = Utils.findRequiredViewAsType(source, R.id.promote_grade_deduction_money, "field 'promoteGradeDeductionMoney'", RelativeLayout.class);
    target.deductMoney = Utils.findRequiredViewAsType(source, R.id.deduct_money, "field 'deductMoney'", TextView.class);
    target.everyUseMoneyLayout = Utils.findRequiredViewAsType(source, R.id.every_use_money_layout, "field 'everyUseMoneyLayout'", RelativeLayout.class);
    // The button is fetched as a plain View so the same object can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.buy_or_update_lv, "field 'buyOrUpdateLv' and method 'clickEvent'");
    target.buyOrUpdateLv = Utils.castView(view, R.id.buy_or_update_lv, "field 'buyOrUpdateLv'", Button.class);
    viewBuyOrUpdateLv = view;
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
    PromoteGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.lvImg = null;
    target.lvPayMoney = null;
    target.promoteGradeDeductionMoney = null;
    target.deductMoney = null;
    target.everyUseMoneyLayout = null;
    target.buyOrUpdateLv = null;

    // The anonymous listener captures target, so removing it breaks the path from the button back
    // to the activity.
    viewBuyOrUpdateLv.setOnClickListener(null);
    viewBuyOrUpdateLv = null;
  }
}
