// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: renderables and materials hold their settings, nothing is drawn.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

/** A shape: its kind, size and centre. */
public class ModelRenderable extends Renderable {
    public final String shape;
    public final Vector3 size;
    public final Vector3 center;

    ModelRenderable(String shape, Vector3 size, Vector3 center, Material material) {
        this.shape = shape;
        this.size = size;
        this.center = center;
        setMaterial(material);
    }
}
