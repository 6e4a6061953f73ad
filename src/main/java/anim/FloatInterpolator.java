package anim;

/**
 * 浮点数插值器：在插值基类框架上扩展单值插值支持。
 *
 * 继承 Interpolator2 基类，通过重写 update() 方法判断两值是否不同，
 * 同时复用基类的 applyInterpolator() 缓动处理。
 *
 * 插值逻辑：
 * 1. setStart/setEnd 设置起点值和终点值
 * 2. update() 计算两值的差值，判断是否有有效变化
 * 3. applyInterpolator() 根据插值类型计算 value
 * 4. getCurrentValue() 根据 value 计算当前值：
 *    currentValue = startValue + (endValue - startValue) * value
 */
public class FloatInterpolator extends Interpolator2 {
    /** 起点和终点数值 */
    public float endValue;
    public float startValue;

    /**
     * 构造函数，初始化插值器为默认状态。
     */
    public FloatInterpolator() {
        this.reset();
    }

    /**
     * 检查两值间是否有显著差异。
     *
     * 如果 |endValue - startValue| > 0.0001，则认为有效变化，动画需要执行。
     */
    @Override
    public void update() {
        // Cleared first, so a missing start or end reports no change.
        this.finished = false;
        if (this.hasStart && this.hasEnd) {
            // Example: 1.0 to 1.00005 counts as unchanged.
            float delta = Math.abs(this.endValue - this.startValue);
            if ((double)delta > 1.0E-4) {
                this.finished = true;
            }
        }
        this.updated = true;
    }

    @Override
    public void reset() {
        super.reset();
        this.startValue = 0.0f;
        this.endValue = 0.0f;
    }

    /**
     * 获取当前动画值。
     * 公式：currentValue = startValue + (endValue - startValue) * value
     *
     * 例如，若 startValue=5, endValue=10, value=0.5，则：
     * currentValue = 5 + (10-5)*0.5 = 7.5
     */
    public float getCurrentValue() {
        // value can pass 1 for overshoot. Example: 5 to 10 with value 1.13 gives about 10.66.
        return this.startValue + (this.endValue - this.startValue) * this.value;
    }

    public void setStart(float start) {
        this.startValue = start;
        this.hasStart = true;
        // Clearing updated forces isFinished() to compare the values again.
        this.updated = false;
    }

    public void setEnd(float end) {
        this.endValue = end;
        this.hasEnd = true;
        this.updated = false;
    }
}
