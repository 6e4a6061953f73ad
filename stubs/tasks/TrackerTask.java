/*
 * Stand-in for a ByteDance AppLog SDK internal (not served): the background task DeviceIdManager
 * starts with the SDK's value source; the stand-in has nothing to load, so it ends at once.
 */
package tasks;

import com.bytedance.bdtracker.ValueSource;

public class TrackerTask implements Runnable {
    public final ValueSource source;

    public TrackerTask(ValueSource source) {
        this.source = source;
    }

    @Override
    public void run() {
    }
}
