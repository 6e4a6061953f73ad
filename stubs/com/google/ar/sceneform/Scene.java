// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: a scene graph of nodes with positions, no drawing.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public class Scene extends NodeParent {
    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    private final Camera camera = new Camera();
    private final List<OnUpdateListener> listeners = new ArrayList<>();

    public Camera getCamera() { return camera; }

    public void addOnUpdateListener(OnUpdateListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** One frame: every update listener hears of it. */
    public void dispatchUpdate(FrameTime frameTime) {
        for (OnUpdateListener listener : new ArrayList<>(listeners)) listener.onUpdate(frameTime);
    }
}
