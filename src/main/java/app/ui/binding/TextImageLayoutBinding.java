/*
 * Concrete data binding for a LinearLayout root with a TextView, an ImageView and a Space, passed
 * to BaseTextImageBinding. No variables are bound, so executeBindings only resets the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.pytorch.R;

public class TextImageLayoutBinding extends BaseTextImageBinding {
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Only the Space, in slot 3, is found by id, using org.pytorch's R.id.top; slots 1 and 2
        // are the tagged TextView and ImageView.
        sIdsMap.put(R.id.top, 3);
    }

    public TextImageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sIdsMap));
    }

    private TextImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (Space) bindings[3]);
        this.dirtyFlags = -1;
        // Clears the binding tags on the two tagged child views once they are collected.
        this.textView.setTag(null);
        this.imageView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1; hasPendingBindings only tests for nonzero, so either value
            // keeps the binding pending until executeBindings runs.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock so a concurrent invalidate is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
