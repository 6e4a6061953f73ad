/*
 * Declares an empty interface, usable only as a type marker.
 */
package analytics.bridge;

public interface TrackerMarker {
}
