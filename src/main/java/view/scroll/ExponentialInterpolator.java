/*
 * Maps animation progress through a viscous-fluid curve, normalised so that an input of 1 yields 1
 * and 0 yields 0.
 */
package view.scroll;

import android.view.animation.Interpolator;

public class ExponentialInterpolator implements Interpolator {
    private static final float viscousFluidScale = 8.0f;
    // scales viscousFluid(1.0) to 1.0
    public static final float viscousFluidNormalize = 1.0f / viscousFluid(1.0f);
    // account for very small floating-point error
    public static final float viscousFluidOffset = 1.0f - viscousFluid(1.0f) * viscousFluidNormalize;

    /**
     * Controls the viscous fluid effect (how much of it).
     */
    public static float viscousFluid(float x) {
        x *= viscousFluidScale;
        // Input is scaled by 8, so inputs below 0.125 take the first branch and the rest approach
        // 1 exponentially.
        if (x < 1.0f) {
            x -= (1.0f - (float) Math.exp(-x));
        } else {
            x = (1.0f - (float) Math.exp(1.0f - x)) * 0.63212055f + 0.36787945f;
        }
        return x;
    }

    @Override
    public float getInterpolation(float input) {
        float interpolated = viscousFluid(input);
        interpolated *= viscousFluidNormalize;
        // The offset is skipped at zero so that the curve still starts exactly at 0.
        if (interpolated > 0) {
            interpolated += viscousFluidOffset;
        }
        return interpolated;
    }
}
