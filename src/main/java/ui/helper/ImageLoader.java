package ui.helper;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.OooO0O0_2;
import com.bumptech.glide.OooOO0O_2;
import com.bumptech.glide.OooOO0_2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.OooO00o_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o00O0oOO.o0Oo0oo_2;

import o00O0ooo.o00000_2;

import o00OO0.OooO0OO_2;
import o00OO0.OooO0o_2;

public class ImageLoader {

    /**
     * Keep entries lowercase, because the URL suffix is lowercased before lookup.
     */
    public static List<String> videoExtensions = new ArrayList<>();

    static {
        videoExtensions.addAll(Arrays.asList("mp4", "avi", "mov", "wmv", "m4v", "flv", "f4v"));
    }

    /**
     * cut picks an option on the GIF and plain image paths. The video path ignores it and always
     * uses the same option.
     */
    public static void load(ImageView imageView, String imageUrl, int icon_default_image, boolean cut) {
        // This suffix test is case-sensitive: only ".gif" and ".GIF" match, so ".Gif" goes to the
        // other branch. A null or empty URL also goes there.
        if (!TextUtils.isEmpty(imageUrl) && (imageUrl.endsWith(".gif") || imageUrl.endsWith(".GIF"))) {
            OooOO0O_2 requestManager = OooO0O0_2.OooO0o0(imageView.getContext());
            OooOO0_2 gifRequest = requestManager.OooO0o(o00000_2.class)
                    .OooO0O0(OooOO0O_2.OooOOo)
                    .Oooo0o(imageUrl);
            OooO00o_2 options = new OooO0o_2()
                    .OooOOOO(icon_default_image)
                    .OooO0oo(cut ? o00O0o00.OooOO0_2.OooO0Oo : o00O0o00.OooOO0_2.OooO0O0);
            OooO00o_2 transformedOptions = options.OooOo0o(DownsampleStrategy.OooO00o, new o0Oo0oo_2());
            transformedOptions.OooOooo = true;
            gifRequest.OooO0O0(transformedOptions).Oooo0OO(imageView);
        } else {
            boolean isVideo = false;
            if (!TextUtils.isEmpty(imageUrl)) {
                // The extension is the text after the last dot, e.g. "clip.MP4" gives "mp4". A URL
                // with no dot, or ending in a dot, is not treated as video.
                int lastDotIndex = imageUrl.lastIndexOf(".");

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
                OooO0O0_2.OooO0o0(imageView.getContext())
                        .OooO0oo()
                        .Oooo0o(imageUrl)
                        .OooO0O0(
                                ((OooO0o_2) new OooO0o_2()
                                        .OooOOOO(icon_default_image)
                                        .OooO0oo(o00O0o00.OooOO0_2.OooO00o)
                                        .OooO0OO())
                                        .OooO()
                        ).OooOooO(new OooO0OO_2() {
                            // Both callbacks return false, so this listener never takes over
                            // handling of the loaded or failed result.
                            @Override
                            public boolean OooO0oo(GlideException e, Object model, o00OO0O0.OooOO0O_2 target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean OooO0o(Object resource, Object model, o00OO0O0.OooOO0O_2 target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).Oooo0OO(imageView);

            } else {
                OooO0O0_2.OooO0o0(imageView.getContext())
                        .OooO0oo()
                        .Oooo0o(imageUrl)
                        .OooO0O0(((OooO0o_2) new OooO0o_2()
                                .OooOOOO(icon_default_image)
                                .OooO0oo(cut?o00O0o00.OooOO0_2.OooO00o : o00O0o00.OooOO0_2.OooO0O0)
                                .OooO0OO())
                                .OooO())
                        .Oooo0OO(imageView);
            }
        }
    }
}
