package anim;

/**
 * 动画基类：所有具体动画实现的抽象父类。
 *
 * apply() 是每帧更新的入口，子类在其中根据经过的时间计算进度，
 * 并将插值结果应用到地图状态。
 */
public abstract class Animation2 {
    /** 动画持续时间（毫秒），默认300ms */
    public int duration = 300;

    /**
     * 为 true 时动画已结束或无需执行，apply() 不再更新状态。
     */
    public boolean started = false;

    /**
     * 动画开始时间戳（毫秒），用于计算动画进度。
     * 初始值为 -1。
     */
    public long startTime = -1;

    /**
     * 动画帧更新回调。
     *
     * @param target 地图状态对象（GLMapState）
     */
    public abstract void apply(Object target);
}
