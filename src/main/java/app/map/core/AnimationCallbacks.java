/*
 * Outer interface that only holds the empty nested Done type.
 */
package app.map.core;

public interface AnimationCallbacks {
    public interface Done {
    }
}
