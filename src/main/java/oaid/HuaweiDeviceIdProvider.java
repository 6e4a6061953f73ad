/*
 * Reads a device identifier from Huawei's open-ID service. It binds the service by action and
 * package, blocks up to five seconds for the binder through HuaweiBinderWaiter, sends one raw
 * transaction and reads back a string. A failed bind, a timeout or any exception yields null, and
 * the service is unbound whenever binding succeeded.
 */
package oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import oaidapi.ConfigProvider;

public class HuaweiDeviceIdProvider implements ConfigProvider {
    @Override
    public String getDeviceId(Context context) {
        String deviceID = null;
        HuaweiBinderWaiter binderWaiter = new HuaweiBinderWaiter();
        Intent serviceIntent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        serviceIntent.setPackage("com.huawei.hwid");
        if (context.bindService(serviceIntent, binderWaiter, Context.BIND_AUTO_CREATE)) {
            try {
                // A timeout yields a null binder, so transact below throws NullPointerException,
                // which the catch turns into null.
                IBinder binder = binderWaiter.awaitBinder();
                // Query the id through a raw binder transaction

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    binder.transact(1, _data, _reply, 0);
                    // readException rethrows an error reported by the service before the string is
                    // read.
                    _reply.readException();
                    deviceID = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            } catch (Exception e) {
                deviceID = null;
            } finally {
                context.unbindService(binderWaiter);
            }
        }
        return deviceID;
    }

    /**
     * Hands the binder from the connection callback to the waiting thread through a queue, and a
     * second awaitBinder throws IllegalStateException. Callbacks arrive on the main thread, so
     * waiting there holds up their delivery until the five seconds run out.
     */
    public static final class HuaweiBinderWaiter implements ServiceConnection {
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();
        public boolean connectAttempted = false;

        public IBinder awaitBinder() throws InterruptedException {
            if (connectAttempted) {
                throw new IllegalStateException();
            }
            connectAttempted = true;
            return binderQueue.poll(5, TimeUnit.SECONDS);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                // The queue is unbounded, so put does not block; the catch only satisfies the
                // checked exception.
                binderQueue.put(binder);
            } catch (InterruptedException e){}
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
