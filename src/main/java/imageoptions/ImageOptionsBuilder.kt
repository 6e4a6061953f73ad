package imageoptions

import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import imagetransforms.ImageTransforms

/**
 * Builds the Glide request options the image loaders use: placeholder, transform, and for videos the frame at the
 * start of the clip.
 */
class ImageOptionsBuilder {
    private var placeholder = 0
    private var transform: ImageTransforms = ImageTransforms.DEFAULT
    private var video = false

    fun placeholder(resId: Int) = apply { placeholder = resId }

    fun transform(transform: ImageTransforms) = apply { this.transform = transform }

    fun forVideo() = apply { video = true }

    fun build(): ImageOptions {
        val options = ImageOptions()
        if (placeholder != 0) {
            options.placeholder(placeholder).error(placeholder)
        }
        transform.transformation?.let { options.transform(it) }
        if (video) {
            options.set(VideoDecoder.TARGET_FRAME, 0L)
        }
        return options
    }

    /** The built options, for callers that take them as Glide's RequestOptions. */
    class ImageOptions : RequestOptions() {
        fun toOptions(): RequestOptions = this
    }

    companion object {
        /** Options with only the given transform. */
        @JvmStatic
        fun of(transform: ImageTransforms): RequestOptions = ImageOptionsBuilder().transform(transform).build()
    }
}
