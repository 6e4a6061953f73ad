// Stand-in for Huawei AR Engine (com.huawei.hiar), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.huawei.hiar;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The world the device sees: planes, hit results, camera, light and points, as given. */
public class ARSession {
    public enum EnvironmentTextureUpdateMode { AUTO, EXTERNAL }

    public final List<ARPlane> planes = new ArrayList<>();
    public final List<ARHitResult> hits = new ArrayList<>();
    public final ARCamera camera = new ARCamera();
    public ARLightEstimate lightEstimate = new ARLightEstimate();
    public ARPointCloud pointCloud = new ARPointCloud(new float[0]);
    /** The session the app opened last, for the start or a test to fill. */
    public static ARSession current;
    private ARConfigBase config;

    public ARSession(Context context) {
        current = this;
    }

    public void configure(ARConfigBase config) { this.config = config; }
    public void resume() {
    }
    public void pause() {
    }
    public void stop() {
    }
    public void setCameraTextureName(int textureId) {
    }
    public void setDisplayGeometry(int rotation, int width, int height) {
    }
    public void setEnvironmentTextureProbe(float[] probe) {
    }
    public void setEnvironmentTextureUpdateMode(EnvironmentTextureUpdateMode mode) {
    }

    @SuppressWarnings("unchecked")
    public <T extends ARTrackable> List<T> getAllTrackables(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (ARPlane plane : planes) if (type.isInstance(plane)) out.add((T) plane);
        return out;
    }

    public ARFrame update() { return new ARFrame(this); }
}
