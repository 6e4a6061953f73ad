/*
 * Runnable that, when run, passes the stored mode to the map view's engine.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.OooOOO0_2;
import com.autonavi.base.ae.gmap.GLMapEngine;

public final class RenderModeTask implements Runnable {
    public final int mode;
    public final OooOOO0_2 mapView;
    
    public RenderModeTask(final OooOOO0_2 mapView, final int mode) {
        super();
        this.mapView = mapView;
        this.mode = mode;
    }
    
    @Override
    public final void run() {
        // Nothing happens unless the view's OoooO0 flag is set at run time and, below, its engine
        // exists.
        if (mapView.OoooO0) {
            final GLMapEngine engine = mapView.Oooo00o;
            if (engine == null) {
                return;
            }
            engine.Oooo00o(mode, false);
        }
    }
}
