/*
 * Stand-in for ZXingLite (com.king.zxing, JitPack only): the camera scanning screen over CameraX.
 * Only the members the app calls.
 * A camera scan bound to a lifecycle owner and a preview view (the app's code names it by an R8 name that
 * its published build doesn't show; it is a type apart from DefaultCameraScan, as MultiCallbackListener's
 * constructors show): its camera config, the camera-provider future, the bound camera (null: none binds
 * here) and the flashlight view.
 */
package com.king.zxing;

import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.king.zxing.config.CameraConfig;

public class LifecycleCameraScan extends CameraScan {

    public CameraConfig cameraConfig = new CameraConfig();
    public final PreviewView previewView;
    public final LifecycleOwner lifecycleOwner;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public Camera camera;
    public View flashlightView;
    private boolean torch;

    public LifecycleCameraScan(LifecycleOwner lifecycleOwner, PreviewView previewView) {
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.cameraProviderFuture = ProcessCameraProvider.getInstance(previewView.getContext());
    }

    @Override
    public boolean isTorchEnabled() {
        return camera != null && torch;
    }

    @Override
    public void enableTorch(boolean torch) {
        if (camera != null) {
            this.torch = torch;
        }
    }
}
