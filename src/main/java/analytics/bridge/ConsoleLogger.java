/*
 * Sends log events to the Android log under the tag "AppLog", choosing the log method from the
 * event level, and logs one debug line about itself as soon as it is constructed.
 */
package analytics.bridge;

import logger.core.LogEvent;
import logger.core.LogListener;

public class ConsoleLogger implements LogListener {

    public ConsoleLogger(AppInfo appInfo) {
        LogEvent.Builder builder = LogEvent.create();
        builder.event.appId = appInfo.appId;
        builder.level(1);
        builder.thread(Thread.currentThread().getName());
        builder.message(new StringBuilder("Console logger debug is:").append(false).toString());
        // Level 1 falls to the default branch, so this startup message goes out through Log.d.
        onLog(builder.event);
    }

    @Override
    public void onLog(LogEvent logEvent) {
        // Level 2 logs as info, 3 as warning, 4 and 5 as error, and any other level as debug; only
        // the warning and error branches pass the throwable.
        switch (logEvent.level) {
            case 2:
                android.util.Log.i("AppLog", logEvent.getMessage());
                break;
            case 3:
                android.util.Log.w("AppLog", logEvent.getMessage(), logEvent.throwable);
                break;
            case 4:
            case 5:
                android.util.Log.e("AppLog", logEvent.getMessage(), logEvent.throwable);
                break;
            default:
                android.util.Log.d("AppLog", logEvent.getMessage());
                break;
        }
    }
}
