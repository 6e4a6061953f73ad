/*
 * Runs once the camera-provider future completes and binds a back-camera preview and an image
 * capture use case to the fragment's view lifecycle. The preview renders into the fragment's
 * viewFinder, so that view must already be set. The new ImageCapture is stored on the fragment,
 * replacing any earlier one, for later capture. Any failure, including get() throwing, is only
 * printed.
 */
package app.measure.fragment;


import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * 预览 相机
 */
public class CameraBinder implements Runnable {

    public final MeasureFragment fragment;
    public final ListenableFuture cameraFuture;

    public CameraBinder(MeasureFragment fragment, ListenableFuture future) {

        this.fragment = fragment;
        this.cameraFuture = future;
    }

    @Override
    public void run() {
        
        try {

            // MeasureFragment registers this object as the future's listener, so the future is
            // already done and get() returns at once.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraFuture.get();

            Preview preview = new Preview.Builder().build();

            preview.setSurfaceProvider(fragment.viewFinder.getSurfaceProvider());

            fragment.imageCapture = new ImageCapture.Builder().build();

            CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

            // unbindAll is called before bindToLifecycle binds the selector, preview and capture to
            // the fragment's view lifecycle.
            cameraProvider.unbindAll();

            cameraProvider.bindToLifecycle(fragment.getViewLifecycleOwner(), cameraSelector, preview, fragment.imageCapture);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
