/*
 * Connects a list panel layout to a ResultCallback view model through three click callbacks.
 * setViewModel stores the model and sets bit 0x1, and invalidateAll sets bit 0x2; both request a
 * rebind. executeBindings reads and clears the bits under the lock. If any bit is set, it points
 * three cached callback objects at the current model and binds them to container, backButton and
 * closeButton. Each nested callback forwards invoke to one ResultCallback method.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BindingUtil;


import app.ui.hilt.ResultCallback;

public class RectificationBinding2 extends ListPanelBinding4  {

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Slots 4 to 6 are found only by id through this map; the constructor clears tags on four
        // other views.
        viewIndexes.put(2131296680, 4);
        viewIndexes.put(com.hd.rectificationlib.R.id.tv_title, 5);
        viewIndexes.put(com.hd.rectificationlib.R.id.recyclerView, 6);
    }
    // listeners
    @Nullable
    public app.ui.binding.RectificationBinding2.StartAction stopAction;
    @Nullable
    public app.ui.binding.RectificationBinding2.StopAction cleanupAction;
    @Nullable
    public app.ui.binding.RectificationBinding2.ResetAction registerAction;
    // state
    public long mDirtyFlags = -1L;
    public RectificationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array from the root. The private constructor then casts
        // each slot to the superclass parameter type, so a view of another type throws
        // ClassCastException here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }
    private RectificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            );
        this.container.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs last, after every field is set, so the first requested rebind covers all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With 0x3 as the mask in executeBindings, this bit and the view model bit 0x1
                // trigger the same full rebinding.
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
    public void setViewModel(@Nullable ResultCallback ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: setViewModel(m) adds 0x1. The next pass sees 0x1 & 0x3 as non-zero and
            // binds all three views to callbacks that point at m.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter that runs after this read sets its bit again, so that change is handled on
            // the next pass rather than dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultCallback etnInstanceName = viewModel;
        app.ui.binding.RectificationBinding2.StartAction etniNstanceNameCancelAndroidViewViewOnClickListener = null;
        app.ui.binding.RectificationBinding2.StopAction etnInstanceNameOnErrorAndroidViewViewOnClickListener = null;
        app.ui.binding.RectificationBinding2.ResetAction etnInstanceNameOnResetAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, the three locals stay null and the views are handed null; the
                // cached objects keep the model they last held.
                if (etnInstanceName != null) {
                    // Each callback object is created once and then reused; only its value is
                    // repointed on later passes.
                    etniNstanceNameCancelAndroidViewViewOnClickListener = ((stopAction == null) ? (stopAction = new app.ui.binding.RectificationBinding2.StartAction()) : stopAction);
                    etniNstanceNameCancelAndroidViewViewOnClickListener.value = etnInstanceName;
                    etnInstanceNameOnErrorAndroidViewViewOnClickListener = ((cleanupAction == null) ? (cleanupAction = new app.ui.binding.RectificationBinding2.StopAction()) : cleanupAction);
                    etnInstanceNameOnErrorAndroidViewViewOnClickListener.value = etnInstanceName;
                    etnInstanceNameOnResetAndroidViewViewOnClickListener = ((registerAction == null) ? (registerAction = new app.ui.binding.RectificationBinding2.ResetAction()) : registerAction);
                    etnInstanceNameOnResetAndroidViewViewOnClickListener.value = etnInstanceName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Field names do not match what they trigger: container calls share, backButton
            // calls editName and closeButton calls onPrimary.
            BindingUtil.bind(this.container, etnInstanceNameOnResetAndroidViewViewOnClickListener);
            BindingUtil.bind(this.backButton, etnInstanceNameOnErrorAndroidViewViewOnClickListener);
            BindingUtil.bind(this.closeButton, etniNstanceNameCancelAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class StartAction implements ActionCallback {
        /**
         * value is set only by executeBindings when the model is non-null. invoke dereferences it
         * without a check, so these callbacks depend on at least one such pass.
         */
        public ResultCallback value;
        @Override
        public Object invoke() {
            this.value.onPrimary();
            return null;
        }
    }
    public static class StopAction implements ActionCallback {
        public ResultCallback value;
        @Override
        public Object invoke() {
            this.value.editName();
            return null;
        }
    }
    public static class ResetAction implements ActionCallback {
        public ResultCallback value;
        @Override
        public Object invoke() {
            this.value.share();
            return null;
        }
    }
}
