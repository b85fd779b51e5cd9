/*
 * Spaces the cells of a GridLayoutManager grid by splitting each horizontal gap between
 * neighbouring columns, and adds a top gap to every row after the first.
 */
package com.telnelor.wtowner.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 标签网格：格子之间横竖都隔 space（px），两侧不留白，各列等宽
 */
public class LablesDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public LablesDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Requires a GridLayoutManager; the cast fails for any other layout manager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up the same total width, so the columns stay equal.
        outRect.left = column * space / spanCount;
        // Example: spanCount 3 and space 30 give left/right of 0/20, 10/10 and 20/0, so each inner
        // gap totals 30 and every cell loses 20.
        outRect.right = space - (column + 1) * space / spanCount;
        // Column and row come from the position alone, so this assumes each item takes one span.
        outRect.top = position < spanCount ? 0 : space;
    }
}
