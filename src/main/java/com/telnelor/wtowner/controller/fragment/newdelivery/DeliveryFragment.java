/*
 * Shows two child screens in one container and switches between them with a segment control. On
 * first creation it builds both children and loads them into fl_tab_container with the
 * look-for-truck child visible. When the fragment is rebuilt from saved state, it reuses the
 * children the fragment manager already holds. A segment click shows the child at the clicked
 * index and hides the one shown before.
 */
package com.telnelor.wtowner.controller.fragment.newdelivery;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.basic.lattercore.fragments.SunsFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.controller.fragment.newdelivery.child.LookTruckFragment;
import com.telnelor.wtowner.controller.fragment.newdelivery.child.ReleaseDeliveryFragment;

import me.yokeyword.fragmentation.ISupportFragment;

public class DeliveryFragment extends SunsFragment {
  @BindView(R.id.sc_control)
  SegmentControl scControl;
  @BindView(R.id.toolbar)
  MaterialToolbar toolbar;
  @BindView(R.id.fl_tab_container)
  FrameLayout flTabContainer;
  /**
   * Indexed by LOOKING_FOR_TRUCK and RELEASE_DELIVERY. These are also the segment indexes that the
   * click listener receives.
   */
  private  SunsFragment[] mFragments = new SunsFragment[2];
  public static final int LOOKING_FOR_TRUCK = 0;
  public static final int RELEASE_DELIVERY = 1;
  @Override
  public Object setLayout() {
    return R.layout.fragment_delivery;
  }
  @Override
  public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View convertView) {
    initView();
  }
  private void initView(){
    SunsFragment yztFragment = findFragment(LookTruckFragment.class);
    // A null result means no child exists yet. After a state restore the old instances are still
    // attached, and loading new ones would stack duplicates in the container.
    if (yztFragment == null) {
      mFragments[LOOKING_FOR_TRUCK] = new LookTruckFragment();
      mFragments[RELEASE_DELIVERY] = new ReleaseDeliveryFragment();
      // Adds both children to the container but shows only the one at position 0.
      loadMultipleRootFragment(R.id.fl_tab_container, LOOKING_FOR_TRUCK,
          mFragments[LOOKING_FOR_TRUCK],
          mFragments[RELEASE_DELIVERY]);

    } else {
      mFragments[LOOKING_FOR_TRUCK] = yztFragment;
      mFragments[RELEASE_DELIVERY] = findFragment(ReleaseDeliveryFragment.class);
    }
    scControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
      // For example, tapping the second segment passes index 1, so ReleaseDeliveryFragment is
      // shown and the visible child is hidden. Any other index does nothing.
      @Override public void onSegmentControlClick(int index) {
        switch (index) {
          case LOOKING_FOR_TRUCK:
            showHideFragment(mFragments[LOOKING_FOR_TRUCK]);
            break;
          case RELEASE_DELIVERY:
            showHideFragment(mFragments[RELEASE_DELIVERY]);
            break;
        }
      }
    });
  }

}
