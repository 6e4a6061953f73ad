/*
 * Static map defaults shared across the process.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.o0000oo_2;

public final class MapDefaults {
     /**
      * It is volatile, so a settings object assigned on one thread is seen by readers on others.
      */
     public volatile static o0000oo_2 activeSettings;

     public static float scaleFactor = 0.9F;
}
