/*
 * Stand-in for ZXingLite (com.king.zxing, JitPack only): the camera scanning screen over CameraX.
 * Only the members the app calls.
 * Base of the camera scanner (torch control).
 */
package com.king.zxing;

public abstract class CameraScan {

    public abstract boolean isTorchEnabled();

    public abstract void enableTorch(boolean torch);
}
