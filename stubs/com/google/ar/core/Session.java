// Stand-in for ARCore (com.google.ar.core), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.google.ar.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The world the device sees: the planes, the hit results of the screen and the camera, as given. */
public class Session {
    public final List<Plane> planes = new ArrayList<>();
    public final List<HitResult> hits = new ArrayList<>();
    public final Camera camera = new Camera();
    /** The session the app opened last, for the start or a test to fill. */
    public static Session current;

    public Session(Context context) {
        current = this;
    }

    public void resume() {
    }

    public void pause() {
    }

    public Frame update() {
        return new Frame(this);
    }
}
