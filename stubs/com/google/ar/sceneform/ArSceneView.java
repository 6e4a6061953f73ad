// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: a scene graph of nodes with positions, no drawing.
package com.google.ar.sceneform;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;

/** The AR view: while resumed it updates its session and scene every 33 ms. */
public class ArSceneView extends FrameLayout {
    private final Scene scene = new Scene();
    private Session session;
    private Frame frame;
    private boolean resumed;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!resumed) return;
            doFrame();
            postDelayed(this, 33);
        }
    };

    public ArSceneView(Context context) {
        super(context);
    }

    public Scene getScene() { return scene; }

    public void setupSession(Session session) { this.session = session; }

    public Session getSession() { return session; }

    public Frame getArFrame() { return frame; }

    public void resume() {
        if (session != null) session.resume();
        if (!resumed) {
            resumed = true;
            postDelayed(tick, 33);
        }
    }

    public void pause() {
        resumed = false;
        removeCallbacks(tick);
        if (session != null) session.pause();
    }

    /** Takes the session's next frame and tells the scene. */
    public void doFrame() {
        if (session == null) return;
        frame = session.update();
        scene.getCamera().follow(frame.getCamera().getPose());
        scene.dispatchUpdate(new FrameTime(0.033f));
    }
}
