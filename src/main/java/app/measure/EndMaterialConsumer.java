/*
 * Receives a loaded Sceneform Material and stores it in the fragment's markerMaterial field, where
 * other fragment code can read it.
 */
package app.measure;

import com.google.ar.sceneform.rendering.Material;

import java.util.function.Consumer;

public class EndMaterialConsumer implements Consumer {
    public final MeasureArFragment fragment;

    public EndMaterialConsumer(MeasureArFragment measureArFragment) {
        this.fragment = measureArFragment;
    }

    @Override // java.util.function.Consumer
    public void accept(Object obj) {
        this.fragment.markerMaterial = (Material) obj;
    }
}
