/*
 * Binds an option row layout so that one click listener is shared by five of its text views. The
 * constructor maps 10 views, six tagged and four by ID, gives them to the parent and requests a
 * pass. setClickListener stores the listener, raises bit 0 and requests another pass.
 * executeBindings then sets the listener on all five views whenever bit 0 or bit 1 is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OptionItemBinding extends TextListBinding {
    /**
     * Slots 6 to 9 come from these IDs; slots 0 to 5 come from binding tags, with the root
     * LinearLayout at 0.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();

        viewIdToIndex.put(com.zaltevio.recognize.R.id.line_panel, 6);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.right_line, 7);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.action_layout, 8);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.arrow_layout, 9);
    }

    public long dirtyFlags = -1L;

    public OptionItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIdToIndex));
    }

    private OptionItemBinding(DataBindingComponent component, View view, Object[] bindingObjects) {
        super(component, view, 0, (TextView) bindingObjects[8], (TextView) bindingObjects[3],
                (TextView) bindingObjects[1], (TextView) bindingObjects[4], (TextView) bindingObjects[2],
                (TextView) bindingObjects[5], (LinearLayout) bindingObjects[6],
                (TextView) bindingObjects[9], (CheckBox) bindingObjects[7]);
        // Only tagged views are cleared here: the five text views and the root.
        subtitleText.setTag(null);
        descriptionText.setTag(null);
        valueText.setTag(null);
        labelText.setTag(null);
        hintText.setTag(null);
        ((LinearLayout) bindingObjects[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        View.OnClickListener listener;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        listener = clickListener;

        // Example: setClickListener(null) on a clean binding gives dirty 1, and 1 & 3 = 1, so each
        // view gets setOnClickListener(null), which removes its earlier listener.
        if ((dirty & 3L) != 0L) {
            subtitleText.setOnClickListener(listener);
            descriptionText.setOnClickListener(listener);
            valueText.setOnClickListener(listener);
            labelText.setOnClickListener(listener);
            hintText.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; a pending bit 0 is folded into bit 1, which the mask in
            // executeBindings treats the same way.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers are told with property id 1 before the scheduled pass applies the listener to
        // the views.
        super.notifyPropertyChanged(1);
        requestRebind();
    }
}
