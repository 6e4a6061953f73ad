/*
 * Callback that receives three float values together in a single call.
 */
package ui.callback;

public interface FloatTripleCallback {
    void onValues(float first, float second, float third);
}
