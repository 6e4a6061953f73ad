/*
 * Routes clicks on two icons, a layout and four text views of a profile screen to methods of a
 * PhoneLoginActions view model. setViewModel stores the model, sets bit 1 and schedules a rebind.
 * executeBindings then fills six small ActionCallback holders with that model and passes each
 * holder to BindingUtil.bind together with its target view. The holders are created once and
 * reused, so a later view model only replaces their viewModel field. The view at slot 8 gets its
 * own binding in the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.bindingadapters.BindingUtil;

import app.ui.binding.ActionCallback;

import app.ui.hilt.PhoneLoginActions;

public class ProfileBinding extends ProfileBindingBase {

    /**
     * Ids for slots 9 to 12 only. Slots 1 to 7 are found through binding tags, and the view at
     * slot 8 is bound separately in the constructor.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * This field is declared here because the superclass constructor takes every view except slot
     * 2; it is assigned after super returns.
     */
    public final LinearLayout itemLayout;

    /**
     * This and the five holder fields below are created lazily in executeBindings and then reused.
     * Each stays null until a non-null view model is first bound.
     */
    public DeleteAction mViewModelDeleteAction;

    public LoadAction mViewModelLoadAction;

    public RefreshAction mViewModelRefreshAction;

    public CancelAction mViewModelCancelAction;

    public ResetAction mViewModelResetAction;

    public SaveAction mViewModelSaveAction;

    // Bit 1 marks a new view model, bit 2 a full rebind.
    public long dirtyFlags;

    @SuppressWarnings("UnusedDeclaration")
    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (RelativeLayout) objArr[9], (AppCompatImageView) objArr[11], (AppCompatImageView) objArr[1], (AppCompatImageView) objArr[3], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[12], (TextView) objArr[10]);
        this.dirtyFlags = -1;
        this.firstIcon.setTag((Object) null);
        this.secondIcon.setTag((Object) null);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        // mapBindings leaves a slot null when no matching view was found, so the nested bind is
        // skipped in that case.
        if (objArr[8] != null) {
            DataBindingUtil.bind((View) objArr[8]);
        }
        this.itemLayout = (LinearLayout) objArr[2];
        this.itemLayout.setTag((Object) null);
        this.firstText.setTag((Object) null);
        this.secondText.setTag((Object) null);
        this.thirdText.setTag((Object) null);
        this.fourthText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        PhoneLoginActions phoneLoginActions;
        DeleteAction deleteAction;
        LoadAction loadAction;
        RefreshAction refreshAction;
        CancelAction cancelAction;
        SaveAction saveAction;
        ResetAction resetAction;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        phoneLoginActions = this.viewModel;
        // If neither bit is set, or the view model is null, every action stays null. With flags 2
        // and no model, the views are still bound below, but with null actions.
        if ((dirtyFlags & 3) == 0 || phoneLoginActions == null) {
            deleteAction = null;
            loadAction = null;
            refreshAction = null;
            cancelAction = null;
            saveAction = null;
            resetAction = null;
        } else {
            // An existing holder is reused and its viewModel overwritten, so a callback already
            // given to a view follows the newest model.
            if (this.mViewModelDeleteAction == null) {
                this.mViewModelDeleteAction = new DeleteAction();
            }
            this.mViewModelDeleteAction.viewModel = phoneLoginActions;
            if (this.mViewModelLoadAction == null) {
                this.mViewModelLoadAction = new LoadAction();
            }
            this.mViewModelLoadAction.viewModel = phoneLoginActions;
            if (this.mViewModelRefreshAction == null) {
                this.mViewModelRefreshAction = new RefreshAction();
            }
            this.mViewModelRefreshAction.viewModel = phoneLoginActions;
            if (this.mViewModelCancelAction == null) {
                this.mViewModelCancelAction = new CancelAction();
            }
            this.mViewModelCancelAction.viewModel = phoneLoginActions;
            if (this.mViewModelSaveAction == null) {
                this.mViewModelSaveAction = new SaveAction();
            }
            this.mViewModelSaveAction.viewModel = phoneLoginActions;
            if (this.mViewModelResetAction == null) {
                this.mViewModelResetAction = new ResetAction();
            }
            this.mViewModelResetAction.viewModel = phoneLoginActions;
            deleteAction = this.mViewModelDeleteAction;
            loadAction = this.mViewModelLoadAction;
            refreshAction = this.mViewModelRefreshAction;
            cancelAction = this.mViewModelCancelAction;
            saveAction = this.mViewModelSaveAction;
            resetAction = this.mViewModelResetAction;
        }
        // Same mask as above, so the views are bound again on a full rebind and on a new view
        // model.
        if ((dirtyFlags & 3) != 0) {
            // Traced through the nested classes: firstIcon calls onClose, secondIcon onReset,
            // itemLayout editName, firstText onResume2, secondText onDestroy2, and thirdText and
            // fourthText both call onPause2.
            BindingUtil.bind(this.firstIcon, saveAction);
            BindingUtil.bind(this.secondIcon, deleteAction);
            BindingUtil.bind(this.itemLayout, cancelAction);
            BindingUtil.bind(this.firstText, refreshAction);
            BindingUtil.bind(this.secondText, resetAction);
            BindingUtil.bind(this.thirdText, loadAction);
            BindingUtil.bind(this.fourthText, loadAction);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which drops a pending bit 1 from setViewModel; bit 2 alone still
            // passes the mask, so the new model is applied.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PhoneLoginActions viewModel) {
        // The model is stored before the bit is set, so the pass scheduled by requestRebind reads
        // the new value.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Each nested action forwards invoke to one view-model method and returns null. Calling invoke
     * with viewModel unset throws NullPointerException; executeBindings avoids this by assigning
     * the model before handing out the holder.
     */
    public static class ResetAction implements ActionCallback {
        public PhoneLoginActions viewModel;

        @Override
        public Object invoke() {
            this.viewModel.onDestroy2();
            return null;
        }
    }

    public static class SaveAction implements ActionCallback {
        public PhoneLoginActions viewModel;

        @Override
        public Object invoke() {
            this.viewModel.onClose();
            return null;
        }
    }

    public static class CancelAction implements ActionCallback {
        public PhoneLoginActions viewModel;

        @Override
        public Object invoke() {
            this.viewModel.editName();
            return null;
        }
    }

    public static class RefreshAction implements ActionCallback {
        public PhoneLoginActions viewModel;

        @Override
        public Object invoke() {
            this.viewModel.onResume2();
            return null;
        }
    }

    public static class LoadAction implements ActionCallback {
        public PhoneLoginActions viewModel;

        @Override
        public Object invoke() {
            this.viewModel.onPause2();
            return null;
        }
    }

    public static class DeleteAction implements ActionCallback {
        public PhoneLoginActions viewModel;

        @Override
        public Object invoke() {
            this.viewModel.onReset();
            return null;
        }
    }

    static {
        // Two entries use numeric ids and one uses a library resource constant; both kinds are
        // plain int keys to SparseIntArray.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131296680, 9);
        viewIdToIndex.put(2131297087, 11);
        viewIdToIndex.put(com.hd.rectificationlib.R.id.tv_title, 10);
        viewIdToIndex.put(2131298240, 12);
    }
}
