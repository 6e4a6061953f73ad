/*
 * Single process-wide boolean switch that is true unless code reassigns it.
 */
package app.map.core;

public final class FeatureFlags {
    public static boolean enabled = true;
}
