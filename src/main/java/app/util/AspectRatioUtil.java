/*
 * Holds common aspect ratio constants, a check of whether a width and height fit a ratio within a
 * 16-pixel tolerance, and a comparator that orders ratios by how close they are to a target ratio.
 */
package app.util;

import android.util.Rational;

import java.util.Comparator;

import app.device.Utils;

public final class AspectRatioUtil {

    public static final Rational FOUR_THREE = new Rational(4, 3);
    public static final Rational THREE_FOUR = new Rational(3, 4);
    public static final Rational SIXTEEN_NINE = new Rational(16, 9);
    public static final Rational NINE_SIXTEEN = new Rational(9, 16);

    /**
     * Scales width by numerator over denominator to get an expected height, then accepts it if it
     * is strictly within 16 of the real height; for example, width 720 with SIXTEEN_NINE gives
     * 16*720/9 = 1280, which matches height 1280.
     */
    public static boolean isAspectRatioMatch(int width, int height, Rational rational) {
        Utils.checkArgument(height % 16 == 0);
        double sensorAspectRatio = (double) (rational.getNumerator() * width) / rational.getDenominator();
        // Math.max keeps the lower bound at zero when height is below 16.
        return sensorAspectRatio > Math.max(0, height - 16)
                && sensorAspectRatio < height + 16;
    }

    /**
     * Equal ratios compare as 0; otherwise the ratio whose float value is nearer targetRatio sorts
     * first, and signum turns the float gap into -1, 0 or 1.
     */
    public static final class AspectRatioComparator implements Comparator<Rational> {
        public Rational targetRatio;

        public AspectRatioComparator(Rational targetRatio) {
            this.targetRatio = targetRatio;
        }

        @Override
        public int compare(final Rational lhs, final Rational rhs) {
            final int result;
            if (lhs.equals(rhs)) {
                result = 0;
            } else {
                final Float l = Math.abs(lhs.floatValue() - targetRatio.floatValue());
                final Float r = Math.abs(rhs.floatValue() - targetRatio.floatValue());
                result = (int) Math.signum(l - r);
            }
            return result;
        }
    }
}
