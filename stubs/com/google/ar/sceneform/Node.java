// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: a scene graph of nodes with positions, no drawing.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

/** A node with a position and a rotation (translations only are composed with the parent's). */
public class Node extends NodeParent {
    private NodeParent parent;
    private Renderable renderable;
    private boolean enabled = true;
    private String name = "Node";
    private Vector3 localPosition = Vector3.zero();
    private Quaternion localRotation = Quaternion.identity();

    public void setParent(NodeParent newParent) {
        if (parent != null) parent.detach(this);
        parent = newParent;
        if (newParent != null) newParent.attach(this);
    }

    public NodeParent getParent() { return parent; }

    public void setRenderable(Renderable renderable) { this.renderable = renderable; }
    public Renderable getRenderable() { return renderable; }

    public void setName(String name) { this.name = name; }
    public String getName() { return name; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }

    public void setLocalPosition(Vector3 position) { localPosition = new Vector3(position); }
    public void setLocalRotation(Quaternion rotation) { localRotation = rotation; }

    protected Vector3 parentWorldPosition() {
        return parent instanceof Node ? ((Node) parent).getWorldPosition() : Vector3.zero();
    }

    public Vector3 getWorldPosition() { return Vector3.add(parentWorldPosition(), localPosition); }

    public void setWorldPosition(Vector3 position) { localPosition = Vector3.subtract(position, parentWorldPosition()); }

    /**
     * Sceneform converts a world rotation through the parent's world rotation before storing it.
     * This stub stores it unchanged as the local rotation, so the parent is ignored.
     */
    public void setWorldRotation(Quaternion rotation) { localRotation = rotation; }
}
