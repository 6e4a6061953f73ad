/*
 * Binds a VolumeViewModel to a layout of seek bars, image views and buttons by attaching click
 * callbacks. setViewModel stores the model and sets dirty bit 1, invalidateAll replaces the flags
 * with 2, and each schedules a rebind. When bit 1 or 2 is set and a model exists, executeBindings
 * reuses or creates one callback object per action, points it at the current model and hands each
 * to BindingUtil.bind with its view. Each nested action class forwards invoke to a single
 * VolumeViewModel method and returns null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.bindingadapters.BindingUtil;

import app.ui.dialog.VolumeViewModel;

public class SeekBarBinding2 extends SeekBarBinding {

    /**
     * Maps three view ids that carry no binding tag to slots 10, 11 and 12: the RelativeLayout and
     * the two seek bars passed to the base.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Image buttons from slots 1 and 2; their tags are cleared in the constructor.
     */
    public final AppCompatImageButton mboundView1;
    public final AppCompatImageButton mboundView2;
    /**
     * Cached callback instances, created on the first pass that has a model and reused afterwards,
     * so BindingUtil keeps receiving the same objects and only their viewModel field changes.
     */
    public ConfirmAction mViewModelOnClickConfirmAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
    public NextAction mViewModelOnClickNextAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
    public PauseAction mViewModelOnClickPauseAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
    public PreviousAction mViewModelOnClickPreviousAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
    public RepeatAction mViewModelOnClickRepeatAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
    public ResumeAction mViewModelOnClickResumeAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
    public ShuffleAction mViewModelOnClickShuffleAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
    public StopAction mViewModelOnClickStopAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
    /**
     * Dirty bits guarded by synchronized(this): 1 comes from setViewModel and 2 from
     * invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297751, 10);
        sViewsWithIds.put(2131297887, 11);
        sViewsWithIds.put(2131296343, 12);
    }

    /**
     * mapBindings fills a 13-slot array, placing tagged views by their tag and slots 10 to 12 by
     * id.
     */
    public SeekBarBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    /**
     * 0 is the count of observable local fields. The argument order must match the base
     * constructor's parameter order, not the slot order.
     */
    private SeekBarBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (AppCompatSeekBar) objects[12]
                , (AppCompatImageView) objects[5]
                , (AppCompatImageView) objects[7]
                , (AppCompatImageView) objects[4]
                , (AppCompatImageView) objects[8]
                , (AppCompatImageView) objects[9]
                , (AppCompatImageView) objects[6]
                , (RelativeLayout) objects[10]
                , (AppCompatSeekBar) objects[11]
                , (AppCompatTextView) objects[3]
        );
        // invalidateAll below replaces -1 with 2. Both values pass the & 3 check.
        this.mDirtyFlags = -1L;
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.iconUp.setTag(null);
        this.iconDown.setTag(null);
        this.iconPlay.setTag(null);
        this.iconStop.setTag(null);
        ((RelativeLayout) objects[0]).setTag(null);
        this.mboundView1 = (AppCompatImageButton) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageButton) objects[2];
        this.mboundView2.setTag(null);
        this.valueText.setTag(null);
        // Registering on the root lets the root's binding be looked up later and return this
        // instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Returns true while either bit is set. executeBindings zeroes the field, so this becomes
     * false after a pass unless setViewModel or invalidateAll ran in the meantime.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Snapshots and clears the flags under the lock, so a setViewModel call during the pass sets
     * bit 1 again and schedules another pass.
     */
    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ConfirmAction confirmAction;
        ShuffleAction shuffleAction;
        RepeatAction repeatAction;
        PreviousAction previousAction;
        NextAction nextAction;
        ResumeAction resumeAction;
        PauseAction pauseAction;
        StopAction stopAction;
        // The model is read once, and that value is used for every callback in this pass.
        VolumeViewModel viewModel = this.viewModel;

        // For example, invalidateAll with no model gives j = 2 and 2 & 3 = 2, but viewModel is
        // null, so all eight callbacks stay null and the bind calls below receive null. With no
        // bit set, the nulls are never used because the bind block is skipped.
        if ((j & 3L) == 0L || viewModel == null) {
            confirmAction = null;
            shuffleAction = null;
            repeatAction = null;
            previousAction = null;
            nextAction = null;
            resumeAction = null;
            pauseAction = null;
            stopAction = null;
        } else {
            if (this.mViewModelOnClickConfirmAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel == null) {
                confirmAction = new ConfirmAction();
                this.mViewModelOnClickConfirmAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel = confirmAction;
            } else {
                confirmAction = this.mViewModelOnClickConfirmAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
            }
            // Reassigning the model on every pass keeps a reused callback pointing at the latest
            // model; the same step follows for each callback below.
            confirmAction.viewModel=viewModel;

            if (this.mViewModelOnClickShuffleAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel == null) {
                shuffleAction = new ShuffleAction();
                this.mViewModelOnClickShuffleAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel = shuffleAction;
            } else {
                shuffleAction = this.mViewModelOnClickShuffleAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
            }
            shuffleAction.viewModel=viewModel;

            if (this.mViewModelOnClickRepeatAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel == null) {
                repeatAction = new RepeatAction();
                this.mViewModelOnClickRepeatAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel = repeatAction;
            } else {
                repeatAction = this.mViewModelOnClickRepeatAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
            }
            repeatAction.viewModel=viewModel;

            if (this.mViewModelOnClickPreviousAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel == null) {
                previousAction = new PreviousAction();
                this.mViewModelOnClickPreviousAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel = previousAction;
            } else {
                previousAction = this.mViewModelOnClickPreviousAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
            }
            previousAction.viewModel=viewModel;

            if (this.mViewModelOnClickNextAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel == null) {
                nextAction = new NextAction();
                this.mViewModelOnClickNextAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel = nextAction;
            } else {
                nextAction = this.mViewModelOnClickNextAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
            }
            nextAction.viewModel=viewModel;

            if (this.mViewModelOnClickResumeAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel == null) {
                resumeAction = new ResumeAction();
                this.mViewModelOnClickResumeAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel = resumeAction;
            } else {
                resumeAction = this.mViewModelOnClickResumeAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
            }
            resumeAction.viewModel=viewModel;

            if (this.mViewModelOnClickPauseAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel == null) {
                pauseAction = new PauseAction();
                this.mViewModelOnClickPauseAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel = pauseAction;
            } else {
                pauseAction = this.mViewModelOnClickPauseAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
            }
            pauseAction.viewModel=viewModel;

            if (this.mViewModelOnClickStopAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel == null) {
                stopAction = new StopAction();
                this.mViewModelOnClickStopAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel = stopAction;
            } else {
                stopAction = this.mViewModelOnClickStopAndroidxDatabindingViewDataBindingKtxKotlinUnitAppViewModelVolumeViewModel;
            }
            stopAction.viewModel=viewModel;
        }

        // The mapping follows these fields, not the icon names. iconLeft gets repeat (black),
        // iconRight pause (blue), iconUp and valueText stop (edit the text), iconDown resume
        // (orange), iconPlay shuffle (red), iconStop next (white), mboundView1 previous (cancel)
        // and mboundView2 confirm: the colour slots PdfWaterMarkSettingDialog draws on each icon.
        if ((j & 3L) != 0L) {
            // Runs only when bit 1 or 2 was set, and each call passes the view together with its
            // callback, which is null if there was no model.
            BindingUtil.bind(this.iconLeft, repeatAction);
            BindingUtil.bind(this.iconRight, pauseAction);
            BindingUtil.bind(this.iconUp, stopAction);
            BindingUtil.bind(this.iconDown, resumeAction);
            BindingUtil.bind(this.iconPlay, shuffleAction);
            BindingUtil.bind(this.iconStop, nextAction);
            BindingUtil.bind(this.mboundView1, previousAction);
            BindingUtil.bind(this.mboundView2, confirmAction);
            BindingUtil.bind(this.valueText, stopAction);
        }
    }

    @Override
    public void setViewModel(VolumeViewModel viewModel) {
        // The field is written outside the lock. Bit 1 is set before requestRebind so the next pass sees
        // the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Reports a change to property id 1 to listeners; the views themselves update in the
        // scheduled pass.
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Calls editContent on the model assigned during the last bind pass. invoke dereferences
     * viewModel without a check, so it must be set first.
     */
    public static class StopAction implements ActionCallback {
        public VolumeViewModel viewModel;

        @Override
        public Object invoke() {
            this.viewModel.editContent();
            return null;
        }
    }

    /**
     * Forwards to selectBlue and relies on viewModel having been set by a bind pass.
     */
    public static class PauseAction implements ActionCallback {
        public VolumeViewModel viewModel;

        @Override
        public Object invoke() {
            this.viewModel.selectBlue();
            return null;
        }
    }

    /**
     * Forwards to selectOrange and relies on viewModel having been set by a bind pass.
     */
    public static class ResumeAction implements ActionCallback {
        public VolumeViewModel viewModel;

        @Override
        public Object invoke() {
            this.viewModel.selectOrange();
            return null;
        }
    }

    /**
     * Forwards to selectWhite and relies on viewModel having been set by a bind pass.
     */
    public static class NextAction implements ActionCallback {
        public VolumeViewModel viewModel;

        @Override
        public Object invoke() {
            this.viewModel.selectWhite();
            return null;
        }
    }

    /**
     * Forwards to cancel and relies on viewModel having been set by a bind pass.
     */
    public static class PreviousAction implements ActionCallback {
        public VolumeViewModel viewModel;

        @Override
        public Object invoke() {
            this.viewModel.cancel();
            return null;
        }
    }

    /**
     * Forwards to selectBlack and relies on viewModel having been set by a bind pass.
     */
    public static class RepeatAction implements ActionCallback {
        public VolumeViewModel viewModel;

        @Override
        public Object invoke() {
            this.viewModel.selectBlack();
            return null;
        }
    }

    /**
     * Forwards to selectRed and relies on viewModel having been set by a bind pass.
     */
    public static class ShuffleAction implements ActionCallback {
        public VolumeViewModel viewModel;

        @Override
        public Object invoke() {
            this.viewModel.selectRed();
            return null;
        }
    }

    /**
     * Forwards to confirm and relies on viewModel having been set by a bind pass.
     */
    public static class ConfirmAction implements ActionCallback {
        public VolumeViewModel viewModel;

        @Override
        public Object invoke() {
            this.viewModel.confirm();
            return null;
        }
    }
}
