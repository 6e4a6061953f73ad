package com.google.ar.sceneform.rendering;

import java.util.function.Function;

public final class TextureMaterialFunction implements Function {
    public final int selector;
    public final Texture texture;

    public TextureMaterialFunction(Texture texture, int i) {
        selector = i;
        this.texture = texture;
    }

    @Override
    public final Object apply(Object o) {
        // Selector 0 calls MaterialFactory.textureStep and every other value calls otherTextureStep,
        // both with the held texture.
        switch (selector) {
            case 0:
                return MaterialFactory.textureStep(texture, (Material) o);
            default:
                return MaterialFactory.otherTextureStep(texture, (Material) o);
        }
    }
}
