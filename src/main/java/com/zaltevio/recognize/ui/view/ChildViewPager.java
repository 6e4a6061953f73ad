/*
 * ViewPager whose paging can be switched off. While locked, it neither intercepts nor handles
 * touches, so they go elsewhere. Unlocked, it behaves normally, except that an
 * IllegalArgumentException during interception is printed and treated as not intercepting.
 */
package com.zaltevio.recognize.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ChildViewPager extends ViewPager {

    public boolean locked = false;

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }

        // An exception here is printed and the method returns false instead of propagating.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 设置viewpager禁止滑动切换页面
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

}
