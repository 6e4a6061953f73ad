/*
 * Stand-in for SmartRefreshLayout 1.x's content wrapper (not served), under the R8 name the app
 * uses: OooOOO0 = pull-to-refresh allowed, OooOOO = load-more allowed, which AppBarOffsetListener
 * sets from the app bar's offset.
 */
package com.scwang.smartrefresh.layout.impl;

import listeners.RefreshContent;

public class OooO00o_2 implements RefreshContent {
    public boolean OooOOO0 = true;
    public boolean OooOOO = true;
}
