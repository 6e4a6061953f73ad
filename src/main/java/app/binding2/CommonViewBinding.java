/*
 * Base for album-row bindings that exposes the row's five views as final fields, filled once by a
 * subclass constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An album row: its cover, name, item count and the mark of the selected album.
 */
public abstract class CommonViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout textLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView leadingImage;

    /**
     * The views come from the subclass's id lookup and are stored as given. _localFieldCount goes
     * to ViewDataBinding, and AlbumItemBinding passes 0.
     */
    public CommonViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , LinearLayout textLayout
        , TextView subtitleText
        , TextView titleText
        , ImageView leadingImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textLayout = textLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.leadingImage = leadingImage;
    }
}
