/*
 * Stand-in for SmartRefreshLayout 1.x (not served): called when a pull-down is released past the
 * header's height.
 */
package com.scwang.smartrefresh.layout.listener;

import refresh.api.RefreshLayoutHost;

public interface OnRefreshListener {
    void onRefresh(RefreshLayoutHost layout);
}
