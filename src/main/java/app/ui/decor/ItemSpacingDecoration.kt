package app.ui.decor

import adapter.BaseBinderAdapter
import android.graphics.Paint
import app.decoration.StickyHeaderDecoration

/**
 * Header offsets go to StickyHeaderDecoration; each group of items is drawn on a rounded
 * background of backgroundColor with cornerRadius (StickyHeaderDecoration.onDraw).
 */
class ItemSpacingDecoration(
    adapter: BaseBinderAdapter<*>?,
    stickyHeaderOffset: Int,
    headerBottomSpacing: Int,
    val backgroundColor: Int,
    val cornerRadius: Int
) :
    StickyHeaderDecoration(adapter, stickyHeaderOffset, headerBottomSpacing) {
    val paint = Paint()
}
