/*
 * Builds the binding for view_intro_edit_text7. mapBindings places the label and the edit field by
 * id, and the constructor hands them to EditTextBinding7 with the edit field first. The flag
 * methods run a rebind cycle that sets no values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import com.zaltevio.recognize.R;

/**
 * Binding of layout view_intro_edit_text7 (written: no mapper layout binds EditTextBinding7): slot 0 is the root,
 * 1 the label, 2 the edit field.
 */
public class IntroEditText7Binding extends EditTextBinding7 {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_text, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
    }

    public long mDirtyFlags = -1L;

    public IntroEditText7Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, then the two ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IntroEditText7Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes before slot 1 because the base constructor takes the edit field before the
        // label.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty, so one scheduled pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
