/*
 * Connects MapActivity's annotated fields to views in its layout and sends clicks on the confirm
 * button to selectCity. The constructor looks up each view under the given root and fails if one
 * is missing or of the wrong type. It also keeps the button so unbind can detach the listener.
 * unbind nulls every bound field and may run only once.
 */
package com.telnelor.wtowner.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View tvEnsureCommitBtnView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.etSearchCityPoi = Utils.findRequiredViewAsType(source, R.id.et_search_city_poi, "field 'etSearchCityPoi'", EditText.class);
    View view;
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_ensure_commit_btn, "field 'tvEnsureCommitBtn' and method 'selectCity'");
    target.tvEnsureCommitBtn = Utils.castView(view, R.id.tv_ensure_commit_btn, "field 'tvEnsureCommitBtn'", TextView.class);
    tvEnsureCommitBtnView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, before selectCity
    // is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectCity(clickedView);
      }
    });
    target.mvBranchAddressChoose = Utils.findRequiredViewAsType(source, R.id.mv_branch_address_choose, "field 'mvBranchAddressChoose'", MapView.class);
    target.rvBranchAddressChoose = Utils.findRequiredViewAsType(source, R.id.rv_branch_address_choose, "field 'rvBranchAddressChoose'", RecyclerView.class);
    target.llMapAndPoiList = Utils.findRequiredViewAsType(source, R.id.ll_map_and_poi_list, "field 'llMapAndPoiList'", LinearLayout.class);
    target.rvSearchByInputText = Utils.findRequiredViewAsType(source, R.id.rv_search_by_input_text, "field 'rvSearchByInputText'", RecyclerView.class);
    target.llSearchPlace = Utils.findRequiredViewAsType(source, R.id.ll_search_place, "field 'llSearchPlace'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etSearchCityPoi = null;
    target.tvEnsureCommitBtn = null;
    target.mvBranchAddressChoose = null;
    target.rvBranchAddressChoose = null;
    target.llMapAndPoiList = null;
    target.rvSearchByInputText = null;
    target.llSearchPlace = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvEnsureCommitBtnView.setOnClickListener(null);
    tvEnsureCommitBtnView = null;
  }
}
