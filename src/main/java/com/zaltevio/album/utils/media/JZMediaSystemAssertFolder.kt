/*
 * Plays a video packaged in the app's assets through the JZ player. prepare clears any earlier
 * player and thread, then builds a MediaPlayer on a new media thread. The player reads the asset
 * through its file descriptor, and reports back through this object's listener callbacks.
 */
package com.zaltevio.album.utils.media

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.Surface
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * JZMediaSystem whose url names a file in the app's assets folder: the player reads it from the
 * asset's file descriptor instead of a path or network address.
 */
class JZMediaSystemAssertFolder(jzvd: Jzvd) : JZMediaSystem(jzvd) {
    override fun prepare() {
        // Runs first so the earlier thread and player are let go before the fields below are
        // overwritten.
        release()
        mMediaHandlerThread = HandlerThread("JZVD")
        mMediaHandlerThread.start()
        mMediaHandler = Handler(mMediaHandlerThread.looper)
        handler = Handler(Looper.getMainLooper())
        // Player setup happens on the media thread, and any exception is printed and swallowed, so
        // prepare itself never throws.
        mMediaHandler.post {
            try {
                val player = MediaPlayer()
                mediaPlayer = player
                player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                player.isLooping = jzvd.jzDataSource.looping
                player.setOnPreparedListener(this)
                player.setOnCompletionListener(this)
                player.setOnBufferingUpdateListener(this)
                player.setScreenOnWhilePlaying(true)
                player.setOnSeekCompleteListener(this)
                player.setOnErrorListener(this)
                player.setOnInfoListener(this)
                player.setOnVideoSizeChangedListener(this)
                // The url is taken as an asset name. The offset and length are needed because the
                // descriptor can point into the package file rather than a file of its own. use
                // closes the descriptor once the source is set.
                jzvd.context.assets.openFd(jzvd.jzDataSource.currentUrl.toString()).use {
                    player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
                player.prepareAsync()
                // Reattaches a surface kept from earlier, if any.
                SAVED_SURFACE?.let { player.setSurface(Surface(it)) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
