/*
 * Stand-in for ZXingLite (com.king.zxing, JitPack only): the light sensor that shows the
 * flashlight button in the dark. No sensor here: only the thresholds and switch the app sets, and
 * the listener the scanner hands its flashlight-button rule to (the app's MultiCallbackListener).
 */
package com.king.zxing.manager;

public class AmbientLightManager {
    public float darkLightLux = 45f;
    public float brightLightLux = 100f;
    public boolean lightSensorEnabled;
    public OnLightSensorEventListener listener;

    /** Told whether it is dark (lux at or below darkLightLux) and the lux read. */
    public interface OnLightSensorEventListener {
        void updateVisibility(boolean dark, float lightLux);
    }

    public void setOnLightSensorEventListener(OnLightSensorEventListener listener) {
        this.listener = listener;
    }
}
