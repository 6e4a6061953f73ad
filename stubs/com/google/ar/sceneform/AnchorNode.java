// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: a scene graph of nodes with positions, no drawing.
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Vector3;

/** A node placed at its anchor's pose. */
public class AnchorNode extends Node {
    private Anchor anchor;

    public AnchorNode() {
    }

    public AnchorNode(Anchor anchor) {
        setAnchor(anchor);
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
        if (anchor != null) {
            Pose pose = anchor.getPose();
            setWorldPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
        }
    }

    public Anchor getAnchor() { return anchor; }

    private boolean smoothed = true;

    public void setSmoothed(boolean smoothed) { this.smoothed = smoothed; }
}
