/*
 * Plays video through the JzvdStd base, with a play button and a menu button whose clicks go to
 * VideoPlayerClickListener with indices 0 and 1. Each onState callback from the base passes a play
 * flag to updatePlayState, which swaps the play image and hides the menu during playback. The
 * normal, completed and error states also reset progress and time. onPrepared starts playback
 * itself, and seek-bar drags either start playback or only update the time label.
 */
package com.zaltevio.recognize.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.zaltevio.recognize.R
import cn.jzvd.JZUtils
import app.doodle.VideoPlayerClickListener

class CustomVideoPlayer : JzvdStd {

    companion object {
        const val defaultState = 0
    }

    private var playButton: ImageButton? = null
    private var menuButton: ImageButton? = null
    var playing = false
        private set

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun init(context: Context) {
        super.init(context)
        // Both lookups run after super.init. The play button uses the id iv_audio_play, the same
        // id as the audio player's icon.
        playButton = findViewById(R.id.iv_audio_play)
        menuButton = findViewById(R.id.menu_button)
        playButton?.setOnClickListener(VideoPlayerClickListener(this, 0))
        menuButton?.setOnClickListener(VideoPlayerClickListener(this, 1))
    }

    override fun onPrepared() {
        // This sets state directly without calling super, then starts mediaInterface. onStatePlaying marks the
        // state as playing.
        state = Jzvd.STATE_PREPARED
        mediaInterface.start()
        onStatePlaying()
    }

    override fun onStateNormal() {
        super.onStateNormal()
        updatePlayState(false)
        resetProgressAndTime()
    }

    /**
     * Unlike the audio player, completion has no animation or ring to stop, so it only updates the
     * button state and resets.
     */
    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        updatePlayState(false)
        resetProgressAndTime()
    }

    override fun onStateError() {
        super.onStateError()
        updatePlayState(false)
        resetProgressAndTime()
    }

    override fun onStatePause() {
        super.onStatePause()
        updatePlayState(false)
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        updatePlayState(true)
    }
    override fun onStatePlaying() {
        super.onStatePlaying()
        updatePlayState(true)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Clicks on this one view id are only tracked and skip super, so the base never handles
        // them.
        if (v.id == 2131297939) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        super.onClick(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getLayoutId(): Int = R.layout.layout_jz_video_player

    override fun dissmissControlView() {
        // 空实现，不执行父类逻辑
    }

    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        if (fromUser) {
            // 按播放器当前状态处理拖动
            when (state) {
                Jzvd.STATE_IDLE, Jzvd.STATE_NORMAL -> startVideo()
                in Jzvd.STATE_PREPARING_PLAYING..Jzvd.STATE_PAUSE -> {
                    // Example: duration 90000 and progress 50 give 45000.
                    val newPosition = duration * progress / 100
                    currentTimeTextView.text = JZUtils.stringForTime(newPosition)
                }
            }
        }
    }

    /**
     * The menu button is hidden while playing and shown otherwise. Both !! calls need init to
     * have found iv_audio_play and menu_button.
     */
    fun updatePlayState(b: Boolean) {
        playing = b
        // This reads playing, which was just set from b, so the two always agree.
        if (playing) {
            playButton!!.setImageResource(R.mipmap.ic_video_main_btn_play)
            menuButton!!.visibility = View.GONE
        } else {
            playButton!!.setImageResource(R.mipmap.ic_video_main_btn_play_large)
            menuButton!!.visibility = View.VISIBLE
        }
    }
}
