/*
 * Each tab records its index at addItem time and gets its own click handler: a click on the
 * current tab reports onTabReselected, while any other tab moves the selection, then reports
 * onTabUnselected for the old index and onTabSelected with both indices. setCurrentItem changes
 * the highlight without any callback.
 */
package com.telnelor.wtowner.view.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页底部导航栏：等分排列 BottomBarTab，点击切换并回调 OnTabSelectedListener。
 * 第一个加入的标签默认选中。
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The index is the count before adding, so tabs are numbered 0, 1, 2 in the order they are
        // added.
        tab.setTabPosition(mTabs.size());
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = tab.getTabPosition();
                if (position == mCurrentPosition) {
                    if (mListener != null) {
                        mListener.onTabReselected(position);
                    }
                    return;
                }
                // The old index is saved first because setCurrentItem overwrites mCurrentPosition.
                int prePosition = mCurrentPosition;
                setCurrentItem(position);
                if (mListener != null) {
                    mListener.onTabUnselected(prePosition);
                    mListener.onTabSelected(position, prePosition);
                }
            }
        });
        // Only the tab whose index equals mCurrentPosition starts selected, which is the first one
        // unless the selection has already moved.
        tab.setSelected(mTabs.size() == mCurrentPosition);
        mTabs.add(tab);
        // Zero width with weight 1 splits the bar's width equally among the tabs.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    /**
     * Moves the selection without calling the listener.
     */
    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored silently, including any call made before tabs are
        // added.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        mTabs.get(mCurrentPosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        mCurrentPosition = position;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
