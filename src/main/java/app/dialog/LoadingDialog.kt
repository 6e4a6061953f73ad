/*
 * Shows a loading dialog that plays a looping Lottie animation from R.raw.corver, with its images
 * read from "loading/". init sets up the view once. showCenter restarts playback from the
 * beginning, and onShown stops it.
 */
package app.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import app.binding.base.LottieBaseBinding
import com.zaltevio.frame.R

class LoadingDialog(context: Context) : BaseDialog<LottieBaseBinding>(
    context, LayoutInflater.from(context).inflate(R.layout.better_dialog_loading, null), false
) {

    init {
        // Composition caching is turned off for this view.
        binding!!.lottieView.setCacheComposition(false)
        binding!!.lottieView.cancelAnimation()
        binding!!.lottieView.imageAssetsFolder = "loading/"
        binding!!.lottieView.setAnimation(R.raw.corver)
        binding!!.lottieView.repeatCount = ValueAnimator.INFINITE
    }

    override fun onShown() {
        binding!!.lottieView.cancelAnimation()
    }

    override fun showCenter() {
        super.showCenter()

        // A running animation is cancelled first, so playAnimation always starts again from a
        // stopped state.
        if (binding!!.lottieView.isAnimating) {
            binding!!.lottieView.cancelAnimation()
        }
        binding!!.lottieView.playAnimation()

    }
}
