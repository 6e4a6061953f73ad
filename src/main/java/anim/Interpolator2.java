package anim;

/**
 * 插值器基类：根据动画进度计算缓动后的值。
 *
 * applyInterpolator() 根据 interpolatorType 选择缓动函数：
 *    - 0: 线性
 *    - 1: 加速
 *    - 2: 减速
 *    - 3: 余弦缓入缓出
 *    - 4: 弹跳
 *    - 5: 过冲
 *    - 6: 锯齿
 *    - 其他: 结果为 0
 * 结果存储在 value 字段。
 *
 * 子类需要实现：update() - 判断起点与终点之间是否存在有效差值
 */
public abstract class Interpolator2 {
    /**
     * 缓动后的进度值，由 applyInterpolator() 写入。
     */
    public float value;

    /**
     * 标记是否已执行过 update()。
     * 在 setStart/setEnd 中设置为 false，表示输入值已改变，需要重新计算。
     */
    public boolean updated = false;

    /**
     * 起点与终点存在有效差值时为 true，由 update() 设置。
     */
    public boolean finished = false;

    /**
     * 插值类型标识，决定使用哪种缓动函数：
     * 0=线性, 1=加速, 2=减速, 3=余弦, 4=弹跳, 5=过冲, 6=锯齿
     */
    public int interpolatorType = 0;

    /**
     * 缓动强度系数，用于加速/减速类型的指数，默认值 1.0。
     */
    public float interpolatorFactor = 1.0f;

    /**
     * 标记插值的起点和终点是否已设置。
     * 只有当这两个标志都为 true 时，update() 才会比较两点。
     */
    public boolean hasStart;
    public boolean hasEnd;

    public Interpolator2() {
        this.updated = false;
        this.finished = false;
        this.hasStart = false;
        this.hasEnd = false;
    }

    /**
     * 返回起点与终点是否存在有效差值。
     * 如果还未计算（updated=false），先执行 update()。
     */
    public boolean isFinished() {
        if (!this.updated) {
            this.update();
        }
        // Setting a start or end clears updated, so the comparison reruns on the next call.
        return this.updated && this.finished;
    }

    /**
     * 重置插值器到初始状态，清空所有配置。
     */
    public void reset() {
        // value is not cleared and keeps its last computed result.
        this.interpolatorType = 0;
        this.interpolatorFactor = 1.0f;
        this.updated = false;
        this.finished = false;
        this.hasStart = false;
        this.hasEnd = false;
    }

    /**
     * 应用缓动函数：根据 interpolatorType 将线性进度转换为缓动曲线，结果存储在 value 字段。
     *
     * 0. 线性：result = input
     * 1. 加速：result = input^(2 * factor)
     * 2. 减速：factor=1.0 时 result = 1 - (1-input)^2，否则 result = 1 - (1-input)^(2 * factor)
     * 3. 余弦：result = cos(pi * (input + 1)) / 2 + 0.5
     * 4. 弹跳：输入乘以 1.1226 后分四段计算 8 * x^2 加偏移
     * 5. 过冲：t = input - 1，result = t^2 * (3t + 2) + 1，中途超过 1 后回到 1
     * 6. 锯齿：将 [0,1] 区间分为4段往复变化，区间外为 0
     * 其他类型结果为 0。
     */
    public void applyInterpolator(float input) {
        // input is not clamped here. Apart from type 6, inputs outside 0..1 follow the formula
        // unchanged.
        float result;
        switch (this.interpolatorType) {
            case 1: //加速
                // Factor 1 gives input^2, so 0.5 becomes 0.25. Factor 0.5 makes it linear.
                result = (float) Math.pow((double)input, (double)(2.0f * this.interpolatorFactor));
                break;
            case 2: //减速
                // Fast path for the default factor, equal to the pow form with exponent 2.
                // Example: 0.5 becomes 0.75.
                if (this.interpolatorFactor == 1.0f) {
                    result = 1.0f - (1.0f - input) * (1.0f - input);
                } else {
                    result = (float) (1.0 - Math.pow((double)(1.0f - input), (double)(2.0f * this.interpolatorFactor)));
                }
                break;
            case 3: //余弦
                // Maps 0 to 0, 0.5 to 0.5 and 1 to 1.
                result = (float) ((Math.cos(3.141592653589793 * (double)(input + 1.0f)) / 2.0) + 0.5);
                break;
            case 4: //弹跳
            {
                // The scale puts input 1 in the last arc: 8*(1.1226-1.0435)^2+0.95 is about 1.0.
                // Each breakpoint is where an arc reaches about 1, and the arcs dip to 0.7, 0.9
                // and 0.95.
                input *= 1.1226f;
                if (input < 0.3535f) {
                    result = scaleSquare(input);
                } else if (input < 0.7408f) {
                    result = scaleSquare(input - 0.54719f) + 0.7f;
                } else if (input < 0.9644f) {
                    result = scaleSquare(input - 0.8526f) + 0.9f;
                } else {
                    result = scaleSquare(input - 1.0435f) + 0.95f;
                }
                break;
            }
            case 5: //过冲
                // Input 0 gives 0 and input 1 gives 1. The peak is about 1.13 near input 0.56.
                input -= 1.0f;
                result = input * input * (3.0f * input + 2.0f) + 1.0f;
                break;
            case 6: //锯齿
            {
                // Peaks of 1 at 0.25 and 0.75, zeros at 0, 0.5 and 1.
                if (input < 0.0f) {
                    result = 0.0f;
                } else if (input < 0.25f) {
                    result = 4.0f * input;
                } else if (input < 0.5f) {
                    result = 2.0f - 4.0f * input;
                } else if (input < 0.75f) {
                    result = 4.0f * input - 2.0f;
                } else if (input <= 1.0f) {
                    result = 4.0f - 4.0f * input;
                } else {
                    result = 0.0f;
                }
                break;
            }
            case 0:
                result = input;
                break;
            default:
                result = 0.0f;
                break;
        }
        this.value = result;
    }

    /**
     * Bounce arc: 8x^2, so 0.25 gives 0.5.
     */
    public static float scaleSquare(float input) {
        return input * input * 8.0f;
    }

    /**
     * Implementations must set updated to true; otherwise isFinished() reruns update() on every
     * call.
     */
    public abstract void update();
}
