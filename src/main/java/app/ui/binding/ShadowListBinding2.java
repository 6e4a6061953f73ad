/*
 * Binding for a list screen with a back button, a ShadowLayout, a title, a container and a
 * RecyclerView, whose only variable is a click handler. setClickHandler and invalidateAll set
 * dirty bits and request a rebind; executeBindings takes and clears them and attaches the one
 * handler to the container, the back button, the shadow layout and the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.rectificationlib.R;
import com.lihang.ShadowLayout;

public class ShadowListBinding2 extends ShadowListBinding {
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIndexMap = sparseintarray;
        sparseintarray.put(2131297408, 5);
        sparseintarray.put(2131298210, 6);
        // Slot 7 is keyed by the recyclerView id from the imported R class instead of a literal
        // id.
        sparseintarray.put(R.id.recyclerView, 7);

    }
    public long dirtyFlags = -1;
    public ShadowListBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 to 4 from binding tags, 5 to 7 from viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private ShadowListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (AppCompatImageButton) bindings[1],
                (ShadowLayout) bindings[4], (LinearLayout) bindings[5], (RecyclerView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[2]);
        // The four views that later get the handler, plus the root, are located by binding tags,
        // which are cleared here.
        container.setTag(null);
        backButton.setTag(null);
        shadowLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags_0;
        synchronized(this) {
                dirtyFlags_0 = dirtyFlags;
                dirtyFlags = 0;
        }

        View.OnClickListener clickHandlerValue = clickHandler;
        // Only tagged views are wired; the RecyclerView and the views in slots 5 and 6 get no
        // handler.
        if ((dirtyFlags_0 & 3) != 0) {
            container.setOnClickListener(clickHandlerValue);
            backButton.setOnClickListener(clickHandlerValue);
            shadowLayout.setOnClickListener(clickHandlerValue);
            titleText.setOnClickListener(clickHandlerValue);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }

        requestRebind();
        
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // The handler is stored before bit 1 is set; from flags of 0 they become 1, and 1 & 3
        // makes the next pass reattach all four listeners.
        this.clickHandler = clickHandler;
        synchronized(this) {
                dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
        
    }

}
