/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the refresh states
 * that the layout passes to its header (VoiceRecordHeader switches on the pull-down ones).
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
