package com.hd.trans.framework.tools;

import android.content.Context;
import android.util.Log;

/**
 * Uncaught-exception hook of the translation module: logs the crash, then hands it to the handler
 * that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "uncaught exception in " + thread.getName(), ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
