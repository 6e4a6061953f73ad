/*
 * Stand-in for SmartRefreshLayout 1.x (not served): a header hears each refresh-state change.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import refresh.api.RefreshLayoutHost;

public interface OnStateChangedListener {
    void onStateChanged(RefreshLayoutHost layout, RefreshState oldState, RefreshState newState);
}
