package com.telnelor.wtowner.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 工具
 */
public class RVTool {

    /**
     * Scroll offset of a LinearLayoutManager list in px, assuming equal item heights:
     * first visible position × item height − top of the first visible view. 0 when empty.
     */
    public static int getLinearScrollY(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(position);
        if (firstView == null) {
            return 0;
        }
        return position * firstView.getHeight() - firstView.getTop();
    }
}
