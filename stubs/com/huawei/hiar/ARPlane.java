// Stand-in for Huawei AR Engine (com.huawei.hiar), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.huawei.hiar;

/** A plane given by its centre and its extents along x and z. */
public class ARPlane implements ARTrackable {
    public enum PlaneType { HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL_FACING, UNKNOWN_FACING }

    private final ARPose centerPose;
    private final float extentX;
    private final float extentZ;
    public PlaneType type = PlaneType.HORIZONTAL_UPWARD_FACING;
    public TrackingState trackingState = TrackingState.TRACKING;

    public ARPlane(ARPose centerPose, float extentX, float extentZ) {
        this.centerPose = centerPose;
        this.extentX = extentX;
        this.extentZ = extentZ;
    }

    public ARPose getCenterPose() { return centerPose; }
    public PlaneType getType() { return type; }

    @Override
    public TrackingState getTrackingState() { return trackingState; }

    public boolean isPoseInPolygon(ARPose pose) {
        return Math.abs(pose.tx() - centerPose.tx()) <= extentX / 2 && Math.abs(pose.tz() - centerPose.tz()) <= extentZ / 2;
    }
}
