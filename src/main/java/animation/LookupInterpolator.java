/*
 * Maps an input in 0..1 to an output by linear interpolation between evenly spaced samples,
 * returning exactly 0 or 1 at and beyond either end.
 */
package animation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator
        implements Interpolator {

    public final float[] samples;
    public final float stepSize;



    /**
     * Needs at least two samples so that stepSize is finite and position stays at 0 or above.
     */
    public LookupInterpolator(float[] samples) {
        this.samples = samples;
        stepSize = 1f / (samples.length - 1);
    }



    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        } else if (input <= 0f) {
            return 0f;
        }

        // With 5 samples, input 0.6 gives position 2 and quantity 0.4; the min keeps position + 1
        // inside the array.
        int position = Math.min((int) (input * (samples.length - 1)), samples.length - 2);
        float quantity = (input - position * stepSize) / stepSize;
        float lowValue = samples[position];
        float highValue = samples[position + 1];
        return (highValue - lowValue) * quantity + lowValue;
    }

}
