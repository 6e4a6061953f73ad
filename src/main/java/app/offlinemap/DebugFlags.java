/*
 * Holds a global switch that LogManager.log reads and applyRemoteConfig overwrites; it gates
 * forwarding to writers.
 */
package app.offlinemap;

public final class DebugFlags {
    public static boolean enabled = true;
}
