/*
 * Concrete binding for a title bar with an image view and a text view. mapBindings walks the root
 * once and fills a three-slot array using idMap. The views are passed to IconTextBinding, and the
 * root is tagged with this binding. No variables are bound, so dirtyFlags only records whether a
 * rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class TitleBarBinding extends IconTextBinding {

    public static final SparseIntArray idMap = new SparseIntArray();

    /**
     * Set to -1 so the binding reads as pending until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 1 is cast to AppCompatImageView and slot 2 to AppCompatTextView, so these ids must
        // name views of those types.
        idMap.put(2131297216, 1);
        idMap.put(2131298063, 2);
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: slot 0 for the root RelativeLayout plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idMap));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root under the dataBinding key lets the library find this binding from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Requests the first pass so the pending flag is cleared once executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a rebind does here.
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
