/*
 * Binds a ten-view edit form, among them two AppCompatEditText inputs, a FrameLayout and three
 * images, to EditTextBinding's fields. The public constructor runs mapBindings with the id table.
 * The private one casts the slots in the order EditTextBinding expects and untags the root
 * LinearLayout, and the flag methods only record whether a refresh is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class EditFormBinding2 extends EditTextBinding {
    public static final SparseIntArray sViewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Each view id maps to a slot from 1 to 9. Slot 0, the root, is not listed, so mapBindings
        // fills it from the root's tag.
        sViewIdIndex.put(2131296807, 1);
        sViewIdIndex.put(2131297246, 2);
        sViewIdIndex.put(2131296848, 3);
        sViewIdIndex.put(2131296797, 4);
        sViewIdIndex.put(2131297186, 5);
        sViewIdIndex.put(2131298167, 6);
        sViewIdIndex.put(2131296494, 7);
        sViewIdIndex.put(2131297099, 8);
        sViewIdIndex.put(2131296554, 9);
    }

    public EditFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewIdIndex));
    }

    private EditFormBinding2(DataBindingComponent bindingComponent, View view, Object[] arr) {
        // Slot order and argument order differ: slot 7 is passed first and slot 4 third. A new
        // view therefore needs both a table entry and a matching argument position.
        super(bindingComponent, view, 0,
                (TextView) arr[7],
                (TextView) arr[9],
                (AppCompatEditText) arr[4],
                (AppCompatEditText) arr[1],
                (FrameLayout) arr[3],
                (AppCompatImageView) arr[8],
                (AppCompatImageView) arr[5],
                (AppCompatImageView) arr[2],
                (AppCompatTextView) arr[6]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) arr[0];
        linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 after invalidateAll makes hasPendingBindings true until the requested
            // rebind runs executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
