package com.hd.trans.framework.click;

import android.view.View;

/**
 * Tells a repeated tap on the same view (or the same list position) within an interval from a new one.
 */
public final class XClickUtil {
    /** Taps closer than this (ms) to the previous one on the same target are repeats. */
    public static final int INTERVAL_MILLIS = 500;

    private static long lastClickTime;
    private static int lastClickViewId = View.NO_ID;
    private static int lastClickPosition = -1;

    private XClickUtil() {
    }

    /** True when the same view was tapped less than intervalMillis ago; the tap is recorded otherwise. */
    public static synchronized boolean isFastDoubleClick(View v, long intervalMillis) {
        int viewId = v == null ? View.NO_ID : v.getId();
        long now = System.currentTimeMillis();
        long elapsed = now - lastClickTime;
        if (viewId == lastClickViewId && lastClickPosition == -1 && elapsed >= 0 && elapsed < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        lastClickViewId = viewId;
        lastClickPosition = -1;
        return false;
    }

    /** As isFastDoubleClick, for an item of a list: the same view and the same position. */
    public static synchronized boolean isFastDoubleItemClick(View v, int position, long intervalMillis) {
        int viewId = v == null ? View.NO_ID : v.getId();
        long now = System.currentTimeMillis();
        long elapsed = now - lastClickTime;
        if (viewId == lastClickViewId && position == lastClickPosition && elapsed >= 0 && elapsed < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        lastClickViewId = viewId;
        lastClickPosition = position;
        return false;
    }
}
