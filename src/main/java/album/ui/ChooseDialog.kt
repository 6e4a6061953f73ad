/*
 * Shows a dialog built from dialog_album whose Lottie view loops the choose.json animation
 * forever, and routes taps on the confirm text through a ClickDispatcher bound to this dialog.
 */
package album.ui

import ui2.ClickDispatcher
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import app.binding2.LottieHintBindingBase
import app.dialog.BaseDialog
import com.zaltevio.album.R

class ChooseDialog(context: Context) :
    BaseDialog<LottieHintBindingBase>(context,LayoutInflater.from(context).inflate(R.layout.dialog_album,null),true) {

    init {
        binding.apply {
            lottieView.apply {
                // Set before the animation is loaded so that its image assets resolve from the
                // choose/ folder.
                setImageAssetsFolder("choose/")
                setAnimation("choose.json")
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
            sureText.setOnClickListener(ClickDispatcher(this@ChooseDialog))
        }
    }
}
