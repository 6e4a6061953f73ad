/*
 * Stand-in for ZXingLite (com.king.zxing, JitPack only): the camera scanning screen over CameraX.
 * Only the members the app calls.
 * Lets the app adjust the CameraX use cases before they are built.
 */
package com.king.zxing.config;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

public class CameraConfig {

    public CameraConfig() {
    }

    public CameraConfig(android.content.Context context) {
    }

    public Preview options(Preview.Builder builder) {
        return builder.build();
    }

    public CameraSelector options(CameraSelector.Builder builder) {
        return builder.build();
    }

    public ImageAnalysis options(ImageAnalysis.Builder builder) {
        return builder.build();
    }
}
