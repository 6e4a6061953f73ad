/*
 * Stand-in for ZXingLite (com.king.zxing, JitPack only): the light sensor that shows the
 * flashlight button in the dark. No sensor here: only the thresholds and switch the app sets.
 */
package com.king.zxing.manager;

public class AmbientLightManager {
    public float darkLightLux = 45f;
    public float brightLightLux = 100f;
    public boolean lightSensorEnabled;
}
