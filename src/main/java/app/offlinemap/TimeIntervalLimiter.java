/*
 * Allows a pass only when at least intervalMillis have elapsed since the last recorded time, which
 * is kept in memory and as a millisecond string under key in AMSKLG_CFG.
 */
package app.offlinemap;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class TimeIntervalLimiter extends LimiterChain{
    public int intervalMillis;
    public String key;
    public long lastTime;
    public Context context;


    public TimeIntervalLimiter(Context ctx, int ms, String pref, LimiterChain n) {
        super(n);
        this.intervalMillis = ms;
        this.key = pref;
        this.context = ctx;
    }

    @Override
    public void markUsed(boolean rejected) {
        if (next != null) {
            next.markUsed(rejected);
        }
        // A true flag stamps the current time in memory and in preferences, starting a new
        // interval; the next link is notified first.
        if (rejected) {
            lastTime = System.currentTimeMillis();
            SharedPreferences.Editor ae = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
            ae.putString(key, String.valueOf(lastTime));
            ae.apply();
        }
    }

    @Override
    public boolean isAllowedSelf() {
        // Zero means not yet loaded. With nothing stored it stays zero and the check passes; for
        // example, with interval 60000, a time recorded 1000 ms ago denies.
        if (lastTime == 0) {
            String saved = TelemetryUtils.readPref(context, key);
            if (!TextUtils.isEmpty(saved)) {
                lastTime = Long.parseLong(saved);
            } else {
                lastTime = 0;
            }
        }
        return System.currentTimeMillis()
                - lastTime >= intervalMillis;
    }
}
