/*
 * Makes a horizontal ViewPager behave vertically. Before the base class sees each touch event, its
 * x and y are swapped and scaled to the view's size. A page transformer cancels the horizontal
 * slide and moves pages along y instead. If the page at currentItem in the list passed to setViews
 * is a ScrollView, a vertical move is intercepted only when that ScrollView cannot scroll further
 * in that direction. setViews must run before the first touch, because the list is read with a
 * non-null assertion.
 */
package com.zaltevio.recognize.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import androidx.viewpager.widget.ViewPager

// 竖直轮播，允许子View滑动
class VerticalViewPagerAllowChildScroll : ViewPager {
    //保存子View
    private var views: List<View>? = null

    //按下时的y
    private var startY = 0f

    // 目前不做处理
    fun setChildScrollAble(scrollAble: Boolean) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // 反向绘制顺序，配合竖直方向的切换效果
        setPageTransformer(true, SlidePageTransformer())
        overScrollMode = OVER_SCROLL_NEVER
    }


    /**
     * Mutates and returns the same event. In a 400x800 view, a touch at (40, 600) becomes (300,
     * 80). Applying the mapping twice gives back the original point.
     */
    private fun swapAxes(ev: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()
        val swappedX = ev.y / height * width
        val swappedY = ev.x / width * height
        ev.setLocation(swappedX, swappedY)
        return ev
    }

    /**
     * 当前子View是ScrollView时，根据其能否继续滑动决定是否拦截
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (views!!.get(currentItem) is ScrollView) {
            val scrollView = views!!.get(currentItem) as ScrollView
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> startY = ev.getY(0)
                MotionEvent.ACTION_MOVE -> // 偏移量
                    if (ev.y - startY > 0) {
                        // -1判断向下滑动是否到头
                        return !scrollView.canScrollVertically(-1)
                    } else if (ev.y - startY < 0) {
                        // 1判断向上滑动是否到底
                        return !scrollView.canScrollVertically(1)
                    }
            }
        }
        // The second swap restores the event's own coordinates, so later dispatch to children sees
        // the unswapped values.
        swapAxes(ev)
        val intercepted = super.onInterceptTouchEvent(ev)
        swapAxes(ev)
        return intercepted
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        swapAxes(ev)
        return super.onTouchEvent(ev)
    }

    fun setViews(views: List<View>?) {
        this.views = views
    }

    /**
     * 竖直方向的页面切换效果
     */
    private class SlidePageTransformer : ViewPager.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            view.apply {
                when {
                    position < -1 -> {
                        //页面在屏幕外
                        alpha = 0f
                    }
                    position <= 1 -> {
                        //抵消横向滑动，改为竖直平移
                        alpha = 1f
                        // For a page half a screen to the right (position 0.5), a 400x800 page
                        // gets translationX -200, which cancels the built-in horizontal offset.
                        // Its translationY of 400 places it half a page below.
                        translationX = width * -position
                        translationY = height * position
                    }
                    else -> {
                        //页面在屏幕外
                        alpha = 0f
                    }
                }
            }
        }
    }
}
