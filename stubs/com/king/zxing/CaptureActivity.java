/*
 * Stand-in for ZXingLite (com.king.zxing, JitPack only): the camera scanning screen over CameraX.
 * Only the members the app calls.
 * The scanning activity base: its scanner and flashlight button.
 */
package com.king.zxing;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {

    public CameraScan mCameraScan;
    public View ivFlashlight;
}
