/*
 * Stand-in for ZXingLite (com.king.zxing, JitPack only): the camera scanning screen over CameraX.
 * Only the members the app calls.
 * ZXingLite's DefaultCameraScan, under the R8 name and field names the app uses: OooO the camera
 * config, OooO0o the preview view, OooO0o0 the lifecycle owner, OooO0oO the camera-provider future,
 * OooO0oo the bound camera (null: none binds here), OooOOO0 the flashlight view, OooO0OO() whether
 * the torch is on.
 */
package com.king.zxing;

import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.king.zxing.config.CameraConfig;

public class OooO0O0_2 extends CameraScan {

    public CameraConfig OooO = new CameraConfig();
    public final PreviewView OooO0o;
    public final LifecycleOwner OooO0o0;
    public ListenableFuture<ProcessCameraProvider> OooO0oO;
    public Camera OooO0oo;
    public View OooOOO0;
    private boolean torch;

    public OooO0O0_2(LifecycleOwner lifecycleOwner, PreviewView previewView) {
        this.OooO0o0 = lifecycleOwner;
        this.OooO0o = previewView;
        this.OooO0oO = ProcessCameraProvider.getInstance(previewView.getContext());
    }

    /** Whether the torch is on (never, without a bound camera). */
    public boolean OooO0OO() {
        return isTorchEnabled();
    }

    @Override
    public boolean isTorchEnabled() {
        return OooO0oo != null && torch;
    }

    @Override
    public void enableTorch(boolean torch) {
        if (OooO0oo != null) {
            this.torch = torch;
        }
    }
}
