/*
 * Stand-in for the OAID helper library the app bundles (its vendor device-id service bindings, under
 * the package names the app gives them; not in the repository, no registry serves it). State of the binding to the Lenovo/ZUI device-id service.
 */
package lenovo;

import android.content.Context;

public class LenovoServiceHolder {

    /** Told when the service connects. */
    public interface Callback {
        void serviceConnected(LenovoServiceHolder holder);
    }

    public Context context;
    public Callback callback;
    public LenovoServiceConnection connection;
    /** The connected service, or null until it connects. */
    public volatile LenovoIdService service;
}
