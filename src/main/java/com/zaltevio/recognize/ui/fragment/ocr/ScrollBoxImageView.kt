/*
 * A box-selection image view that handles touches only in select mode.
 */
package com.zaltevio.recognize.ui.fragment.ocr

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.zaltevio.recognize.ui.view.BoxToChoseImageView

class ScrollBoxImageView : BoxToChoseImageView {

  var touchMode = TouchMode.TouchScroll

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // In any mode other than TouchSelect, it returns false without consuming the event, so the
    // touch passes on and can scroll a parent.
    if (touchMode != TouchMode.TouchSelect) {
      return false
    }
    return super.onTouchEvent(event)
  }

}
