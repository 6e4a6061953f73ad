// Stand-in for ARCore (com.google.ar.core), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.google.ar.core;

/** A horizontal plane given by its centre and its extents along x and z. */
public class Plane implements Trackable {
    private final Pose centerPose;
    private final float extentX;
    private final float extentZ;
    public TrackingState trackingState = TrackingState.TRACKING;

    public Plane(Pose centerPose, float extentX, float extentZ) {
        this.centerPose = centerPose;
        this.extentX = extentX;
        this.extentZ = extentZ;
    }

    public Pose getCenterPose() { return centerPose; }
    public float getExtentX() { return extentX; }
    public float getExtentZ() { return extentZ; }

    @Override
    public TrackingState getTrackingState() { return trackingState; }

    public boolean isPoseInPolygon(Pose pose) {
        return Math.abs(pose.tx() - centerPose.tx()) <= extentX / 2 && Math.abs(pose.tz() - centerPose.tz()) <= extentZ / 2;
    }
}
