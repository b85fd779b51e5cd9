/*
 * Builds a delivery screen with two tabs: deliveries in progress and delivery history. Each tab is
 * a child fragment that receives its title in the "text" argument. The ViewPager adapter and the
 * TabLayout both take their page titles from the same titles array, so the tabs line up with the
 * pages. The fast-delivery button opens DeliveryActivity.
 */
package com.telnelor.wtowner.controller.fragment.delivery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.controller.activity.DeliveryActivity;
import com.telnelor.wtowner.controller.fragment.delivery.child.DeliveryHistoryFragment;
import com.telnelor.wtowner.controller.fragment.delivery.child.DuringDeliveryFragment;

import java.util.ArrayList;
import java.util.List;

public class DeliverGoodFragment extends SunsFragment {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mb_fast_delivery)
    MaterialButton mbFastDelivery;

    @Override
    public Object setLayout() {
        return R.layout.fragment_deliver_good;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initViewPager();
    }

    private void initViewPager() {
        toolbarTitle.setText("发货列表");
        List<Fragment> fragments = new ArrayList<>();
        // This array sets the number of pages, the tab labels and the offscreen limit, so it has
        // to stay the same length as the fragments list.
        String[] titles = {"发货中", "发货历史"};
        Bundle bundle = new Bundle();
        for (int i = 0; i < titles.length; i++) {
            switch (i) {
                case 0:
                    Fragment duringDeliveryFragment = new DuringDeliveryFragment();
                    bundle.putString("text", titles[i]);
                    duringDeliveryFragment.setArguments(bundle);
                    fragments.add(duringDeliveryFragment);
                    break;
                case 1:
                    Fragment historyPublishFragment = new DeliveryHistoryFragment();
                    // A new Bundle is needed here because the first fragment keeps the earlier
                    // Bundle as its arguments. Writing "text" into that Bundle again would
                    // overwrite the first fragment's title.
                    bundle = new Bundle();
                    bundle.putString("text", titles[i]);
                    historyPublishFragment.setArguments(bundle);
                    fragments.add(historyPublishFragment);
                    break;

            }
        }
        // The child fragment manager keeps the page fragments scoped to this fragment and not to
        // the activity.
        viewPager.setAdapter(new ViewPagerAdapter(fragments, titles, getChildFragmentManager(), getActivity()));
        // With a limit equal to the page count, here 2, both pages stay created while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        // The tabs are created from the adapter's getPageTitle values.
        tablayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.mb_fast_delivery)
    void clickEvent(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.mb_fast_delivery:
                startActivity(new Intent(getActivity(), DeliveryActivity.class));
                break;
        }
    }

    /**
     * Serves pages from a fixed list built in advance and takes the page count from the titles
     * array.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private Context mContext;
        private List<Fragment> mFragments;
        private String[] mTitles;

        public ViewPagerAdapter(List<Fragment> fs, String[] titles, FragmentManager fm, Context context) {
            super(fm);
            mContext = context;
            mFragments = fs;
            mTitles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // position must be less than mFragments.size(); with two titles it can only be 0 or 1.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
