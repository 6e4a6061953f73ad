/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * the factory hands out one tracker whose calls record nothing.
 */
package com.solnero.sensors;

import android.content.Context;

public class SensorsTrackerFactory {

    private static volatile SensorsTracker tracker;

    private SensorsTrackerFactory() {
    }

    public static SensorsTracker createInstance(Context context, boolean debugMode, UrlManager urlManager) {
        synchronized (SensorsTrackerFactory.class) {
            if (tracker == null) {
                tracker = new SensorsTracker();
            }
            return tracker;
        }
    }

    /** The tracker made by createInstance; an idle one if it has not been called yet. */
    public static SensorsTracker getSensorsTracker() {
        if (tracker == null) {
            return createInstance(null, false, null);
        }
        return tracker;
    }
}
