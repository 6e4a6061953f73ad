// Stand-in for Huawei AR Engine (com.huawei.hiar), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.huawei.hiar;

public class ARPoint implements ARTrackable {
    public enum OrientationMode { INITIAL_TO_PARENT, ESTIMATED_SURFACE_NORMAL }

    public OrientationMode orientationMode = OrientationMode.INITIAL_TO_PARENT;

    public OrientationMode getOrientationMode() { return orientationMode; }

    @Override
    public TrackingState getTrackingState() { return TrackingState.TRACKING; }
}
