/*
 * Plays a list of video tips in a dialog, one tip at a time. currentIndex tracks the tip on
 * screen: init shows tip 0, and onNextClick moves it forward until the last tip closes the dialog
 * and runs the given block. For each tip, showItem stops any playing Jzvd video, starts the new
 * one, shows its cover image and fades that cover out, then fills the texts. Title clicks go to
 * ViewClickDispatcher together with onConfirm.
 */
package com.zaltevio.recognize.ui.dialog

import app.ui.click2.ViewClickDispatcher
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import cn.jzvd.Jzvd
import com.zaltevio.album.utils.media.JZMediaSystemAssertFolder
import com.zaltevio.recognize.R
import app.ui.binding.VideoBindingBase
import app.dialog.BaseDialog
import app.ui.dialog.VideoTipsData

class VideoTipDialog(activity : AppCompatActivity, val items: List<VideoTipsData>, onConfirm : ()->Unit): BaseDialog<VideoBindingBase>(
    activity,
    LayoutInflater.from(activity).inflate(R.layout.dialog_video_tip,null),false) {
    var currentIndex = 0

    /**
     * Once the 200 ms delay ends, the cover fades from opaque to clear over 100 ms.
     */
    private val hideAnimator : ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.coverView,"alpha",1F,0F).apply {
            duration = 100
            startDelay = 200
        }
    }

    /**
     * items must not be empty, because showItem(0) reads items[0] here.
     */
    init {
        showItem(currentIndex)
        binding.titleView.setOnClickListener(ViewClickDispatcher(this, onConfirm))
    }

    /**
     * Advances to the next tip, closing the dialog after the last one. currentIndex is pre-incremented: with 3 tips
     * starting at 0, taps one and two show tips 1 and 2, and tap three reaches 3 == size, which dismisses and runs block.
     */
    fun onNextClick(block: () -> Unit, v: View) {
        if (++currentIndex == items.size) {
            dismissDialog()
            block.invoke()
        } else {
            showItem(currentIndex)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onShown() {
        // Stops every Jzvd video once the dialog is shown.
        Jzvd.releaseAllVideos()
    }

    fun showItem(index: Int){
        val tipsItem = items[index]
        // Releasing first means only one tip's video plays. Setting alpha back to 1 and cancelling
        // before start makes each tip begin fully covered, with a fresh fade.
        Jzvd.releaseAllVideos()
        binding.coverView.alpha = 1F
        binding.coverView.setImageResource(tipsItem.cover)
        binding.videoView.setUp(tipsItem.video, "", 0, JZMediaSystemAssertFolder::class.java)
        binding.videoView.startVideo()
        hideAnimator.cancel()
        hideAnimator.start()
        binding.timeView.text = tipsItem.num.toString()
        binding.subtitleView.text = tipsItem.message
        binding.titleView.text = tipsItem.btnText
    }
}
