/*
 * Shows a three-tab page where each tab label selects one of three fragments in a pager and is
 * restyled to mark the current tab. initView builds the fragment list in a fixed order, so list
 * indexes 0, 1 and 2 must stay in step with the three cases of clickChange. The selected label is
 * red and bold, and the others are gray_999 and normal. At start only the first label is styled,
 * and the other two keep their layout look.
 */
package com.telnelor.wtowner.controller.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.controller.fragment.auction.CapacityPoolFragment;
import com.telnelor.wtowner.controller.fragment.auction.HasAuctionFragment;
import com.telnelor.wtowner.controller.fragment.auction.InAuctionFragment;
import com.telnelor.wtowner.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/****************** 招标大厅 ******************/
public class AuctionHallActivity extends LineBaseActivity {

    @BindView(R.id.tv_in_auction)
    TextView tvInAuction;
    @BindView(R.id.tv_has_auction)
    TextView tvHasAuction;
    @BindView(R.id.tv_capacity_pool)
    TextView tvCapacityPool;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;

    /**
     * Built once in initView. The adapter reads this same list, so its order decides which page
     * each tab shows.
     */
    private List<Fragment> mFragmentList;
    private TabFragmentPagerAdapter mAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_auction_hall;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("招标大厅");
        initView();
    }

    private void initView() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new InAuctionFragment());
        mFragmentList.add(new HasAuctionFragment());
        mFragmentList.add(new CapacityPoolFragment());
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        // Scrolling is turned off on the pager, leaving tab clicks as the code's way of changing
        // pages.
        viewPager.setScroll(false);
        viewPager.setAdapter(mAdapter);
        // A limit of 3 is at least the page count minus one, so all three fragments stay created
        // while switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);

        // Only the first label is highlighted here. The other two use their layout colors until a
        // click restyles all three.
        tvInAuction.setTextColor(getResources().getColor(R.color.red));
        tvInAuction.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    /**
     * Each case sets the page index and restyles all three labels, so a new tab needs a list entry
     * in initView and a case here.
     */
    @OnClick({R.id.tv_in_auction, R.id.tv_has_auction, R.id.tv_capacity_pool})
    void clickChange(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_in_auction:
                viewPager.setCurrentItem(0);
                tvInAuction.setTextColor(getResources().getColor(R.color.red));
                tvHasAuction.setTextColor(getResources().getColor(R.color.gray_999));
                tvCapacityPool.setTextColor(getResources().getColor(R.color.gray_999));

                tvInAuction.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvHasAuction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCapacityPool.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.tv_has_auction:
                viewPager.setCurrentItem(1);
                tvInAuction.setTextColor(getResources().getColor(R.color.gray_999));
                tvHasAuction.setTextColor(getResources().getColor(R.color.red));
                tvCapacityPool.setTextColor(getResources().getColor(R.color.gray_999));

                tvInAuction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvHasAuction.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvCapacityPool.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.tv_capacity_pool:
                viewPager.setCurrentItem(2);
                tvInAuction.setTextColor(getResources().getColor(R.color.gray_999));
                tvHasAuction.setTextColor(getResources().getColor(R.color.gray_999));
                tvCapacityPool.setTextColor(getResources().getColor(R.color.red));

                tvInAuction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvHasAuction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCapacityPool.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    /**
     * Serves the pre-built fragments by position. FragmentPagerAdapter calls getItem only for a
     * page the fragment manager does not already hold, so these list entries are what get attached
     * the first time.
     */
    class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager mfragmentManager;
        private List<Fragment> mList;

        /**
         * The manager goes to the superclass, and the list is kept by reference rather than
         * copied.
         */
        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }
}
