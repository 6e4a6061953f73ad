// Stand-in for Huawei AR Engine (com.huawei.hiar), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.huawei.hiar;

/** A translation with a rotation quaternion (x, y, z, w). */
public class ARPose {
    public static final ARPose IDENTITY = new ARPose(new float[]{0, 0, 0}, new float[]{0, 0, 0, 1});
    private final float[] t;
    private final float[] q;

    public ARPose(float[] translation, float[] rotation) {
        t = translation.clone();
        q = rotation.clone();
    }

    public static ARPose makeTranslation(float x, float y, float z) {
        return new ARPose(new float[]{x, y, z}, new float[]{0, 0, 0, 1});
    }

    public float tx() { return t[0]; }
    public float ty() { return t[1]; }
    public float tz() { return t[2]; }

    private float[] rotate(float x, float y, float z) {
        float qx = q[0], qy = q[1], qz = q[2], qw = q[3];
        float ix = qw * x + qy * z - qz * y, iy = qw * y + qz * x - qx * z, iz = qw * z + qx * y - qy * x, iw = -qx * x - qy * y - qz * z;
        return new float[]{ix * qw + iw * -qx + iy * -qz - iz * -qy, iy * qw + iw * -qy + iz * -qx - ix * -qz, iz * qw + iw * -qz + ix * -qy - iy * -qx};
    }

    /** Axis 0, 1 or 2 of this pose scaled by scale, written at dest[offset..offset+2]. */
    public void getTransformedAxis(int axis, float scale, float[] dest, int offset) {
        float[] v = rotate(axis == 0 ? scale : 0, axis == 1 ? scale : 0, axis == 2 ? scale : 0);
        System.arraycopy(v, 0, dest, offset, 3);
    }

    public void toMatrix(float[] dest, int offset) {
        float[] x = rotate(1, 0, 0), y = rotate(0, 1, 0), z = rotate(0, 0, 1);
        float[] m = {x[0], x[1], x[2], 0, y[0], y[1], y[2], 0, z[0], z[1], z[2], 0, t[0], t[1], t[2], 1};
        System.arraycopy(m, 0, dest, offset, 16);
    }
}
