/*
 * Receives a built ViewRenderable, stores it as the fragment's label, and attaches it under the
 * fragment's lineNode. The label is sized by labelSizer, casts no shadow and is centred both ways.
 * lineNode must already exist when this runs.
 */
package app.measure;

import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ViewRenderable;

import java.util.function.Consumer;

public class RenderableConsumer implements Consumer {
    public final MeasureArFragment fragment;

    public RenderableConsumer(MeasureArFragment measureArFragment) {
        this.fragment = measureArFragment;
    }

    @Override // java.util.function.Consumer
    public void accept(Object obj) {
        ViewRenderable viewRenderable = (ViewRenderable) obj;
        MeasureArFragment measureArFragment = this.fragment;
        measureArFragment.labelRenderable = viewRenderable;
        viewRenderable.setSizer(measureArFragment.labelSizer);
        this.fragment.labelRenderable.setShadowCaster(false);
        this.fragment.labelRenderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER);
        this.fragment.labelRenderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);
        AnchorNode anchorNode = new AnchorNode();
        // Combines a 90-degree turn about X with a 90-degree turn about Z.
        anchorNode.setLocalRotation(Quaternion.multiply(Quaternion.axisAngle(new Vector3(1.0f, 0.0f, 0.0f), 90.0f), Quaternion.axisAngle(new Vector3(0.0f, 0.0f, 1.0f), 90.0f)));
        // Raises the label 0.015 scene units above the line node.
        anchorNode.setLocalPosition(new Vector3(0.0f, 0.015f, 0.0f));
        anchorNode.setRenderable(this.fragment.labelRenderable);
        // The node is not kept in a field; it is reachable only as a child of lineNode, so it
        // moves with the line.
        anchorNode.setParent(this.fragment.lineNode);
        // The node starts disabled, so the label is not drawn until the node is enabled.
        anchorNode.setEnabled(false);
    }
}
