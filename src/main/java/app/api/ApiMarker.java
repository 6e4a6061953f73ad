package app.api;

/**
 * Marker interface.
 */
public interface ApiMarker {
}
