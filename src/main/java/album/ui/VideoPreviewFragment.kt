/*
 * Plays one video passed in the fragment arguments with a Jzvd player, showing its path as the
 * title along with a poster frame loaded by Glide. Playback starts right after setup, and all
 * players are released when the fragment pauses.
 */
package album.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.zaltevio.album.R
import com.zaltevio.album.bean.MediaItem
import app.binding2.VideoBindingBase
import app.fragment.BindingFragment

class VideoPreviewFragment : BindingFragment<ViewDataBinding>() {
    private var mediaItem: MediaItem? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_preview
    }

    override fun initView(binding: ViewDataBinding) {
        val dataBinding = binding as VideoBindingBase
        // With no mediaItem argument, the player is left unset.
        mediaItem?.let {
            dataBinding.titleText.text = it.path
            dataBinding.clickListener = this
            Glide.with(dataBinding.videoPlayer.posterImageView)
                .load(it.path)
                .centerCrop()
                .into(dataBinding.videoPlayer.posterImageView)
            dataBinding.videoPlayer.setUp(
                it.path, "",
                Jzvd.SCREEN_NORMAL, JZMediaSystem::class.java
            )
            // Clicking the start button in code begins playback without any user input.
            dataBinding.videoPlayer.startButton.performClick()
        }
    }

    override fun isFullScreen(): Boolean {
        if (Jzvd.backPress()) {
            return true
        }
        return false
    }

    override fun handleArguments(arguments: Bundle) {
        mediaItem = arguments.getParcelable("mediaItem")
    }

    override fun onPause() {
        super.onPause()
        // Releasing here stops playback once the screen leaves the foreground, so no player keeps
        // running behind another screen.
        Jzvd.releaseAllVideos()
    }

    override fun onViewClick(v: View) {
        val binding: VideoBindingBase = binding as VideoBindingBase
        // Only the image view closes the screen; other clicks routed here are ignored.
        if (v == binding.imageView) {
            baseActivity.finish()
        }
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }
}
