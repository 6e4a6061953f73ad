/*
 * Binds a layout given as an array of root views, where the only bound views are two image views.
 * mapBindings walks every root into a two-slot array using binding tags alone, because no id table
 * is passed. roots[0] serves as the binding's root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImagePairBinding extends IconPairBinding {

    public long dirtyFlags = -1L;

    public ImagePairBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private ImagePairBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must be non-empty, because roots[0] is read here.
        super(bindingComponent, roots[0], 0, (AppCompatImageView) bindings[0], (AppCompatImageView) bindings[1]);

        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);

        // Tags every root with this binding, not just roots[0], so the binding can be found from
        // any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
