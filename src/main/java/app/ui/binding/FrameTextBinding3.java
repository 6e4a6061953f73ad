/*
 * Binds a frame layout with one mapped text view and hands it to TitleBinding4. The constructor
 * fills a two-slot array, clears the root frame's tag, stores the binding on the root and requests
 * a first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class FrameTextBinding3 extends TitleBinding4 {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Only slot 1 comes from this id table; slot 0 is the root FrameLayout.
        sViewIds.put(2131298255, 1);
    }

    public long dirtyFlags = -1L;

    public FrameTextBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }
    private FrameTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is set on the views; clearing the flag makes hasPendingBindings return false
            // until invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }
}
