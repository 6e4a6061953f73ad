/*
 * Stand-in for the banner library whose main view the app keeps as com.cylavio.wenldbanner.CylavioBanner
 * (a looping, auto-turning ViewPager banner; its other classes are not in the repository and no
 * registry serves it). A ViewPager over a LoopPagerAdapter that keeps its own list of outer
 * page-change listeners.
 */
package com.cylavio.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import banneradapter.LoopPagerAdapter;

public class LoopViewPager extends ViewPager {

    private final List<OnPageChangeListener> outerListeners = new ArrayList<>();

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (OnPageChangeListener l : new ArrayList<>(outerListeners)) {
                    l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener l : new ArrayList<>(outerListeners)) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnPageChangeListener l : new ArrayList<>(outerListeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** The outer listeners (told with pager positions). */
    public List<OnPageChangeListener> getmOuterPageChangeListeners() {
        return outerListeners;
    }

    @Override
    public LoopPagerAdapter getAdapter() {
        return (LoopPagerAdapter) super.getAdapter();
    }

    /** Moves to the page showing the same item as pager position {@code item}, near the middle when looping. */
    public void resetCurrentItem(int item, boolean smoothScroll) {
        LoopPagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getRealCount() == 0) {
            return;
        }
        setCurrentItem(adapter.startPosition(adapter.toRealPosition(item)), smoothScroll);
    }
}
