/*
 * Plays audio through the JzvdStd base and shows its state with a play icon, a circular progress
 * ring and a looping Lottie animation. The base reports each state change through an onState
 * callback. Each callback passes a play flag to updatePlayState, which swaps the icon and starts
 * or stops the animation. The normal, completed and error states also reset the ring to 0.
 * onPrepared starts playback itself, and dragging the seek bar either starts playback or only
 * updates the time label.
 */
package com.zaltevio.recognize.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import audioplayer.AudioPlayClickListener
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.zaltevio.recognize.R
import cn.jzvd.JZUtils

class CustomAudioPlayer : JzvdStd {
    companion object {
        const val defaultState = 0
    }

    private var playIcon: AppCompatImageView? = null
    private var progressRing: CircleSeekBar? = null
    var playing = false
        private set
    private var voiceAnimation: LottieAnimationView? = null


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The views are looked up after super.init. The ring's maximum of 100 is the scale used by
     * onProgress, onStateAutoComplete and onProgressChanged.
     */
    override fun init(context: Context) {
        super.init(context)
        playIcon = findViewById(R.id.iv_audio_play)
        progressRing = findViewById(R.id.progress_bar)
        voiceAnimation = findViewById(R.id.animationView)
        progressRing?.setMaxProgress(100)
        playIcon?.setOnClickListener(AudioPlayClickListener(this))
        voiceAnimation?.apply {
            setImageAssetsFolder("voices/")
            setAnimation("voices.json")
            // The animation loops until cancelAnimation stops it.
            repeatCount = LottieDrawable.INFINITE
        }
    }

    override fun onPrepared() {
        // This sets state directly instead of calling super. mediaInterface is then started and onStatePlaying
        // switches the icon to playing.
        state = Jzvd.STATE_PREPARED
        mediaInterface.start()
        onStatePlaying()
    }

    override fun onProgress(bufferingProgress: Int, currentProgress: Long, totalProgress: Long) {
        super.onProgress(bufferingProgress, currentProgress, totalProgress)
        // The ring shows bufferingProgress, not the playback position, against the maximum of 100
        // set in init.
        progressRing?.setProgress(bufferingProgress)
    }

    override fun onStateNormal() {
        super.onStateNormal()
        updatePlayState(false)
        resetProgressAndTime()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        voiceAnimation?.cancelAnimation()
        // The ring is set to 100 here, but resetProgressAndTime below sets it back to 0, so it
        // ends at 0.
        progressRing?.setProgress(100)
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

    /**
     * The base reset runs first, and then the ring is set to 0.
     */
    override fun resetProgressAndTime() {
        super.resetProgressAndTime()
        progressRing?.setProgress(0)
    }

    /**
     * This uses playIcon!!, so it must run only after init has found iv_audio_play. Otherwise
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
            voiceAnimation?.playAnimation()
        } else {
            voiceAnimation?.cancelAnimation()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A click on view id 2131297939 is tracked but not passed to super, so the base never
        // handles it. Every other click goes to super first and is then tracked.
        if (v.id == 2131297939) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        super.onClick(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getLayoutId(): Int = R.layout.layout_jz_audio_player

    override fun dissmissControlView() {
        // 空实现，不执行父类逻辑
    }

    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Only changes made by the user are handled. Progress set from code arrives with fromUser
        // false and is ignored.
        if (fromUser) {
            // 按播放器当前状态处理拖动
            when (state) {
                // In the idle or normal state, a drag starts playback instead of moving the
                // position. States outside both branches are ignored.
                Jzvd.STATE_IDLE, Jzvd.STATE_NORMAL -> startVideo()
                in Jzvd.STATE_PREPARING_PLAYING..Jzvd.STATE_PAUSE -> {
                    // Example: duration 200000 and progress 25 give 50000, which is shown in the
                    // time label. Nothing in this method seeks.
                    val newPosition = duration * progress / 100
                    currentTimeTextView.text = JZUtils.stringForTime(newPosition)
                }
            }
        }
    }
}
