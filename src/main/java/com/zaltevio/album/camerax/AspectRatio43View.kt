/*
 * Lays out its children in a box whose height is always four thirds of its measured width.
 */
package com.zaltevio.album.camerax

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 4:3 的 ConstraintLayout
 */
class AspectRatio43View : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // width*4 is integer math and dividing by 3f makes it a float, so a width of 1000 gives
        // 1333.33, truncated to 1333.
        val height = (width * 4 / 3f).toInt()

        // EXACTLY overrides whatever height the parent offered.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }
}
