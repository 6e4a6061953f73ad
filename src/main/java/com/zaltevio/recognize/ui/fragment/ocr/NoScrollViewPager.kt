/*
 * A view pager that never intercepts touch events, so its children receive every gesture and
 * swiping does not change pages.
 */
package com.zaltevio.recognize.ui.fragment.ocr

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return false
  }

}
