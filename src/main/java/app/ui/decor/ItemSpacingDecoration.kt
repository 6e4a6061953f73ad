package app.ui.decor

import adapter.BaseBinderAdapter
import android.graphics.Paint
import app.decoration.StickyHeaderDecoration

/**
 * Header offsets go to StickyHeaderDecoration; dividerWidth and dividerHeight are only stored
 * here.
 */
class ItemSpacingDecoration(
    adapter: BaseBinderAdapter<*>?,
    stickyHeaderOffset: Int,
    headerBottomSpacing: Int,
    val dividerWidth: Int,
    val dividerHeight: Int
) :
    StickyHeaderDecoration(adapter, stickyHeaderOffset, headerBottomSpacing) {
    val dividerPaint2 = Paint()
}
