// Stand-in for Huawei AR Engine (com.huawei.hiar), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.huawei.hiar;

public class ARConfigBase {
    public enum FocusMode { FIXED_FOCUS, AUTO_FOCUS }

    private FocusMode focusMode = FocusMode.FIXED_FOCUS;
    private int lightingMode;
    private int semanticMode;

    public void setFocusMode(FocusMode focusMode) { this.focusMode = focusMode; }
    public void setLightingMode(int lightingMode) { this.lightingMode = lightingMode; }
    public int getLightingMode() { return lightingMode; }
    public void setSemanticMode(int semanticMode) { this.semanticMode = semanticMode; }
}
