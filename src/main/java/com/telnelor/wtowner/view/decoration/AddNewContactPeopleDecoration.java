/*
 * Gives every list item a top offset of space pixels; only the top side of the rect is set.
 */
package com.telnelor.wtowner.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 新增网点联系人卡片列表：每张卡片上方留出 space（px），与上方内容及前一张卡片隔开
 */
public class AddNewContactPeopleDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public AddNewContactPeopleDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The first item is not skipped, so a gap also sits above the first card.
        outRect.top = space;
    }
}
