/*
 * Puts space pixels above each item except the one at adapter position 0.
 */
package com.telnelor.wtowner.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 卡片列表的行间距：除第一项外，每项上方留出 space（px）
 */
public class MyLineDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MyLineDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no adapter position (-1) is not 0, so it still gets the gap.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : space;
    }
}
