/*
 * Packs several unrelated value handlers into one ValueConsumer. The constructor stores a target
 * and an integer tag, and accept switches on the tag, casts the target back and acts on the value.
 * Tag 0 re-evaluates a back-pressed dispatcher, tag 3 releases a preview surface at most once, and
 * tag 4 completes a future with a surface result. The tag 1 branch starts a capture batch and the
 * tag 2 branch queues a capture request. A target or value whose type does not match its branch
 * throws ClassCastException.
 */
package androidx.activity;

import app.camera.task.CaptureBatch;
import camera.capture.CaptureState;
import app.camera.task.CaptureStatus;
import camera.capture.CaptureTask;

import app.capture.tasks.Logger;

import app.util.FontUtils;

import app.map.model.Intrinsics;

import app.preview.ListenerHolder;
import app.preview.ReleaseCallback;

import app.device.Utils;

import app.util.functional.ValueConsumer;

import bundle.ErrorMessages;

import androidx.appcompat.app.o0OoOo0_2;
import androidx.camera.core.Oooo000_2;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TaggedConsumer
implements ValueConsumer {
    /**
     * Selects the branch in accept; never changes after construction.
     */
    public final int OooO00o;
    /**
     * Held as Object and cast back by each branch, so its real type must match the tag.
     */
    public final Object OooO0O0;

    public TaggedConsumer(CallbackToFutureAdapter.OooO00o_2 completer) {
        this.OooO00o = 4;
        this.OooO0O0 = completer;
    }

    public TaggedConsumer(OnBackPressedDispatcher onBackPressedDispatcher) {
        this.OooO00o = 0;
        this.OooO0O0 = onBackPressedDispatcher;
    }

    public TaggedConsumer(androidx.camera.view.OooO0o_2.OooO0O0_2 surfaceCallback) {
        this.OooO00o = 3;
        this.OooO0O0 = surfaceCallback;
    }

    @Override
    public final void accept(Object object) {
        switch (this.OooO00o) {
            // Tag 4, and any tag without its own case, completes the future with the surface
            // result passed in.
            default: {
                ((CallbackToFutureAdapter.OooO00o_2)this.OooO0O0).OooO00o((SurfaceRequest.OooO_2)object);
                return;
            }
            case 3: {
                androidx.camera.view.OooO0o_2.OooO0O0_2 surfaceCallback = (androidx.camera.view.OooO0o_2.OooO0O0_2)this.OooO0O0;
                SurfaceRequest.OooO_2 result = (SurfaceRequest.OooO_2)object;
                Logger.debug("SurfaceViewImpl", "Safe to release surface.");
                androidx.camera.view.OooO0o_2 surfaceView = surfaceCallback.this$0;
                androidx.camera.view.OooO0OO_2.OooO00o_2 releaseCallback = surfaceView.OooO0oO;
                // Mirrors TaggedRunnable tag 23. The field is cleared after onRelease, so only the
                // first caller releases.
                if (releaseCallback != null) {
                    ((ReleaseCallback)releaseCallback).onRelease();
                    surfaceView.OooO0oO = null;
                    return;
                }
                return;
            }
            case 2: {
                CaptureTask captureTask = (CaptureTask)this.OooO0O0;
                CaptureTask.Request request = (CaptureTask.Request)object;
                // A request whose capture state is already closed is dropped. Otherwise the work
                // moves to the task's executor, so accept returns before it is done.
                if (!((CaptureStatus)request.getCaptureState().status).closed) {
                    captureTask.executor.execute(new o0OoOo0_2(captureTask, request));
                }
                return;
            }
            case 1: {
                CaptureState captureState = (CaptureState)this.OooO0O0;
                CaptureBatch batch = (CaptureBatch)object;
                FontUtils.getCurrentTimeString();
                // Both checks come before any state changes: capacity must be positive, and an
                // earlier batch must have no pending ids left.
                Utils.checkState(captureState.getCapacity() > 0, "Too many acquire images. Close image to be able to process next.");
                Utils.checkState(captureState.ids == null || captureState.pendingIds.isEmpty(), "The previous request is not complete");
                // The batch and its ids are recorded as pending before the listener and the
                // queued-image replay below see it.
                captureState.ids = batch;
                captureState.pendingIds.addAll(batch.ids);
                ListenerHolder holder = captureState.listenerSource.get();
                // A null listener fails here, before the batch reaches anyone.
                Intrinsics.checkNotNull(holder.listener, "Listener is not set.");
                holder.listener.accept(batch);
                // Images that arrived before the request are handed over now.
                for (Oooo000_2 image : captureState.queuedImages) {
                    captureState.onImage(image);
                }
                // Cleared after the replay, so each queued image is handed over once.
                captureState.queuedImages.clear();
                return;
            }
            case 0: 
        }
        OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher)this.OooO0O0;
        Boolean enabled = (Boolean)object;
        // The Boolean value is never read. The dispatcher's OooO0OO runs only when
        // ErrorMessages.isAvailable() returns true.
        if (!ErrorMessages.isAvailable()) return;
        dispatcher.OooO0OO();
    }
}
