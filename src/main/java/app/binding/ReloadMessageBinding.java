/*
 * Binds a LinearLayout-rooted layout holding a message TextView and a reload Button, with no
 * variables. The public constructor maps three views through sViewsWithIds and passes the array to
 * the private constructor, which hands the button and text view to the base class, tags the root
 * with this binding and marks it dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenvalix.adapter.R;

public class ReloadMessageBinding extends MessageReloadBindingBase {

    /**
     * Maps view ids to slots in the bindings array: message at 1, button at 2, leaving 0 for the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.btn_reload, 2);
    }


    public ReloadMessageBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    // The views are mapped once, before the super constructor needs them.
    private ReloadMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
        // These indexes must match sViewsWithIds; swapped, the casts would throw
        // ClassCastException.
        super(component, view, 0, (Button) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
