/*
 * Binds a text-check page to an RCCheckTextFragment.ClickHandler: five views each get an
 * ActionCallback that forwards to one handler method. setClickHandler stores the handler, raises
 * dirty bit 0 and requests a rebind, and executeBindings then points the cached callback objects
 * at that handler and passes them to BindingUtil.bind for their views. invalidateAll raises bit 1,
 * which forces the same rebinding path even when the handler has not changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.viewpager.widget.ViewPager;

import app.bindingadapters.BindingUtil;

import com.zaltevio.recognize.ui.fragment.RCCheckTextFragment;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class RectifyBindingImpl extends RcCheckTextBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Callback objects are created on the first bind with a non-null handler and then reused, so
     * later handler changes only swap their listener field.
     */
    public BackAction backAction;
    public ClearAction clearAction;
    public DismissAction dismissAction;
    public PreAction preAction;
    public ResetAction resetAction;
    /**
     * -1 sets every bit, so the first executeBindings treats the handler as changed.
     */
    public long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the invalidate-everything bit; setClickHandler uses bit 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public RectifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: slot 0 is the ConstraintLayout root, slots 1 to 5 are the views found by
        // their binding tags and given callbacks, and slots 6 to 11 come from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private RectifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (AppCompatImageButton) bindings[3], (AppCompatImageButton) bindings[2], (LinearLayout) bindings[6], (RelativeLayout) bindings[8], (RoundRectView) bindings[11], (RoundRectView) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (TextView) bindings[9], (ViewPager) bindings[7]);
        // These five views carried tags for mapBindings to find them, and the tags are cleared
        // once the views are mapped.
        this.container.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.ui.binding.RcCheckTextBinding
    public void setClickHandler(RCCheckTextFragment.ClickHandler listener) {
        this.clickHandler = listener;
        synchronized (this) {
            // Bit 0 marks the handler as changed.
            this.mDirtyFlags |= 1;
        }
        // Lets observers of this binding see the new handler; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RCCheckTextFragment.ClickHandler listener = this.clickHandler;
        // Nonzero when bit 0 (new handler) or bit 1 (invalidateAll) is set; for example flags of 2
        // after invalidateAll give 2 & 3 = 2, so the views are rebound.
        long listenerChanged = dirtyFlags & 3L;
        BackAction back = null;
        ResetAction reset;
        ClearAction clear;
        PreAction pre;
        DismissAction dismiss;
        // Cached action objects are reused and pointed at the current listener
        if (listenerChanged != 0L && listener != null) {
            back = this.backAction;
            if (back == null) {
                back = new BackAction();
                this.backAction = back;
            }
            back.listener = listener;
            reset = this.resetAction;
            if (reset == null) {
                reset = new ResetAction();
                this.resetAction = reset;
            }
            reset.listener = listener;
            clear = this.clearAction;
            if (clear == null) {
                clear = new ClearAction();
                this.clearAction = clear;
            }
            clear.listener = listener;
            pre = this.preAction;
            if (pre == null) {
                pre = new PreAction();
                this.preAction = pre;
            }
            pre.listener = listener;
            dismiss = this.dismissAction;
            if (dismiss == null) {
                dismiss = new DismissAction();
                this.dismissAction = dismiss;
            }
            dismiss.listener = listener;
        } else {
            // With a null handler all five callbacks are null, and BindingUtil.bind receives null
            // for every view.
            reset = null;
            clear = null;
            pre = null;
            dismiss = null;
        }
        // Skipped when neither bit is set, so a rebind that changed nothing leaves the views'
        // callbacks alone.
        if (listenerChanged != 0L) {
            BindingUtil.bind(this.container, back);
            // leftButton gets DismissAction, which calls onNext, and rightButton gets PreAction,
            // which calls onPre.
            BindingUtil.bind(this.leftButton, dismiss);
            BindingUtil.bind(this.rightButton, pre);
            // titleView gets ClearAction, which calls clear, and subtitleView gets ResetAction,
            // which calls onCheck.
            BindingUtil.bind(this.titleView, clear);
            BindingUtil.bind(this.subtitleView, reset);
        }
    }

    /**
     * Each callback holds the handler set in executeBindings and forwards invoke to one of its
     * methods, returning null; invoke needs a handler to have been assigned first.
     */
    public static class BackAction implements ActionCallback {
        public RCCheckTextFragment.ClickHandler listener;

        @Override
        public Object invoke() {
            this.listener.onBack();
            return null;
        }
    }

    public static class ResetAction implements ActionCallback {
        public RCCheckTextFragment.ClickHandler listener;

        @Override
        public Object invoke() {
            this.listener.onCheck();
            return null;
        }
    }

    public static class ClearAction implements ActionCallback {
        public RCCheckTextFragment.ClickHandler listener;

        @Override
        public Object invoke() {
            this.listener.clear();
            return null;
        }
    }

    public static class PreAction implements ActionCallback {
        public RCCheckTextFragment.ClickHandler listener;

        @Override
        public Object invoke() {
            this.listener.onPre();
            return null;
        }
    }

    public static class DismissAction implements ActionCallback {
        public RCCheckTextFragment.ClickHandler listener;

        @Override
        public Object invoke() {
            this.listener.onNext();
            return null;
        }
    }

    // View ids mapped to their binding slots
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Numbering starts at 6 because slots 1 to 5 are taken by the tagged views.
        sparseIntArray.put(2131297408, 6);
        sparseIntArray.put(2131298376, 7);
        sparseIntArray.put(2131297716, 8);
        sparseIntArray.put(2131298182, 9);
        sparseIntArray.put(2131297869, 10);
        sparseIntArray.put(2131297868, 11);
    }
}
