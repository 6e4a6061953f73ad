/*
 * An image view for edit mode that draws a border inset by half the icon width and, when deletion
 * is allowed, a delete icon scaled into the top-left corner. The two-argument constructor first
 * runs the three-argument one, which sets up the border paint, and then decodes the icons and sets
 * padding from the delete icon's size. iconRect holds the icon's bounds from the latest draw.
 */
package com.zaltevio.recognize.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.zaltevio.recognize.R

class DragView : AppCompatImageView {
    /**
     * Field initializers run inside the three-argument constructor before this body does, so the
     * bitmaps assigned here are not reset to null; if decoding returns null, iconWidth and
     * iconHeight stay 0 and the padding is 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    ) {
        iconBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_drag_delete)
        altIconBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_drag)
        iconBitmap?.run {
            iconWidth = this.width
            iconHeight = this.height
        }
        altIconBitmap?.run {
            this.width
            this.height
        }
        // Leave room around the image so the delete icon fits in the corner
        setPadding(iconWidth / 2, iconHeight / 2, iconWidth / 2, iconWidth / 2)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        borderPaint.color = Color.parseColor("#303F9F")
        borderPaint.isAntiAlias = true
        borderPaint.isDither = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 4f
    }

    var iconBitmap: Bitmap? = null
    var altIconBitmap: Bitmap? = null
    private val borderPaint: Paint by lazy { Paint() }
    var iconWidth: Int = 0
    var iconHeight: Int = 0
    private var editMode = false
    val iconRect: RectF = RectF()
    var canDelete: Boolean = true;

    /**
     * No invalidate is called, so a change shows only on the view's next draw.
     */
    fun setEdit(edit: Boolean) {
        editMode = edit
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (editMode) {
            // The border sits half an icon width in from each edge: a 48 px icon on a 300x200 view
            // gives a rect from (24,24) to (276,176), passing through the icon's middle.
            canvas.drawRect(
                iconWidth / 2f,
                iconWidth / 2f,
                (width - iconWidth / 2).toFloat(),
                (height - iconWidth / 2).toFloat(),
                borderPaint
            )
            // iconRect is rebuilt each draw as 0..iconWidth by 0..iconHeight, and the whole bitmap
            // (null source rect) is scaled into it.
            if (canDelete) {
                iconRect.left = 0f
                iconRect.right = iconWidth.toFloat()
                iconRect.top = 0f
                iconRect.bottom = iconHeight.toFloat()
                iconBitmap?.run {
                    canvas.drawBitmap(
                        this, null, iconRect,
                        null
                    )
                }
            }
        }
    }


}
