/*
 * Mutable holder for three float coordinates, set together by the constructor.
 */
package ar.bravotix;

/**
 * 三维向量
 */
public class Vector32 {
    public float x;
    public float y;
    public float z;

    public Vector32(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
