/*
 * Serves two unrelated callbacks chosen by constructor. The camera constructor fixes type at 2 and
 * supports attachCompleter, which schedules a FocusRunnable on the focus task's executor with the
 * completer, action and start time. The TTS constructor takes its type from the caller, and accept
 * routes each value to HdTtsDownloadComponent: type 0 reports an item received, and any other type
 * reports an item saved. Both routes pass along the stored timestamp and TranslateListener.
 */
package app.component.callback;

import a.a.a.e.callback.TranslateListener;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.CameraFocusTask;
import camera.FocusRunnable;

import app.capture.tasks.FocusAction;

import com.hd.trans.ui.component.HdTtsDownloadComponent;

import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer, CallbackToFutureAdapter.Resolver {
    public final Object extra;
    public final Object target;
    public final long timestamp;
    public final int type;

    /**
     * With type 2, accept on this instance would reach the default branch and fail its cast, so
     * this instance is meant only for attachCompleter.
     */
    public ResultConsumer(CameraFocusTask cameraFocusTask, final FocusAction action, final long timestamp) {
        this.type = 2;
        this.target = cameraFocusTask;
        this.extra = action;
        this.timestamp = timestamp;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        CameraFocusTask cameraFocusTask = (CameraFocusTask) this.target;
        FocusAction action = (FocusAction) this.extra;
        long startTimeMs = this.timestamp;
        cameraFocusTask.executor.execute(new FocusRunnable(cameraFocusTask, completer, action, startTimeMs));
        // CallbackToFutureAdapter uses the returned object as a debug label for the future.
        return "startFocusAndMetering";
    }

    /**
     * The type code comes last, after the timestamp and listener.
     */
    public ResultConsumer(final HdTtsDownloadComponent hdTtsDownloadComponent, final long timestamp, final TranslateListener translateListener, final int i) {
        this.type = i;
        this.target = hdTtsDownloadComponent;
        this.timestamp = timestamp;
        this.extra = translateListener;
    }

    @Override // functions.Consumer
    public void accept(final Object value) {
        switch (this.type) {
            case 0:
                HdTtsDownloadComponent.bridgeOnItemReceived((HdTtsDownloadComponent) this.target, this.timestamp, (TranslateListener) this.extra, value);
                return;
            default:
                HdTtsDownloadComponent.bridgeOnItemSaved((HdTtsDownloadComponent) this.target, this.timestamp, (TranslateListener) this.extra, value);
                return;
        }
    }
}
