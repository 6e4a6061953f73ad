/*
 * Connects a profile form layout to a UiCallback view model and a Boolean loading flag.
 * setViewModel, setLoading and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings reads and clears those bits under the lock, then acts on what changed. When the
 * view model changed, it points eleven cached click callbacks at the model and attaches them to
 * views. When the loading flag changed, it updates the logo, the animation and the link's selected
 * state. Each nested callback class forwards invoke to one UiCallback method through its value
 * field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import ui.helper.ViewUtils;

import app.bindingadapters.BindingUtil;


import app.ui.hilt.UiCallback;

public class ProfileEditBinding extends LoginFormBinding2 {

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Sixteen resource ids map to slots 15 to 30, which are found only by id; the constructor
        // clears tags on fifteen other views that fill the lower slots.
        viewIndexes.put(2131297751, 15);
        viewIndexes.put(2131297342, 16);
        viewIndexes.put(2131297348, 17);
        viewIndexes.put(2131297379, 18);
        viewIndexes.put(2131296806, 19);
        viewIndexes.put(2131297777, 20);
        viewIndexes.put(2131296809, 21);
        viewIndexes.put(2131297392, 22);
        viewIndexes.put(2131298096, 23);
        viewIndexes.put(2131298133, 24);
        viewIndexes.put(2131298224, 25);
        viewIndexes.put(2131297346, 26);
        viewIndexes.put(2131296524, 27);
        viewIndexes.put(2131296424, 28);
        viewIndexes.put(2131297164, 29);
        viewIndexes.put(com.hd.rectificationlib.R.id.recyclerView, 30);
    }
    // views
    @NonNull
    public final AppCompatImageView targetId;
    @NonNull
    public final LinearLayout linearLayout12;
    @NonNull
    public final LinearLayout linearLayout13;
    @NonNull
    public final LinearLayout linearLayout7;
    @NonNull
    public final LinearLayout targetId5;
    // listeners
    @Nullable
    public app.ui.binding.ProfileEditBinding.RefreshAction cleanupAction;
    @Nullable
    public app.ui.binding.ProfileEditBinding.ShowAction cancelAction;
    @Nullable
    public app.ui.binding.ProfileEditBinding.CancelAction clearAction;
    @Nullable
    public app.ui.binding.ProfileEditBinding.ToggleAction onConsentAction;
    @Nullable
    public app.ui.binding.ProfileEditBinding.EditAction editAction;
    @Nullable
    public app.ui.binding.ProfileEditBinding.ApplyAction refreshAction;
    @Nullable
    public app.ui.binding.ProfileEditBinding.DismissAction onCancelAction;
    @Nullable
    public app.ui.binding.ProfileEditBinding.SubmitAction onLoginAction;
    @Nullable
    public app.ui.binding.ProfileEditBinding.SaveAction resetAction;
    @Nullable
    public app.ui.binding.ProfileEditBinding.ClearAction onRegisterAction;
    @Nullable
    public app.ui.binding.ProfileEditBinding.ResetAction toggleAction;
    // state
    public long mDirtyFlags = -1L;
    public ProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size, so valid slots run from 0 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, viewIndexes));
    }
    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the superclass parameter in the same position, so the
        // argument order must follow that parameter list; a view of another type throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (TextView) bindings[28]
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[27]
            , (AppCompatTextView) bindings[6]
            , (AppCompatEditText) bindings[19]
            , (AppCompatEditText) bindings[21]
            , (ImageView) bindings[29]
            , (ImageButton) bindings[14]
            , (ImageView) bindings[9]
            , (LottieAnimationView) bindings[10]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[22]
            , (RecyclerView) bindings[30]
            , (RelativeLayout) bindings[15]
            , (ConstraintLayout) bindings[20]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[25]
            );
        this.actionText.setTag(null);
        this.subtitleText.setTag(null);
        this.clearButton.setTag(null);
        this.logoImage.setTag(null);
        this.loadingAnimation.setTag(null);
        this.eyeIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slots 1, 7, 8, 12 and 13 are not passed to the superclass, so this class stores them in
        // its own final fields.
        targetId = (AppCompatImageView) bindings[1];
        targetId.setTag(null);
        linearLayout12 = (LinearLayout) bindings[12];
        linearLayout12.setTag(null);
        linearLayout13 = (LinearLayout) bindings[13];
        linearLayout13.setTag(null);
        linearLayout7 = (LinearLayout) bindings[7];
        linearLayout7.setTag(null);
        targetId5 = (LinearLayout) bindings[8];
        targetId5.setTag(null);
        this.linkText.setTag(null);
        this.forgotText.setTag(null);
        this.registerText.setTag(null);
        // Registering the binding on the root lets it be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // This is called last so that every view field above is assigned before the first rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 meets both masks in executeBindings: 0x4 & 0x5 and 0x4 & 0x6 are both
                // non-zero, so one pass rebinds the listeners and the loading views together.
                mDirtyFlags = 0x4L;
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
    public void setViewModel(@Nullable UiCallback ViewModel) {
        // Example: setViewModel(m) adds bit 0x1. On the next pass, 0x1 & 0x5 is non-zero, so the
        // listeners are repointed at m. 0x1 & 0x6 is zero, so the loading views are left as they
        // were.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // Example: setLoading(true) adds bit 0x2. On the next pass, 0x2 & 0x5 is zero, so the
        // listeners are skipped. 0x2 & 0x6 is non-zero, so logoImage gets false, loadingAnimation
        // gets true and linkText is selected.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared inside one lock. A setter that runs after this point
            // sets its bit again, so its change waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses one value of the view model
        // and one of the loading flag.
        UiCallback etnInstanceName = viewModel;
        Boolean etnInstanceNameLoading = loading;
        app.ui.binding.ProfileEditBinding.RefreshAction etnInstanceNameOnDismissAndroidViewViewOnClickListener = null;
        app.ui.binding.ProfileEditBinding.ShowAction cleanupAndroidViewViewOnClickListener = null;
        app.ui.binding.ProfileEditBinding.CancelAction cancelAndroidViewViewOnClickListener = null;
        app.ui.binding.ProfileEditBinding.ToggleAction onConsentAndroidViewViewOnClickListener = null;
        app.ui.binding.ProfileEditBinding.EditAction onHideAndroidViewViewOnClickListener = null;
        boolean etnInstanceNameLoadingBoolean = false;
        boolean etnInstanceNameLoadingBooleanAndroidDatabindingLoadingBoolean = false;
        app.ui.binding.ProfileEditBinding.ApplyAction onHide2AndroidViewViewOnClickListener = null;
        app.ui.binding.ProfileEditBinding.DismissAction onClearAndroidViewViewOnClickListener = null;
        app.ui.binding.ProfileEditBinding.SubmitAction onResumeAndroidViewViewOnClickListener = null;
        app.ui.binding.ProfileEditBinding.SaveAction onTappedAndroidViewViewOnClickListener = null;
        app.ui.binding.ProfileEditBinding.ClearAction onRetryAndroidViewViewOnClickListener = null;
        app.ui.binding.ProfileEditBinding.ResetAction onPauseAndroidViewViewOnClickListener = null;

        // If the view model is null, every listener local stays null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (etnInstanceName != null) {
                    // Each listener is created once and then reused; a later pass only repoints
                    // its value, so it allocates no new listener objects.
                    etnInstanceNameOnDismissAndroidViewViewOnClickListener = ((cleanupAction == null) ? (cleanupAction = new app.ui.binding.ProfileEditBinding.RefreshAction()) : cleanupAction);
                    etnInstanceNameOnDismissAndroidViewViewOnClickListener.value = etnInstanceName;
                    cleanupAndroidViewViewOnClickListener = ((cancelAction == null) ? (cancelAction = new app.ui.binding.ProfileEditBinding.ShowAction()) : cancelAction);
                    cleanupAndroidViewViewOnClickListener.value = etnInstanceName;
                    cancelAndroidViewViewOnClickListener = ((clearAction == null) ? (clearAction = new app.ui.binding.ProfileEditBinding.CancelAction()) : clearAction);
                    cancelAndroidViewViewOnClickListener.value = etnInstanceName;
                    onConsentAndroidViewViewOnClickListener = ((onConsentAction == null) ? (onConsentAction = new app.ui.binding.ProfileEditBinding.ToggleAction()) : onConsentAction);
                    onConsentAndroidViewViewOnClickListener.value = etnInstanceName;
                    onHideAndroidViewViewOnClickListener = ((editAction == null) ? (editAction = new app.ui.binding.ProfileEditBinding.EditAction()) : editAction);
                    onHideAndroidViewViewOnClickListener.value = etnInstanceName;
                    onHide2AndroidViewViewOnClickListener = ((refreshAction == null) ? (refreshAction = new app.ui.binding.ProfileEditBinding.ApplyAction()) : refreshAction);
                    onHide2AndroidViewViewOnClickListener.value = etnInstanceName;
                    onClearAndroidViewViewOnClickListener = ((onCancelAction == null) ? (onCancelAction = new app.ui.binding.ProfileEditBinding.DismissAction()) : onCancelAction);
                    onClearAndroidViewViewOnClickListener.value = etnInstanceName;
                    onResumeAndroidViewViewOnClickListener = ((onLoginAction == null) ? (onLoginAction = new app.ui.binding.ProfileEditBinding.SubmitAction()) : onLoginAction);
                    onResumeAndroidViewViewOnClickListener.value = etnInstanceName;
                    onTappedAndroidViewViewOnClickListener = ((resetAction == null) ? (resetAction = new app.ui.binding.ProfileEditBinding.SaveAction()) : resetAction);
                    onTappedAndroidViewViewOnClickListener.value = etnInstanceName;
                    onRetryAndroidViewViewOnClickListener = ((onRegisterAction == null) ? (onRegisterAction = new app.ui.binding.ProfileEditBinding.ClearAction()) : onRegisterAction);
                    onRetryAndroidViewViewOnClickListener.value = etnInstanceName;
                    onPauseAndroidViewViewOnClickListener = ((toggleAction == null) ? (toggleAction = new app.ui.binding.ProfileEditBinding.ResetAction()) : toggleAction);
                    onPauseAndroidViewViewOnClickListener.value = etnInstanceName;
                }
        }
        // 0x6 selects a loading change (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                // a null loading flag counts as false
                etnInstanceNameLoadingBoolean = etnInstanceNameLoading != null && etnInstanceNameLoading;
            // The inverse goes to logoImage, so logoImage and loadingAnimation receive opposite
            // values in the same pass.
            etnInstanceNameLoadingBooleanAndroidDatabindingLoadingBoolean = !etnInstanceNameLoadingBoolean;
        }
        // This uses the same 0x5 test as the preparation step above. The listeners are bound even
        // when the view model is null, and each view is then handed null.
        if ((dirtyFlags & 0x5L) != 0) {
            // actionText calls onConfirm, subtitleText onClear and
            // clearButton onPause3. eyeIcon calls onShow2, targetId onHide2 and targetId5 onSave.
            // linearLayout12 calls onDismiss2, linearLayout13 onReset and linearLayout7 onResume3.
            // forgotText calls onCancel and registerText onRefresh2.
            BindingUtil.bind(this.actionText, etnInstanceNameOnDismissAndroidViewViewOnClickListener);
            BindingUtil.bind(this.subtitleText, onHide2AndroidViewViewOnClickListener);
            BindingUtil.bind(this.clearButton, cancelAndroidViewViewOnClickListener);
            BindingUtil.bind(this.eyeIcon, onTappedAndroidViewViewOnClickListener);
            BindingUtil.bind(this.targetId, cleanupAndroidViewViewOnClickListener);
            BindingUtil.bind(this.linearLayout12, onClearAndroidViewViewOnClickListener);
            BindingUtil.bind(this.linearLayout13, onResumeAndroidViewViewOnClickListener);
            BindingUtil.bind(this.linearLayout7, onRetryAndroidViewViewOnClickListener);
            BindingUtil.bind(this.targetId5, onPauseAndroidViewViewOnClickListener);
            BindingUtil.bind(this.forgotText, onHideAndroidViewViewOnClickListener);
            BindingUtil.bind(this.registerText, onConsentAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewUtils.setVisible(this.logoImage, etnInstanceNameLoadingBooleanAndroidDatabindingLoadingBoolean);
            ViewUtils.setVisible(this.loadingAnimation, etnInstanceNameLoadingBoolean);
            View view = this.linkText;
            // Only the selected state of linkText follows the loading flag, and that step is
            // skipped when the field is null.
            if (view != null) {
                view.setSelected(etnInstanceNameLoadingBoolean);
            }
        }
    }
    // callback impls
    public static class ToggleAction implements ActionCallback {
        /**
         * value is assigned only in executeBindings, and only when the view model is non-null.
         * invoke dereferences it without a check, so the callback depends on a prior binding pass
         * that had a non-null model.
         */
        public UiCallback value;
        @Override
        public Object invoke() {
            this.value.onRefresh2();
            // Every callback here returns null, because the invoked UiCallback methods yield no
            // result to pass on.
            return null;
        }
    }
    /**
     * Class names do not say which method they forward to; for example, RefreshAction calls
     * onConfirm and SubmitAction calls onReset, so read invoke before rewiring a view.
     */
    public static class RefreshAction implements ActionCallback {
        public UiCallback value;
        @Override
        public Object invoke() {
            this.value.onConfirm();
            return null;
        }
    }
    public static class SubmitAction implements ActionCallback {
        public UiCallback value;
        @Override
        public Object invoke() {
            this.value.onReset();
            return null;
        }
    }
    public static class CancelAction implements ActionCallback {
        public UiCallback value;
        @Override
        public Object invoke() {
            this.value.onPause3();
            return null;
        }
    }
    public static class ClearAction implements ActionCallback {
        public UiCallback value;
        @Override
        public Object invoke() {
            this.value.onResume3();
            return null;
        }
    }
    public static class ShowAction implements ActionCallback {
        public UiCallback value;
        @Override
        public Object invoke() {
            this.value.onHide2();
            return null;
        }
    }
    public static class EditAction implements ActionCallback {
        public UiCallback value;
        @Override
        public Object invoke() {
            this.value.onCancel();
            return null;
        }
    }
    public static class ResetAction implements ActionCallback {
        public UiCallback value;
        @Override
        public Object invoke() {
            this.value.onSave();
            return null;
        }
    }
    public static class SaveAction implements ActionCallback {
        public UiCallback value;
        @Override
        public Object invoke() {
            this.value.onShow2();
            return null;
        }
    }
    public static class ApplyAction implements ActionCallback {
        public UiCallback value;
        @Override
        public Object invoke() {
            this.value.onClear();
            return null;
        }
    }
    public static class DismissAction implements ActionCallback {
        public UiCallback value;
        @Override
        public Object invoke() {
            this.value.onDismiss2();
            return null;
        }
    }
}
