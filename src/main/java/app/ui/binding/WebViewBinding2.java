/*
 * Binds a seven-slot web view screen to a ResultListener view model. setViewModel stores the model
 * and sets bit 1, and invalidateAll sets bit 2. On each pass, executeBindings points three cached
 * callback objects at the model and hands them to BindingUtil.bind for three views. Each
 * callback's invoke forwards to one ResultListener method and returns null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;
import com.zaltevio.frame.views.FixedWebView;

import app.bindingadapters.BindingUtil;

import app.ui.hilt.ResultListener;

public class WebViewBinding2 extends WebViewBinding {

    /**
     * Created on the first pass that has a non-null model, then reused; later passes only update
     * their controller field.
     */
    public PauseCallback pauseCallback;
    public PlayCallback playCallback;
    public StopCallback stopCallback;

    /**
     * Bit 1 means the view model changed and bit 2 means everything is invalid. Read and written
     * under this object's monitor.
     */
    public long dirtyFlags;

    public static final SparseIntArray idIndexMap;

    public WebViewBinding2(DataBindingComponent bindingComponent, View view) {
        // idIndexMap supplies slots 4 to 6; slots 0 to 3 are absent from it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, idIndexMap));
    }

    @Override
    public void executeBindings() {
        long j10;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResultListener listener = this.mViewModel;
        WebViewBinding2.PauseCallback pauseCallback = null;
        WebViewBinding2.PlayCallback playCallback = null;
        WebViewBinding2.StopCallback stopCallback = null;
        // Mask 3 covers both bits. Trace: construction leaves 2 and setViewModel makes it 3. With
        // a non-null model, the callbacks are then created or reused and each controller is
        // pointed at that model.
        if ((j10 & 3) != 0 && listener != null) {
            WebViewBinding2.PauseCallback pauseCallback2 = this.pauseCallback;
            if (pauseCallback2 == null) {
                pauseCallback2 = new WebViewBinding2.PauseCallback();
                this.pauseCallback = pauseCallback2;
            }
            pauseCallback2.controller = listener;
            WebViewBinding2.PlayCallback playCallback2 = this.playCallback;
            if (playCallback2 == null) {
                playCallback2 = new WebViewBinding2.PlayCallback();
                this.playCallback = playCallback2;
            }
            playCallback2.controller = listener;
            WebViewBinding2.StopCallback stopCallback2 = this.stopCallback;
            if (stopCallback2 == null) {
                stopCallback2 = new WebViewBinding2.StopCallback();
                this.stopCallback = stopCallback2;
            }
            stopCallback2.controller = listener;
            playCallback = playCallback2;
            stopCallback = stopCallback2;
            pauseCallback = pauseCallback2;
        }
        // This also runs when the model is null; in that case all three views are bound with null
        // callbacks.
        if ((j10 & 3) != 0) {
            // bottomLayout leads to share, closeBtn to editName and backBtn to onPrimary.
            BindingUtil.bind(this.bottomLayout, pauseCallback);
            BindingUtil.bind(this.closeBtn, playCallback);
            BindingUtil.bind(this.backBtn, stopCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ResultListener viewModel1) {
        this.mViewModel = viewModel1;
        synchronized (this) {
            // OR keeps any pending invalidate bit, so 2 becomes 3.
            this.dirtyFlags |= 1L;
        }
        // Notifies property listeners, then requestRebind schedules executeBindings.
        notifyPropertyChanged(2);
        requestRebind();
    }

    private WebViewBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (LinearLayout) objArr[3], (RelativeLayout) objArr[4], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[1], (TextView) objArr[5], (FixedWebView) objArr[6]);
        // invalidateAll replaces this with 2 at the end of this constructor.
        this.dirtyFlags = -1L;
        this.bottomLayout.setTag(null);
        this.closeBtn.setTag(null);
        this.backBtn.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Forwards to controller.share(). invoke dereferences controller, so executeBindings must set
     * it before any call.
     */
    public static class PauseCallback implements ActionCallback {

        public ResultListener controller;

        @Override
        public Object invoke() {
            controller.share();
            return null;
        }
    }

    /**
     * Forwards to controller.editName(), with the same rule that controller is set first.
     */
    public static class PlayCallback implements ActionCallback {

        public ResultListener controller;

        @Override
        public Object invoke() {
            controller.editName();
            return null;
        }
    }

    /**
     * Forwards to controller.onPrimary(); it relies on executeBindings having set controller.
     */
    public static class StopCallback implements ActionCallback {

        public ResultListener controller;

        @Override
        public Object invoke() {
            controller.onPrimary();
            return null;
        }
    }

    static {
        // Only three ids are mapped, to slots 4, 5 and 6; the other slots are not listed here.
        idIndexMap = new SparseIntArray();

        idIndexMap.put(R.id.back, 4);
        idIndexMap.put(R.id.tv_title, 5);
        idIndexMap.put(R.id.webView, 6);
    }
}
