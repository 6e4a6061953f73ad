/*
 * Stand-in for the OAID helper library the app bundles (its vendor device-id service bindings, under
 * the package names the app gives them; not in the repository, no registry serves it). Lenovo/ZUI'"'"'s device-id service (AIDL interface
 * com.zui.deviceidservice.IDeviceidInterface: transaction 1 the OAID, 3 whether ids are supported),
 * with the proxy that calls it over the binder.
 */
package lenovo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LenovoIdService extends IInterface {

    String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";

    /** The OAID. */
    String getId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    class Proxy implements LenovoIdService {
        private final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String getId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean isSupported() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + 2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
