// Stand-in for ARCore (com.google.ar.core), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.google.ar.core;

public class Camera {
    public Pose pose = Pose.IDENTITY;
    public TrackingState trackingState = TrackingState.TRACKING;

    public Pose getPose() { return pose; }
    public TrackingState getTrackingState() { return trackingState; }
}
