/*
 * Supplies the pages of a ViewPager, one per MediaItem, and uses each page's view as its own key
 * object. Items with no known width are shown in a PhotoView loaded by Glide. Items with a width
 * get a SubsamplingScaleImageView whose zoom range is fitted to the screen width. A missing file
 * path is resolved the first time the item is shown and written back into the item.
 */
package album.ui

import android.graphics.PointF
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.zaltevio.album.bean.MediaItem
import com.zaltevio.album.view.PhotoView
import androidx.viewpager.widget.PagerAdapter
import com.davemorrissey.labs.subscaleview.ImageSource
import app.media.FilePathResolver
import ui.helper.DisplayUtils

class ImagePagerAdapter(items: ArrayList<MediaItem>) : PagerAdapter() {
    var items: ArrayList<MediaItem> = items
        private set

    override fun destroyItem(group: ViewGroup, position: Int, obj: Any) {
        group.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(group: ViewGroup, i: Int): Any {
        val item = items[i]
        var path = item.path
        // The resolved path is stored on the shared item, so later pages for the same item skip
        // the lookup.
        if (TextUtils.isEmpty(path)) {
            path = FilePathResolver.getPath(group.context, item.uri, item.id)
            item.path = path
        }
        Log.d("TAG", "instantiateItem() called with: container =$item , position = $i")
        val mediaView: View
        // Without a width no fit scale can be computed, so Glide loads the image fitted into a 720
        // by 720 target.
        if (item.width == 0) {
            mediaView = PhotoView(group.context, null)
            Glide.with(mediaView)
                .load(path)
                .fitCenter()
                .override(720, 720)
                .into(mediaView)
        } else {
            // A rotation of 90 or 270 degrees swaps width and height
            val imageWidth = if (item.orientation / 90 % 2 == 1) item.height else item.width
            mediaView = SubsamplingScaleImageView(group.context, null)
            val imageSource = ImageSource.uri(path!!)
            // Example: a 1080-pixel-wide screen and a 2160-pixel-wide image with orientation 0
            // give a minimum scale of 0.5 and a maximum of 1.25; with orientation 90 the height is
            // divided in instead.
            val minScore = DisplayUtils.WIDTH_PIXELS * 1.0f / imageWidth
            mediaView.minScale = (minScore)
            mediaView.maxScale = (2.5f * minScore)
            mediaView.isZoomEnabled = (true)
            mediaView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
            // The image opens at the minimum scale with the orientation taken from the item.
            mediaView.setImage(
                imageSource, null,
                ImageViewState(
                    minScore, PointF(0f, 0f),
                    item.orientation
                )
            )
        }
        group.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return mediaView
    }

    /**
     * Equality works here because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
