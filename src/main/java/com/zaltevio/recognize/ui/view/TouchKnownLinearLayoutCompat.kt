/*
 * Reports the start and end of a press to onTouch before normal dispatch, with true on ACTION_DOWN
 * and false on ACTION_UP; children still receive every event.
 */
package com.zaltevio.recognize.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class TouchKnownLinearLayoutCompat : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var onTouch: ((Boolean) -> Unit)? = null
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> onTouch?.invoke(true)
            MotionEvent.ACTION_UP -> onTouch?.invoke(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
