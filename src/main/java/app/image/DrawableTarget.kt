package app.image

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target of a view that hands the loaded bitmap on as a drawable; a failed or cleared load
 * hands on null.
 */
abstract class DrawableTarget(view: View) : CustomViewTarget<View, Bitmap>(view) {

    abstract fun onResourceReady(resource: Drawable?)

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onResourceReady(BitmapDrawable(view.resources, resource))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        onResourceReady(null)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        onResourceReady(null)
    }
}
