/*
 * Limits how many items may be counted per calendar day, keeping "yyyyMMdd|count" under key in the
 * AMSKLG_CFG preferences. recordCount adds to today's stored total and starts again from zero when
 * the stored day differs. isAllowedSelf compares that total with maxCount. When o00000OO_2.OooOo0
 * returns 1 for the context, every check passes and nothing is recorded.
 */
package app.offlinemap;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class DailyCountLimiter extends LimiterChain {

	public Context context;
	public boolean enabled;
	public int configuredLimit;
	public int maxCount;
	public String key = "iKey";
	public int defaultLimit = 0;

	public DailyCountLimiter(Context ctx, boolean toggle, int rate,
					  int maxPerDay, String pref, int limit) {
		this.context = ctx;
		this.enabled = toggle;
		this.configuredLimit = rate;
		this.maxCount = maxPerDay;
		this.key = pref;
		this.defaultLimit = limit;
	}

	@Override
	public int getLimit() {
		int filterLevel = com.amap.api.mapcore.util.o00000OO_2.OooOo0(context);
		int limit;
		// Level 1 or a non-positive configured limit falls back to defaultLimit, where a
		// non-positive value means no limit. The larger of this value and next's limit is
		// returned; for example, configured 0, default 50 and next 200 give 200.
		if (filterLevel == 1 || configuredLimit <= 0) {
			limit = defaultLimit;
			if (limit <= 0 || limit >= Integer.MAX_VALUE) {
				limit = Integer.MAX_VALUE;
			}
		} else {
			limit = configuredLimit;
		}
		return next != null ? Math.max(limit, next.getLimit()) : limit;
	}

	@Override
	public void recordCount(int count) {
		int filterLevel = com.amap.api.mapcore.util.o00000OO_2.OooOo0(context);
		if (filterLevel == 1) {
			return;
		}
		String today = com.amap.api.mapcore.util.o0000O0_2.OooO0O0(System.currentTimeMillis(), "yyyyMMdd");
		String saved = TelemetryUtils.readPref(context, key);
		if (!TextUtils.isEmpty(saved)) {
			// Example: a stored count of 7 for today plus count 3 writes "today|10". An entry from
			// another day is ignored, so only count is written.
			String[] parts = saved.split("\\|");
			if (parts != null && parts.length >= 2) {
				String storedDay = parts[0];
				if (today.equals(storedDay)) {
					count += Integer.parseInt(parts[1]);
				}
			} else {
				SharedPreferences.Editor be = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
				be.remove(key);
				be.apply();
			}
		}

		SharedPreferences.Editor ae = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
		ae.putString(key, StringConcatenator.concat(today, "|", String.valueOf(count)));
		ae.apply();
	}

	@Override
	public boolean isAllowedSelf() {
		int filterLevel = com.amap.api.mapcore.util.o00000OO_2.OooOo0(context);
		if (filterLevel == 1) {
			return true;
		}
		// A disabled limiter denies every pass unless the filter level is 1.
		if (!enabled) {
			return false;
		}
		String saved = TelemetryUtils.readPref(context, key);
		if (TextUtils.isEmpty(saved)) {
			return true;
		}

		String[] parts = saved.split("\\|");
		if (parts != null && parts.length >= 2) {
			String storedDay = parts[0];
			String today = com.amap.api.mapcore.util.o0000O0_2.OooO0O0(System.currentTimeMillis(),
					"yyyyMMdd");
			// Allowed when the entry is from another day or today's total is still below maxCount;
			// for example, maxCount 5 with 5 stored for today denies.
			return !today.equals(storedDay) || Integer.parseInt(parts[1]) < maxCount;
		}
		SharedPreferences.Editor ae = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
		ae.remove(key);
		ae.apply();
		return true;
	}
}
