/*
 * A CardView that always measures itself square.
 */
package com.zaltevio.frame.views

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class SquareCardView : CardView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both dimensions. An exact width of 200px therefore also
        // gives an exact height of 200px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
