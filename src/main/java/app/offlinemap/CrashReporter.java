/*
 * Keeps one static reporter through which errors are forwarded at level 1.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.o0000oo_2;

public class CrashReporter {

	public static CrashReporter instance;
	public boolean enabled = true;

	public Thread.UncaughtExceptionHandler exceptionHandler;

	public static void reportError(Throwable e, String pkg, String fun) {
		// With no instance assigned, reportError silently drops the error.
		if (instance != null) {
			instance.recordError(e, 1, pkg, fun);
		}
	}

	public void recordError(Throwable e, int level, String pkg, String fun) {
		throw null;
	}

	public void logEvent(o0000oo_2 conf, String pkg, String fun) {
		throw null;
	}

}
