/*
 * Empty marker interface with no methods that implementers must provide.
 */
package app.sdk;

public interface Marker {
}
