package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout exposing one image view, fixed at construction.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;

    public ImageBaseBinding(Object component, View rootView, int bindingId, AppCompatImageView imageView) {
        super(component, rootView, bindingId);
        this.imageView = imageView;
    }
}
