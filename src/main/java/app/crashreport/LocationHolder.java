/*
 * Holds one shared LocationListener2, volatile so every thread sees the latest assignment.
 */
package app.crashreport;

public final class LocationHolder {
    public static volatile LocationListener2 instance = null;
}
