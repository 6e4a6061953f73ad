/*
 * Runnable that calls the callback's onCancel when run, printing any Throwable instead of
 * propagating it so the running thread keeps going.
 */
package render;

import com.autonavi.base.ae.gmap.GLMapEngine;

import app.map.core.MapListeners;

public class CallbackRunnable implements Runnable {

    public final MapListeners.CancelableCallback callback;

    public CallbackRunnable(GLMapEngine engine, MapListeners.CancelableCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            this.callback.onCancel();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
