/*
 * Turns a loaded Material into a sphere of radius 0.02 centred at the origin and stores it as the
 * fragment's missRenderable, with shadow casting turned off.
 */
package app.measure;

import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.ShapeFactory;

import java.util.function.Consumer;

public class SphereMaterialConsumer implements Consumer {
    public final MeasureArFragment fragment;

    public SphereMaterialConsumer(MeasureArFragment measureArFragment) {
        this.fragment = measureArFragment;
    }

    @Override // java.util.function.Consumer
    public void accept(Object obj) {
        // Each call builds a new sphere and replaces any earlier missRenderable.
        this.fragment.missRenderable = ShapeFactory.makeSphere(0.02f, Vector3.zero(), (Material) obj);
        this.fragment.missRenderable.setShadowCaster(false);
    }
}
