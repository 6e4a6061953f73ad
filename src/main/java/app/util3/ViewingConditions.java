/*
 * Holds the viewing-environment parameters of the CAM16 colour model that later colour conversions
 * read. The static initializer derives DEFAULT from ColorMath's white point and XYZ-to-CAM16 RGB
 * matrix. The constructor only stores the values.
 */
package app.util3;

public final class ViewingConditions {
  public static final ViewingConditions DEFAULT;
  public final float aw;
  public final float c;
  public final float fl;
  public final float flRoot;
  public final float n;
  public final float nbb;
  public final float nc;
  public final float ncb;
  public final float[] rgbD;
  public final float z;

  // Precomputed conditions for a background of L* 50.
  static {
    float[] whitePoint = ColorMath.WHITE_POINT;
    // Adapting luminance La is 200/π times Y(L* 50) / 100; 63.66197723675813 is 200/π.
    float lInfinity = (float) ((((double) ColorMath.yFromLstar(50.0f)) * 63.66197723675813d) / 100.0d);
    float[][] matrix = ColorMath.XYZ_TO_CAM16RGB;
    // The white point is converted into cone-like RGB, one matrix row per channel.
    float rW = (whitePoint[0] * matrix[0][0]) + (whitePoint[1] * matrix[0][1]) + (whitePoint[2] * matrix[0][2]);
    float gW = (whitePoint[0] * matrix[1][0]) + (whitePoint[1] * matrix[1][1]) + (whitePoint[2] * matrix[1][2]);
    float bW = (whitePoint[0] * matrix[2][0]) + (whitePoint[1] * matrix[2][1]) + (whitePoint[2] * matrix[2][2]);
    // 0.69 is the average-surround c, matching the nc of 1.0 passed to the constructor.
    float c = 0.69f;
    if (1.0f < 0.9d) {
      c = 0.655f;
    }
    // Degree of adaptation D = F·(1 − e^((−La − 42)/92)/3.6) with F = 1, because 0.2777778 is
    // 1/3.6. D is then clamped to the range 0 to 1.
    float d = (1.0f - (((float) Math.exp((double) (((-lInfinity) - 42.0f) / 92.0f))) * 0.2777778f)) * 1.0f;
    if (((double) d) > 1.0d) {
      d = 1.0f;
    } else if (((double) d) < 0.0d) {
      d = 0.0f;
    }
    // Each channel blends full adaptation (100 / white response) with none (1) by D: D·100/rW + 1
    // − D.
    float[] rgbD = {(100.0f / rW * d) + 1.0f + (-d), (100.0f / gW * d) + 1.0f + (-d), (100.0f / bW * d) + 1.0f + (-d)};
    float k = 1.0f / ((5.0f * lInfinity) + 1.0f);
    float k4 = k * k * k * k;
    float oneMinusK4 = 1.0f - k4;
    // FL, the luminance-level adaptation factor, is k⁴·La + 0.1·(1 − k⁴)²·∛(5·La).
    float fl = (k4 * lInfinity) + (0.1f * oneMinusK4 * oneMinusK4 * ((float) Math.cbrt(lInfinity * 5.0d)));
    // n is the background's relative luminance, Yb / Yw. z = 1.48 + √n, and nbb = 0.725 / n^0.2 is
    // reused as ncb.
    float n = ColorMath.yFromLstar(50.0f) / whitePoint[1];
    float z = 1.48f + ((float) Math.sqrt((double) n));
    float nbb = 0.725f / ((float) Math.pow((double) n, 0.2d));
    // The adapted white responses are raised to 0.42, then compressed by 400x/(x + 27.13).
    float rgbAFactors[] = {(float) Math.pow(((double) ((rgbD[0] * fl) * rW)) / 100.0d, 0.42d), (float) Math.pow(((double) ((rgbD[1] * fl) * gW)) / 100.0d, 0.42d), (float) Math.pow(((double) ((rgbD[2] * fl) * bW)) / 100.0d, 0.42d)};
    float rgbA[] = {(rgbAFactors[0] * 400.0f) / (rgbAFactors[0] + 27.13f), (rgbAFactors[1] * 400.0f) / (rgbAFactors[1] + 27.13f), (rgbAFactors[2] * 400.0f) / (rgbAFactors[2] + 27.13f)};
    // aw = (2R + G + 0.05B)·nbb is the achromatic response of white; flRoot is FL^0.25.
    DEFAULT = new ViewingConditions(n, (((2.0f * rgbA[0]) + rgbA[1]) + (0.05f * rgbA[2])) * nbb, nbb, nbb, c, 1.0f, rgbD, fl, (float) Math.pow((double) fl, 0.25d), z);
  }

  public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
    this.n = n;
    this.aw = aw;
    this.nbb = nbb;
    this.ncb = ncb;
    this.c = c;
    this.nc = nc;
    this.rgbD = rgbD;
    this.fl = fl;
    this.flRoot = flRoot;
    this.z = z;
  }
}
