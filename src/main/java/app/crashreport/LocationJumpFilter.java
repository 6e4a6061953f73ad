/*
 * Suppresses location jumps: filterJump compares each valid location with the last one it kept and
 * returns that earlier one when the new one lies farther away than accuracy and speed allow.
 * previousTimestamp and previousLocation carry state between calls, and reset clears them.
 * fixLocationType separately rewrites OooOo0O.
 */
package app.crashreport;

import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.loc.ew;
import com.loc.o0000O00_2;
import com.loc.o0000O0O_2;

public final class LocationJumpFilter {

    public ew cachedFix = null;
    public long startTime = 0;
    public long lastUpdateTime = 0;
    public boolean checkTime = true;
    public int defaultType = 0;
    public long lastSeenTime = 0;
    public long previousTimestamp = 0;
    public AMapLocation previousLocation = null;

    public final AMapLocation filterJump(AMapLocation location) {
        if (!o0000O0O_2.OooOO0o(location)) {
            return location;
        }

        // check jump
        long now = SystemClock.elapsedRealtime();
        long delta = now - previousTimestamp;
        previousTimestamp = SystemClock.elapsedRealtime();
        // More than 5000 ms since the previous call passes the location without storing it.
        // Because previousTimestamp starts at 0, the first call usually lands here, so
        // previousLocation gets set on the next call.
        if (delta > 5000) {
            return location;
        }

        if (previousLocation == null) {
            previousLocation = location;
            return location;
        }

        // network result cannot compatible with gps for jump checking
        if (1 != previousLocation.OooOo0O && !"gps".equalsIgnoreCase(previousLocation.getProvider())) {
            previousLocation = location;
            return location;
        }

        if (previousLocation.getLatitude() == location.getLatitude()
                && previousLocation.getLongitude() == location.getLongitude()) {
            previousLocation = location;
            return location;
        }

        long absTime = Math.abs(location.getTime() - previousLocation.getTime());
        if (30000 < absTime) {
            previousLocation = location;
            return location;
        }

        //判断定位有没有跳点：计算最大可能的连续定位两次结果的直线距离。如果比这个值更大，削返回上一次定位结果
        float max_speed = ((previousLocation.getSpeed() + location.getSpeed()) * absTime) / 2000.0f;
        if (o0000O0O_2.OooO0O0(location, previousLocation) > (location.getAccuracy() + previousLocation.getAccuracy()) * 2.0f + max_speed + 3000.0f) {
            return previousLocation;
        }

        previousLocation = location;
        return location;
    }

    public final ew fixLocationType(ew loc) {
        if (o0000O0O_2.OooOOO0(loc)) {
            // Unless the time check passes, the type becomes defaultType; types 5 and 6 become 4.
            int type = defaultType; // default
            if (checkTime && o0000O00_2.OooO0o0(loc.getTime())) {
                type = loc.OooOo0O;
                if (5 == type) {
                    type = 4;
                } else if (6 == type) {
                    type = 4;
                }
            }
            loc.OooOo0O = type;
        }
        return loc;
    }

    public final void reset() {
        this.cachedFix = null;
        this.startTime = 0L;
        this.lastUpdateTime = 0L;
        this.previousLocation = null;
        this.previousTimestamp = 0;
    }
}
