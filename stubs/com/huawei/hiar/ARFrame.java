// Stand-in for Huawei AR Engine (com.huawei.hiar), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.huawei.hiar;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/** One frame of the session: every hit test answers the session's given hit results. */
public class ARFrame {
    private final ARSession session;

    ARFrame(ARSession session) {
        this.session = session;
    }

    public ARCamera getCamera() { return session.camera; }
    public ARLightEstimate getLightEstimate() { return session.lightEstimate; }
    public ARPointCloud acquirePointCloud() { return session.pointCloud; }

    public List<ARHitResult> hitTest(MotionEvent event) {
        return new ArrayList<>(session.hits);
    }
}
