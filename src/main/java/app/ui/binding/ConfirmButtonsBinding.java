/*
 * Connects two buttons of a confirm layout to the SelectionListener held in contentView.
 * Construction maps the views, hands them to the parent and triggers invalidateAll.
 * executeBindings then takes and clears dirtyFlags under the lock, wraps the listener in two
 * cached action objects and passes one to each button through BindingUtil.bindAction. Each nested
 * action class calls one SelectionListener method when invoked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingUtil;
import app.ui.binding.ActionCallback;

import app.ui.dialog.SelectionListener;

public class ConfirmButtonsBinding extends ButtonPanelBinding2 {
    /**
     * The two ids fill slots 3 and 4, which the parent receives as the image view and the text
     * view.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(2131297180, 3);
        viewIdIndexes.put(com.hd.rectificationlib.R.id.tv_title, 4);
    }

    /**
     * Kept between rebinds so the same action objects are reused and only their presenter is
     * replaced.
     */
    public ConfirmAction confirmAction;
    public CancelAction cancelAction;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    public ConfirmButtonsBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdIndexes));
    }

    // bindings holds the views found under root, at the indexes given in viewIdIndexes
    private ConfirmButtonsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[1], (Button) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], 1);
        ((Button) this.btnCamera).setTag(null);
        ((Button) this.btnCode).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // contentView is cast here, so it must hold a SelectionListener or null; any other type
        // throws ClassCastException.
        SelectionListener model = ((SelectionListener) contentView);

        CancelAction listener = null;
        ConfirmAction listener1 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model both actions stay null, and bindAction receives null for each button.
            if (model != null) {
                listener = cancelAction;
                if (listener == null) {
                    listener = new CancelAction();
                    cancelAction = listener;
                }
                // The presenter is reassigned on every pass, so a new model replaces the one held
                // by the cached action.
                listener.presenter = model;
                listener1 = confirmAction;
                if (listener1 == null) {
                    listener1 = new ConfirmAction();
                    confirmAction = listener1;
                }
                listener1.presenter = model;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtil.bindAction((Button) btnCamera, listener);
            BindingUtil.bindAction((Button) btnCode, listener1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Bound to btnCode (cancel); forwards to SelectionListener.onNegative()
    public static class ConfirmAction implements ActionCallback {
        public SelectionListener presenter;

        @Nullable
        @Override
        public Object invoke() {
            // presenter is set by executeBindings before this instance reaches a button; invoke
            // always returns null.
            this.presenter.onNegative();
            return null;
        }

    }

    // Bound to btnCamera (confirm); forwards to SelectionListener.onPositive()
    public static class CancelAction implements ActionCallback {
        public SelectionListener presenter;

        @Nullable
        @Override
        public Object invoke() {
            this.presenter.onPositive();
            return null;
        }

    }
}
