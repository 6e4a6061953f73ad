/*
 * Loads an image source into an ImageView with Glide, choosing options from the source. Null shows
 * the placeholder resource directly. A String ending in a listed video extension is decoded as a
 * bitmap with video options, and other Strings get the WEBP, GIF or DEFAULT transform by suffix.
 * Any other source type is loaded without options.
 */
package app.common3

import android.widget.ImageView
import com.bumptech.glide.Glide
import imageoptions.ImageOptionsBuilder
import imagetransforms.ImageTransforms
import java.util.Locale

object ImageLoader {
    val VIDEO_EXTENSIONS = arrayListOf("mp4", "avi", "mov", "wmv", "m4v", "flv", "f4v")

    fun load(imageView: ImageView, source: Any?, placeHolderRes: Int) {
        if (source == null) {
            imageView.setImageResource(placeHolderRes)
        } else if (source is String) {
            // The extension is the text after the last dot, compared in lowercase, so "clip.MP4"
            // counts as video. A name with no dot or with a trailing dot does not.
            val isVideo = if (source.isNotEmpty()) {
                val dotIndex = source.lastIndexOf(".")
                if (dotIndex != -1 && dotIndex + 1 < source.length) {
                    val ext = source.substring(dotIndex + 1)
                    ext.isNotEmpty() && VIDEO_EXTENSIONS.contains(ext.lowercase(Locale.ROOT))
                } else false
            } else false

            if (isVideo) {
                Glide.with(imageView)
                    .asBitmap()
                    .load(source)
                    .apply(
                        ImageOptionsBuilder()
                            .placeholder(placeHolderRes)
                            .transform(ImageTransforms.DEFAULT)
                            .forVideo()
                            .build()
                    )
                    .into(imageView)
            } else {
                // 去掉 "?" 之后的查询参数再判断后缀
                val transform = if (source.isNotEmpty()
                    && (source.lastIndexOf("?").let {
                        if (it == -1) source.lowercase(Locale.ROOT) else source.substring(
                            0,
                            it
                        ).lowercase(Locale.ROOT)
                    }).endsWith(".webp")
                ) {
                    ImageTransforms.WEBP
                } else if (source.isNotEmpty()
                    && (source.lastIndexOf("?").let {
                        if (it == -1) source.lowercase(Locale.ROOT) else source.substring(
                            0,
                            it
                        ).lowercase(Locale.ROOT)
                    }).endsWith(".gif")
                ) {
                    ImageTransforms.GIF
                } else {
                    ImageTransforms.DEFAULT
                }

                Glide.with(imageView)
                    .asDrawable()
                    .load(source)
                    .apply(
                        ImageOptionsBuilder()
                            .placeholder(placeHolderRes)
                            .transform(transform)
                            .build()
                    )
                    .into(imageView)
            }
        } else {
            // A non-String source is handed to Glide's load unchanged, with no placeholder or
            // transform applied.
            Glide.with(imageView)
                .asDrawable()
                .load(source)
                .into(imageView)
        }
    }
}
