// Stand-in for ARCore (com.google.ar.core), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.google.ar.core;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** One frame of the session: every hit test answers the session's given hit results. */
public class Frame {
    private final Session session;

    public Frame(Session session) {
        this.session = session;
    }

    public Camera getCamera() { return session.camera; }

    @SuppressWarnings("unchecked")
    public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Plane plane : session.planes) if (type.isInstance(plane)) out.add((T) plane);
        return out;
    }

    public List<HitResult> hitTest(float x, float y) {
        return new ArrayList<>(session.hits);
    }

    public List<HitResult> hitTest(MotionEvent event) {
        return hitTest(event.getX(), event.getY());
    }
}
