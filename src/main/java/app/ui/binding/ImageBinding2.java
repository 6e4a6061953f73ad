/*
 * Abstract binding base that only keeps the single ImageView passed to its constructor, as a final
 * field for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding2 extends ViewDataBinding {
    public ImageBinding2(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
    public final android.widget.ImageView imageView;

}
