// Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshListener: the refresh callback with the old RefreshLayout type.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
