// Stand-in for Huawei AR Engine (com.huawei.hiar), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.huawei.hiar;

import java.nio.FloatBuffer;

/** Points as x, y, z, confidence. */
public class ARPointCloud {
    private final FloatBuffer points;

    public ARPointCloud(float[] points) {
        this.points = FloatBuffer.wrap(points);
    }

    public FloatBuffer getPoints() { return points.duplicate(); }

    public void release() {
    }
}
