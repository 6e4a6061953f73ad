/*
 * Binds a layout whose LinearLayout root contains two TextViews and an AppCompatEditText, and
 * passes them to EditTextBinding6. The constructor steps run in order: mapBindings builds the view
 * array, the root tag is cleared, the binding is stored on the root, and invalidateAll requests
 * the first rebind. dirtyFlags is the only state; it goes from 1 to 0 when executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InputFormBinding2 extends EditTextBinding6 {
    /**
     * Three entries map to indexes 1, 2 and 3, so mapBindings below is asked for 4 slots.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131298168, 1);
        viewsWithIds.put(2131296549, 2);
        viewsWithIds.put(2131296817, 3);
    }

    public long dirtyFlags = -1;

    public InputFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, viewsWithIds));
    }

    // views[0] is the root layout; the others follow the indexes in viewsWithIds
    private InputFormBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0,
                (TextView) views[2],
                (AppCompatEditText) views[3],
                (TextView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        // Storing the binding under the library's dataBinding tag lets a later lookup from the
        // root view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirtyFlags != 0;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }
}
