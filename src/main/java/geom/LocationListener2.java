/*
 * Callback interface with one method that receives an Inner_3dMap_location.
 */
package geom;

import com.autonavi.amap.mapcore.Inner_3dMap_location;

public interface LocationListener2 {
    void onLocationChanged(Inner_3dMap_location location);
}
