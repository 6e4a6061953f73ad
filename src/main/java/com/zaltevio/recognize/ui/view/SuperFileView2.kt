package com.zaltevio.recognize.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** File preview container; its callback lets the hosting screen refresh itself. */
class SuperFileView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    interface Callback {
        fun refreshFragment()
    }
}
