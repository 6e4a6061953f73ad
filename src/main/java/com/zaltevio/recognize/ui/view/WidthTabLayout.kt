package com.zaltevio.recognize.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The file-scan page's tab row (fragment_scan_pdf): Material's TabLayout whose selected indicator
 * has a fixed width (setTabIndicatorWidth) centred under the tab, instead of the tab's full width.
 */
class WidthTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TabLayout(context, attrs, defStyleAttr) {

    /** Sets the selected indicator's width in pixels. */
    fun setTabIndicatorWidth(width: Int) {
        isTabIndicatorFullWidth = false
        setSelectedTabIndicator(GradientDrawable().apply { setSize(width, 0) })
    }
}
