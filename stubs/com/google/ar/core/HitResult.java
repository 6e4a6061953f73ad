// Stand-in for ARCore (com.google.ar.core), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.google.ar.core;

public class HitResult {
    private final Trackable trackable;
    private final Pose hitPose;
    private final float distance;

    public HitResult(Trackable trackable, Pose hitPose, float distance) {
        this.trackable = trackable;
        this.hitPose = hitPose;
        this.distance = distance;
    }

    public Trackable getTrackable() { return trackable; }
    public Pose getHitPose() { return hitPose; }
    public float getDistance() { return distance; }

    public Anchor createAnchor() { return new Anchor(hitPose); }
}
