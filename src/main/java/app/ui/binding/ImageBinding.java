/*
 * Abstract binding that holds a single ImageView in a public final field, set once from the view a
 * subclass passes to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    public final ImageView imageView;

    public ImageBinding(Object dataBinding, View root, int localFieldCount
        , ImageView imageView) {
        super(dataBinding, root, localFieldCount);
        this.imageView = imageView;
    }
}
