/*
 * An Animation.AnimationListener whose three callbacks all do nothing, for callers that need a
 * listener.
 */
package app.dialog

import android.view.animation.Animation

class EmptyAnimationListener : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {

    }
}
