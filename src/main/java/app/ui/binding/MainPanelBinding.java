/*
 * Wires seven clickable views of a panel to a ViewAnimationActions handler through six small
 * ActionCallback classes, each forwarding invoke to a different onAction method. setItemHandler
 * stores the handler and raises dirty bit 0x1, invalidateAll raises 0x2, and both request a
 * rebind. executeBindings reuses or creates the cached action objects, points each one at the
 * current handler and passes it to BindingUtil.bind for its view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.recognize.ui.view.CustomToggleButton;


import app.bindingadapters.BindingUtil;

import app.ui.hilt.ViewAnimationActions;

public class MainPanelBinding extends ToggleListBinding {

    /**
     * Slots 8 to 15 are found by id; slots 1 to 7 are not in this map, so mapBindings finds them
     * by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296680, 8);
        sViewsWithIds.put(2131298033, 9);
        sViewsWithIds.put(2131298395, 10);
        sViewsWithIds.put(2131297216, 11);
        sViewsWithIds.put(2131298168, 12);
        sViewsWithIds.put(2131298254, 13);
        sViewsWithIds.put(2131297784, 14);
        sViewsWithIds.put(2131297342, 15);
    }

    public long mDirtyFlags = -1;
    /**
     * Each action object is created the first time it is needed and then kept across rebinds, so a
     * view gets the same instance every time and only its viewModel changes.
     */
    public RefreshAction mRefreshAction;
    public BackAction mBackAction;
    public ResetAction mResetAction;
    public OpenAction mOpenAction;
    public ToggleAction mToggleAction;
    public ClearAction mClearAction;

    public MainPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: slot 0 is the outer RelativeLayout, slots 1 to 7 are the tagged views and
        // slots 8 to 15 the id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private MainPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (LinearLayout) bindings[6],
                (RelativeLayout) bindings[8], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[11], (LinearLayout) bindings[15], (RecyclerView) bindings[14],
                (CustomToggleButton) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[13], (TextView) bindings[2],
                (LinearLayout) bindings[10]);
        // Clears the binding tags on the seven views that receive actions and on the root layout,
        // so the markers are not left behind as view tags.
        this.layoutHeader.setTag(null);
        this.layoutBody.setTag(null);
        this.iconBack.setTag(null);
        this.iconMore.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.labelOne.setTag(null);
        this.labelThree.setTag(null);
        this.labelFive.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first rebind with bit 0x2, so executeBindings binds every view even before
        // a handler is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that all actions in this pass target the same handler; a setItemHandler
        // call made meanwhile raises bit 0x1 again for a later pass.
        ViewAnimationActions itemHandlerHandler = mItemHandler;
        // These locals stay null when there is no handler, and BindingUtil.bind then receives null
        // for every view.
        ResetAction resetAction = null;
        BackAction backAction = null;
        ClearAction clearAction = null;
        RefreshAction refreshAction = null;
        ToggleAction toggleAction = null;
        OpenAction openAction = null;

        // Bit 0: item handler changed, bit 1: full rebind requested.
        if ((dirtyFlags & 3) != 0) {
            // With a null handler the cached actions are left as they are, still pointing at any
            // earlier handler, but they are not passed to the views in this pass.
            if (itemHandlerHandler != null) {
                if (mResetAction == null) {
                    resetAction = new ResetAction();
                    mResetAction = resetAction;
                } else {
                    resetAction = mResetAction;
                }
                resetAction.viewModel = itemHandlerHandler;

                if (mBackAction == null) {
                    backAction = new BackAction();
                    mBackAction = backAction;
                } else {
                    backAction = mBackAction;
                }
                backAction.viewModel = itemHandlerHandler;

                if (mClearAction == null) {
                    clearAction = new ClearAction();
                    mClearAction = clearAction;
                } else {
                    clearAction = mClearAction;
                }
                clearAction.viewModel = itemHandlerHandler;

                if (mRefreshAction == null) {
                    refreshAction = new RefreshAction();
                    mRefreshAction = refreshAction;
                } else {
                    refreshAction = mRefreshAction;
                }
                refreshAction.viewModel = itemHandlerHandler;

                if (mToggleAction == null) {
                    toggleAction = new ToggleAction();
                    mToggleAction = toggleAction;
                } else {
                    toggleAction = mToggleAction;
                }
                toggleAction.viewModel = itemHandlerHandler;

                if (mOpenAction == null) {
                    openAction = new OpenAction();
                    mOpenAction = openAction;
                } else {
                    openAction = mOpenAction;
                }
                openAction.viewModel = itemHandlerHandler;
            }

            // Example: setItemHandler(h) after a finished pass leaves the flags at 0x1; 0x1 & 3 is
            // nonzero, so all seven views are rebound with actions that target h.
            BindingUtil.bind(this.layoutHeader, resetAction);
            BindingUtil.bind(this.layoutBody, refreshAction);
            BindingUtil.bind(this.iconBack, toggleAction);
            BindingUtil.bind(this.iconMore, openAction);
            BindingUtil.bind(this.labelOne, clearAction);
            BindingUtil.bind(this.labelThree, backAction);
            // labelFive gets the same ToggleAction instance as iconBack, so both views trigger
            // onAction1.
            BindingUtil.bind(this.labelFive, toggleAction);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: bit 0x2 already causes everything bit 0x1 would, so
            // dropping a pending 0x1 loses nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItemHandler(ViewAnimationActions itemHandler) {
        this.mItemHandler = itemHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn of the handler change at once, while the views update on
        // the scheduled rebind.
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Calls onAction0 and returns null; viewModel is set in executeBindings before the action is
     * passed to iconMore.
     */
    public static class OpenAction implements ActionCallback {
        public ViewAnimationActions viewModel;

        @Override
        public Object invoke() {
            viewModel.onAction0();
            return null;
        }
    }

    /**
     * Forwards to onAction1; the one instance is bound to both iconBack and labelFive.
     */
    public static class ToggleAction implements ActionCallback {
        public ViewAnimationActions viewModel;

        @Override
        public Object invoke() {
            viewModel.onAction1();
            return null;
        }
    }

    /**
     * Forwards to onAction2; bound to layoutBody.
     */
    public static class RefreshAction implements ActionCallback {
        public ViewAnimationActions viewModel;

        @Override
        public Object invoke() {
            viewModel.onAction2();
            return null;
        }
    }

    /**
     * Forwards to onAction5; bound to labelOne.
     */
    public static class ClearAction implements ActionCallback {
        public ViewAnimationActions viewModel;

        @Override
        public Object invoke() {
            viewModel.onAction5();
            return null;
        }
    }

    /**
     * Forwards to onAction3; bound to labelThree.
     */
    public static class BackAction implements ActionCallback {
        public ViewAnimationActions viewModel;

        @Override
        public Object invoke() {
            viewModel.onAction3();
            return null;
        }
    }

    /**
     * Forwards to onAction4; bound to layoutHeader.
     */
    public static class ResetAction implements ActionCallback {
        public ViewAnimationActions viewModel;

        @Override
        public Object invoke() {
            viewModel.onAction4();
            return null;
        }
    }
}
