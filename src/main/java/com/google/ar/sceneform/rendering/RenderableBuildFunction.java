/*
 * Holds a Renderable.Builder and an int selector and, when applied to a Renderable, passes both to
 * one of two static build steps of Renderable.Builder, returning that step's result.
 */
package com.google.ar.sceneform.rendering;

import java.util.function.Function;

public final class RenderableBuildFunction implements Function {
    public final int selector;
    public final Renderable.Builder builder;

    public RenderableBuildFunction(Renderable.Builder builder, int i) {
        selector = i;
        this.builder = builder;
    }

    @Override
    public final Object apply(Object o) {
        // Selector 0 calls Renderable.Builder.buildStep and every other value calls otherBuildStep, both
        // with the held builder.
        switch (selector) {
            case 0:
                // The casts throw ClassCastException if apply gets anything but a Renderable.
                return Renderable.Builder.buildStep(builder, (Renderable) o);
            default:
                return Renderable.Builder.otherBuildStep(builder, (Renderable) o);
        }
    }
}
