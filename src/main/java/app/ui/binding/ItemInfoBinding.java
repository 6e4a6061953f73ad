package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of an info row: title, subtitle, action text, icon and divider.
 */
public abstract class ItemInfoBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView actionText;

    public final AppCompatImageView iconImage;

    public final View divider;

    /**
     * The parameter order differs from the field order. The title, subtitle and action views share
     * a type, so swapped arguments still compile and bind the wrong view.
     */
    public ItemInfoBinding(Object component,
                           View root,
                           int layoutId,
                           AppCompatTextView titleText,
                           AppCompatImageView iconImage,
                           AppCompatTextView subtitleText,
                           AppCompatTextView actionText,
                           View divider) {
        super(component, root, layoutId);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.divider = divider;
    }
}
