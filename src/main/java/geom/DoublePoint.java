/*
 * Holds a mutable pair of double coordinates, with instances recycled through a shared
 * synchronized pool of 32 slots. obtain and obtainAt take a pooled instance when one exists and
 * allocate otherwise. Either way they overwrite the coordinates, so earlier values never carry
 * over.
 */
package geom;

import androidx.core.util.Pools.SynchronizedPool;

/**
 * 双精度浮点点类，用于高精度坐标计算
 *
 * 使用对象池（POOL，容量32）复用实例，通过 obtain() / obtainAt() 获取实例。
 */
public class DoublePoint {

    /**
     * 对象池，容量32，避免频繁创建对象
     */
    public static final SynchronizedPool<DoublePoint> POOL = new SynchronizedPool<>(32);

    /** X坐标 */
    public double x;

    /** Y坐标 */
    public double y;

    public DoublePoint() {
    }

    /**
     * 从对象池获取一个新的空白DoublePoint实例，坐标默认为(0, 0)
     */
    public static DoublePoint obtain() {
        DoublePoint p = POOL.acquire();
        // acquire returns null when the pool is empty, so a fresh instance is built.
        if (p == null) {
            p = new DoublePoint();
        } else {
            p.x = 0;
            p.y = 0;
        }
        return p;
    }

    /**
     * 从对象池获取一个DoublePoint实例并设置坐标
     */
    public static DoublePoint obtainAt(double x, double y) {
        DoublePoint p = POOL.acquire();
        if (p == null) {
            p = new DoublePoint(x, y);
        } else {
            p.x = x;
            p.y = y;
        }
        return p;
    }

    // ========== 重写 equals() 方法，浮点坐标比较 ==========

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DoublePoint)) return false;
        DoublePoint other = (DoublePoint) o;
        // Comparing bit patterns makes NaN equal NaN and makes 0.0 differ from -0.0, which stays
        // consistent with hashCode.
        return Double.doubleToLongBits(this.x) == Double.doubleToLongBits(other.x)
                && Double.doubleToLongBits(this.y) == Double.doubleToLongBits(other.y);
    }

    @Override
    public int hashCode() {
        long bx = Double.doubleToLongBits(x);
        long by = Double.doubleToLongBits(y);
        // Each 64-bit pattern is folded to 32 bits and the two are combined with 31, the same
        // scheme as Double.hashCode; (0,0) hashes to 0.
        int result = (int) (bx ^ (bx >>> 32));
        result = 31 * result + (int) (by ^ (by >>> 32));
        return result;
    }

    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
