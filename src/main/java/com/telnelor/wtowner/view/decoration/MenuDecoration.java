/*
 * Pads every cell on all four sides by half of a dp gap, converted to pixels once in the
 * constructor.
 */
package com.telnelor.wtowner.view.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 个人中心菜单网格：每格四周留 dp/2 的间距（按屏幕密度换算），格子间距为 dp
 */
public class MenuDecoration extends RecyclerView.ItemDecoration {

    private final int half;

    public MenuDecoration(int dp, Context context) {
        // Example: dp 10 at density 2.75 gives 27.5 / 2 = 13.75, which rounds to 14 px per side.
        half = Math.round(dp * context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
