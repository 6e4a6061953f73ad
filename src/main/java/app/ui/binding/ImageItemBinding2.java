/*
 * Binds a layout that can have several root views and holds one image view, which is passed to
 * ImageBaseBinding as ivImage.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageItemBinding2 extends ImageBaseBinding {

    public long pendingFlags = -1;

    public ImageItemBinding2(DataBindingComponent component,
                             View[] root) {
        // Uses the array overload of mapBindings with one slot and no id map, so the image view is
        // the only view collected.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private ImageItemBinding2(DataBindingComponent component, View[] root, Object[] map) {
        // Only root[0] goes to the parent, so the array must hold at least one view.
        super(component, root[0], 0,
                (AppCompatImageView) map[0]);
        this.ivImage.setTag(null);

        // Tags every root with this binding, not just root[0].
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
