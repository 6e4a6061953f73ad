/*
 * Stand-in for the OAID helper library the app bundles (its vendor device-id service bindings, under
 * the package names the app gives them; not in the repository, no registry serves it). A source of the device'"'"'s OAID (one per phone maker); null when the maker'"'"'s service gives none.
 */
package oaidapi;

import android.content.Context;

public interface ConfigProvider {
    String getDeviceId(Context context);
}
