/*
 * Send policy that allows sending when a network check on the context returns 1, or in every case
 * when constructed with the flag set.
 */
package app.offlinemap;

import android.content.Context;

public final class NetworkPolicy extends SendPolicy {
    public Context context;
    public boolean alwaysAllow = false;

    public NetworkPolicy(Context context, boolean z) {
        this.context = context;
        this.alwaysAllow = z;
    }

    @Override
    public final boolean shouldSend() {
        return com.amap.api.mapcore.util.o00000OO_2.OooOo0(this.context) == 1 || this.alwaysAllow;
    }
}
