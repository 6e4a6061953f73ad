/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the refresh state
 * type that StateChangeListener passes; no state constant is read by the app.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
}
