// Stand-in for ARCore (com.google.ar.core), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.google.ar.core;

public class Anchor {
    private final Pose pose;
    private TrackingState state = TrackingState.TRACKING;

    public Anchor(Pose pose) {
        this.pose = pose;
    }

    public Pose getPose() { return pose; }

    public TrackingState getTrackingState() { return state; }

    public void detach() { state = TrackingState.STOPPED; }
}
