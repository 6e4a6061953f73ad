/*
 * Advances the shared state between animation cycles. On each repeat it stores the current trims
 * and stroke angle as the new starting values and moves to the next color. It then either finishes
 * a restart or steps the rotation counter.
 */
package app.animation;

import android.view.animation.Animation;

public class ProgressAnimationListener implements Animation.AnimationListener {

    public final CircularProgressDrawable drawable;
    public final CircularProgressDrawable.State state;

    public ProgressAnimationListener(CircularProgressDrawable drawable, CircularProgressDrawable.State state) {
        this.drawable = drawable;
        this.state = state;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        drawable.rotation = 0f;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        CircularProgressDrawable.State state = this.state;
        state.startTrim = state.currentStartTrim;
        state.previousEndTrim = state.currentEndTrim;
        state.strokeAngle = state.currentStrokeAngle;
        // The index wraps around: with three colors, index 2 goes back to 0.
        state.setColorIndex((state.colorIndex + 1) % state.colors.length);
        state.currentStartTrim = state.currentEndTrim;

        if (drawable.restarting) {
            drawable.restarting = false;
            animation.setDuration(1332L);
            drawable.setAnimating(false);
        } else {
            // The counter cycles from 0 to 4, which matches the five 216-wide slots the animation
            // uses for its rotation offset.
            drawable.rotation = (drawable.rotation + 1) % 5f;
        }
    }
}
