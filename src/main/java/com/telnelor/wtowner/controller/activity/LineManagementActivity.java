/*
 * Hosts MyLineFragment and ReleaseLineFragment in one container and switches between them from a
 * segment control or from EventBus messages. On a fresh start, initView creates both and loads
 * them with MY_LINE shown. When findFragment returns an existing MyLineFragment, initView reuses
 * the existing instances instead. mFragments keeps both for every later switch, whether a tap or
 * an event message triggers it.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.event.EventMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.controller.fragment.MyLineFragment;
import com.telnelor.wtowner.controller.fragment.ReleaseLineFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: LineManagementActivity
 * @Description: 线路管理
 */

public class LineManagementActivity extends LineBaseActivity {

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.fl_tab_container)
    FrameLayout flTabContainer;
    @BindView(R.id.sc_control)
    SegmentControl scControl;


    /**
     * Indexed by MY_LINE and RELEASE_LINE; initView fills both slots.
     */
    private SunsFragment[] mFragments = new SunsFragment[2];

    /**
     * Used at once as array slots, segment indexes and the initial choice for
     * loadMultipleRootFragment, so 0 and 1 must match the segment order.
     */
    public static final int MY_LINE = 0;
    public static final int RELEASE_LINE = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_line_management;
    }

    private void initView() {
        initToolbarNav(toolbar);
        // A fragment already in the manager means the activity was rebuilt. In that case nothing
        // new is created, so duplicates are not added to the container.
        SunsFragment myLineFragment = findFragment(MyLineFragment.class);
        if (null == myLineFragment) {
            mFragments[MY_LINE] = new MyLineFragment();
            mFragments[RELEASE_LINE] = new ReleaseLineFragment();

            loadMultipleRootFragment(R.id.fl_tab_container, MY_LINE,
                    mFragments[MY_LINE],
                    mFragments[RELEASE_LINE]);
        } else {
            // 取回已存在的Fragment引用
            mFragments[MY_LINE] = myLineFragment;
            // Both were loaded together, so finding one means looking up the other as well.
            mFragments[RELEASE_LINE] = findFragment(ReleaseLineFragment.class);
        }

        scControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // Segment indices other than 0 and 1 are ignored.
                switch (index) {
                    case MY_LINE:
                        showHideFragment(mFragments[MY_LINE]);
                        break;
                    case RELEASE_LINE:
                        showHideFragment(mFragments[RELEASE_LINE]);
                        break;
                }
            }
        });
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
    }

    /**
     * Returns true so the base class's event registration applies here; onGetMessage relies on it.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * MAIN mode delivers on the UI thread, which the segment and fragment calls below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        // Code 64 selects RELEASE_LINE and 66 selects MY_LINE. Each case moves
        // both the segment control and the shown fragment, so the two stay in step. Other codes
        // are ignored.
        switch (eventMessage.getCode()) {
            case 64:
                scControl.setSelectedIndex(RELEASE_LINE);
                showHideFragment(mFragments[RELEASE_LINE]);
                break;
            case 66:
                scControl.setSelectedIndex(MY_LINE);
                showHideFragment(mFragments[MY_LINE]);
                break;
        }
    }
}
