/*
 * Reading owner.active and calling CellState.stop both happen inside owner.lock, so code holding
 * that lock cannot flip active between the check and the stop.
 */
package app.offlinemap;

/**
 * 延迟执行的停止任务：持锁检查 owner 状态，未处于活动状态时才执行停止。
 */
public final class DelayedStopTask implements Runnable {

    public final CellState owner;

    public DelayedStopTask(CellState owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (!owner.active) {
                CellState.stop(owner);
            }
        }
    }
}
