/*
 * Concrete data binding for a LinearLayout-rooted layout with two image buttons, a title TextView,
 * a LinearLayout, a RecyclerView and a second TextView, passed to ListPanelBinding6 in that order.
 * Its one variable is a click listener, which both buttons and the title share.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;

public class ListBinding extends ListPanelBinding6 {
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 4 to 6 are found by view id. Slots 1 to 3 have no entry here and are collected
        // through their binding tags instead, which is why the constructor clears those tags.
        sIdsMap.put(2131297359, 4);
        sIdsMap.put(2131298168, 5);
        sIdsMap.put(R.id.recyclerView, 6);
    }

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sIdsMap));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (AppCompatImageButton) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[4], (RecyclerView) bindings[6], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 means a full invalidate and value 1 means the listener changed;
            // setClickListener ORs 1 in, so both can be set at once.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Assigned before the flag is raised, so the executeBindings that the flag triggers reads
        // the new listener.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        View.OnClickListener clickListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        clickListener = this.mClickListener;
        // Mask 3 covers both bits. For example, construction (2) plus setClickListener (1) gives
        // 3; either bit alone also re-applies the current listener, even when it is null.
        if ((dirtyFlags & 3) != 0) {
            this.primaryButton.setOnClickListener(clickListener);
            this.secondaryButton.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
    }
}
