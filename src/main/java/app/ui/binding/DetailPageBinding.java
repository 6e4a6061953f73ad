/*
 * Binds a detail page whose four clickable views forward to a ToolsCallbacks view model.
 * setViewModel stores the model, sets bit 1 and requests a rebind; invalidateAll sets bit 2. On a
 * pass with either bit pending, executeBindings points four cached ActionCallback objects at the
 * current model and hands each one, with its view, to BindingUtil.bind. A null model sends null
 * callbacks instead. The callback objects are created on first use and kept in fields, so later
 * passes reuse them and only swap their viewModel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BindingUtil;
import app.ui.binding.ActionCallback;
import app.home.ToolsCallbacks;

public class DetailPageBinding extends DetailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 5 to 27. Slots 1 to 4 are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296846, 5);
        sViewsWithIds.put(2131297165, 6);
        sViewsWithIds.put(2131298171, 7);
        sViewsWithIds.put(2131297285, 8);
        sViewsWithIds.put(2131298139, 9);
        sViewsWithIds.put(2131298265, 10);
        sViewsWithIds.put(2131297373, 11);
        sViewsWithIds.put(com.hd.rectificationlib.R.id.tv_title, 12);
        sViewsWithIds.put(2131298192, 13);
        sViewsWithIds.put(2131298191, 14);
        sViewsWithIds.put(2131298273, 15);
        sViewsWithIds.put(2131298249, 16);
        sViewsWithIds.put(2131297415, 17);
        sViewsWithIds.put(2131297376, 18);
        sViewsWithIds.put(2131298064, 19);
        sViewsWithIds.put(2131297352, 20);
        sViewsWithIds.put(2131298137, 21);
        sViewsWithIds.put(2131298154, 22);
        sViewsWithIds.put(2131298209, 23);
        sViewsWithIds.put(2131298234, 24);
        sViewsWithIds.put(2131296441, 25);
        sViewsWithIds.put(2131298393, 26);
        sViewsWithIds.put(2131297574, 27);
    }

    /**
     * Holds the slot 3 view here rather than passing it to DetailBinding; this view receives the
     * CloseCallback.
     */
    public final ConstraintLayout mboundView3;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 2.
     */
    public long dirtyFlags = -1L;
    /**
     * These cached callbacks stay null until the first pass with a non-null view model, and are
     * reused on every pass after that.
     */
    @Nullable
    public NextCallback mOnNextListener;
    @Nullable
    public PrevCallback mOnPrevListener;
    @Nullable
    public CloseCallback mOnCloseListener;
    @Nullable
    public PlayCallback mOnPlayListener;

    public DetailPageBinding(DataBindingComponent bindingComponent, View root) {
        // Uses 28 slots and no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private DetailPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match DetailBinding's parameter list; each index picks one view
        // from the array.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageButton) bindings[25]
                , (CardView) bindings[5]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[8]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[11]
                , (ConstraintLayout) bindings[18]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[17]
                , (RecyclerView) bindings[27]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (AppCompatTextView) bindings[9]
                , (TextView) bindings[22]
                , (AppCompatTextView) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[16]
                , (TextView) bindings[12]
                , (AppCompatTextView) bindings[10]
                , (TextView) bindings[15]
                , (View) bindings[26]
        );
        this.btnBingMobile.setTag(null);
        this.name1.setTag(null);
        this.llVipForever.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 3 is read after super returns because DetailBinding takes no parameter for it.
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Only prevCallback starts as null here. The else branch nulls the other three, so all
        // four are defined on either path.
        PrevCallback prevCallback = null;
        PlayCallback playCallback;
        CloseCallback closeCallback;
        NextCallback nextCallback;
        // Snapshots and clears the flags under the lock, so a model set during a pass is picked up
        // on the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToolsCallbacks viewModel = this.mViewModel;
        // Both conditions are required, so that no callback is built around a null model.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            nextCallback = this.mOnNextListener;
            if (nextCallback == null) {
                nextCallback = new NextCallback();
                this.mOnNextListener = nextCallback;
            }
            // Reassigning on every such pass keeps an already cached callback in step with a
            // replaced model.
            nextCallback.viewModel = viewModel;
            playCallback = this.mOnPlayListener;
            if (playCallback == null) {
                playCallback = new PlayCallback();
                this.mOnPlayListener = playCallback;
            }
            playCallback.viewModel = viewModel;
            prevCallback = this.mOnPrevListener;
            if (prevCallback == null) {
                prevCallback = new PrevCallback();
                this.mOnPrevListener = prevCallback;
            }
            prevCallback.viewModel = viewModel;
            closeCallback = this.mOnCloseListener;
            if (closeCallback == null) {
                closeCallback = new CloseCallback();
                this.mOnCloseListener = closeCallback;
            }
            closeCallback.viewModel = viewModel;
        } else {
            playCallback = null;
            nextCallback = null;
            closeCallback = null;
        }
        // Example: setViewModel(null) gives flags 1. The first block is skipped, and here all four
        // views are bound with null callbacks.
        if ((dirtyFlags & 0x3L) != 0) {
            // btnBingMobile gets onBindMobileClick, name1 gets onRecordInfoClick, llVipForever
            // gets onOpenVipClick and mboundView3 gets onUserInfoClick, each through its matching
            // callback class.
            BindingUtil.bind(this.btnBingMobile, prevCallback);
            BindingUtil.bind(this.name1, playCallback);
            BindingUtil.bind(this.llVipForever, nextCallback);
            BindingUtil.bind(this.mboundView3, closeCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with bit 2, which alone passes the 0x3 test.
            dirtyFlags = 2;
        }
        super.requestRebind();
    }


    @Override
    public void setViewModel(@Nullable ToolsCallbacks viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks a model change.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The header row (user info). Forwards to the view model set during binding. invoke has no null check, so it needs
     * viewModel assigned first. It always returns null.
     */
    public static class CloseCallback implements ActionCallback {
        /**
         * Set by executeBindings. If the binding's model later becomes null, this keeps the
         * previous model, but the callback is then not passed to any view.
         */
        public ToolsCallbacks viewModel;

        @Override
        public Object invoke() {
            viewModel.onUserInfoClick();
            return null;
        }
    }

    /**
     * Same pattern as CloseCallback, for the bind-mobile button.
     */
    public static class PrevCallback implements ActionCallback {
        public ToolsCallbacks viewModel;

        @Override
        public Object invoke() {
            viewModel.onBindMobileClick();
            return null;
        }
    }

    /**
     * Same pattern as CloseCallback, for the record-info text.
     */
    public static class PlayCallback implements ActionCallback {
        public ToolsCallbacks viewModel;

        @Override
        public Object invoke() {
            viewModel.onRecordInfoClick();
            return null;
        }
    }

    /**
     * Same pattern as CloseCallback, for the VIP banner.
     */
    public static class NextCallback implements ActionCallback {
        public ToolsCallbacks viewModel;

        @Override
        public Object invoke() {
            viewModel.onOpenVipClick();
            return null;
        }
    }

}
