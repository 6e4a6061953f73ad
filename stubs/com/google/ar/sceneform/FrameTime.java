// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: a scene graph of nodes with positions, no drawing.
package com.google.ar.sceneform;

public class FrameTime {
    private final float deltaSeconds;

    public FrameTime(float deltaSeconds) {
        this.deltaSeconds = deltaSeconds;
    }

}
