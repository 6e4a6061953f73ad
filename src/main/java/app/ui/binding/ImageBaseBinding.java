package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout exposing one image view (ivImage, the scan line of view_ocr_scan), fixed at construction.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {
    public final AppCompatImageView ivImage;

    public ImageBaseBinding(Object component, View rootView, int bindingId, AppCompatImageView ivImage) {
        super(component, rootView, bindingId);
        this.ivImage = ivImage;
    }
}
