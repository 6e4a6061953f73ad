/*
 * A LinearLayoutManager with runtime switches. An axis scrolls only when the base orientation
 * allows it and that axis's flag, true by default, is set. A flag can block scrolling but never
 * add it.
 */
package com.zaltevio.recognize.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollControlLinerLayoutManager(context: Context?) : LinearLayoutManager(context) {

    var horizontalScrollEnabled: Boolean = true

    var verticalScrollEnabled: Boolean = true

    override fun canScrollHorizontally(): Boolean {
        return super.canScrollHorizontally() && horizontalScrollEnabled
    }

    override fun canScrollVertically(): Boolean {
        return super.canScrollVertically() && verticalScrollEnabled
    }
}
