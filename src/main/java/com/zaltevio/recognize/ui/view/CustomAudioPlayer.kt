package com.zaltevio.recognize.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import audioplayer.AudioPlayClickListener
import cn.jzvd.JzvdStd
import com.airbnb.lottie.LottieAnimationView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.zaltevio.recognize.R
import util.TimeUtils

class CustomAudioPlayer : JzvdStd {
    companion object {
        const val defaultState = 0
    }

    private var playIcon: AppCompatImageView? = null
    private var progressBar: CircleSeekBar? = null
    private var playing = false
    private var voiceAnimation: LottieAnimationView? = null


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun OooO0oO(context: Context) {
        super.OooO0oO(context)
        playIcon = findViewById(R.id.iv_audio_play)
        progressBar = findViewById(R.id.progress_bar)
        voiceAnimation = findViewById(R.id.animationView)
        progressBar?.setMaxProgress(100)
        playIcon?.setOnClickListener(AudioPlayClickListener(this))
        voiceAnimation?.apply {
            setImageAssetsFolder("voices/")
            setAnimation("voices.json")
            // A value of -1 loops the animation until OooO0OO stops it.
            repeatCount = -1
        }
    }

    override fun OooOO0O() {
        // This sets OooO0oO directly instead of calling super. OooOO0O is then started and OooOOo0
        // switches the icon to playing.
        OooO0oO = 4
        OooOO0O.start()
        OooOOo0()
    }

    override fun OooOO0o(bufferingProgress: Int, currentProgress: Long, totalProgress: Long) {
        super.OooOO0o(bufferingProgress, currentProgress, totalProgress)
        // The ring shows bufferingProgress, not the playback position, against the maximum of 100
        // set in OooO0oO.
        progressBar?.setProgress(bufferingProgress)
    }

    override fun OooOOO() {
        super.OooOOO()
        updatePlayState(false)
        OooOo()
    }

    override fun OooOOO0() {
        super.OooOOO0()
        voiceAnimation?.OooO0OO()
        progressBar?.setProgress(100)
        updatePlayState(false)
        OooOo()
    }

    override fun OooOOOO() {
        super.OooOOOO()
        updatePlayState(false)
        OooOo()
    }

    override fun OooOOOo() {
        super.OooOOOo()
        updatePlayState(false)
    }

    override fun OooOOo() {
        super.OooOOo()
        updatePlayState(true)
    }

    override fun OooOOo0() {
        super.OooOOo0()
        updatePlayState(true)
    }

    override fun OooOo() {
        super.OooOo()
        progressBar?.setProgress(0)
    }

    /**
     * This uses playIcon!!, so it must run only after OooO0oO has found iv_audio_play. Otherwise
     * it throws.
     */
    fun updatePlayState(play: Boolean) {
        playing = play
        if (play) {
            playIcon!!.setImageResource(R.mipmap.ic_video_play_pause)
        } else {
            playIcon!!.setImageResource(R.mipmap.ic_video_play)
        }
        if (play) {
            voiceAnimation?.OooO()
        } else {
            voiceAnimation?.OooO0OO()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A click on this id is tracked but never reaches super.onClick.
        if (v.id == 2131297939) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        super.onClick(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getLayoutId(): Int = R.layout.layout_jz_audio_player

    override fun OooO0OO() {
        // 空实现，不执行父类逻辑
    }

    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Only drags by the user are handled. Calls to setProgress from code are ignored here.
        if (fromUser) {
            // 按播放器当前状态处理拖动
            when (OooO0oO) {
                -1, 0 -> Oooo0()
                in 3..6 -> {
                    // Multiplying before dividing keeps integer precision. For example, duration
                    // 180000 and progress 30 give 54000. Only the time label changes here, and no
                    // seek happens.
                    val newPosition = duration * progress / 100
                    OooOOo0.text = TimeUtils.formatTime(newPosition)
                }
            }
        }
    }
}
