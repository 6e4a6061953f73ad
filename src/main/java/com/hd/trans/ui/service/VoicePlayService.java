/*
 * Bound service that plays a voice file through one MediaPlayer and repeats it as many times as
 * preferences set. Binding builds a PlayerBinder, which creates the player and makes this service
 * its completion listener. startPlay sets the repeat count and starts playback, onCompletion
 * schedules each replay one second later through replayHandler, and event 110 is posted once the
 * count runs out. Unbinding cancels pending replays and releases the player, so a later bind
 * creates a fresh one.
 */
package com.hd.trans.ui.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.hd.trans.common.interf.IVoicePlayer;
import com.hd.trans.framework.tools.SolneRoEvent;
import com.hd.trans.network.PreferenceMgr;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class VoicePlayService extends Service implements MediaPlayer.OnCompletionListener {
    public MediaPlayer mediaPlayer;
    /**
     * Plays left including the one in progress; handleMessage decrements it before each replay.
     */
    public int remainingPlays;
    /**
     * Bound to the looper of the thread that constructs the service, so replays start on that
     * thread.
     */
    public Handler replayHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            remainingPlays--;
            mediaPlayer.start();
        }
    };

    public VoicePlayService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayerBinder(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        return START_NOT_STICKY;
    }

    @Override
    public void onCompletion(MediaPlayer mPlayer) {
        // With a count of 3, the first play ends and a replay is queued (count 2), the second ends
        // and another is queued (count 1), and the third posts event 110, so there are three plays
        // in all. Removing message 0 first keeps at most one replay pending.
        if (remainingPlays > 1 && !mPlayer.isPlaying()) {
            replayHandler.removeMessages(0);
            replayHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            SolneRoEvent<Object> msg = new SolneRoEvent<>(110, VoicePlayService.class);
            EventBus.getDefault().post(msg);
        }
    }


    @Override
    public boolean onUnbind(Intent intent) {
        // Pending replays are dropped before release so handleMessage never starts a released
        // player.
        replayHandler.removeMessages(0);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class PlayerBinder extends Binder implements IVoicePlayer {
        /**
         * Every bind creates a new player and replaces the field; this service is passed in as the
         * completion listener.
         */
        public PlayerBinder(MediaPlayer.OnCompletionListener listener) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(listener);
        }

        @Override
        public MediaPlayer getMediaPlayer() {
            return mediaPlayer;
        }

        @Override
        public boolean isPlaying() {
            // Also counts as playing during the one-second gap before a queued replay.
            return mediaPlayer.isPlaying() || replayHandler.hasMessages(0);
        }

        @Override
        public void startPlay(String voicePath) {
            try {
                replayHandler.removeMessages(0);
                remainingPlays = PreferenceMgr.getInstance().getTranslatePreference().getVoiceTimes();
                // Counts above 3 become 1000, so the voice repeats until stopPlay or unbind.
                if (remainingPlays > 3) {
                    remainingPlays = 1000;
                }
                // reset returns the player to idle so a new source can be set; prepare blocks
                // until ready, and an IOException is only printed, leaving playback unstarted.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(voicePath);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void stopPlay() {
            // Zeroing the count and dropping the queued replay keeps playback from resuming after
            // the stop.
            remainingPlays = 0;
            replayHandler.removeMessages(0);
            mediaPlayer.stop();
        }
    }
}
