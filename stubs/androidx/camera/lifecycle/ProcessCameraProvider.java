/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls; there is no camera device here, so binding use cases to a lifecycle fails
 * as CameraX fails when no camera matches the selector.
 * The process-wide camera provider.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    /** The provider, at once (nothing needs initialising here). */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(INSTANCE);
            return "ProcessCameraProvider";
        });
    }

    /** No camera exists here: fails as CameraX does when no camera matches the selector. */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        throw new IllegalArgumentException("No available camera can be found");
    }

    public void unbindAll() {
    }
}
