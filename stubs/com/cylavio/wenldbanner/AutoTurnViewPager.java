/*
 * Stand-in for the banner library whose main view the app keeps as com.cylavio.wenldbanner.CylavioBanner
 * (a looping, auto-turning ViewPager banner; its other classes are not in the repository and no
 * registry serves it). The banner's pager: turns pages by itself every autoTurnTime ms while
 * turning is on, can loop, can refuse touch scrolling, and scrolls with a set duration.
 */
package com.cylavio.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import banneradapter.LoopPagerAdapter;
import bannerlistener.OnActionListener;

public class AutoTurnViewPager extends LoopViewPager {

    /** A Scroller whose scrolls last {@code duration} ms. */
    public static class FixedSpeedScroller extends Scroller {
        public int duration = 800;

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    public boolean bannerMode;
    public int autoTurnTime = 3000;
    public final FixedSpeedScroller scroller;

    private boolean canLoop = true;
    private boolean canTurn;
    private boolean turning;
    private boolean reverse;
    private boolean touchScroll = true;
    private OnActionListener onItemClickListener;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            LoopPagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + (reverse ? -1 : 1);
                if (next >= 0 && next < adapter.getCount()) {
                    setCurrentItem(next, true);
                } else {
                    setCurrentItem(reverse ? adapter.getCount() - 1 : 0, false);
                }
            }
            postDelayed(this, autoTurnTime);
        }
    };

    public AutoTurnViewPager(Context context) {
        this(context, null);
    }

    public AutoTurnViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new FixedSpeedScroller(context, null);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // The default scroller stays.
        }
    }

    public void setAdapter(LoopPagerAdapter adapter) {
        adapter.canLoop = canLoop;
        super.setAdapter(adapter);
        resetCurrentItem(0, false);
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        LoopPagerAdapter adapter = getAdapter();
        if (adapter != null) {
            int real = adapter.toRealPosition(getCurrentItem());
            adapter.setCanLoop(canLoop);
            resetCurrentItem(real, false);
        }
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
        if (!canTurn) {
            return;
        }
        removeCallbacks(turnTask);
        turning = true;
        postDelayed(turnTask, autoTurnTime);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    public int getAutoTurnTime() {
        return autoTurnTime;
    }

    public int getScrollDuration() {
        return scroller.duration;
    }

    public void setOnItemClickListener(OnActionListener listener) {
        this.onItemClickListener = listener;
    }

    public OnActionListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setTouchScroll(boolean touchScroll) {
        this.touchScroll = touchScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchScroll) {
            return false;
        }
        // Turning pauses while a finger is down.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            boolean wasTurning = turning;
            stopTurning();
            canTurnAfterTouch = wasTurning;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (canTurnAfterTouch) {
                startTurning();
            }
        }
        return super.onTouchEvent(ev);
    }

    private boolean canTurnAfterTouch;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (canTurn) {
            startTurning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }
}
