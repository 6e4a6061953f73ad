/*
 * Shows the image for an OCR result bean, with the loading done by a posted FilterRunnable that is
 * given this view, an update flag and the bean. setData stores the bean and requests its processed
 * display image; setFilter writes the new filter code into the stored bean and requests a full
 * rebuild from the original file. handlerFilter takes the same flag and bean, decodes capped at
 * MAX_SIZE, and for a rebuild rotates, crops and filters before showing the bitmap.
 */
package com.zaltevio.recognize.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log

import com.google.android.material.imageview.ShapeableImageView
import com.solnero.dockitlib.model.ImageFilterModel
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.local.BitmapUtils

import task.FilterRunnable

class FilterView : ShapeableImageView {

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

    }

    private var currentFilter: ImageFilterModel = ImageFilterModel.FilterOriginal

    var ocrResult: RCOcrResultBean? = null

    fun setData(data: RCOcrResultBean) {
        ocrResult = data
        currentFilter = ImageFilterModel.fromCode(data.imageFilter)
        post(FilterRunnable(this, false, data))
    }

    fun setFilter(filter: ImageFilterModel) {
        // Does nothing until setData has stored a bean; the bean is changed in place, so any other
        // holder of it sees the new code.
        ocrResult?.run {
            imageFilter = filter.code
            post(FilterRunnable(this@FilterView, true, this))
        }
    }

    private var filteredBitmap: Bitmap? = null

    suspend fun handlerFilter(update: Boolean, data: RCOcrResultBean) {
        try {
            if (update) {
                filteredBitmap = BitmapUtils.getCompressBitmapFromPath(data.originalFile, MAX_SIZE)
                // If decoding returns null, filteredBitmap stays null and setImageBitmap clears
                // the view.
                filteredBitmap?.let {
                    filteredBitmap = BitmapUtils.rotateBitmap(it, data.rotate)
                    // Crop points are worked out on the rotated bitmap, so rotation has to come
                    // first.
                    val cropPoints = BitmapUtils.getCropPoints(
                        filteredBitmap!!,
                        data.isCropAll,
                        data.points
                    )
                    filteredBitmap = BitmapUtils.cropBitmap(filteredBitmap!!, cropPoints)
                    filteredBitmap = BitmapUtils.applyImageFilter(data, filteredBitmap!!)
                }
            } else {
                filteredBitmap = BitmapUtils.getCompressBitmapFromPath(data.displayImage, MAX_SIZE)
            }
            setImageBitmap(filteredBitmap)
        } catch (e: Throwable) {
            Log.e("SmartCropImageView", "setData1: ", e)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        // The longest side the image is decoded to, as SmartCropImageView decodes it.
        private const val MAX_SIZE = 1080
    }
}
