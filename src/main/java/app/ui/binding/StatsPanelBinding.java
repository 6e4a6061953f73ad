/*
 * Binds a four-option panel layout to its FourOptionBinding base. An image button, four
 * LinearLayouts and four TextViews found through a nine-entry id table are passed up; the root tag
 * is then cleared and the binding registers itself on the root. No variables are bound, so
 * executeBindings just clears the flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class StatsPanelBinding extends FourOptionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296427, 1);
        sViewsWithIds.put(2131296594, 2);
        sViewsWithIds.put(2131298080, 3);
        sViewsWithIds.put(2131296595, 4);
        sViewsWithIds.put(2131298238, 5);
        sViewsWithIds.put(2131296596, 6);
        sViewsWithIds.put(2131298156, 7);
        sViewsWithIds.put(2131296597, 8);
        sViewsWithIds.put(2131298160, 9);
    }

    public long dirtyFlags = -1L;

    public StatsPanelBinding(DataBindingComponent bindingComponent,
            View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private StatsPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The layouts come from slots 2, 4, 6 and 8 in order, but the texts come from slots 3, 7,
        // 9 and then 5, so the fourth text argument is the view in slot 5.
        super(bindingComponent, view, 0, (AppCompatImageButton) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[8],
                (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
