/*
 * Plays one audio URL at a time through a single MediaPlayer and reports each state change to the
 * callback. For a new URL, togglePlay releases the old player and prepares a fresh one
 * asynchronously, and onPrepared then starts playback. For the current URL, togglePlay pauses or
 * resumes instead. The url and prepared fields decide which branch runs, and stop clears url, so
 * the next togglePlay always builds a new player.
 */
package app.common3

import android.media.MediaPlayer
import com.zaltevio.recognize.utils.PlayState

class AudioPlayer(private val stateListener:(PlayState)->Unit):
    MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener {
    private var player: MediaPlayer? = null
    private var url: String? = null
    private var prepared = false

    /**
     * 音频播放器开始停止
     *
     * @param [url] 网址
     */
    fun togglePlay(url: String) {
        // For the same URL it pauses if playing, and otherwise resumes only once prepared, so a
        // toggle while still loading does nothing.
        if (this.url == url) {
            if (player != null && player!!.isPlaying) {
                player!!.pause()
                stateListener.invoke(PlayState.STATE_PAUSE)
            } else if (prepared) {

                player?.start()
                stateListener.invoke(PlayState.STATE_PLAYING)
            }
        } else {
            stateListener.invoke(PlayState.STATE_LOADING)
            this.url = url

            player?.release()
            prepared = false
            player = MediaPlayer()
            player!!.setOnErrorListener(this)
            player!!.setOnBufferingUpdateListener(this)
            player!!.setOnCompletionListener(this)
            player!!.setOnPreparedListener(this)
            player!!.setDataSource(url)
            player!!.prepareAsync()

        }
    }

    fun stop() {
        url = null
        player?.release()
        stateListener.invoke(PlayState.STATE_COMPLETE)
        player = null
    }

    /**
     * 完成
     *
     * @param [mediaPlayer] 播放器
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        stateListener.invoke(PlayState.STATE_COMPLETE)
    }

    override fun onError(mediaPlayer: MediaPlayer?, i: Int, i1: Int): Boolean {
        // Returning false leaves the error unhandled, so MediaPlayer then also calls onCompletion,
        // giving PAUSE followed by COMPLETE.
        stateListener.invoke(PlayState.STATE_PAUSE)
        return false
    }

    override fun onPrepared(mp: MediaPlayer?) {
        prepared = true
        mp?.start()

        stateListener.invoke(PlayState.STATE_PLAYING)
    }

    override fun onBufferingUpdate(p0: MediaPlayer?, p1: Int) {

    }
}
