/*
 * Reads a device identifier from the ZUI device-id service. The first call binds the service and
 * records the outcome in bindAttempted and bound. Every call then asks holder.service whether
 * identifiers are supported and, if so, fetches one. The first call does not wait for the
 * connection, so its result depends on whether holder.service is already set; null means unbound,
 * unsupported, no service yet or a remote error.
 */
package oaid;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import oaidapi.ConfigProvider;

import lenovo.LenovoServiceConnection;
import lenovo.LenovoServiceHolder;

public class LenovoDeviceIdProvider implements ConfigProvider {

    public boolean bindAttempted = false;
    public boolean bound = false;
    public LenovoServiceHolder holder;

    @Override
    public String getDeviceId(Context context) {
        String val = null;
        if (!bindAttempted) {
            // The service is bound only once, on the first call
            holder = new LenovoServiceHolder();
            holder.context = context;
            holder.callback = null;
            holder.connection = new LenovoServiceConnection(holder);
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");

            bound = holder.context.bindService(intent, holder.connection, Context.BIND_AUTO_CREATE) == true ? true : false;

            // This is set even when binding failed, so a failed bind is never retried and later
            // calls return null.
            bindAttempted = true;
        }
        if (bound) {
            boolean supported = false;
            try {
                if (holder.service != null)
                    supported = holder.service.isSupported();
            } catch (RemoteException e) {}
            if (supported) {
                if (holder.context == null)
                    throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");

                String OAID = null;
                try {
                    if (holder.service != null)
                        OAID = holder.service.getId();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                val = OAID;
            }
        }
        return val;
    }
}
