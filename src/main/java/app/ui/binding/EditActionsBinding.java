/*
 * Connects three callbacks of an EditActions object to the layout: clear goes to firstLayout, edit
 * to secondLayout and cancel to titleText. setData and invalidateAll record what changed in
 * dirtyFlags and ask for a rebind. executeBindings later reads and resets those flags, points
 * three cached callback objects at the current EditActions and hands them to
 * BindingUtil.bindAction. Each nested callback class forwards invoke to the matching EditActions
 * method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.bindingadapters.BindingUtil;
import app.ui.dialog.EditActions;

public class EditActionsBinding extends LinearLayoutBaseBinding {
    /**
     * Callback objects are created on the first pass that has data, then reused with only their
     * value replaced on later passes.
     */
    public cancelAction cancelAction;
    public clearAction clearAction;
    // bit 0: actions variable changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;
    public editAction editAction;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public EditActionsBinding(DataBindingComponent bindingComponent, View view) {
        // No id map is passed, so the four slots come from the layout's own tags: 0 is the root, 1
        // the title and 2 and 3 the two inner layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private EditActionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[2]);
        this.firstLayout.setTag((Object) null);
        this.secondLayout.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Schedules the first bind so the views get their listeners without waiting for
        // setData.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        editAction edit;
        cancelAction cancel;
        clearAction clear;
        synchronized (this) {
            // Take and clear the flags together under the lock. A setData call that lands after
            // this sets bit 0 again and causes another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditActions editActions = this.data;
        // Keeps both bits. Right after construction the flags are 2; after setData they are 1, or
        // 3 if both are pending; any of these is nonzero.
        long changedFlags = 3 & flags;
        // With no EditActions set, as on the pass the constructor schedules, all three callbacks
        // stay null.
        if (changedFlags == 0 || editActions == null) {
            edit = null;
            cancel = null;
            clear = null;
        } else {
            cancelAction cachedCancel = this.cancelAction;
            if (cachedCancel == null) {
                cancel = new cancelAction();
                this.cancelAction = cancel;
            } else {
                cancel = cachedCancel;
            }
            cancel.value = editActions;
            editAction cachedEdit = this.editAction;
            if (cachedEdit == null) {
                edit = new editAction();
                this.editAction = edit;
            } else {
                edit = cachedEdit;
            }
            edit.value = editActions;
            clearAction cachedClear = this.clearAction;
            if (cachedClear == null) {
                clear = new clearAction();
                this.clearAction = clear;
            } else {
                clear = cachedClear;
            }
            clear.value = editActions;
        }
        // Views are touched only when a bit was set; when data is missing they receive null
        // callbacks instead of being skipped.
        if (changedFlags != 0) {
            BindingUtil.bindAction(this.firstLayout, clear);
            BindingUtil.bindAction(this.secondLayout, edit);
            BindingUtil.bindAction(this.titleText, cancel);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setData(EditActions editActions) {
        this.data = editActions;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of property id 1 before scheduling the rebind; data already holds the
        // new value when executeBindings reads it.
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Runs cancel on the EditActions held in value, which executeBindings sets before passing the
     * callback to a view.
     */
    public static class cancelAction implements ActionCallback {
        public EditActions value;

        @Override
        public Object invoke() {
            this.value.cancel();
            return null;
        }
    }

    public static class editAction implements ActionCallback {
        public EditActions value;

        @Override
        public Object invoke() {
            this.value.edit();
            return null;
        }
    }

    public static class clearAction implements ActionCallback {
        public EditActions value;

        @Override
        public Object invoke() {
            this.value.clear();
            return null;
        }
    }
}
