package imagetransforms

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * How a loaded picture is transformed. DEFAULT, WEBP and GIF keep the picture as decoded (animated WebP and GIF
 * must not be cut to a bitmap transformation, or they stop moving); centerCrop fills the target and cuts the rest.
 */
class ImageTransforms private constructor(val transformation: BitmapTransformation?) {
    companion object {
        @JvmField
        val DEFAULT = ImageTransforms(null)

        @JvmField
        val WEBP = ImageTransforms(null)

        @JvmField
        val GIF = ImageTransforms(null)

        @JvmField
        val centerCrop = ImageTransforms(CenterCrop())
    }
}
