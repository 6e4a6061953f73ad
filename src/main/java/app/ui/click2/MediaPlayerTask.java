/*
 * Hands a MediaPlayer and its HandlerThread to one of two static methods, picked by type. Type 0
 * goes to JZMediaSystem.OooO0OO and any other value to JZMediaSystemAssertFolder.releasePlayer.
 * Nothing happens until some caller invokes run, and the work runs on whichever thread does so.
 */
package app.ui.click2;

import android.media.MediaPlayer;
import android.os.HandlerThread;

import cn.jzvd.JZMediaSystem;

import com.zaltevio.album.utils.media.JZMediaSystemAssertFolder;

public final class MediaPlayerTask implements Runnable {

    public final int type;

    public final HandlerThread handlerThread;

    public final android.media.MediaPlayer mediaPlayer;

    public MediaPlayerTask(android.media.MediaPlayer mediaPlayer, HandlerThread handlerThread, int type) {
        this.type = type;
        this.mediaPlayer = mediaPlayer;
        this.handlerThread = handlerThread;
    }


    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                JZMediaSystem.OooO0OO(this.mediaPlayer, this.handlerThread);
                return;
            default:
                JZMediaSystemAssertFolder.releasePlayer(this.mediaPlayer, this.handlerThread);
                return;
        }
    }
}
