/*
 * Abstract data-binding base holding five views: an ImageView, three TextViews and a
 * NoControlVideo, each final and set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.NoControlVideo;

public abstract class VideoBindingBase extends ViewDataBinding {
    public final ImageView coverView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView titleView;
    public final NoControlVideo videoView;

    /**
     * The mapping is positional: the first TextView goes to titleView, the second to subtitleView
     * and the third to timeView, so swapping arguments swaps the fields.
     */
    public VideoBindingBase(Object obj, View root, int localFieldCount, TextView textView, ImageView imageView, TextView textView2, TextView textView3, NoControlVideo noControlVideo) {
        super(obj, root, localFieldCount);
        this.titleView = textView;
        this.coverView = imageView;
        this.subtitleView = textView2;
        this.timeView = textView3;
        this.videoView = noControlVideo;
    }
}
