/*
 * Counts repeated (code, category, message) events in a shared concurrent map. When one has been
 * counted past the limit, it is sent to the log reporter as a single summary line.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.o0O0O00_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestCounter implements LogWriter {
	public static Map<String, CounterEntry> counters = new ConcurrentHashMap<String, CounterEntry>();

	public final class CounterEntry {
		public int code;
		public String category = "";
		public String message = "";
		public final AtomicInteger hits;

		public CounterEntry(int code, String pkg, String fun) {
			this.category = pkg;
			this.message = fun;
			this.code = code;
			this.hits = new AtomicInteger(0);
		}
	}

	// reports an entry once it has been counted more than 100 times, then starts it over
	@Override
	public final void write(int code, String pkg, String fun) {
		try {
			// Null parts become empty. For example, code 3, pkg "net" and fun "get" give the key
			// "3netget".
			String kid = code + (pkg == null ? "" : pkg) + (fun == null ? "" : fun);
			CounterEntry e = counters.get(kid);
			if (e == null) {
				CounterEntry fresh = new CounterEntry(code, pkg, fun);
				// If another thread inserted an entry first, putIfAbsent returns that entry, so
				// its count is used and no hits are lost.
				e = counters.putIfAbsent(kid, fresh);
				if (e == null) {
					e = fresh;
				}
			}
			int hits = e.hits.incrementAndGet();
			// The 101st hit triggers the report. Under concurrent writes, the reported count read
			// next may already be higher.
			if (hits > 100) {
				reportCount(e.code, e.category, e.message, e.hits.get());
				// The two-argument remove only deletes the key while it still maps to this entry,
				// so the next write creates a fresh entry starting at 1.
				counters.remove(kid, e);
			}
		} catch (Throwable ex) {
		}
	}

	/**
	 * The log line is the message, the word counter and the count. For example, "get counter 101"
	 * is filed under the category.
	 */
	public static void reportCount(int code, String category, String message, int count) {
		if (code == 0) {
			LogReporter.getInstance(o0O0O00_2.OooO0o0()).addLog(LogEntry.of(category, message + ' ' + "counter" + ' ' + count));
		} else {
			LogReporter.getInstance(o0O0O00_2.OooO0o0()).addLog(LogEntry.of(category, message + ' ' + "counter" + ' ' + count));
		}
	}
}
