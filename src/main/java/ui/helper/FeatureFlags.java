/*
 * Holds one global public switch that is true unless some code sets it to false.
 */
package ui.helper;

public class FeatureFlags {

    public static boolean enabled = true;
}
