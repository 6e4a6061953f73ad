// Stand-in for Huawei AR Engine (com.huawei.hiar), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.huawei.hiar;

public class ARAnchor implements ARTrackable {
    private final ARPose pose;
    private TrackingState state = TrackingState.TRACKING;

    public ARAnchor(ARPose pose) {
        this.pose = pose;
    }

    public ARPose getPose() { return pose; }

    @Override
    public TrackingState getTrackingState() { return state; }

    public void detach() { state = TrackingState.STOPPED; }
}
