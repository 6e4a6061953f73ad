package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.bindingadapters.ViewActions;

import app.ui.dialog.InputActionListener;

/**
 * Binds a view model's onCancel to cancelText and its onConfirm to confirmText through reusable
 * callback objects.
 */
public class SearchInputBinding extends SearchBarBinding4  {

    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Kept across passes so that a new view model only retargets these objects instead of
     * allocating new ones.
     */
    public ResetCallback mViewModelOnCancelAndroidViewViewOnClickListener;
    public ClearCallback mViewModelOnConfirmAndroidViewViewOnClickListener;

    static {
        sViewsWithIds.put(2131296789, 3);
        sViewsWithIds.put(2131298393, 4);
    }

    public SearchInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SearchInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltevio.frame.views.ClearEditTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(InputActionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputActionListener viewModel = this.mViewModel;
        ResetCallback cancelCallback = null;
        ClearCallback confirmCallback;

        // With no view model, both callbacks stay null and null is passed to bindAction for both
        // views.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // reuse the cached callbacks, pointing them at the current view model
            confirmCallback = mViewModelOnConfirmAndroidViewViewOnClickListener;
            if (confirmCallback == null) {
                confirmCallback = new ClearCallback();
                mViewModelOnConfirmAndroidViewViewOnClickListener = confirmCallback;
            }
            confirmCallback.viewModel = viewModel;
            cancelCallback = mViewModelOnCancelAndroidViewViewOnClickListener;
            if (cancelCallback == null) {
                cancelCallback = new ResetCallback();
                mViewModelOnCancelAndroidViewViewOnClickListener = cancelCallback;
            }
            cancelCallback.viewModel = viewModel;
        }
        else {
            confirmCallback = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewActions.bindAction(this.cancelText, cancelCallback);
            ViewActions.bindAction(this.confirmText, confirmCallback);
        }
    }
    // callback impls
    public static class ResetCallback implements callbacks.Action {
        public InputActionListener viewModel;

        @Override
        public Object invoke() {
            this.viewModel.onCancel();
            return null;
        }
    }
    /**
     * Same pattern as ResetCallback, calling onConfirm.
     */
    public static class ClearCallback implements callbacks.Action {
        public InputActionListener viewModel;

        @Override
        public Object invoke() {
            this.viewModel.onConfirm();
            return null;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
