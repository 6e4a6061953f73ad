/*
 * Static helpers for log handling. They read strings from the AMSKLG_CFG preferences, share one
 * vector of pending o0000oo_2 entries, test whether a stack-trace line belongs to given packages,
 * and build file paths. They also schedule a background job, at most once per minute, that starts
 * several uploads and queues follow-up tasks.
 */
package app.offlinemap;

import android.content.Context;
import android.os.Looper;

import com.amap.api.mapcore.util.o0000oo_2;
import com.amap.api.mapcore.util.o000O0o_2;
import com.amap.api.mapcore.util.oo00o_2;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.RejectedExecutionException;

/**
 * 实现日志的处理逻辑，包括上传，存储等。
 */
public final class TelemetryUtils {
	public static Vector<o0000oo_2> pendingTasks = new Vector<>();

	public static long lastCleanupTime;

	public static String readPref(Context ctx, String k) {
		// Returns "" when the key is absent, which callers treat as nothing stored.
		return ctx.getSharedPreferences("AMSKLG_CFG", 0).getString(k, "");
	}

	public static List<o0000oo_2> getPendingTasks() {
		List<o0000oo_2> tasks = pendingTasks;
		try {
			// Hands out the shared static vector itself, so changes by one caller are seen by all.
			synchronized (Looper.getMainLooper()) {
				tasks = pendingTasks;
				return tasks;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return tasks;
	}

	/**
	 * 提交日志处理任务，一分钟内最多提交一次
	 */
	public static void scheduleCleanup(final Context ctx) {
		try {
			// A call within 60000 ms of the last scheduled run returns without doing anything.
			if (System.currentTimeMillis() - lastCleanupTime < 60000) {
				return;
			}
			lastCleanupTime = System.currentTimeMillis();
			ThreadTask task = new ThreadTask() {
				@Override
				public void runTask() {
					try {
						// The current AnrMonitor.enabled value is captured in the FlagTask and
						// then cleared, so it is used by only one upload pass.
						FlagTask wrapper = new FlagTask(AnrMonitor.enabled);
						AnrMonitor.enabled = false;
						AnrMonitor.postUpload(ctx, wrapper, "c");
						AnrMonitor.uploadTypeB(ctx);
						AnrMonitor.uploadTypeD(ctx);

						// Two further tasks are queued on the same oo00o_2.OooO0Oo pool after the
						// uploads.
						oo00o_2.OooO0Oo
								.OooO00o(new com.amap.api.mapcore.util.o00O000o_2.OooO00o_2(ctx, 3));
						oo00o_2.OooO0Oo
								.OooO00o(new SdkInitializer.InitTask(ctx, 2));
						return;
					} catch (RejectedExecutionException e) {
					} catch (Throwable e) {
						o000O0o_2.OooO0o(e, "Lg", "proL");
					}
				}
			};
			oo00o_2.OooO0Oo.OooO00o(task);
		} catch (Throwable e) {
			o000O0o_2.OooO0o(e, "Lg", "proL");
		}
	}

	/**
	 * 验证异常是否是带包名异常
	 */
	public static boolean isAppStackTrace(String[] packages, String stackTrace) {
		if (stackTrace == null) {
			return false;
		}
		try {
			for (String packageName : packages) {
				stackTrace = stackTrace.trim();
				// A match needs "at " at the start, "<package>." inside, ")" at the end and no
				// uncaughtException; for example, "at com.example.Foo.bar(Foo.java:10)" matches
				// package "com.example".
				if (stackTrace.startsWith("at ")
						&& stackTrace.contains(packageName + ".")
						&& stackTrace.endsWith(")")
						&& !stackTrace.contains("uncaughtException"))
					return true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * The result is <filesDir>/a/<fileName>.
	 */
	public static String getCachePath(Context ctx, String fileName) {
		StringBuilder sb = new StringBuilder();
		sb.append(ctx.getFilesDir().getAbsolutePath());
		sb.append("/a/");
		sb.append(fileName);
		return sb.toString();
	}
}
