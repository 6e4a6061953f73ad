/*
 * Receives location updates, converts each AMapLocation with LocationBridge.convertLocation, hands
 * the result to oo0oOO0_2.OooO0OO and then to listener if one is set. Any Throwable is reported
 * through o00O0O0O_2.OooO00o and not rethrown.
 */
package app.offlinemap;

import com.amap.api.location.AMapLocation;
import com.amap.api.mapcore.util.o00O0O0O_2;
import com.amap.api.mapcore.util.oo0oOO0_2;
import com.autonavi.amap.mapcore.Inner_3dMap_location;

import geom.LocationListener2;

public final class LocationForwarder implements location.LocationCallback {

    public LocationListener2 listener = null;

    @Override
    public final void onLocationChanged(AMapLocation location) {
        try {
            Inner_3dMap_location l3dm = LocationBridge.convertLocation(location);
            oo0oOO0_2.OooO0OO(l3dm);
            if (listener != null) {
                listener.onLocationChanged(l3dm);
            }
        } catch (Throwable t) {
            o00O0O0O_2.OooO00o(t, "LocationListener", "onLocationChanged");
        }
    }
}
