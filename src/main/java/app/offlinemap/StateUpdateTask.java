/*
 * Runnable that applies a boolean state change to a map view only when the view's OooOO0o.OooO
 * differs from newValue. It then writes previousValue back to OooOO0o.OooO and sets Oooo0.OooO to
 * newValue. It passes newValue with OooOO0 to the engine and calls o0000Ooo. Any failure is
 * printed instead of thrown.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.OooOOO0_2;
import com.amap.api.mapcore.util.o0O0O00_2;

public final class StateUpdateTask implements Runnable {

    public final boolean newValue;

    public final OooOOO0_2 mapView;

    public final boolean previousValue;

    public StateUpdateTask(OooOOO0_2 mapView,
                           boolean newValue, boolean previousValue) {
        this.mapView = mapView;
        this.newValue = newValue;
        this.previousValue = previousValue;
    }

    @Override
    public final void run() {
        try {
            if (mapView.OooOO0o.OooO != newValue) {
                mapView.OooOO0o.OooO = previousValue;
                mapView.Oooo0.OooO = newValue;
                mapView.Oooo00o.OoooOO0(mapView.OooOO0, newValue);
                this.mapView.o0000Ooo();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            int i = o0O0O00_2.OooO00o;
        }
    }
}
