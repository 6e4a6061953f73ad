package app.ui.binding;

import android.view.View;

import androidx.databinding.OooO0o_2;
import androidx.databinding.ViewDataBinding;

public class SingleRecyclerBinding extends RecyclerOnlyBinding {

    public long mDirtyFlags = -1;

    public SingleRecyclerBinding(OooO0o_2 bindingComponent, View root) {
        // One slot. Index 0 is cast to RecyclerView and handed to super, and the array itself is
        // not kept.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) ViewDataBinding.OooOO0O(bindingComponent, root, 1, null, null)[0]
        );
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        OooO0oo();
    }

    @Override
    public boolean OooO0oO() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void OooO0oo() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Sets bit 0x1 only. OooO0OO binds nothing and just clears it.
        OooOOO();
    }

    @Override
    public void OooO0OO() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
