/*
 * Wires LegalActivity's views. The constructor finds the toolbar, its title and the five cards in
 * a source view and stores them in the activity's fields. It also gives each card a debouncing
 * click listener that calls clickEvent. The card views are kept here too, so unbind can remove
 * their listeners. unbind then nulls every field it set and can run only once.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class LegalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private LegalActivity target;

  /**
   * Each card is held apart from the activity's field, so unbind can still reach it to remove its
   * listener after that field is nulled.
   */
  private View cvLegalNoticeItem1View;

  private View cvLegalNoticeItem2View;

  private View cvLegalNoticeItem3View;

  private View cvLegalNoticeItem4View;

  private View cvLegalNoticeItem5View;

  @UiThread
  public LegalActivity_ViewBinding(LegalActivity target) {
    // Searches the whole window, so the activity's layout must already be set, or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalActivity_ViewBinding(final LegalActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type; the quoted text names the
    // field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    View view;
    // One lookup serves both the field and the click listener, so the message names both uses.
    view = Utils.findRequiredView(source, R.id.cv_legal_notice_item1, "field 'cvLegalNoticeItem1' and method 'clickEvent'");
    target.cvLegalNoticeItem1 = Utils.castView(view, R.id.cv_legal_notice_item1, "field 'cvLegalNoticeItem1'", CardView.class);
    cvLegalNoticeItem1View = view;
    // ButterKnife's debouncing listener ignores further clicks until the next main-loop pass, then
    // calls doClick. clickEvent then applies its own AntiShakeUtils check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_legal_notice_item2, "field 'cvLegalNoticeItem2' and method 'clickEvent'");
    target.cvLegalNoticeItem2 = Utils.castView(view, R.id.cv_legal_notice_item2, "field 'cvLegalNoticeItem2'", CardView.class);
    cvLegalNoticeItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_legal_notice_item3, "field 'cvLegalNoticeItem3' and method 'clickEvent'");
    target.cvLegalNoticeItem3 = Utils.castView(view, R.id.cv_legal_notice_item3, "field 'cvLegalNoticeItem3'", CardView.class);
    cvLegalNoticeItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_legal_notice_item4, "field 'cvLegalNoticeItem4' and method 'clickEvent'");
    target.cvLegalNoticeItem4 = Utils.castView(view, R.id.cv_legal_notice_item4, "field 'cvLegalNoticeItem4'", CardView.class);
    cvLegalNoticeItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_legal_notice_item5, "field 'cvLegalNoticeItem5' and method 'clickEvent'");
    target.cvLegalNoticeItem5 = Utils.castView(view, R.id.cv_legal_notice_item5, "field 'cvLegalNoticeItem5'", CardView.class);
    cvLegalNoticeItem5View = view;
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
    LegalActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer references the activity.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.cvLegalNoticeItem1 = null;
    target.cvLegalNoticeItem2 = null;
    target.cvLegalNoticeItem3 = null;
    target.cvLegalNoticeItem4 = null;
    target.cvLegalNoticeItem5 = null;

    // Listeners are removed through the stored views, since the activity's card fields were just
    // nulled.
    cvLegalNoticeItem1View.setOnClickListener(null);
    cvLegalNoticeItem1View = null;
    cvLegalNoticeItem2View.setOnClickListener(null);
    cvLegalNoticeItem2View = null;
    cvLegalNoticeItem3View.setOnClickListener(null);
    cvLegalNoticeItem3View = null;
    cvLegalNoticeItem4View.setOnClickListener(null);
    cvLegalNoticeItem4View = null;
    cvLegalNoticeItem5View.setOnClickListener(null);
    cvLegalNoticeItem5View = null;
  }
}
