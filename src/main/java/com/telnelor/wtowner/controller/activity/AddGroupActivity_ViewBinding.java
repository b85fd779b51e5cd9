/*
 * Connects AddGroupActivity's annotated view fields and its click handler to the views of its
 * layout. The constructor finds each view by id through ButterKnife's Utils, which throws when a
 * required view is missing. The save and add-member views both send clicks, through a debouncing
 * listener, to the single tvAddMember method. unbind undoes this exactly once: it clears the
 * fields and listeners and throws if called again.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class AddGroupActivity_ViewBinding implements Unbinder {
  private AddGroupActivity target;

  private View tvSaveView;
  private View tvAddMemberView;

  @UiThread
  public AddGroupActivity_ViewBinding(AddGroupActivity target) {
    // Binds against the window's decor view, so the whole activity window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupActivity_ViewBinding(final AddGroupActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // The save view is both a field and a click source, so it is looked up once, cast for the
    // field, and kept in tvSaveView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'tvAddMember'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled; tvAddMember also applies AntiShakeUtils.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddMember(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_member, "field 'tvAddMember' and method 'tvAddMember'");
    target.tvAddMember = Utils.castView(view, R.id.tv_add_member, "field 'tvAddMember'", TextView.class);
    tvAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddMember(p0);
      }
    });
    target.rvAddMember = Utils.findRequiredViewAsType(source, R.id.rv_add_member, "field 'rvAddMember'", RecyclerView.class);
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupActivity target = this.target;
    // target is nulled right after this check, so a second unbind reaches the exception instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvSave = null;
    target.tvAddMember = null;
    target.rvAddMember = null;
    target.etGroupName = null;
    target.tvMemberNum = null;

    // Listeners are removed through the saved view references because the target's fields were
    // already nulled above.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvAddMemberView.setOnClickListener(null);
    tvAddMemberView = null;
  }
}
