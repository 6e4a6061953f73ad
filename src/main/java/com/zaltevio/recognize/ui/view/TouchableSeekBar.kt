/*
 * Seek bar whose touch handling can be switched off. While touchable is false, onTouchEvent
 * returns false without calling super, so touches neither move the thumb nor get consumed.
 */
package com.zaltevio.recognize.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class TouchableSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {
    var touchable: Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when(touchable){
            true -> {
                super.onTouchEvent(event)
            }
            false -> false
        }
    }
}
