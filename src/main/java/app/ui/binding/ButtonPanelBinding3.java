/*
 * Binds a dialog button panel. After the layout's views are mapped into a five-slot array, the
 * DialogCallback found in contentView is wrapped in three small handler objects, and each handler
 * is attached to a button through BindingUtil.bindAction. Rebinding is driven by dirtyFlags:
 * invalidateAll sets it, executeBindings snapshots and clears it under the object lock, and
 * hasPendingBindings reads it. The handlers are created once and reused, and only their callback
 * is swapped on each rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.bindingadapters.BindingUtil;


import app.ui.dialog.DialogCallback;

public class ButtonPanelBinding3 extends ButtonPanelBinding2 {
    /**
     * Only the title is found by id, landing in slot 4; the other views reach their slots through
     * their layout binding tags.
     */
    public static final SparseIntArray viewIds=new SparseIntArray();
    public ButtonPanelBinding3.ResetHandler resetHandler;
    public ButtonPanelBinding3.CloseHandler closeHandler;
    public ButtonPanelBinding3.SubmitHandler submitHandler;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 2.
     */
    public long dirtyFlags=-1L;
    public ButtonPanelBinding3(DataBindingComponent component, View root) {
        this(component,root,ViewDataBinding.mapBindings(component,root,5,(ViewDataBinding.IncludedLayouts)null,viewIds));
    }
    private ButtonPanelBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component,root,0,(Button)bindings[2],(Button)bindings[3],(AppCompatImageView)bindings[1],(AppCompatTextView)bindings[4],0);
        ((View) this.btnCamera).setTag((Object)null);
        ((View) this.btnCode).setTag((Object)null);
        ((View) this.btnShowLog).setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    static {
        viewIds.put(com.hd.rectificationlib.R.id.tv_title, 4);
    }
    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so an invalidateAll racing with this
            // pass is either seen now or leaves a nonzero flag for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // With a null contentView the handlers stay null, and null is passed to bindAction for all
        // three buttons.
        DialogCallback callback = (DialogCallback)this.contentView;
        ButtonPanelBinding3.ResetHandler reset = null;
        ButtonPanelBinding3.CloseHandler close = null;
        ButtonPanelBinding3.SubmitHandler submit = null;
        // Handlers are rebound only when the view model flag is dirty
        long changed = flags & 3L;
        if (changed != 0L && callback != null) {
            reset = this.resetHandler;
            if (reset == null) {
                    reset = new ResetHandler();
                this.resetHandler = reset;
            }

            reset.value = callback;
            close = this.closeHandler;
            if (close == null) {
                    close = new CloseHandler();
                this.closeHandler = close;
            }

            close.value = callback;
            submit = this.submitHandler;
            if (submit == null) {
                submit = new SubmitHandler();
                this.submitHandler = submit;
            }

            submit.value = callback;
        }

        if (changed != 0L) {
            // btnCamera gets the reset handler (onCancel), btnCode the submit handler (onConfirm)
            // and btnShowLog the close handler (close).
            BindingUtil.bindAction((View) this.btnCamera, reset);
            BindingUtil.bindAction((View) this.btnCode, submit);
            BindingUtil.bindAction((View) this.btnShowLog, close);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Each handler's value is reassigned on every rebind that has a non-null callback, so the
     * instance already bound to a button follows the current contentView.
     */
    public static class CloseHandler implements ActionCallback {
        public DialogCallback value;

        @Override
        public Object invoke() {
            this.value.close();
            return null;
        }
    }

    public static class ResetHandler implements ActionCallback {
        public DialogCallback value;

        @Override
        public Object invoke() {
            this.value.onCancel();
            return null;
        }
    }

    public static class SubmitHandler implements ActionCallback {
        public DialogCallback value;

        @Override
        public Object invoke() {
            this.value.onConfirm();
            return null;
        }
    }
}
