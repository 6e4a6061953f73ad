// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: a scene graph of nodes with positions, no drawing.
package com.google.ar.sceneform;

import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Vector3;

/** The scene's camera, placed where the session's camera is. */
public class Camera extends Node {
    void follow(Pose pose) {
        setWorldPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
    }
}
