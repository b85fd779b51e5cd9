// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (com.scwang.smartrefresh); a stand-in
// because no registry serves the 1.x library.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
