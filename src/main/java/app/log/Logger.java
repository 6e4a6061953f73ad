/*
 * Static access to one shared Letter; log always writes at INFO with a null tag.
 */
package app.log;

import android.util.Log;

import app.log2.Letter;

public final class Logger {

    public static Letter logger = new Letter(9);

    public static void log(String message, Object... args) {
        logger.log(Log.INFO, null, message, args);
    }

    public static Letter tag(String tag) {
        Letter logger = Logger.logger;
        // The tag is kept per thread, and a null tag leaves that thread's previous tag set.
        if (tag != null) {
            ((ThreadLocal<String>) logger.first).set(tag);
        }
        return logger;
    }
}
