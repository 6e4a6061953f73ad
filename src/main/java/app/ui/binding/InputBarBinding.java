/*
 * Concrete binding for an input bar made of two image buttons and an EditText. mapBindings walks
 * the root once and fills a four-slot array using idMap. The views are passed to
 * EditButtonsBinding, and the root is tagged with this binding. No variables are bound, so
 * dirtyFlags only marks a pending rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class InputBarBinding extends EditButtonsBinding {

    public static final SparseIntArray idMap = new SparseIntArray();

    /**
     * Set to -1 so the binding reads as pending before the constructor's invalidateAll sets it to
     * 1.
     */
    public long dirtyFlags = -1L;

    static {
        idMap.put(2131296435, 1);
        idMap.put(2131296590, 2);
        idMap.put(2131296798, 3);
    }

    public InputBarBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: slot 0 for the root LinearLayout plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idMap));
    }

    private InputBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (AppCompatImageButton) bindings[2], (EditText) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root under the dataBinding key lets the library look this binding up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once and clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
