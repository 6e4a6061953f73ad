/*
 * Concrete binding for a LinearLayout scan screen that maps ten views by id and passes them to
 * ScannerBinding; it binds no variables, so its only state is the dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class ScanBinding extends ScannerBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 10 are all found by id here; slot 0 is the root LinearLayout.
        VIEW_INDEXES.put(2131298307, 1);
        VIEW_INDEXES.put(2131298316, 2);
        VIEW_INDEXES.put(2131297802, 3);
        VIEW_INDEXES.put(2131297375, 4);
        VIEW_INDEXES.put(2131297341, 5);
        VIEW_INDEXES.put(2131296386, 6);
        VIEW_INDEXES.put(2131296494, 7);
        VIEW_INDEXES.put(2131296554, 8);
        VIEW_INDEXES.put(R.id.tv_title, 9);
        VIEW_INDEXES.put(2131298091, 10);
    }

    public ScanBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, one per VIEW_INDEXES entry plus the root; a smaller count would make the
        // read of bindings[10] below throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_INDEXES));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
            this.dirtyFlags = 0L;
        }
    }

    private ScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ScannerBinding's order, not slot order: banner 6, image buttons 7 and
        // 8, ConstraintLayout 5, ScrollView 4, scan animation view 3, text views 10, 9 and 1, then
        // the edit text at 2.
        super(bindingComponent, root, 0, (com.cylavio.wenldbanner.CylavioBanner) bindings[6], (android.widget.ImageButton) bindings[7], (android.widget.ImageButton) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.ScrollView) bindings[4], (com.zaltevio.recognize.ui.view.ScanAnimView) bindings[3], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[1], (com.zaltevio.recognize.ui.view.NullMenuEditText) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
