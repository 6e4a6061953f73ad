/*
 * Linear interpolation helper under the name app.device.Utils calls (animation.Interpolation).
 */
package animation;

public final class Interpolation {
    private Interpolation() {
    }

    /** base + fraction * (end - start); called as (end, start, fraction, start) for a plain lerp. */
    public static float interpolate(float end, float base, float fraction, float start) {
        return base + fraction * (end - start);
    }
}
