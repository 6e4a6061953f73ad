/*
 * Binds a step-based pager layout to a StepNavigator by wrapping five of its methods in
 * ActionCallback objects and handing each one, paired with a view, to BindingUtil.bind.
 * setViewModel and invalidateAll set bits in dirtyFlags under a lock and request a rebind.
 * executeBindings takes and clears those bits, creates or reuses the callbacks, points them at the
 * current navigator and rebinds all five views together. The constructor fills a 13-slot view
 * array, passes twelve views to PagerLayoutBinding, tags the root with this binding and queues the
 * first full bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.R;
import com.zaltevio.recognize.ui.view.ChildViewPager;

import app.bindingadapters.BindingUtil;

import app.ui.binding.ActionCallback;

import app.ui.hilt.StepNavigator;

public class ViewPagerBinding extends PagerLayoutBinding  {

    /**
     * Slots 6 to 12 are filled by view id. Slot 0 is cast to the root LinearLayout, and slots 1 to
     * 5 are read as other views.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.pager_layout, 6);
        viewIdMap.put(R.id.tab_layout, 7);
        viewIdMap.put(R.id.tab_index, 8);
        viewIdMap.put(R.id.content_layout, 9);
        viewIdMap.put(R.id.pager, 10);
        viewIdMap.put(R.id.robot_log, 11);
        viewIdMap.put(R.id.title_text, 12);
    }
    /**
     * Each callback is created on the first bind with a non-null navigator and reused after that.
     * Each one holds the navigator it forwards to.
     */
    public StopAction mViewModelRetryAndroidComponentsViewCallbackActionCallback;
    public PauseAction mViewModelPreviousAndroidComponentsViewCallbackActionCallback;
    public PlayAction mViewModelCancelAndroidComponentsViewCallbackActionCallback;
    public PrevAction mViewModelFinishAndroidComponentsViewCallbackActionCallback;
    public NextAction mViewModelNextAndroidComponentsViewCallbackActionCallback;
    /**
     * Bit 0x1 marks a new navigator and bit 0x2 marks a full invalidation. The constructor's
     * invalidateAll call overwrites the initial -1 with 0x2.
     */
    public long dirtyFlags = -1L;
    public ViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the array length, indices 0 to 12, matching the largest slot 12 in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }
    private ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match PagerLayoutBinding's constructor. A local field count of 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[11]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[7]
            , (ChildViewPager) bindings[8]
            );
        // Drops the tags mapBindings used to locate these views. The root is then tagged with this
        // binding so it can be found from the view.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.tabLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit. 0x2 triggers the same work because
                // executeBindings checks both bits with 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from a setter or invalidateAll until executeBindings takes the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(StepNavigator ViewModel) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new
        // navigator. Property id 1 is reported to observers, and then a rebind is scheduled.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // marks bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StepNavigator viewModel = this.viewModel;
        PauseAction viewModelPreviousAndroidComponentsViewCallbackActionCallback = null;
        PrevAction viewModelFinishAndroidComponentsViewCallbackActionCallback = null;
        NextAction viewModelNextAndroidComponentsViewCallbackActionCallback = null;
        PlayAction viewModelCancelAndroidComponentsViewCallbackActionCallback = null;
        StopAction viewModelRetryAndroidComponentsViewCallbackActionCallback = null;

        // When the navigator is null, the five locals stay null and null is bound to every view.
        // The cached callbacks are left untouched, still holding their old value.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // For example, after setViewModel(n1), a pass, then setViewModel(n2), the next
                    // pass finds these fields non-null and only repoints value from n1 to n2, so
                    // no new objects are made.
                    viewModelPreviousAndroidComponentsViewCallbackActionCallback = ((mViewModelPreviousAndroidComponentsViewCallbackActionCallback == null) ? (mViewModelPreviousAndroidComponentsViewCallbackActionCallback = new PauseAction()) : mViewModelPreviousAndroidComponentsViewCallbackActionCallback);
                    viewModelPreviousAndroidComponentsViewCallbackActionCallback.value = viewModel;
                    viewModelFinishAndroidComponentsViewCallbackActionCallback = ((mViewModelFinishAndroidComponentsViewCallbackActionCallback == null) ? (mViewModelFinishAndroidComponentsViewCallbackActionCallback = new PrevAction()) : mViewModelFinishAndroidComponentsViewCallbackActionCallback);
                    viewModelFinishAndroidComponentsViewCallbackActionCallback.value = viewModel;
                    viewModelNextAndroidComponentsViewCallbackActionCallback = ((mViewModelNextAndroidComponentsViewCallbackActionCallback == null) ? (mViewModelNextAndroidComponentsViewCallbackActionCallback = new NextAction()) : mViewModelNextAndroidComponentsViewCallbackActionCallback);
                    viewModelNextAndroidComponentsViewCallbackActionCallback.value = viewModel;
                    viewModelCancelAndroidComponentsViewCallbackActionCallback = ((mViewModelCancelAndroidComponentsViewCallbackActionCallback == null) ? (mViewModelCancelAndroidComponentsViewCallbackActionCallback = new PlayAction()) : mViewModelCancelAndroidComponentsViewCallbackActionCallback);
                    viewModelCancelAndroidComponentsViewCallbackActionCallback.value = viewModel;
                    viewModelRetryAndroidComponentsViewCallbackActionCallback = ((mViewModelRetryAndroidComponentsViewCallbackActionCallback == null) ? (mViewModelRetryAndroidComponentsViewCallbackActionCallback = new StopAction()) : mViewModelRetryAndroidComponentsViewCallbackActionCallback);
                    viewModelRetryAndroidComponentsViewCallbackActionCallback.value = viewModel;
                }
        }
        // Views and actions pair as follows: contentLayout calls next, footerLayout calls finish,
        // rootLayout calls cancel, tabLayout calls retry and titleText calls previous.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtil.bind(this.contentLayout, viewModelNextAndroidComponentsViewCallbackActionCallback);
            BindingUtil.bind(this.footerLayout, viewModelFinishAndroidComponentsViewCallbackActionCallback);
            BindingUtil.bind(this.rootLayout, viewModelCancelAndroidComponentsViewCallbackActionCallback);
            BindingUtil.bind(this.tabLayout, viewModelRetryAndroidComponentsViewCallbackActionCallback);
            BindingUtil.bind(this.titleText, viewModelPreviousAndroidComponentsViewCallbackActionCallback);
        }
    }
    // Listener Stub Implementations
    public static class NextAction implements ActionCallback {
        /**
         * invoke dereferences value, so it must be set first. executeBindings assigns it before
         * handing the object out, and invoke returns null because the callback has no result.
         */
        public StepNavigator value;
        @Override
        public Object invoke() {
            this.value.next();
            return null;
        }
    }
    /**
     * Forwards to finish on the navigator.
     */
    public static class PrevAction implements ActionCallback {
        public StepNavigator value;
        @Override
        public Object invoke() {
            this.value.finish();
            return null;
        }
    }
    /**
     * Forwards to cancel on the navigator.
     */
    public static class PlayAction implements ActionCallback {
        public StepNavigator value;
        @Override
        public Object invoke() {
            this.value.cancel();
            return null;
        }
    }
    /**
     * Forwards to previous on the navigator.
     */
    public static class PauseAction implements ActionCallback {
        public StepNavigator value;
        @Override
        public Object invoke() {
            this.value.previous();
            return null;
        }
    }
    /**
     * Forwards to retry on the navigator.
     */
    public static class StopAction implements ActionCallback {
        public StepNavigator value;
        @Override
        public Object invoke() {
            this.value.retry();
            return null;
        }
    }
}
