/*
 * Shows a full-width dialog anchored to the bottom whose root slides up into place when created
 * and slides back down before it closes. Both animations move the root by its own height over 400
 * ms. initView runs from onViewCreated, after binding is set and before the slide-in starts.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.databinding.ViewDataBinding

/**
 * 底部滑出的对话框
 */
abstract class BaseSlideDialog<T : ViewDataBinding>(layoutId: Int) : BaseBindingDialog<T>(layoutId) {

    /**
     * Called from onViewCreated, where binding already holds the inflated layout.
     */
    abstract fun initView()

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidthRatio(): Float {
        return 1f
    }

    /**
     * Slides the sheet back down over 400 ms, then closes the dialog.
     */
    fun dismissWithAnimation(allowStateLoss: Boolean = false) {
        // Y moves from 0 to 1 times the root's own height, so the sheet ends fully below its
        // resting place.
        val hideAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f)
        hideAction.duration = 400
        // Keeps the root at the end position, so it does not jump back before the dismiss happens.
        hideAction.fillAfter = true
        hideAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The dismiss waits for the slide to finish, and allowStateLoss is passed through
                // unchanged.
                dismissDialog(allowStateLoss)
            }
        })
        binding.root.startAnimation(hideAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        val bottomView = binding.root
        // Starts one full height below the resting place and ends at 0, which slides the sheet up.
        val mShowAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f)
        mShowAction.duration = 400
        mShowAction.fillAfter = true
        mShowAction.isFillEnabled = true
        bottomView.startAnimation(mShowAction)
        mShowAction.setAnimationListener(EmptyAnimationListener())
    }

}
