/*
 * Replaces the linear layout manager's smooth scroll so each scroll request runs through a
 * SpeedScroller that is given this manager's scrollDuration.
 */
package com.zaltevio.frame.views.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.smooth.SpeedScroller;

public class AdjustLinearLayoutManager extends LinearLayoutManager {

    /**
     * Copied into SpeedScroller.millisPerInch on every smoothScrollToPosition call, so a change
     * here takes effect from the next scroll.
     */
    public float scrollDuration = 800;

    public AdjustLinearLayoutManager(Context cxt, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(cxt, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // millisPerInch is assigned through the class, so it is static: every SpeedScroller shares
        // it, and another manager with a different scrollDuration overwrites it on its next
        // scroll.
        SpeedScroller.millisPerInch = scrollDuration;
        RecyclerView.SmoothScroller linearSmoothScroller = new SpeedScroller(recyclerView.getContext(),
                0);
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
