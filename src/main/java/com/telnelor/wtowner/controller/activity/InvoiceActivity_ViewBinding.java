/*
 * Wires InvoiceActivity's view fields and click handlers to the views of its layout, and undoes
 * that wiring on unbind. The constructor looks up each view by id and assigns it to the activity's
 * field. For the history text, the all-choose button and the submit button, it also installs a
 * DebouncingOnClickListener that forwards to clickEvent, onCheckBoxChanged or getInvoice. unbind
 * clears every field and listener and can run only once per binding.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelor.wtowner.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * Kept so that unbind can detach the click listeners set on these three views.
   */
  private View tvInvoiceHistoryView;
  private View rbInvoiceAllChooseView;
  private View btnInvoiceSubmitView;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Searches from the activity's window decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type. The
    // string names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice_history, "field 'tvInvoiceHistory' and method 'clickEvent'");
    target.tvInvoiceHistory = Utils.castView(view, R.id.tv_invoice_history, "field 'tvInvoiceHistory'", TextView.class);
    tvInvoiceHistoryView = view;
    // Forwards the clicked view to clickEvent, which checks it by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvInvoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_invoice_recycler_view, "field 'rvInvoiceRecyclerView'", RecyclerView.class);
    target.srInvoiceRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_invoice_refresh_layout, "field 'srInvoiceRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_invoice_all_choose, "field 'rbInvoiceAllChoose' and method 'onCheckBoxChanged'");
    target.rbInvoiceAllChoose = Utils.castView(view, R.id.rb_invoice_all_choose, "field 'rbInvoiceAllChoose'", RadioButton.class);
    rbInvoiceAllChooseView = view;
    // The all-choose tap calls onCheckBoxChanged, which toggles based on lastAllChooseStatus
    // rather than the button's state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxChanged();
      }
    });
    target.tvInvoiceChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_choose_num, "field 'tvInvoiceChooseNum'", TextView.class);
    target.tvInvoiceChooseNumTip = Utils.findRequiredViewAsType(source, R.id.tv_invoice_choose_num_tip, "field 'tvInvoiceChooseNumTip'", TextView.class);
    target.tvInvoiceChooseMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_choose_money, "field 'tvInvoiceChooseMoney'", TextView.class);
    target.tvInvoiceChooseMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_invoice_choose_money_tip, "field 'tvInvoiceChooseMoneyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invoice_submit, "field 'btnInvoiceSubmit' and method 'getInvoice'");
    target.btnInvoiceSubmit = Utils.castView(view, R.id.btn_invoice_submit, "field 'btnInvoiceSubmit'", Button.class);
    btnInvoiceSubmitView = view;
    // The submit tap passes the view on to getInvoice, which uses it for its own repeated-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getInvoice(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvInvoiceHistory = null;
    target.toolbar = null;
    target.rvInvoiceRecyclerView = null;
    target.srInvoiceRefreshLayout = null;
    target.rbInvoiceAllChoose = null;
    target.tvInvoiceChooseNum = null;
    target.tvInvoiceChooseNumTip = null;
    target.tvInvoiceChooseMoney = null;
    target.tvInvoiceChooseMoneyTip = null;
    target.btnInvoiceSubmit = null;

    // Listeners are removed so that these views no longer hold the anonymous listeners, which
    // capture the activity.
    tvInvoiceHistoryView.setOnClickListener(null);
    tvInvoiceHistoryView = null;
    rbInvoiceAllChooseView.setOnClickListener(null);
    rbInvoiceAllChooseView = null;
    btnInvoiceSubmitView.setOnClickListener(null);
    btnInvoiceSubmitView = null;
  }
}
