/*
 * Base for video-preview bindings. It keeps the player, top bar, image and title as final fields
 * and holds the click listener that a subclass applies.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.jzvd.JzvdStd;

/**
 * The video preview page: the player, the back button (the click listener closes the page) and the title.
 */
public abstract class VideoBindingBase extends ViewDataBinding {
    @NonNull
    public final JzvdStd videoPlayer;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    /**
     * Stays null until setClickListener is called; getClickListener returns whatever was stored
     * last.
     */
    @Nullable
    protected View.OnClickListener mClickListener;

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Subclasses store the listener in mClickListener and schedule a rebind so it reaches the
     * view; VideoItemBinding sets it on imageView.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public VideoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , JzvdStd videoPlayer
        , LinearLayout topBar
        , ImageView imageView
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
        this.topBar = topBar;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
