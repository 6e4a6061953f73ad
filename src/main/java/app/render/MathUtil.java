package app.render;

/**
 * Small geometry helpers.
 */
public final class MathUtil {

    private MathUtil() {
    }

    /**
     * Cross product of two edge vectors from a common origin, given as the first vector's y pair
     * (ay, originY), the second vector's x offset (bx) and the product of the first vector's x
     * offset with the second vector's y offset: product - (ay - originY) * bx. Polygon centroid
     * sums use it as twice the signed area of a triangle fan slice.
     */
    public static float crossProduct(float ay, float originY, float bx, float product) {
        return product - (ay - originY) * bx;
    }
}
