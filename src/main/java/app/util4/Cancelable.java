/*
 * Declares a single no-argument cancel method for implementers to provide.
 */
package app.util4;

public interface Cancelable {
    void cancel();
}
