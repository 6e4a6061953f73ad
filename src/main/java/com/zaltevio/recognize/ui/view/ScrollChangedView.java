/*
 * A ScrollView that reports whether it is at the top, at the bottom or in between. onScrollChanged
 * and onOverScrolled each update the isAtTop and isAtBottom flags and then call notifyScrollState.
 * That method calls exactly one listener method, checking top before bottom before middle, or
 * nothing when no listener is set.
 */
package com.zaltevio.recognize.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollChangedView extends ScrollView {
    // 滚动位置状态回调
    public interface ScrollStateListener{
        void onTop();
        void onBottom();
        void onMiddle();
    }

    // 定义变量，并提供对外方法设置
    public ScrollStateListener scrollListener;
    public void setScanScrollChangedListener(ScrollStateListener scrollListener){
        this.scrollListener = scrollListener;
    }

    // ScrollView滑到顶部
    public boolean isAtTop = true;
    // ScrollView滑到底部
    public boolean isAtBottom = false;


    public ScrollChangedView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * Runs on every scroll change, so onMiddle fires repeatedly while scrolling between the ends.
     */
    public final void notifyScrollState(){
        if(this.isAtTop && null != this.scrollListener) {
            this.scrollListener.onTop();
        } else if(this.isAtBottom && null != this.scrollListener) {
            this.scrollListener.onBottom();
        } else if(null != this.scrollListener) {
            this.scrollListener.onMiddle();
        }
    }

    // 判断是否滚动到顶部或底部
    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // 如果scrollY的值为0说明就滑到顶部了
        if(this.getScrollY() == 0) {
            isAtTop = true;
            isAtBottom = false;
        } else {
            // Despite its name, this holds the scroll position plus the visible height inside the
            // padding. With a 1000 px child, a 400 px view and no padding, the bottom is reached
            // at scrollY 600. A non-zero scrollY needs a child at index 0.
            int scrollX = getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom();
            if (scrollX == getChildAt(0).getHeight()) {
                isAtBottom = true;
                isAtTop = false;
            } else {
                isAtTop = false;
                isAtBottom = false;
            }
        }

        notifyScrollState();
    }

    // 根据越界滚动判断是否到达边缘
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // 未越界时状态已由onScrollChanged更新
        if (!clampedY) {
            return;
        }
        // scrollY为0时以clampedY判断是否到顶部, 否则判断是否到底部
        if (scrollY == 0) {
            // At scrollY 0 the clamp is against the top; at any other position it is against the
            // bottom.
            isAtTop = clampedY;
            isAtBottom = false;
        } else {
            isAtTop = false;
            isAtBottom = clampedY;
        }
        notifyScrollState();
    }
}
