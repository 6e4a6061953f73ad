/*
 * Unbound, sticky service that keeps a server time stamp and a token current in preferences and
 * switches audio between speaker and headset. onCreate registers with EventBus and a broadcast
 * receiver, then requests server time. A successful time reply saves the time and requests a
 * token, and AliTokenCallback stores the token and schedules the next fetch on handler. timeSynced
 * and tokenSynced start false on each create and only successful replies set them, so event 700
 * retries just the steps that have not yet succeeded. Broadcasts, event 200 and onStartCommand can
 * also start fetches on demand.
 */
package com.hd.trans.ui.service;

import app.network.observer.NetDisposableObserver;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.hd.trans.framework.tools.SolneRoEvent;
import com.hd.trans.network.ParamJson;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.RetrofitManager;
import com.hd.trans.network.RxSchedulers;
import com.hd.trans.network.bean.TimeResponse;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BackgroundTaskService extends Service {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Created in onCreate on the main thread, so it posts to the main looper; it holds only the
     * scheduled token refresh, which fetchAliToken and onDestroy clear.
     */
    public Handler handler;
    /**
     * Public so AliTokenCallback can set tokenSynced after a successful reply.
     */
    public boolean timeSynced = false;
    public boolean tokenSynced = false;
    public AudioManager audioManager;

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        timeSynced = false;
        tokenSynced = false;
        handler = new Handler();
        // Guard against a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.hundun.ali.token.action");
        filter.addAction("com.hundun.servertime.action");
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

        // Paired with unregisterReceiver in onDestroy; the receiver field is initialized before
        // onCreate runs.
        registerReceiver(actionReceiver, filter);
        fetchServerTime();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(actionReceiver);
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // A null token removes every callback and message, cancelling the pending token
            // refresh so it cannot run after the service is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public BroadcastReceiver actionReceiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if ("com.hundun.ali.token.action".equals(intent.getAction())) {
                fetchAliToken();
            } else if ("com.hundun.servertime.action".equals(intent.getAction())) {
                fetchServerTime();
            } else if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // The wired-headset "state" extra is 0 when unplugged and 1 when plugged in.
                // Unplugged switches back to normal mode with the speaker on; plugged in turns the
                // speaker off. Any other value changes nothing.
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        // 耳机插出
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                        audioManager.setSpeakerphoneOn(true);
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        // 耳机插入
                        audioManager.setSpeakerphoneOn(false);
                    }
                }
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                // Reads the current headset profile state instead of the intent extras;
                // intermediate states such as connecting leave audio routing unchanged.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED){
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(true);
                } else if (BluetoothProfile.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)) {
                    audioManager.setSpeakerphoneOn(false);
                }
            }
        }
    };

    /**
     * Events posted by this class itself are skipped so it does not react to its own posts. Code
     * 200 forces a token fetch, 700 retries whichever sync has not succeeded yet, and other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SolneRoEvent<?> event) {
        if (event != null) {
            if (event.getFromCls() != null && event.getFromCls().equals(this.getClass())) {
                return;
            }

            switch (event.getEventCode()) {

                case 200: {
                    fetchAliToken();
                    break;
                }

                case 700: {
                    if (!timeSynced) {
                        fetchServerTime();
                    }
                    if (!tokenSynced) {
                        fetchAliToken();
                    }
                    break;
                }

            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so binding is not supported and the service runs only when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Fetches only when no token is stored yet; START_STICKY asks the system to recreate the
        // service if it is killed.
        if (TextUtils.isEmpty(PreferenceMgr.getInstance().getTranslatePreference().getAliToken())) {
            fetchAliToken();
        }
        return START_STICKY;
    }

    /**
     * Clearing the handler first leaves at most one scheduled refresh, because the new reply
     * schedules the next one again.
     */
    public final void fetchAliToken() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        RetrofitManager.getInstance().getHttpService().getAlitoken(new ParamJson.CommonParam())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NetDisposableObserver<>(new AliTokenCallback(this)));
    }

    public final void fetchServerTime() {
        RetrofitManager.getInstance().getHttpService().getServiceTime()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NetDisposableObserver<>(new NetDisposableObserver.ResponseListener<TimeResponse>() {
                    @Override
                    public void onResponse(TimeResponse response) {
                        Logger.log("==============onResponse :" + response);
                        BackgroundTaskService.this.timeSynced = true;
                        // Converts seconds to milliseconds with a long multiplier, so a value such
                        // as 3,000,000 becomes 3,000,000,000 without the overflow that int
                        // arithmetic would cause.
                        PreferenceMgr.getInstance().saveServerTimeStamp(response.getUtctime() * 1000L);
                        // A token request follows only a successful time reply; on error
                        // timeSynced stays false so event 700 retries.
                        fetchAliToken();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Logger.log("==============onResponse :" + "code " + code + " msg: " + msg);
                    }

                    @Override
                    public void onTokenInvalid(String code) {

                    }
                }));
    }


}
