/*
 * Stand-in for ZXingLite (com.king.zxing, JitPack only): the camera scanning screen over CameraX.
 * Only the members the app calls.
 * Base of the camera scanner (torch control) and the callback that receives a decoded code.
 */
package com.king.zxing;

import com.google.zxing.Result;

public abstract class CameraScan {

    /** Receives each decoded code; true means the result is consumed (no further handling). */
    public interface OnScanResultCallback {
        boolean onScanResultCallback(Result result);
    }

    public abstract boolean isTorchEnabled();

    public abstract void enableTorch(boolean torch);
}
