/*
 * Binds a layout with a HorizontalScrollView, a RadioGroup, a RecyclerView and a title TextView,
 * and attaches one click listener to the title. The title is the only tagged view, so the root and
 * the title fill slots 0 and 1 and viewIdMap fills slots 2 to 4. setClickListener marks bit 0x1
 * and invalidateAll bit 0x2, and each requests a rebind. executeBindings takes and clears both
 * bits under the lock before it sets the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RadioTabBinding extends TabBarBinding2 {

    public static final SparseIntArray viewIdMap;

    /**
     * The constructor's invalidateAll replaces the initial -1 with 0x2.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131297046, 2);
        viewIdMap.put(2131297637, 3);
        viewIdMap.put(2131297670, 4);
    }

    public RadioTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root, slot 1 the tagged title, and slots 2 to 4 come from
        // viewIdMap.
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent,
            root, 5, null, viewIdMap));
    }

    private RadioTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HorizontalScrollView) bindings[2], (RadioGroup) bindings[3],
            (RecyclerView) bindings[4], (TextView) bindings[1]);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // The title's binding tag is cleared once it is mapped, as the root's is.
        titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Example: setClickListener(null) after construction leaves 0x3, so this pass sets a null
        // listener on the title and removes any previous one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Storing the listener before setting the bit and requesting the rebind lets the scheduled
        // pass read the new value.
        this.clickListener = ClickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        this.requestRebind();
    }

}
