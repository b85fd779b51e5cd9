/*
 * Binds the three annotated views of AgreementRuleActivity and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and unbind may run only once per
 * binding.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class AgreementRuleActivity_ViewBinding implements Unbinder {
  private AgreementRuleActivity target;

  @UiThread
  public AgreementRuleActivity_ViewBinding(AgreementRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementRuleActivity_ViewBinding(AgreementRuleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvAgreementRule = Utils.findRequiredViewAsType(source, R.id.rv_agreement_rule, "field 'rvAgreementRule'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementRuleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind hit the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvAgreementRule = null;
  }
}
