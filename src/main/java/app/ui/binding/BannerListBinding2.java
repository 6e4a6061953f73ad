/*
 * Binds a root layout to a CashierActions view model by wrapping four of its methods in
 * ActionCallback objects and handing each one, paired with a view, to BindingUtil.bind.
 * setViewModel and invalidateAll set bits in dirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits, creates or reuses the callback objects,
 * points them at the current view model and rebinds all four views together. The constructor maps
 * the inflated view tree into a 22-slot array, passes the views to HomeFragmentBinding, tags the
 * root with this binding and queues the first full bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.recognize.R;
import com.cylavio.wenldbanner.CylavioBanner;

import app.bindingadapters.BindingUtil;

import app.ui.binding.ActionCallback;

import app.cashier.CashierActions;

public class BannerListBinding2 extends HomeFragmentBinding  {

    /**
     * Maps layout view ids to their slots in the bindings array. Slots 0 to 4 are not listed here:
     * the constructor casts slot 0 to the root RelativeLayout and reads slots 1 to 4 as other
     * views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.menu_button, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.retry, 8);
        sViewsWithIds.put(R.id.title_msg, 9);
        sViewsWithIds.put(R.id.left_message, 10);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.title_index, 12);
        sViewsWithIds.put(R.id.record, 13);
        sViewsWithIds.put(R.id.play, 14);
        sViewsWithIds.put(R.id.layout_panel, 15);
        sViewsWithIds.put(R.id.layout_camera, 16);
        sViewsWithIds.put(R.id.right_message, 17);
        sViewsWithIds.put(R.id.more_camera, 18);
        sViewsWithIds.put(R.id.empty_camera, 19);
        sViewsWithIds.put(R.id.check_camera, 20);
        sViewsWithIds.put(R.id.check_panel, 21);
    }
    /**
     * The same four callback objects are handed out on every bind pass once they exist. Only their
     * value field is repointed to the latest view model.
     */
    public ExitAction mViewModelExitAndroidComponentsViewCallbackActionCallback;
    public ClearAction mViewModelShowTipDialogAndroidComponentsViewCallbackActionCallback;
    public ReloadAction mViewModelShowCouponDialogAndroidComponentsViewCallbackActionCallback;
    public RefreshAction mViewModelShowPayDialogAndroidComponentsViewCallbackActionCallback;
    /**
     * Bit 0x1 marks a changed view model and bit 0x2 marks a full invalidation. The starting -1
     * sets every bit, but the constructor's invalidateAll call replaces it with 0x2 before any
     * bind runs.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an array of length 22, indices 0 to 21, matching the
     * largest slot 21 in sViewsWithIds. The private constructor then casts each slot to its view
     * type.
     */
    public BannerListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    /**
     * The argument order must line up with the HomeFragmentBinding constructor's parameters. The 0
     * after root is the local field count, so no observable fields are watched.
     */
    private BannerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CylavioBanner) bindings[5]
            , (LinearLayout) bindings[15]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageButton) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[20]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (TextView) bindings[16]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[21]
            , (LinearLayout) bindings[8]
            );
        // Clears the tags mapBindings used to find these views, since the binding now holds direct
        // references to them.
        this.headerLayout.setTag(null);
        this.imageButton.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view. invalidateAll then
        // schedules the first bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending 0x1 bit is wiped. 0x2 alone is enough because
        // executeBindings tests both bits together with 0x3.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from a setter or invalidateAll until the next executeBindings takes the
        // flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view model is stored before bit 0x1 is set, so a bind pass that sees the bit also reads
     * the new value. Property id 2 is reported to observers, and then a rebind is scheduled.
     */
    @Override
    public void setViewModel(CashierActions ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits that survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single view model, even if setViewModel
        // runs at the same time.
        CashierActions viewModel = this.viewModel;
        ExitAction viewModelExitAndroidComponentsViewCallbackActionCallback = null;
        ClearAction viewModelShowTipDialogAndroidComponentsViewCallbackActionCallback = null;
        ReloadAction viewModelShowCouponDialogAndroidComponentsViewCallbackActionCallback = null;
        RefreshAction viewModelShowPayDialogAndroidComponentsViewCallbackActionCallback = null;

        // Either bit of 0x3 means the view model changed or everything was invalidated. With a
        // null view model the four locals stay null, and null is what gets bound below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // Each callback is created lazily on first use and reused afterwards. For
                    // example, after setViewModel(a), a pass, then setViewModel(b), the next pass
                    // keeps the same ExitAction and only switches its value from a to b.
                    viewModelExitAndroidComponentsViewCallbackActionCallback = ((mViewModelExitAndroidComponentsViewCallbackActionCallback == null) ? (mViewModelExitAndroidComponentsViewCallbackActionCallback = new ExitAction()) : mViewModelExitAndroidComponentsViewCallbackActionCallback);
                    viewModelExitAndroidComponentsViewCallbackActionCallback.value = viewModel;
                    viewModelShowTipDialogAndroidComponentsViewCallbackActionCallback = ((mViewModelShowTipDialogAndroidComponentsViewCallbackActionCallback == null) ? (mViewModelShowTipDialogAndroidComponentsViewCallbackActionCallback = new ClearAction()) : mViewModelShowTipDialogAndroidComponentsViewCallbackActionCallback);
                    viewModelShowTipDialogAndroidComponentsViewCallbackActionCallback.value = viewModel;
                    viewModelShowCouponDialogAndroidComponentsViewCallbackActionCallback = ((mViewModelShowCouponDialogAndroidComponentsViewCallbackActionCallback == null) ? (mViewModelShowCouponDialogAndroidComponentsViewCallbackActionCallback = new ReloadAction()) : mViewModelShowCouponDialogAndroidComponentsViewCallbackActionCallback);
                    viewModelShowCouponDialogAndroidComponentsViewCallbackActionCallback.value = viewModel;
                    viewModelShowPayDialogAndroidComponentsViewCallbackActionCallback = ((mViewModelShowPayDialogAndroidComponentsViewCallbackActionCallback == null) ? (mViewModelShowPayDialogAndroidComponentsViewCallbackActionCallback = new RefreshAction()) : mViewModelShowPayDialogAndroidComponentsViewCallbackActionCallback);
                    viewModelShowPayDialogAndroidComponentsViewCallbackActionCallback.value = viewModel;
                }
        }
        // Views and actions pair as follows: headerLayout calls showPayDialog, imageButton calls
        // exit, leftPanel calls showCouponDialog and rightPanel calls showTipDialog.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtil.bind(this.headerLayout, viewModelShowPayDialogAndroidComponentsViewCallbackActionCallback);
            BindingUtil.bind(this.imageButton, viewModelExitAndroidComponentsViewCallbackActionCallback);
            BindingUtil.bind(this.leftPanel, viewModelShowCouponDialogAndroidComponentsViewCallbackActionCallback);
            BindingUtil.bind(this.rightPanel, viewModelShowTipDialogAndroidComponentsViewCallbackActionCallback);
        }
    }
    // Listener Stub Implementations
    public static class ExitAction implements ActionCallback {
        /**
         * invoke dereferences value, so it must be set first. executeBindings assigns it before
         * handing the object out, and invoke returns null because the callback has no result.
         */
        public CashierActions value;
        @Override
        public Object invoke() {
            this.value.exit();
            return null;
        }
    }
    /**
     * Forwards to showTipDialog on the bound view model.
     */
    public static class ClearAction implements ActionCallback {
        public CashierActions value;
        @Override
        public Object invoke() {
            this.value.showTipDialog();
            return null;
        }
    }
    /**
     * Forwards to showCouponDialog on the bound view model.
     */
    public static class ReloadAction implements ActionCallback {
        public CashierActions value;
        @Override
        public Object invoke() {
            this.value.showCouponDialog();
            return null;
        }
    }
    /**
     * Forwards to showPayDialog on the bound view model.
     */
    public static class RefreshAction implements ActionCallback {
        public CashierActions value;
        @Override
        public Object invoke() {
            this.value.showPayDialog();
            return null;
        }
    }
}
