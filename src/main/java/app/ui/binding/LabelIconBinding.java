/*
 * Binds a small layout whose LinearLayoutCompat root holds an image view and a text view, and
 * hands both to the IconLabelBinding constructor. The public constructor maps the tree into three
 * slots, with the root in slot 0 by tag and the two children in slots 1 and 2 by id. The layout
 * has no variables, so the flag cycle only records whether a pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class LabelIconBinding extends IconLabelBinding {

    /**
     * Id-to-slot table: the first id fills slot 1 (an AppCompatImageView) and the second fills
     * slot 2 (an AppCompatTextView).
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297183, 1);
        sViewsWithIds.put(2131298088, 2);
    }

    /**
     * -1 sets every bit, until the constructor's invalidateAll sets the value to 1.
     */
    public long dirtyFlags = -1L;

    public LabelIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private LabelIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);

        ((LinearLayoutCompat) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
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
