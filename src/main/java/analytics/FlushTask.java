/*
 * Timer task that, on each run, asks its owner AppLogListener to dispatch a post using the owner's
 * context and config.
 */
package analytics;

import java.util.TimerTask;

public class FlushTask extends TimerTask {
    public final AppLogListener owner;

    public FlushTask(AppLogListener appLog) {
        this.owner = appLog;
    }

    @Override
    public void run() {
        this.owner.dispatchPost(this.owner.context, this.owner.config);
    }
}
