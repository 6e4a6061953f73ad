/*
 * A WebView with only the attribute-based constructors, so it is made through layout inflation,
 * not from a bare context.
 */
package com.zaltevio.frame.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class FixedWebView : WebView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
