/*
 * Binds a frame layout holding three text views and a plain View, and passes them to
 * SimpleTextBinding. A four-entry id table fills slots 1 to 4 of a five-slot array, with the root
 * frame in slot 0. After the root's tag is cleared, the binding stores itself on the root and
 * requests a pass that only clears the dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.hd.rectificationlib.R;

public class TitleBinding5 extends SimpleTextBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.tv_title, 1);
        sViewIds.put(2131298393, 2);
        sViewIds.put(2131296517, 3);
        sViewIds.put(2131296471, 4);
    }

    public long dirtyFlags = -1L;

    public TitleBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }
    private TitleBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in reverse slot order, 4 down to 1, to match the superclass parameters; slot 2
        // is cast only to View.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[2]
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
            dirtyFlags = 0L;
        }
    }
}
