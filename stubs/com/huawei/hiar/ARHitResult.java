// Stand-in for Huawei AR Engine (com.huawei.hiar), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.huawei.hiar;

public class ARHitResult {
    private final ARTrackable trackable;
    private final ARPose hitPose;
    private final float distance;

    public ARHitResult(ARTrackable trackable, ARPose hitPose, float distance) {
        this.trackable = trackable;
        this.hitPose = hitPose;
        this.distance = distance;
    }

    public ARTrackable getTrackable() { return trackable; }
    public ARPose getHitPose() { return hitPose; }
    public float getDistance() { return distance; }

    public ARAnchor createAnchor() { return new ARAnchor(hitPose); }
}
