/*
 * Receives the material that MaterialFactory builds asynchronously and turns it into the
 * unshadowed sphere of 0.02 m radius that MeasureArFragment shows as its preview when the centre
 * ray meets a plane.
 */
package app.measure;

import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.ShapeFactory;

import java.util.function.Consumer;

public class HitRenderableConsumer implements Consumer {
    public final MeasureArFragment fragment;

    public HitRenderableConsumer(MeasureArFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) {
        Material material = (Material)obj;
        fragment.hitRenderable = ShapeFactory.makeSphere(0.02F, Vector3.zero(), material);
        fragment.hitRenderable.setShadowCaster(false);
    }
}
