/*
 * Loads a URL into an ImageView with Glide, choosing one of three request set-ups from how the URL
 * ends. GIF URLs load as animated GIFs scaled with fitCenter. URLs whose extension is in the video
 * list, and all other URLs, load as center-cropped drawables. The cut flag selects disk caching
 * for GIF and plain requests, while video requests always cache with ALL.
 */
package ui.helper;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageLoader {

    /**
     * Lookups lower-case the URL's extension first, so entries must be lower case to match; the
     * list is public and mutable.
     */
    public static List<String> videoExtensions = new ArrayList<>();

    static {
        videoExtensions.addAll(Arrays.asList("mp4", "avi", "mov", "wmv", "m4v", "flv", "f4v"));
    }

    public static void load(ImageView imageView, String imageUrl, int icon_default_image, boolean cut) {
        // Only the exact endings .gif and .GIF match here, so a URL ending in .Gif falls through
        // and loads as a still drawable.
        if (!TextUtils.isEmpty(imageUrl) && (imageUrl.endsWith(".gif") || imageUrl.endsWith(".GIF"))) {
            RequestOptions options = new RequestOptions()
                    .placeholder(icon_default_image)
                    .diskCacheStrategy(cut ? DiskCacheStrategy.RESOURCE : DiskCacheStrategy.NONE)
                    .fitCenter();
            Glide.with(imageView.getContext()).asGif().load(imageUrl).apply(options).into(imageView);
        } else {
            boolean isVideo = false;
            if (!TextUtils.isEmpty(imageUrl)) {
                int lastDotIndex = imageUrl.lastIndexOf(".");

                // Requires at least one character after the last dot. For .../clip.MP4 the
                // extension is mp4, which matches; a trailing dot or a query such as .mp4?x=1
                // gives no match.
                if (lastDotIndex != -1 && lastDotIndex + 1 < imageUrl.length()) {
                    String extension = imageUrl.substring(lastDotIndex + 1);

                    if (!TextUtils.isEmpty(extension)) {
                        extension = extension.toLowerCase();
                        if (videoExtensions.contains(extension)) {
                            isVideo = true;
                        }
                    }

                }
            }
            if (isVideo) {
                Glide.with(imageView.getContext())
                        .asDrawable()
                        .load(imageUrl)
                        .apply(new RequestOptions()
                                .placeholder(icon_default_image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(imageView);

            } else {
                Glide.with(imageView.getContext())
                        .asDrawable()
                        .load(imageUrl)
                        .apply(new RequestOptions()
                                .placeholder(icon_default_image)
                                .diskCacheStrategy(cut ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                                .centerCrop())
                        .into(imageView);
            }
        }
    }
}
