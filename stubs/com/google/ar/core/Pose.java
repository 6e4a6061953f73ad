// Stand-in for ARCore (com.google.ar.core), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.google.ar.core;

/** A translation with an identity rotation unless a quaternion is given. */
public class Pose {
    public static final Pose IDENTITY = new Pose(new float[]{0, 0, 0}, new float[]{0, 0, 0, 1});
    private final float[] t;
    private final float[] q;

    public Pose(float[] translation, float[] rotation) {
        t = translation.clone();
        q = rotation.clone();
    }

    public static Pose makeTranslation(float x, float y, float z) {
        return new Pose(new float[]{x, y, z}, new float[]{0, 0, 0, 1});
    }

    public float tx() { return t[0]; }
    public float ty() { return t[1]; }
    public float tz() { return t[2]; }
    public float qx() { return q[0]; }
    public float qy() { return q[1]; }
    public float qz() { return q[2]; }
    public float qw() { return q[3]; }

    /** The local axis (x, y, z) rotated into world space. */
    private float[] axis(float x, float y, float z) {
        float qx = q[0], qy = q[1], qz = q[2], qw = q[3];
        float ix = qw * x + qy * z - qz * y, iy = qw * y + qz * x - qx * z, iz = qw * z + qx * y - qy * x, iw = -qx * x - qy * y - qz * z;
        return new float[]{ix * qw + iw * -qx + iy * -qz - iz * -qy, iy * qw + iw * -qy + iz * -qx - ix * -qz, iz * qw + iw * -qz + ix * -qy - iy * -qx};
    }

    public float[] getXAxis() { return axis(1, 0, 0); }
    public float[] getYAxis() { return axis(0, 1, 0); }
    public float[] getZAxis() { return axis(0, 0, 1); }

    public void toMatrix(float[] dest, int offset) {
        float[] x = getXAxis(), y = getYAxis(), z = getZAxis();
        float[] m = {x[0], x[1], x[2], 0, y[0], y[1], y[2], 0, z[0], z[1], z[2], 0, t[0], t[1], t[2], 1};
        System.arraycopy(m, 0, dest, offset, 16);
    }
}
