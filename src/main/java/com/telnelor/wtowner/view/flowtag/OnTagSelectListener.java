/*
 * Called after each tag tap in a selectable mode, with the layout that was tapped.
 */
package com.telnelor.wtowner.view.flowtag;

import java.util.List;

/**
 * 标签选中回调，selectedList 为当前选中的位置（升序）
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
