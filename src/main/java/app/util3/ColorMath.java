package app.util3;

/**
 * Colour-science constants and conversions that ViewingConditions reads: the D65 white point,
 * the CAM16 XYZ-to-cone matrix and the CIE L* to relative luminance Y conversion.
 */
public final class ColorMath {

    /** D65 white point, Y = 100. */
    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};

    /** CAM16: XYZ to sharpened cone responses. */
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    private ColorMath() {
    }

    /** Relative luminance Y (0..100) of a CIE L* value. */
    public static float yFromLstar(float lstar) {
        float ke = 8.0f;
        if (lstar > ke) {
            return (float) Math.pow((lstar + 16.0) / 116.0, 3.0) * 100.0f;
        } else {
            return lstar / (24389.0f / 27.0f) * 100.0f;
        }
    }
}
