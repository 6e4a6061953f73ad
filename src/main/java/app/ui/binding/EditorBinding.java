/*
 * Binds an editor layout that has no bound expressions. The constructor maps eight views, passes
 * seven of them to the parent and registers itself on the root. The flag methods only track
 * whether a rebind is pending, and executeBindings just clears dirtyFlags, so a rebind changes
 * nothing on screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditorBinding extends EditTextBinding3 {
    /**
     * Each of the seven ids fills one slot from 1 to 7; slot 0 holds the LinearLayout root.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(2131296852, 1);
        viewIdIndexes.put(2131296807, 2);
        viewIdIndexes.put(2131297246, 3);
        viewIdIndexes.put(2131298167, 4);
        viewIdIndexes.put(2131296494, 5);
        viewIdIndexes.put(2131297099, 6);
        viewIdIndexes.put(2131296554, 7);
    }

    public long dirtyFlags = -1L;

    public EditorBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // 8 slots: the root plus the seven id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, viewIdIndexes));
    }

    // bindings holds the views found under root, at the indexes given in viewIdIndexes
    private EditorBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[5], (TextView) bindings[7],
                (AppCompatEditText) bindings[2], (FrameLayout) bindings[1], (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4]);
        ((LinearLayout) bindings[0])
                .setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view is updated; clearing the flags under the lock is what makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag used here; any nonzero value marks the binding as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
