// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: renderables and materials hold their settings, nothing is drawn.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static ModelRenderable makeSphere(float radius, Vector3 center, Material material) {
        return new ModelRenderable("sphere", new Vector3(radius * 2, radius * 2, radius * 2), center, material);
    }

    public static ModelRenderable makeCube(Vector3 size, Vector3 center, Material material) {
        return new ModelRenderable("cube", size, center, material);
    }

}
