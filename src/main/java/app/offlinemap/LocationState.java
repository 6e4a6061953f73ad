/*
 * Static shared instance holding a jc client and three zero-initialized long timestamps.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.jc;

public final class LocationState {

    public static LocationState instance;

    public jc client = null;

    public long startTime = 0L;

    public long lastTime = 0L;

    public long cacheTime = 0L;
}
