package com.zaltevio.recognize.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import com.google.android.material.tabs.TabLayout

/**
 * The file-scan page's tab row (fragment_scan_pdf): Material's TabLayout whose selected indicator
 * has a fixed width (setTabIndicatorWidth) centred under the tab, instead of the tab's full width.
 */
class WidthTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TabLayout(context, attrs, defStyleAttr) {

    /**
     * Sets the selected indicator's width in pixels, keeping its height: TabLayout sizes the indicator to the tab's
     * content, so the bar is a layer of that width centred in those bounds.
     */
    fun setTabIndicatorWidth(width: Int) {
        isTabIndicatorFullWidth = false
        val bar = GradientDrawable().apply { setSize(width, tabSelectedIndicator.intrinsicHeight) }
        setSelectedTabIndicator(LayerDrawable(arrayOf(bar)).apply { setLayerGravity(0, Gravity.CENTER_HORIZONTAL) })
    }
}
