/*
 * Adds space pixels below every item by setting only the bottom offset.
 */
package com.telnelor.wtowner.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表每项下方留出 space（px）的间距
 */
public class BottomDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public BottomDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // There is no position check, so the last item also gets the gap below it.
        outRect.bottom = space;
    }
}
