/*
 * Stand-in for the Sensors Analytics SDK (push tracking): hooks woven in after notify(),
 * BroadcastReceiver.onReceive and Service.onStartCommand. Analytics is not part of this build:
 * every call is a no-op (the original call beside it has already done the work).
 */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {

    private PushAutoTrackHelper() {
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }

    public static void onServiceStartCommand(Service service, Intent intent, int flags, int startId) {
    }
}
