/*
 * Abstract binding for a rounded card layout that holds a title, subtitle, close button, image,
 * the rounded container and an action icon as final fields, plus a public clickListener field
 * beside the abstract setClickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class RoundBinding extends ViewDataBinding {
    public RoundBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView, TextView subtitleView, androidx.appcompat.widget.AppCompatImageButton closeButton,
                           ImageView imageView, RoundRectView cardView,
                           AppCompatImageView actionIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.cardView = cardView;
        this.actionIcon = actionIcon;
    }
    public final RoundRectView cardView;
    public final AppCompatImageView actionIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public final ImageView imageView;
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    /**
     * Public and not final, so any caller can assign it directly; nothing in this class reads it.
     */
    public android.view.View.OnClickListener clickListener;
}
