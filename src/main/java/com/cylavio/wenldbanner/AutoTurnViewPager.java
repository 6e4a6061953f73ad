/*
 * Auto-advancing banner pager. A self-reposting task moves to nextItem() each interval while both
 * turning and canTurn are true. Touches and window attach or detach stop and restart that task. A
 * scroller set by reflection fixes how long each page animation lasts. With the defaults, pages
 * change every 3000 ms and each slide takes 800 ms.
 */
package com.cylavio.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Banner pager that turns to the next page every autoTurnTime milliseconds while canTurn is on.
 * A touch pauses turning until it ends.
 */
public class AutoTurnViewPager extends LoopViewPager {
    public boolean bannerMode;
    /**
     * Milliseconds both before the first turn and between turns.
     */
    public int autoTurnTime = 3000;
    public boolean canTurn;
    public boolean turning;
    public final BannerScroller scroller;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // Both flags are checked on every run, so clearing either one ends the chain instead
            // of rescheduling it.
            if (turning && canTurn) {
                setCurrentItem(nextItem(), true);
                postDelayed(this, autoTurnTime);
            }
        }
    };

    public AutoTurnViewPager(Context context) {
        this(context, null);
    }

    public AutoTurnViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new BannerScroller(context);
        // The page-change animation runs for scroller.duration; ViewPager keeps its scroller in a
        // private field.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // If the field cannot be found or set, the error is only printed and ViewPager keeps
            // its own scroller, so duration has no effect.
            field.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getAutoTurnTime() {
        return autoTurnTime;
    }

    public int getScrollDuration() {
        return scroller.duration;
    }

    public void setCanTurn(boolean canTurn) {
        this.canTurn = canTurn;
        if (canTurn) {
            startTurning();
        } else {
            stopTurning();
        }
    }

    public void startTurning() {
        // Clearing any pending task first keeps a single chain, so repeated starts never stack
        // turns.
        stopTurning();
        if (!canTurn) return;
        turning = true;
        postDelayed(turnTask, autoTurnTime);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            // Restarting waits a full autoTurnTime after the finger lifts.
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (canTurn) startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending task so no turn is posted to a detached view.
        stopTurning();
        super.onDetachedFromWindow();
    }

    /**
     * Scroller whose page-change animation always lasts duration milliseconds.
     */
    public static class BannerScroller extends Scroller {
        public int duration = 800;

        public BannerScroller(Context context) {
            super(context);
        }

        public BannerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            // The duration ViewPager computes is dropped in favour of the fixed one.
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
