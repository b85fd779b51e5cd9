/*
 * Measures only the view registered for mCurrentPosition at its natural height and forces the
 * pager to that exact height; with no view registered there, it measures as a plain ViewPager.
 */
package com.telnelor.wtowner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随当前页内容变化的 ViewPager：页面视图先用 setViewForPosition 登记，
 * 切页时调用 resetHeight(position) 按该页重新测量高度
 */
public class WrapContentHeightViewPager extends ViewPager {

    /**
     * Keyed by page position; registering again for the same position replaces the earlier view.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private int mCurrentPosition = 0;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        mViews.put(position, view);
    }

    public void resetHeight(int position) {
        mCurrentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = mViews.get(mCurrentPosition);
        if (view != null) {
            // UNSPECIFIED height lets the page report its full content height; the width spec is
            // passed through unchanged.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
