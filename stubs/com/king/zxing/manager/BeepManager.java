/*
 * Stand-in for ZXingLite (com.king.zxing, JitPack only): beep and vibration on a decoded code.
 * No sound or vibrator here: only the two switches the app sets.
 */
package com.king.zxing.manager;

public class BeepManager {
    public boolean playBeep;
    public boolean vibrate;

    public void playBeepSoundAndVibrate() {
    }
}
