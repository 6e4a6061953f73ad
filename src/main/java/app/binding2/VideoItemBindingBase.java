/*
 * Base class of the data binding for one album grid cell. It keeps the cell's nine views as final
 * public fields, so a subclass or adapter can reach each view directly without a lookup, and it
 * passes the binding component, root view and observed-field count up to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A photo or video cell of the album grid: cover, selection badge and mask, free tag, and the bar with the type and duration.
 */
public abstract class VideoItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final View coverMask;
    @NonNull
    public final FrameLayout btnCheck;
    @NonNull
    public final TextView checkText;
    @NonNull
    public final ImageView ivTagFree;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView formatText;

    public VideoItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage
        , View coverMask
        , FrameLayout btnCheck
        , TextView checkText
        , ImageView ivTagFree
        , LinearLayout bottomBar
        , ImageView checkIcon
        , TextView timeText
        , TextView formatText) {
        // Java requires the super call to come first, so ViewDataBinding gets its component, root
        // and local field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.coverMask = coverMask;
        this.btnCheck = btnCheck;
        this.checkText = checkText;
        this.ivTagFree = ivTagFree;
        this.bottomBar = bottomBar;
        this.checkIcon = checkIcon;
        this.timeText = timeText;
        this.formatText = formatText;
    }
}
