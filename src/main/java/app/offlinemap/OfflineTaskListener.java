/*
 * Declares an empty listener interface with no methods to implement.
 */
package app.offlinemap;

public interface OfflineTaskListener {
}
