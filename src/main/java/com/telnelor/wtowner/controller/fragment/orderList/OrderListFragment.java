/*
 * Builds a five-page order screen. Each title gets its own child list fragment, which receives the
 * title under the "text" argument. The fragments go into a ViewPager, and a TabLayout mirrors the
 * pager with custom tab views. onBindView runs initView before setListener, so the tabs and their
 * custom views exist before the listener is attached. The first tab's header colours are saved
 * into mDefaultHeaderColors; the listener later uses them to restore unselected tabs while
 * painting the selected tab white.
 */
package com.telnelor.wtowner.controller.fragment.orderList;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.basic.lattercore.fragments.SunsFragment;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.MyOrderViewpagerAdapter;
import com.telnelor.wtowner.controller.fragment.orderList.child.HasDoneListFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.InDeliveryFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.InNegotiationListFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.InTransitListFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.ToConfirmListFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends SunsFragment {

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    /**
     * The index of each title sets both the tab label and the child fragment built for it in
     * initView, so reordering this array changes which list appears under which label unless
     * initView is changed to match.
     */
    private String[] mTitles = new String[]{"发货中", "待确认", "运输中", "已完成", "协商中"};
    private List<Fragment>mFragments;
    private MyOrderViewpagerAdapter myOrderViewpagerAdapter;
    /**
     * Colour list read from tab 0's header before that header is turned white; onTabUnselected
     * restores it, so it must be captured before any tab change can happen.
     */
    private ColorStateList mDefaultHeaderColors;

    @Override
    public Object setLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    public void onBindView(@Nullable Bundle bundle, @NonNull View view) {
        initView();
        setListener();
    }

    public void initView(){
        mFragments = new ArrayList<>();
        // Each index matches exactly one branch, so the list holds one fragment per title in title
        // order: 0 InDeliveryFragment, 1 ToConfirmListFragment, 2 InTransitListFragment, 3
        // HasDoneListFragment, 4 InNegotiationListFragment. The branch for 0 is written last but
        // still runs first, because the loop goes in index order.
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            if (1 == i) {
                ToConfirmListFragment value = new ToConfirmListFragment();
                bundle.putString("text", mTitles[i]);
                value.setArguments(bundle);
                mFragments.add(value);
            }
            if (2 == i) {
                InTransitListFragment value = new InTransitListFragment();
                bundle.putString("text", mTitles[i]);
                value.setArguments(bundle);
                mFragments.add(value);
            }
            if (3 == i) {
                HasDoneListFragment value = new HasDoneListFragment();
                bundle.putString("text", mTitles[i]);
                value.setArguments(bundle);
                mFragments.add(value);
            }
            if (4 == i) {
                InNegotiationListFragment value = new InNegotiationListFragment();
                bundle.putString("text", mTitles[i]);
                value.setArguments(bundle);
                mFragments.add(value);
            }
            if (i==0){
                InDeliveryFragment value = new InDeliveryFragment();
                bundle.putString("text", mTitles[i]);
                value.setArguments(bundle);
                mFragments.add(value);
            }
        }

        myOrderViewpagerAdapter=new  MyOrderViewpagerAdapter(mFragments, mTitles,getChildFragmentManager(),getActivity());
        // A limit of 5 with five pages keeps every page attached, so each child list loads its
        // data when the screen opens and keeps its state when the user swipes away.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(myOrderViewpagerAdapter);
        mViewPager.setCurrentItem(0);
        // setupWithViewPager creates one tab per adapter page, so the custom views are assigned
        // only after this call, index by index, from the same adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(myOrderViewpagerAdapter.getTabView(i));
            }
        }
        // Tab 0 is already selected before setListener adds the listener, so onTabSelected never
        // fires for it and its header is painted white here by hand.
        TextView tv_header = (TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_header);
        mDefaultHeaderColors = tv_header.getTextColors();
        tv_header.setTextColor(Color.WHITE);

    }

    public void setListener(){
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i("======我选中了====");
                TextView tv_header = (TextView) tab.getCustomView().findViewById(R.id.tv_header);
                tv_header.setTextColor(Color.WHITE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.i("======我未被选中====");
                TextView tv_header = (TextView) tab.getCustomView().findViewById(R.id.tv_header);
                // The saved state list is restored rather than a fixed colour, so an unselected
                // header goes back to whatever colours its layout defined.
                tv_header.setTextColor(mDefaultHeaderColors);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.i("======我再次被选中====");
            }
        });
    }

}
