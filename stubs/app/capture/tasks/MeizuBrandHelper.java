/*
 * Stand-in for the OAID helper library the app bundles: the Meizu device-id service binding,
 * under the name the app gives it (no registry serves it). With no vendor service present it gives
 * no id.
 */
package app.capture.tasks;

import android.content.Context;

import oaidapi.ConfigProvider;

public class MeizuBrandHelper implements ConfigProvider {
    /** The type argument only selects the library's internal dispatch; it is ignored here. */
    public MeizuBrandHelper(int type) {
    }

    @Override
    public String getDeviceId(Context context) {
        return null;
    }
}
