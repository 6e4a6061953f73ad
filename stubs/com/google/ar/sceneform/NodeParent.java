// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: a scene graph of nodes with positions, no drawing.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeParent {
    private final List<Node> children = new ArrayList<>();

    public final List<Node> getChildren() { return children; }

    public void removeChild(Node child) {
        if (children.contains(child)) child.setParent(null);
    }

    void attach(Node child) { children.add(child); }

    void detach(Node child) { children.remove(child); }
}
