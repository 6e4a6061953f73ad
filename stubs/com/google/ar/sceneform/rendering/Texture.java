// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: renderables and materials hold their settings, nothing is drawn.
package com.google.ar.sceneform.rendering;

public class Texture {
}
