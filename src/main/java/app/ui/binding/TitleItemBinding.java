/*
 * Binds a RoundRectView row holding two text views to TwoTextBinding2. One view is found by an id
 * from the imported library R class and the other by a literal id. A single flag word records
 * whether a rebind is pending, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class TitleItemBinding extends TwoTextBinding2 {

    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    public long pendingFlags = -1;

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(2131298240, 2);
    }

    public TitleItemBinding(DataBindingComponent component,
                            View root) {
        // The array has three slots: the root in slot 0 and the two text views in slots 1 and 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    private TitleItemBinding(DataBindingComponent component, View root, Object[] map) {
        // Slot 2 is passed before slot 1, so the view with the literal id is the first argument
        // and the tv_title view the second.
        super(component, root, 0,
                (AppCompatTextView) map[2],
                (AppCompatTextView) map[1]);
        ((RoundRectView) map[0]).setTag(null);

        // The data-binding R is written out in full because the short name R refers to the library
        // class imported above.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
