/*
 * Stand-in for the OAID helper library the app bundles (its vendor device-id service bindings, under
 * the package names the app gives them; not in the repository, no registry serves it). Samsung'"'"'s device-id service (AIDL interface
 * com.samsung.android.deviceidservice.IDeviceIdService); the proxy calls it over the binder
 * (transaction 1: the OAID).
 */
package samsung;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {

    String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    /** The OAID. */
    String getId() throws RemoteException;

    abstract class Stub {
        private Stub() {
        }

        public static class Proxy implements IDeviceIdService {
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
        }
    }
}
