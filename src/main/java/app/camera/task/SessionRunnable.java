/*
 * Runs one of two session operations, usually posted to the session's executor. Type 0 reapplies
 * the session's stored session config, and any other type calls flushPending.
 */
package app.camera.task;

public final class SessionRunnable implements Runnable {
    public final int type;
    public final ColorMath session;

    public SessionRunnable(ColorMath session, int type) {
        this.type = type;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ColorMath colorMath = this.session;
                colorMath.applyConfig(colorMath.config.sessionConfig);
                return;
            default:
                this.session.flushPending();
                return;
        }
    }
}
