package app.common3

import android.animation.Animator
import android.view.View

/**
 * 动画监听器，用于在动画结束后将View的alpha值设为0，使视图完全透明
 * Animation listener used to set the view's alpha to 0 after animation completes,
 * making the view completely transparent
 * @param view 需要隐藏的视图
 */
class AlphaHideListener(val view: View) : Animator.AnimatorListener {
  override fun onAnimationStart(animator: Animator) {
  }

  /**
   * Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation still
   * leaves the view transparent.
   */
  override fun onAnimationEnd(animator: Animator) {
    view.alpha = 0f
  }

  override fun onAnimationCancel(animator: Animator) {
  }

  override fun onAnimationRepeat(animator: Animator) {
  }
}
