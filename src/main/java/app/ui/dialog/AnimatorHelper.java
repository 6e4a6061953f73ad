/*
 * Configures an ObjectAnimator with duration, repeat count, a decelerating interpolator and start
 * delay, then starts it immediately.
 */
package app.ui.dialog;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

public final class AnimatorHelper {
    public static void startAnimator(ObjectAnimator objectAnimator, String name, long duration, int repeatCount, long startDelay) {
        // name only labels the null-check failure; a null animator throws before any setting is
        // applied.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(objectAnimator, name);
        objectAnimator.setDuration(duration);
        objectAnimator.setRepeatCount(repeatCount);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setStartDelay(startDelay);
        objectAnimator.start();
    }
}
