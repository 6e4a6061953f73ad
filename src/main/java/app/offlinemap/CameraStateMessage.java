/*
 * A camera update message whose apply step only hands the given map state to the inherited
 * routine.
 */
package app.offlinemap;

import app.map.MapState;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

public final class CameraStateMessage extends AbstractCameraUpdateMessage {

    @Override
    public final void OooO0O0(MapState state) {
        super.OooO00o(state);
    }
}
