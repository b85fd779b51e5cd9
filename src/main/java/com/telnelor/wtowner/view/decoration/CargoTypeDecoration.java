/*
 * Pads every cell of a list or grid equally on all four sides by space pixels.
 */
package com.telnelor.wtowner.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 车型/货物类型网格：每格四周各留 space（px），相邻格子间距为 2 × space
 */
public class CargoTypeDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public CargoTypeDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example: space 8 gives 16 px between neighbouring cells but only 8 px at the outer
        // edges, because no edge case is handled.
        outRect.set(space, space, space, space);
    }
}
