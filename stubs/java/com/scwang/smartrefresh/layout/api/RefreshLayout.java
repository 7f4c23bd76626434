// Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout: the old name of the served 2.0.5 RefreshLayout interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
