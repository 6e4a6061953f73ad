// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: renderables and materials hold their settings, nothing is drawn.
package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public final class MaterialFactory {
    public static final String MATERIAL_COLOR = "color";
    public static final String MATERIAL_TEXTURE = "texture";

    private MaterialFactory() {
    }

    private static CompletableFuture<Material> make(Color color) {
        Material material = new Material();
        material.setFloat3(MATERIAL_COLOR, color);
        return CompletableFuture.completedFuture(material);
    }

    public static CompletableFuture<Material> makeOpaqueWithColor(Context context, Color color) { return make(color); }

    // The library's two texture steps (the lambdas of makeOpaqueWithTexture and makeTransparentWithTexture; the app does
    // not show which is which): the texture set on the loaded material.
    public static Material textureStep(Texture texture, Material material) {
        material.setTexture(MATERIAL_TEXTURE, texture);
        return material;
    }

    public static Material otherTextureStep(Texture texture, Material material) {
        material.setTexture(MATERIAL_TEXTURE, texture);
        return material;
    }
}
