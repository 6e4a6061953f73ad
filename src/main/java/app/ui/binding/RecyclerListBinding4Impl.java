package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the layouts recycler_list_4_model6 (the counting models list) and fragment_spec_tab (the ID-photo specs
 * of one tab), written: RecyclerListBinding4 had no concrete class. Slot 0 is the root, 1 the list; nothing is bound.
 */
public class RecyclerListBinding4Impl extends RecyclerListBinding4 {
    public long mDirtyFlags = -1L;

    public RecyclerListBinding4Impl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private RecyclerListBinding4Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
