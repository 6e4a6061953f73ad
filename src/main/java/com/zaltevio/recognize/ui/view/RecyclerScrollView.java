/*
 * A ScrollView that takes a gesture from its children once the finger has moved vertically by more
 * than the system touch slop since touch down, leaving taps and small moves to the children.
 */
package com.zaltevio.recognize.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 专用于RecyclerView的滚动 自定义了ontouch事件 预判是否应该处理
 */
public class RecyclerScrollView extends ScrollView {
    public int touchSlop;

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    private void setSlop(Context context) {
        ViewConfiguration config = ViewConfiguration.get(context);
        // The slop is already scaled for the screen density.
        touchSlop = config.getScaledTouchSlop();
    }

    public int lastTouchY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y keeps the reference point independent of this view's own scrolling.
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) ev.getRawY();
                if (Math.abs(y - lastTouchY) > touchSlop) {
                    // Returning true intercepts the gesture, so later events go to this ScrollView
                    // instead of the child.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
