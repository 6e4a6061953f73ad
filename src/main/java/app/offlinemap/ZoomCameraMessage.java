/*
 * Camera message that adds its own OooO00o to the map state's current OooO0Oo() value before
 * applying.
 */
package app.offlinemap;

import app.map.MapState;
import com.amap.api.mapcore.util.o0O0O00_2;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.base.ae.gmap.GLMapState;

public final class ZoomCameraMessage extends  AbstractCameraUpdateMessage {
    @Override
    public final void OooO0O0(final MapState state) {
        final GLMapState glMapState = (GLMapState) state;
        // For example, a state value of 10 and OooO00o of 2 set OooO0OO to 12. The next line then
        // passes it through o0O0O00_2.OooO00o with OooO before the inherited apply.
        final float f = super.OooO0OO = glMapState.OooO0Oo() + super.OooO00o;
        super.OooO0OO = o0O0O00_2.OooO00o(super.OooO, f);
        super.OooO00o(glMapState);
    }
}
