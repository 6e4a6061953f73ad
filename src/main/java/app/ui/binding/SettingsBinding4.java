/*
 * Binds a StepNavigator state to four clickable views of a settings panel: the close button, the
 * toolbar, the left panel and the bottom panel. setState stores the state and sets dirty bit 1,
 * invalidateAll sets bit 2, and both request a rebind. executeBindings takes and clears the bits,
 * points four reusable action objects at the current state and passes each to BindingUtil.bind
 * with its view. Each action's invoke calls one StepNavigator method and returns null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingUtil;

import app.ui.dialog.StepNavigator;

public class SettingsBinding4 extends PanelBinding {
    /**
     * Seventeen views are found by id into slots 5 to 21; slots 0 to 4 come from binding tags.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIndexMap = sparseintarray;
        sparseintarray.put(2131297400, 5);
        sparseintarray.put(2131297169, 6);
        sparseintarray.put(2131297348, 7);
        sparseintarray.put(2131298154, 8);
        sparseintarray.put(2131298209, 9);
        sparseintarray.put(2131298166, 10);
        sparseintarray.put(2131298178, 11);
        sparseintarray.put(2131298203, 12);
        sparseintarray.put(2131298074, 13);
        sparseintarray.put(2131298120, 14);
        sparseintarray.put(2131298170, 15);
        sparseintarray.put(2131298128, 16);
        sparseintarray.put(2131297382, 17);
        sparseintarray.put(2131297130, 18);
        sparseintarray.put(2131297071, 19);
        sparseintarray.put(2131298184, 20);
        sparseintarray.put(2131298183, 21);
    }
    /**
     * Each action field starts null, is created on the first bind that has a non-null state, and
     * is reused after that.
     */
    public SettingsBinding4.CloseAction closeAction;
    /**
     * Bit 1 means a new state and bit 2 a full invalidation; any nonzero value makes
     * hasPendingBindings return true.
     */
    public long dirtyFlags = -1;
    public RefreshAction refreshAction;
    public SettingsBinding4.ResetAction resetAction;
    public StopAction stopAction;

    public SettingsBinding4(DataBindingComponent bindingComponent, View root) {
        // 22 slots cover indices 0 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIndexMap));
    }

    private SettingsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (LinearLayoutCompat) bindings[4],
                (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[18],
                (AppCompatImageView) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[7],
                (LinearLayout) bindings[17], (LinearLayout) bindings[5], (LinearLayout) bindings[2],
                (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[9]);
        // These four views receive actions in executeBindings; their binding tags and the root's
        // are cleared here.
        this.closeButton.setTag(null);
        this.toolbar.setTag(null);
        this.leftPanel.setTag(null);
        this.bottomPanel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        StepNavigator stateValue;
        StopAction stopActionValue;
        RefreshAction refreshActionValue;
        SettingsBinding4.CloseAction closeActionValue;
        SettingsBinding4.ResetAction resetActionValue;
        long dirtyFlags_0;
        synchronized (this) {
            dirtyFlags_0 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The state is read once, after the flags are taken, so the whole pass uses a single
        // state.
        stateValue = this.mState;
        long j = dirtyFlags_0 & 3;
        // With no dirty bit or no state, all four actions stay null; when a bit is set but the
        // state is null, BindingUtil.bind receives null for every view.
        if (j == 0 || stateValue == null) {
            stopActionValue = null;
            refreshActionValue = null;
            closeActionValue = null;
            resetActionValue = null;
        } else {
            // The action objects are created once and reused, only their target changes
            stopActionValue = this.stopAction;
            if (stopActionValue == null) {
                stopActionValue = new StopAction();
                this.stopAction = stopActionValue;
            }
            // Each action is repointed at the current state, and its invoke reads _func only at
            // call time.
            stopActionValue._func = stateValue;
            refreshActionValue = this.refreshAction;
            if (refreshActionValue == null) {
                refreshActionValue = new RefreshAction();
                this.refreshAction = refreshActionValue;
            }
            refreshActionValue._func = stateValue;
            closeActionValue = this.closeAction;
            if (closeActionValue == null) {
                closeActionValue = new SettingsBinding4.CloseAction();
                this.closeAction = closeActionValue;
            }
            closeActionValue._func = stateValue;
            resetActionValue = this.resetAction;
            if (resetActionValue == null) {
                resetActionValue = new SettingsBinding4.ResetAction();
                this.resetAction = resetActionValue;
            }
            resetActionValue._func = stateValue;
        }
        // After setState the flags are 1, so j is 1 and all four views are rebound; after
        // invalidateAll j is 2 with the same effect.
        if (j != 0) {
            // Close button gets CloseAction (close), toolbar StopAction (onPrevious), left panel
            // RefreshAction (onNext), bottom panel ResetAction (onFinish2).
            BindingUtil.bind(this.closeButton, closeActionValue);
            BindingUtil.bind(this.toolbar, stopActionValue);
            BindingUtil.bind(this.leftPanel, refreshActionValue);
            BindingUtil.bind(this.bottomPanel, resetActionValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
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
    public void setState(StepNavigator state) {
        // The state is stored before the bit is set so the scheduled pass reads it.
        this.mState = state;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Informs property observers under the id this binding uses for the state.
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Forwards invoke to close on the state last assigned by executeBindings.
     */
    public static class CloseAction implements ActionCallback {
        public StepNavigator _func;

        @Override
        public Object invoke() {
            this._func.close();
            return null;
        }
    }
    /**
     * Forwards to onNext; _func is set by the bind pass before the action is handed to
     * BindingUtil.bind.
     */
    public static class RefreshAction implements ActionCallback {
        public StepNavigator _func;

        @Override
        public Object invoke() {
            this._func.onNext();
            return null;
        }


    }

    /**
     * Forwards to onFinish2 and returns null as the callback's result.
     */
    public static class ResetAction implements ActionCallback {
        public StepNavigator _func;

        @Override
        public Object invoke() {
            this._func.onFinish2();
            return null;
        }


    }
    /**
     * Forwards to onPrevious; the toolbar is the view this action is bound to.
     */
    public static class StopAction implements ActionCallback {
        public StepNavigator _func;

        @Override
        public Object invoke() {
            this._func.onPrevious();
            return null;
        }

    }
}
