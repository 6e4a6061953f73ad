package anim;

/**
 * 二维点插值器：在插值基类框架上扩展二维坐标插值支持。
 *
 * 继承 Interpolator2 基类，通过重写 update() 方法判断两点是否不同，
 * 同时复用基类的 applyInterpolator() 缓动处理。
 * PanAnimation 和 FlingAnimation 都使用此插值器。
 *
 * 插值逻辑：
 * 1. setStart/setEnd 提供起点(startX, startY)和终点(endX, endY)
 * 2. update() 检查两点之间是否存在有效距离
 * 3. applyInterpolator() 根据插值类型计算 value
 * 4. 当前位置 = start + (end - start) * value
 */
public class PointInterpolator extends Interpolator2 {
    /**
     * 二维坐标的起点和终点。
     */
    public double endX;
    public double startX;
    public double startY;
    public double endY;

    public PointInterpolator() {
        this.reset();
    }

    /**
     * 计算二维点的插值状态。
     *
     * 如果 |distX| > 0.0001 或 |distY| > 0.0001，则两点不同，动画需要执行。
     */
    @Override
    public void update() {
        // Cleared first, so a missing start or end reports no movement.
        this.finished = false;
        if (this.hasStart && this.hasEnd) {
            double distX = this.endX - this.startX;
            double distY = this.endY - this.startY;
            // Either axis moving more than 1e-4 is enough. Example: (0,0) to (0,0.00005) counts as
            // no movement.
            if (Math.abs(distX) > 1.0E-4 || Math.abs(distY) > 1.0E-4) {
                this.finished = true;
            }
        }
        this.updated = true;
    }

    @Override
    public void reset() {
        super.reset();
        this.startY = this.startX = 0.0;
        this.endY = this.endX = 0.0;
    }

    public void setStart(double x, double y) {
        this.startX = x;
        this.startY = y;
        this.hasStart = true;
        // Clearing updated forces isFinished() to compare the points again.
        this.updated = false;
    }

    public void setEnd(double x, double y) {
        this.endX = x;
        this.endY = y;
        this.hasEnd = true;
        // Clearing updated forces isFinished() to compare the points again.
        this.updated = false;
    }
}
