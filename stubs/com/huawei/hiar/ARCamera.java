// Stand-in for Huawei AR Engine (com.huawei.hiar), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.huawei.hiar;

import android.opengl.Matrix;

public class ARCamera {
    public ARPose pose = ARPose.IDENTITY;
    public ARTrackable.TrackingState trackingState = ARTrackable.TrackingState.TRACKING;

    public ARPose getPose() { return pose; }
    public ARTrackable.TrackingState getTrackingState() { return trackingState; }

    public void getProjectionMatrix(float[] dest, int offset, float near, float far) {
        Matrix.perspectiveM(dest, offset, 60f, 9f / 16f, near, far);
    }

    /** The inverse of the camera pose. */
    public void getViewMatrix(float[] dest, int offset) {
        float[] m = new float[16];
        pose.toMatrix(m, 0);
        Matrix.invertM(dest, offset, m, 0);
    }
}
