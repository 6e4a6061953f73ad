/*
 * A LinearLayout whose onMeasure reads the height size from the incoming spec and then hands both
 * specs unchanged to LinearLayout, so it measures just as its parent class does.
 */
package com.zaltevio.recognize.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class MaxHeightLayout : LinearLayout {


    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
