/*
 * Connects AddBranchActivity's bound fields and its newBranchLinkMan click handler to views found
 * under a root view, and clears them again in unbind. The constructor looks up each id; a missing
 * view or one of the wrong type throws an exception naming the field. Three views get a debouncing
 * click listener that calls newBranchLinkMan, which switches on the view id. unbind nulls the
 * fields, removes the listeners and may run only once.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class AddBranchActivity_ViewBinding implements Unbinder {
  private AddBranchActivity target;

  private View rlAddNewContactPeopleView;
  private View rlBranchAddressChooseView;
  private View tvNewBranchView;

  @UiThread
  public AddBranchActivity_ViewBinding(AddBranchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBranchActivity_ViewBinding(final AddBranchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.rvNewBranchContactMan = Utils.findRequiredViewAsType(source, R.id.rv_new_branch_contact_man, "field 'rvNewBranchContactMan'", RecyclerView.class);
    // The same view fills the rlAddNewContactPeople field and receives the click listener. Its
    // reference is kept so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.rl_add_new_contact_people, "field 'rlAddNewContactPeople' and method 'newBranchLinkMan'");
    target.rlAddNewContactPeople = Utils.castView(view, R.id.rl_add_new_contact_people, "field 'rlAddNewContactPeople'", RelativeLayout.class);
    rlAddNewContactPeopleView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled in the same frame, so a quick double tap calls newBranchLinkMan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newBranchLinkMan(p0);
      }
    });
    // The address row is cast to LinearLayout, so the layout must declare rl_branch_address_choose
    // as a LinearLayout or a subclass.
    view = Utils.findRequiredView(source, R.id.rl_branch_address_choose, "field 'rlBranchAddressChoose' and method 'newBranchLinkMan'");
    target.rlBranchAddressChoose = Utils.castView(view, R.id.rl_branch_address_choose, "field 'rlBranchAddressChoose'", LinearLayout.class);
    rlBranchAddressChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newBranchLinkMan(p0);
      }
    });
    // The submit text view also routes to newBranchLinkMan, which starts validation and the
    // request for the tv_new_branch id.
    view = Utils.findRequiredView(source, R.id.tv_new_branch, "field 'tvNewBranch' and method 'newBranchLinkMan'");
    target.tvNewBranch = Utils.castView(view, R.id.tv_new_branch, "field 'tvNewBranch'", TextView.class);
    tvNewBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newBranchLinkMan(p0);
      }
    });
    target.etBranchName = Utils.findRequiredViewAsType(source, R.id.et_branch_name, "field 'etBranchName'", EditText.class);
    target.tvBranchSelectAddressName = Utils.findRequiredViewAsType(source, R.id.tv_branch_select_address_name, "field 'tvBranchSelectAddressName'", TextView.class);
    target.etBranchAddressDetailInfo = Utils.findRequiredViewAsType(source, R.id.et_branch_address_detail_info, "field 'etBranchAddressDetailInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBranchActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any code in the activity that uses these fields after unbind will throw
    // NullPointerException.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvNewBranchContactMan = null;
    target.rlAddNewContactPeople = null;
    target.rlBranchAddressChoose = null;
    target.tvNewBranch = null;
    target.etBranchName = null;
    target.tvBranchSelectAddressName = null;
    target.etBranchAddressDetailInfo = null;

    // Removing the listeners drops their references to the activity before the saved views are
    // cleared.
    rlAddNewContactPeopleView.setOnClickListener(null);
    rlAddNewContactPeopleView = null;
    rlBranchAddressChooseView.setOnClickListener(null);
    rlBranchAddressChooseView = null;
    tvNewBranchView.setOnClickListener(null);
    tvNewBranchView = null;
  }
}
