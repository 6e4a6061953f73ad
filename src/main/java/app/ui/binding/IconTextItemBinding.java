/*
 * Binds a layout with an image view and a text view on a ConstraintLayout root, with no variables
 * or expressions. The public constructor maps three slots. The private one hands slots 1 and 2 to
 * the superclass, marks the root as bound to this object and requests a pass, which only clears
 * the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class IconTextItemBinding extends IconTextBinding3 {

    /**
     * Maps view id to slot: by the casts below, slot 1 holds the image view and slot 2 the text
     * view.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x1; executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131297216, 1);
        viewIdMap.put(R.id.tv_text, 2);
    }

    public IconTextItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private IconTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

}
