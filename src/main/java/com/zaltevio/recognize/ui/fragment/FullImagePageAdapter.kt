/*
 * Shows a list of OCR results in a ViewPager, with one zoomable image page per result. Each page
 * builds a SubsamplingScaleImageView from the result's display image. It reads the image's pixel
 * width from EXIF, or from a bounds-only decode if that fails, and sets the minimum zoom so that
 * width fills the screen. Tapping a page runs the activity's back action, and destroying a page
 * just removes its view.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.BitmapFactory
import android.graphics.PointF
import android.media.ExifInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import app.ext.setOnSingleClick
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import ui.helper.DisplayUtils

class FullImagePageAdapter(
    list: List<RCOcrResultBean>,
    var activity: AppCompatActivity
) : PagerAdapter() {
    /**
     * Own copy of the constructor list, so later changes to the caller's list do not change the
     * page count.
     */
    private val items = ArrayList<RCOcrResultBean>()
    /**
     * Image sizes keyed by page position, each array holding width then height.
     */
    private val imageSizes = HashMap<Int, IntArray>()

    init {
        items.clear()
        items.addAll(list)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val scaleImageView = SubsamplingScaleImageView(container.context, null)
        val filePath = items[position].displayImage
        val source = ImageSource.uri(filePath)
        var sizes = imageSizes[position]
        if (sizes == null) {
            // Read the size from EXIF first, then fall back to decoding only the bounds
            sizes = IntArray(2)
            try {
                val exifInterface = ExifInterface(filePath)
                val width =
                    exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
                val height =
                    exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
                sizes[0] = width
                sizes[1] = height
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A zero EXIF width or length means the tag was absent or unreadable, so the bounds
            // are decoded from the file instead; with inJustDecodeBounds set, no pixel memory is
            // allocated.
            if (sizes[0] == 0 || sizes[1] == 0) {
                sizes = IntArray(2)
                try {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    val bmp = BitmapFactory.decodeFile(filePath, options)
                    sizes[0] = options.outWidth
                    sizes[1] = options.outHeight
                    bmp?.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Fit-to-width zoom: a 1080 px wide screen and a 2160 px wide image give 0.5, so the
        // maximum zoom becomes 1.25.
        val scale = 1.0f * DisplayUtils.screenWidth / sizes[0]
        scaleImageView.minScale = scale
        scaleImageView.maxScale = scale * 2.5f
        scaleImageView.isZoomEnabled = true
        // The custom scale type makes the view keep the minScale set above instead of computing
        // its own.
        scaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        scaleImageView.setImage(
            source,
            null,
            ImageViewState(scale, PointF(0f, 0f), SubsamplingScaleImageView.ORIENTATION_0)
        )
        scaleImageView.setOnSingleClick {
            activity.onBackPressed()
        }
        container.addView(scaleImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return scaleImageView
    }

    /**
     * Each page object is the view itself, because instantiateItem returns the view it adds.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }
}
