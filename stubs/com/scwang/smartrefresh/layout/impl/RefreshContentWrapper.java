/*
 * Stand-in for SmartRefreshLayout 1.x's content wrapper (not served): mEnableRefresh = pull-to-refresh
 * allowed, mEnableLoadMore = load-more allowed, which AppBarOffsetListener sets from the app bar's
 * offset.
 */
package com.scwang.smartrefresh.layout.impl;

import listeners.RefreshContent;

public class RefreshContentWrapper implements RefreshContent {
    public boolean mEnableRefresh = true;
    public boolean mEnableLoadMore = true;
}
