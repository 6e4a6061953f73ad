// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: renderables and materials hold their settings, nothing is drawn.
package com.google.ar.sceneform.rendering;

import java.util.HashMap;
import java.util.Map;

public class Material {
    public final Map<String, Object> parameters = new HashMap<>();

    public void setFloat3(String name, Color color) { parameters.put(name, color); }

    public void setTexture(String name, Texture texture) { parameters.put(name, texture); }

}
