// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: renderables and materials hold their settings, nothing is drawn.
package com.google.ar.sceneform.rendering;

public abstract class Renderable {
    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;
    private Material material;

    public void setShadowCaster(boolean shadowCaster) { this.shadowCaster = shadowCaster; }
    public Material getMaterial() { return material; }
    public void setMaterial(Material material) { this.material = material; }

    public abstract static class Builder {
        // The library's two build steps (lambdas of Renderable.Builder): the loaded renderable passed on.
        public static Renderable buildStep(Builder builder, Renderable renderable) {
            return renderable;
        }

        public static Renderable otherBuildStep(Builder builder, Renderable renderable) {
            return renderable;
        }
    }
}
