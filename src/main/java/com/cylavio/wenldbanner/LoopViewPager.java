/*
 * Extends ViewPager with three switches read by the banner: canLoop (also passed on to a
 * LoopPagerAdapter), reverse (the direction of nextItem) and touchScroll (whether swipes reach the
 * pager). The constructor installs one internal page listener that forwards every scroll,
 * selection and state event to each listener in mOuterPageChangeListeners. Callers reach that list
 * through getmOuterPageChangeListeners. Page arithmetic in nextItem and resetCurrentItem uses the
 * adapter's real count, and both stop early when no LoopPagerAdapter is set.
 */
package com.cylavio.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import banneradapter.LoopPagerAdapter;
import bannerlistener.OnActionListener;

/**
 * ViewPager of a CylavioBanner. With canLoop, moving on from the last page starts again at the
 * first; outer page listeners are kept in their own list.
 */
public class LoopViewPager extends ViewPager {
    public final List<ViewPager.OnPageChangeListener> mOuterPageChangeListeners = new ArrayList<>();
    public OnActionListener onItemClickListener;
    public boolean canLoop = true;
    public boolean touchScroll = true;
    public boolean reverse;

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Iterates over a copy, so a listener that adds or removes listeners inside its
                // callback does not cause a ConcurrentModificationException on the live list.
                for (OnPageChangeListener l : new ArrayList<>(mOuterPageChangeListeners)) {
                    l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener l : new ArrayList<>(mOuterPageChangeListeners)) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnPageChangeListener l : new ArrayList<>(mOuterPageChangeListeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public List<ViewPager.OnPageChangeListener> getmOuterPageChangeListeners() {
        // Returns the live list, not a copy, so additions and removals take effect from the next
        // forwarded event.
        return mOuterPageChangeListeners;
    }

    @Override
    public LoopPagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        // A missing adapter or any other adapter type gives null, which makes nextItem return 0
        // and resetCurrentItem and setCanLoop leave the adapter alone.
        return adapter instanceof LoopPagerAdapter ? (LoopPagerAdapter) adapter : null;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        LoopPagerAdapter adapter = getAdapter();
        if (adapter != null) {
            // With no adapter set yet, only the field is stored; setCanLoop does not pass the flag
            // to an adapter set later.
            adapter.setCanLoop(canLoop);
        }
    }

    public void setOnItemClickListener(OnActionListener listener) {
        this.onItemClickListener = listener;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setTouchScroll(boolean touchScroll) {
        this.touchScroll = touchScroll;
    }

    /**
     * Goes back to item after the data changed, clamped to the new page count.
     */
    public void resetCurrentItem(int item, boolean smoothScroll) {
        LoopPagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getRealCount();
        if (count == 0) return;
        // Clamps into 0..count-1: with 3 pages, item 7 goes to 2 and -1 goes to 0.
        setCurrentItem(Math.max(0, Math.min(item, count - 1)), smoothScroll);
    }

    /**
     * The next page in turning order: forward, or backward when reverse; wraps round with canLoop.
     */
    public int nextItem() {
        LoopPagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getRealCount();
        if (count == 0) return 0;
        int next = getCurrentItem() + (reverse ? -1 : 1);
        // With 5 pages, current 4 going forward gives 0 when looping and stays 4 otherwise;
        // current 0 in reverse gives 4 when looping and stays 0 otherwise.
        if (next >= count) next = canLoop ? 0 : count - 1;
        if (next < 0) next = canLoop ? count - 1 : 0;
        return next;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With touchScroll off, swipes are neither intercepted nor handled, so touches go on to
        // child views while setCurrentItem can still change the page.
        return touchScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchScroll && super.onInterceptTouchEvent(ev);
    }
}
