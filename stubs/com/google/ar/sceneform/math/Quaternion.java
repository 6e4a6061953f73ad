// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: a scene graph of nodes with positions, no drawing.
package com.google.ar.sceneform.math;

public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public static Quaternion identity() { return new Quaternion(); }

    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        Vector3 n = axis.normalized();
        double half = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(n.x * s, n.y * s, n.z * s, (float) Math.cos(half));
    }

    public static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(
                a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
                a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
                a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
                a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
    }

    /** The rotation that looks along forward with the given up vector. */
    public static Quaternion lookRotation(Vector3 forward, Vector3 desiredUp) {
        Vector3 f = forward.normalized();
        Vector3 r = Vector3.cross(desiredUp, f).normalized();
        Vector3 u = Vector3.cross(f, r);
        float m00 = r.x, m01 = u.x, m02 = f.x, m10 = r.y, m11 = u.y, m12 = f.y, m20 = r.z, m21 = u.z, m22 = f.z;
        float trace = m00 + m11 + m22;
        if (trace > 0) {
            float s = (float) Math.sqrt(trace + 1) * 2;
            return new Quaternion((m21 - m12) / s, (m02 - m20) / s, (m10 - m01) / s, 0.25f * s);
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) Math.sqrt(1 + m00 - m11 - m22) * 2;
            return new Quaternion(0.25f * s, (m01 + m10) / s, (m02 + m20) / s, (m21 - m12) / s);
        } else if (m11 > m22) {
            float s = (float) Math.sqrt(1 + m11 - m00 - m22) * 2;
            return new Quaternion((m01 + m10) / s, 0.25f * s, (m12 + m21) / s, (m02 - m20) / s);
        } else {
            float s = (float) Math.sqrt(1 + m22 - m00 - m11) * 2;
            return new Quaternion((m02 + m20) / s, (m12 + m21) / s, 0.25f * s, (m10 - m01) / s);
        }
    }
}
