/*
 * Stand-in for the vivo identifier service client the app bundles (OAID through the
 * "content://com.vivo.vms.IdProvider" provider; no registry serves it). Here the service is
 * unsupported: supported stays false, so OaidHelper gives no OAID.
 */
package app.identifier;

import android.content.Context;

public class IdentifierManager {
    public static volatile IdentifierManager instance;
    public static Context appContext;
    public static boolean supported;
    public static String oaid;
    public static IdObserver oaidObserver;

    public static IdentifierManager getInstance(Context context) {
        if (instance == null) {
            synchronized (IdentifierManager.class) {
                if (instance == null) {
                    appContext = context.getApplicationContext();
                    instance = new IdentifierManager();
                }
            }
        }
        return instance;
    }

    /** Asks the service for an id (type 0 is the OAID); with no service, nothing is found. */
    public void queryId(int type, String packageName) {
    }
}
