/*
 * Callback receiving one point as separate x and y float coordinates.
 */
package ui.callback;

public interface PointCallback {
    void onPoint(float x, float y);
}
