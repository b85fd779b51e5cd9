/*
 * Connects GoodsNameActivity's annotated fields and handlers to views in its layout. It looks up
 * each required view by id, casts it to the field's type, and attaches a text watcher that
 * forwards afterTextChanged to textChange, plus click listeners that forward to commit and delete.
 * It keeps the views and the watcher it attached so that unbind can detach them and null the
 * activity's fields, and unbind succeeds only once.
 */
package com.telnelor.wtowner.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.telnelor.wtowner.view.flowtag.FlowTagLayout;

public class GoodsNameActivity_ViewBinding implements Unbinder {
  private GoodsNameActivity target;

  /**
   * These references are kept only so unbind can remove the listeners it added.
   */
  private View etGoodTypeView;
  private TextWatcher etGoodTypeWatcher;
  private View tvCommitView;
  private View ivDeleteHistoryView;

  @UiThread
  public GoodsNameActivity_ViewBinding(GoodsNameActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsNameActivity_ViewBinding(final GoodsNameActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    // One lookup serves both the etGoodType field and the textChange handler, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.et_good_type, "field 'etGoodType' and method 'textChange'");
    target.etGoodType = Utils.castView(view, R.id.et_good_type, "field 'etGoodType'", EditText.class);
    etGoodTypeView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
    etGoodTypeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.textChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etGoodTypeWatcher);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Clicks pass through a debouncing listener here, on top of the AntiShakeUtils check inside
    // commit itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
    target.tvGoodHistory = Utils.findRequiredViewAsType(source, R.id.rl_good_history, "field 'tvGoodHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'delete'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    ivDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete(p0);
      }
    });
    target.taglayoutHistory = Utils.findRequiredViewAsType(source, R.id.taglayout_history, "field 'taglayoutHistory'", FlowTagLayout.class);
    target.taglayoutCommon = Utils.findRequiredViewAsType(source, R.id.taglayout_common, "field 'taglayoutCommon'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsNameActivity target = this.target;
    // A second unbind throws, because the target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etGoodType = null;
    target.tvCommit = null;
    target.tvGoodHistory = null;
    target.ivDeleteHistory = null;
    target.taglayoutHistory = null;
    target.taglayoutCommon = null;

    ((TextView) etGoodTypeView).removeTextChangedListener(etGoodTypeWatcher);
    etGoodTypeWatcher = null;
    etGoodTypeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivDeleteHistoryView.setOnClickListener(null);
    ivDeleteHistoryView = null;
  }
}
