/*
 * Runnable that calls the callback's onFinish when run, so completion can be delivered by posting
 * it to a thread or handler.
 */
package render;

import com.autonavi.base.ae.gmap.GLMapEngine;

import app.map.core.MapListeners;

/**
 * 调用 CancelableCallback.onFinish() 的 Runnable。
 *
 * 构造时接收 GLMapEngine 和 CancelableCallback 参数。
 */
public class FinishRunnable implements Runnable {

    public final MapListeners.CancelableCallback callback;

    public FinishRunnable(GLMapEngine engine, MapListeners.CancelableCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Any Throwable from onFinish is printed rather than rethrown, so the thread that runs
            // this is not broken.
            this.callback.onFinish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
