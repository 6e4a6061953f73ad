/*
 * Receives a click id delivered in a sticky broadcast's "data" extra as a JSON string, takes its
 * "click_id" field and forwards it to the listener of the ConvertSdk receiver's owner, tagged as
 * coming from a sticky broadcast. The manager holds the application context and the receiver that
 * its inner StickyReceiver shares. After handling non-empty data, the inner receiver unregisters
 * itself under the manager's lock.
 */
package clickid.receiver;

import app.util2.CoreUtil;

import clickid.ClickIdInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ads.convert.IClickIdReceiver;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Objects;

import convert.ConvertSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理粘性广播接收器
 */
public class ClickIdBroadcastManager {

    public final Context appContext;

    public final IClickIdReceiver clickIdReceiver;

    /**
     * Read and cleared under this manager's lock in onReceive; null means there is nothing left to
     * unregister.
     */
    public StickyReceiver stickyReceiver;

    public ClickIdBroadcastManager(Context context, IClickIdReceiver clickIdReceiver) {
        // Keeps the application context so the later unregister call does not depend on the
        // lifetime of the caller's context.
        this.appContext = context.getApplicationContext();
        this.clickIdReceiver = clickIdReceiver;
    }

    /**
     * 从粘性广播中读取 click id，收到后注销自身
     */
    public class StickyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            final String data = intent.getStringExtra("data");

            Log.d("Convert:StickyBroadcast", "onReceive: " + data);

            // Missing or empty data returns before the unregister step, so the receiver stays
            // registered and a later broadcast can still deliver.
            if (TextUtils.isEmpty(data)) {
                return;
            }
            IClickIdReceiver receiver = clickIdReceiver;
            IClickIdReceiver.ClickIdFrom clickIdFrom =
                IClickIdReceiver.ClickIdFrom.StickyBroadcast;
            // Any other IClickIdReceiver implementation throws ClassCastException here, and a null
            // receiver fails the next check with NullPointerException.
            ConvertSdk.ClickIdReceiverImpl receiverImpl = (ConvertSdk.ClickIdReceiverImpl) receiver;
            Objects.requireNonNull(receiverImpl);
            switch (clickIdFrom) {
                case StickyBroadcast:
                    try {
                        // Data that is not JSON, or has no click_id, throws JSONException; it is
                        // only logged, and the receiver still unregisters below.
                        String clickId = new JSONObject(data).getString("click_id");
                        CoreUtil.onClickId(receiverImpl.owner.listener, new ClickIdInfo(clickId, null, null, clickIdFrom));
                    } catch (JSONException e) {
                        Log.e("BDConvert", "onReceive: ", e);
                    }
                    break;
            }
            // Locking on the manager makes reading and clearing stickyReceiver one step, so two
            // deliveries cannot both unregister it, which would throw IllegalArgumentException.
            synchronized (ClickIdBroadcastManager.this) {
                StickyReceiver current = stickyReceiver;
                if (current != null) {
                    appContext.unregisterReceiver(current);
                    stickyReceiver = null;
                }
            }
        }

    }
}
