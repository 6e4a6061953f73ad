/*
 * Reads a device identifier from Samsung's device-id service. It binds the explicit service
 * component, waits up to five seconds for the binder through SamsungBinderWaiter, turns the binder
 * into an IDeviceIdService and calls getId. A failed bind, a timeout or any exception gives null,
 * and a successful bind is undone in the finally block.
 */
package oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import oaidapi.ConfigProvider;

import samsung.IDeviceIdService;

public class SamsungDeviceIdProvider implements ConfigProvider {
    @Override
    public String getDeviceId(Context context) {
        String deviceID = null;
        SamsungBinderWaiter serviceConn = new SamsungBinderWaiter();
        Intent serviceIntent = new Intent();
        serviceIntent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        if (context.bindService(serviceIntent, serviceConn, Context.BIND_AUTO_CREATE)) {
            try {
                IBinder serviceBinder = serviceConn.awaitBinder();
                IDeviceIdService deviceIdService;
                if (serviceBinder == null) {
                    deviceIdService = null;
                } else {
                    // Use the local implementation if present, else a proxy over the binder
                    IInterface localInterface = serviceBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                    deviceIdService = localInterface != null && localInterface instanceof IDeviceIdService
                            ? (IDeviceIdService) localInterface
                            : new IDeviceIdService.Stub.Proxy(serviceBinder);
                }
                // When the wait timed out, deviceIdService is null, so this call throws
                // NullPointerException and the catch returns null.
                deviceID = deviceIdService.getId();
            } catch (Exception e) {
                deviceID = null;
            } finally {
                context.unbindService(serviceConn);
            }
        }
        return deviceID;
    }

    /**
     * Passes the binder from the connection callback to the waiting thread through a queue, and a
     * second awaitBinder throws IllegalStateException. Callbacks come on the main thread, so
     * waiting there holds up their delivery until the five seconds pass.
     */
    public static final class SamsungBinderWaiter implements ServiceConnection {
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
                // The queue is unbounded, so put does not block; the catch only covers the checked
                // exception.
                binderQueue.put(binder);
            } catch (InterruptedException e){}
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
