/*
 * Serves a fixed list of fragments as ViewPager pages, with a title for each page taken from a
 * parallel array. It also builds a custom tab view that shows the same title for a given position.
 */
package com.telnelor.wtowner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telnelor.wtowner.R;

import java.util.List;

public class MyOrderViewpagerAdapter extends FragmentPagerAdapter  {
    private List<Fragment> mFragments;
    /**
     * Fragments and titles are matched by index. getCount uses the length of the titles, so the
     * fragment list needs at least as many entries, or getItem throws.
     */
    private String[] mTitles;
    private Context mContext;
    public MyOrderViewpagerAdapter(List<Fragment> fragments, String[] titles, FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return this.mFragments.get(position);
    }

    @Override
    public int getCount() {
        return this.mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.mTitles[position];
    }

    /**
     * item_header is inflated with no parent, so its root gets layout params only when the caller
     * adds it to a container such as a tab.
     */
    public View getTabView( final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_header, null);
        TextView tv = view.findViewById(R.id.tv_header);
        tv.setText(this.mTitles[position]);
        return view;
    }
}
