/*
 * Binds a FrameLayout that holds a title text, a RecyclerView and another text view to
 * TitleListBinding. Two of the three views are found by ids from the imported library R class.
 * Only a pending flag is tracked, and executeBindings writes no view properties.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class RecyclerListBinding3 extends TitleListBinding {

    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    public long pendingFlags = -1;

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(2131296586, 3);
    }

    public RecyclerListBinding3(DataBindingComponent component,
                                View root) {
        // The array has four slots: the root in slot 0 and the three id map entries in slots 1 to
        // 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
    }

    private RecyclerListBinding3(DataBindingComponent component, View root, Object[] map) {
        // Slots go to the parameters in the order 3, 2, 1, so the view for the literal id becomes
        // the first TextView argument and the tv_title view the last.
        super(component, root, 0,
                (TextView) map[3],
                (RecyclerView) map[2],
                (TextView) map[1]);
        ((FrameLayout) map[0]).setTag(null);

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
