/*
 * Wraps adapter-made tag views into rows and tracks which tags are selected through each view's
 * selected state. Setting an adapter registers an observer, so any data change rebuilds every tag
 * from scratch and drops the selection. onMeasure and onLayout apply the same wrap rule with the
 * same spacing, so the rows that are measured are the rows that are laid out.
 */
package com.telnelor.wtowner.view.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：按 adapter 生成标签，一行放不下自动换行；
 * 支持不可选、单选、多选三种模式，点击切换标签的 selected 状态
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * Values for setTagCheckedMode. onTagClick tests only NONE and SINGLE, so any other value
     * behaves like multi-select.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private ListAdapter mAdapter;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * One gap in pixels, used both between tags on a row and between rows.
     */
    private final int mSpacing = ConvertUtils.dp2px(10);

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, so its changes stop triggering rebuilds of this
        // layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    /**
     * Deselects every tag without calling the listener.
     */
    public void clearAllOption() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    /**
     * Rebuilds all tags from the adapter; the selection is cleared.
     */
    private void reloadData() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // convertView is passed as null, so the adapter makes a new view for every position on
            // every reload.
            View child = mAdapter.getView(i, null, this);
            child.setSelected(false);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(child);
        }
    }

    private void onTagClick(int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        View child = getChildAt(position);
        // In single mode, tapping the selected tag deselects it and leaves none selected; tapping
        // another tag clears all first, so at most one stays selected.
        boolean selected = !child.isSelected();
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE && selected) {
            clearAllOption();
        }
        child.setSelected(selected);
        if (mOnTagSelectListener != null) {
            // Positions are child indexes collected in order after the change, so the listener
            // receives the whole current selection, not just the tapped tag.
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).isSelected()) {
                    selectedList.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width means no limit, so every tag stays on one line.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // A tag starts a new row only if the current row already holds one, so a tag wider
            // than the space still gets a row to itself. Example: with 300 px available, 30 px
            // spacing and three 120 px tags, lineWidth runs 150, then 300; the third tag gives 300
            // + 120 > 300 and wraps, and maxLineWidth ends at 270.
            if (lineWidth > 0 && lineWidth + cw > available) {
                height += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // Measured without the trailing gap, which lineWidth carries after every tag.
            maxLineWidth = Math.max(maxLineWidth, lineWidth + cw);
            lineWidth += cw + mSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // An exact width is used as given; otherwise the widest row plus padding, limited by the
        // spec.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(maxLineWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Same test as in onMeasure: x beyond the left padding means the row already holds a
            // tag.
            if (x > getPaddingLeft() && x + cw > right) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + mSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
