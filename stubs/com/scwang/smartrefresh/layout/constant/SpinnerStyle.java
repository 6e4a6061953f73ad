/*
 * Stand-in for SmartRefreshLayout 1.x (not served): how a header moves while it is pulled.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
