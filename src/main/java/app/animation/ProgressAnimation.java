/*
 * Drives one cycle of a circular progress arc, writing trim, stroke-angle and rotation values into
 * a state object it shares with the listener, which stores them as the next cycle's starting
 * values. Normally the first half of the cycle moves the start trim and the second half moves the
 * end trim. While the drawable is restarting, a separate branch eases the arc toward a settle
 * point instead.
 */
package app.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import animation.LookupInterpolator;

public class ProgressAnimation extends Animation {
    public final CircularProgressDrawable drawable;
    public final CircularProgressDrawable.State state;

    public ProgressAnimation(CircularProgressDrawable drawable, CircularProgressDrawable.State state) {
        this.drawable = drawable;
        this.state = state;
    }


    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (drawable.restarting) {
            CircularProgressDrawable.State state = this.state;
            drawable.updateState(interpolatedTime, state);
            // This is the next whole step of 0.8 above the current angle. An angle of 1.0 gives
            // floor(1.25) + 1 = 2, so at time 0.5 the angle has reached 1.5.
            float groupColorNumber = (float) (Math.floor(state.strokeAngle / 0.8f) + 1);
            final float minProgressArc = (float) Math.toRadians(state.totalRotation / (state.ringSize * Math.PI * 2));
            // The start moves toward the fixed end minus a small gap, so the arc closes while its
            // end stays put.
            float startTrimWithoutEndJump = state.startTrim + ((state.previousEndTrim -
                    minProgressArc -
                    state.startTrim) * interpolatedTime);
            drawable.setTrim(startTrimWithoutEndJump, state.previousEndTrim);
            drawable.setStrokeAngle(state.strokeAngle + ((groupColorNumber
                    - state.strokeAngle) * interpolatedTime));
            return;
        }

        CircularProgressDrawable.State state = this.state;
        final float shrinkArc = (float) Math.toRadians(state.totalRotation / (state.ringSize * Math.PI * 2));

        // These are read before updateState, so the math below uses the values this cycle began
        // with.
        final float prevEndTrim = state.previousEndTrim;
        final float prevStartTrim = state.startTrim;
        final float prevStrokeAngle = state.strokeAngle;

        drawable.updateState(interpolatedTime, state);

        if (interpolatedTime <= 0.5f) {
            // Grow the start of the progress arc from its starting
            // position to the minimum arc size.
            final float standardX = (interpolatedTime / (0.5f));
            final float minArc = (0.8f - shrinkArc);
            final float startTrim = prevStartTrim + (minArc * ((LookupInterpolator) CircularProgressDrawable.interpolator)
                    .getInterpolation(standardX));
            state.currentStartTrim = startTrim;
        }
        if (interpolatedTime > 0.5f) {
            // Shrink the end of the progress arc from its starting
            // position to the minimum arc size.
            final float standardX = (interpolatedTime - (0.5f)) / (0.5f);
            final float minArc = (0.8f - shrinkArc);
            final float endTrim = prevEndTrim + (minArc * ((LookupInterpolator) CircularProgressDrawable.interpolator)
                    .getInterpolation(standardX));
            state.currentEndTrim = endTrim;
        }

        final float shrinkRotation = 0.25f * interpolatedTime;
        drawable.setStrokeAngle(prevStrokeAngle + shrinkRotation);

        // Each of the five rotation steps spans 1080 / 5 = 216. So rotation 2 at time 1 gives 432
        // + 216 = 648, the same offset that rotation 3 starts from.
        drawable.rotationOffset = ((drawable.rotation / 5f) * 1080f)
                + (interpolatedTime * 216f);
        drawable.invalidateSelf();
    }
}
