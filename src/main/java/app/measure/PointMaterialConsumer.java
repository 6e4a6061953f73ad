/*
 * Receives a loaded Sceneform Material and stores it in the fragment's lineMaterial field, where
 * other fragment code can read it.
 */
package app.measure;

import com.google.ar.sceneform.rendering.Material;

import java.util.function.Consumer;

public class PointMaterialConsumer implements Consumer {
    public final MeasureArFragment fragment;

    public PointMaterialConsumer(MeasureArFragment measureArFragment) {
        this.fragment = measureArFragment;
    }

    @Override // java.util.function.Consumer
    public void accept(Object obj) {
        this.fragment.lineMaterial = (Material) obj;
    }
}
