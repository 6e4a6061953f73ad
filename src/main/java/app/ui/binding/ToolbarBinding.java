package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the toolbar views; subclasses supply them and implement the binding pass.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final AppCompatImageView logoView;
    public final AppCompatTextView actionText;
    public final AppCompatImageButton backButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Argument order is not field order, so callers must pass views in exactly this sequence.
     */
    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton backButton, AppCompatImageView logoView, AppCompatImageView menuIcon, LinearLayout leftContainer, LinearLayout rightContainer, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView actionText) {
        // The base class must be constructed first; the final fields are assigned after it.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.logoView = logoView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
