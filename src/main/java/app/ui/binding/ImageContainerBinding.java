/*
 * Abstract base that keeps an image view and a content layout for a subclass binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageContainerBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final LinearLayout contentLayout;

    /**
     * reserved is passed on as ViewDataBinding's count of observable local fields.
     */
    public ImageContainerBinding(Object context, View root, int reserved, AppCompatImageView imageView, LinearLayout containerLayout, TextView deleteText) {
        super(context, root, reserved);
        this.imageView = imageView;
        this.contentLayout = containerLayout;
    }
}
