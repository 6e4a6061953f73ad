/*
 * Stand-in for the OAID helper library the app bundles (its vendor device-id service bindings, under
 * the package names the app gives them; not in the repository, no registry serves it). The connection that fills LenovoServiceHolder.service.
 */
package lenovo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public class LenovoServiceConnection implements ServiceConnection {

    private final LenovoServiceHolder holder;

    public LenovoServiceConnection(LenovoServiceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface(LenovoIdService.DESCRIPTOR);
        holder.service = local instanceof LenovoIdService ? (LenovoIdService) local
                : binder == null ? null : new LenovoIdService.Proxy(binder);
        if (holder.callback != null) {
            holder.callback.serviceConnected(holder);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        holder.service = null;
    }
}
