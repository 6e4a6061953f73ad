/*
 * Receives a loaded Sceneform Material and stores it in the fragment's pointMaterial field, where
 * other fragment code can read it.
 */
package app.measure;

import com.google.ar.sceneform.rendering.Material;

import java.util.function.Consumer;

public class LineMaterialConsumer implements Consumer {
    public final MeasureArFragment fragment;

    public LineMaterialConsumer(MeasureArFragment measureArFragment) {
        this.fragment = measureArFragment;
    }

    @Override // java.util.function.Consumer
    public void accept(Object obj) {
        this.fragment.pointMaterial = (Material) obj;
    }
}
