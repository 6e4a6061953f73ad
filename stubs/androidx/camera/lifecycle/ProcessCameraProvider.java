/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls. The camera is a device: when the system property recognize.camera.image
 * names an image file (ImageCapture.CAMERA_IMAGE_PROPERTY), a back (id "0") and a front (id "1")
 * camera exist and a capture delivers that file; without it binding fails as CameraX fails when no
 * camera matches the selector.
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

    /** The cameras that exist: none unless the camera image setting names a file. */
    public java.util.List<androidx.camera.core.CameraInfo> getAvailableCameraInfos() {
        java.util.List<androidx.camera.core.CameraInfo> list = new java.util.ArrayList<>();
        if (androidx.camera.core.ImageCapture.cameraImage() != null) {
            list.add(new androidx.camera.camera2.internal.Camera2CameraInfoImpl("0", CameraSelector.LENS_FACING_BACK));
            list.add(new androidx.camera.camera2.internal.Camera2CameraInfoImpl("1", CameraSelector.LENS_FACING_FRONT));
        }
        return list;
    }

    public boolean hasCamera(CameraSelector cameraSelector) {
        return !cameraSelector.filter(getAvailableCameraInfos()).isEmpty();
    }

    /** Binds to the first camera the selector accepts; fails as CameraX does when none matches. */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        java.util.List<androidx.camera.core.CameraInfo> cameras = cameraSelector.filter(getAvailableCameraInfos());
        if (cameras.isEmpty()) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        final androidx.camera.camera2.internal.Camera2CameraInfoImpl info =
                (androidx.camera.camera2.internal.Camera2CameraInfoImpl) cameras.get(0);
        info.setZoom(1f);
        final androidx.camera.core.CameraControl control = new androidx.camera.core.CameraControl() {
            @Override
            public ListenableFuture<Void> enableTorch(boolean torch) {
                return done(null);
            }

            @Override
            public ListenableFuture<Void> setZoomRatio(float ratio) {
                info.setZoom(ratio);
                return done(null);
            }

            @Override
            public ListenableFuture<androidx.camera.core.FocusMeteringResult> startFocusAndMetering(androidx.camera.core.FocusMeteringAction action) {
                return done(new androidx.camera.core.FocusMeteringResult(true));
            }
        };
        return new Camera() {
            @Override
            public androidx.camera.core.CameraControl getCameraControl() {
                return control;
            }

            @Override
            public androidx.camera.core.CameraInfo getCameraInfo() {
                return info;
            }
        };
    }

    private static <T> ListenableFuture<T> done(T value) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(value);
            return "done";
        });
    }

    public void unbindAll() {
    }
}
