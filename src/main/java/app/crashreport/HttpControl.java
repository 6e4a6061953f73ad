/*
 * Applies per-name request controls received as JSON. updateConfig persists the JSON, and
 * storeConfig parses it into a ControlConfig kept in hostConfigs under the name read from the
 * config object. remapHost uses a ControlConfig to swap a URL's authority through domainMap, and
 * shouldBlockRequest uses one to refuse requests inside daily time windows, subject to a random
 * draw. Separately, cacheLimit keeps a response that carries an "nb" header, and getCachedResponse
 * replays it until it expires. Each decision is sent as a JSON event through oo000o_2, and block
 * events are batched in pendingReports.
 */
package app.crashreport;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import app.offlinemap.ResponseData;

import com.loc.o0000O_2;
import com.loc.o000Oo0_2;
import com.loc.o00Ooo_2;
import com.loc.oo000o_2;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpControl {
    /**
     * Parsed controls keyed by name; storeConfig adds entries and clearConfig removes them.
     */
    public static volatile ConcurrentHashMap<String, ControlConfig> hostConfigs = new ConcurrentHashMap<>(8);
    public static volatile List<String> recordedNames = Collections.synchronizedList(new ArrayList<>(8));
    /**
     * Responses to replay, keyed by "app" for an app-wide limit or by a URL path for a per-path
     * limit.
     */
    public static volatile ConcurrentHashMap<String, CacheEntry> limitCache = new ConcurrentHashMap<>(8);
    public static Random random = new Random();
    /**
     * Maps each original host already reported to its mapped host, so that recordRemapEvent sends
     * one event per host for the life of the process.
     */
    public static ConcurrentHashMap<String, String> reportedHosts = new ConcurrentHashMap<>(8);
    public static List<o00Ooo_2> pendingReports = Collections.synchronizedList(new ArrayList<>(16));

    /**
     * Synchronized so that storing and clearing for a name can't interleave. A null config or an
     * empty name is ignored. A null JSON object, or an "able" value that o0000O_2.OooOOOo reads as
     * false (false is passed as its default), removes the name's controls instead of storing them.
     */
    public static synchronized void updateConfig(o000Oo0_2 sdkConfig, JSONObject jsonObject) {
        if (sdkConfig == null) {
            return;
        }
        try {
            String name = sdkConfig.OooO00o();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            if (jsonObject == null) {
                clearConfig(name);
                return;
            }
            boolean enabled = o0000O_2.OooOOOo(jsonObject.optString("able", null), false);
            if (!enabled) {
                clearConfig(name);
                return;
            }
            // The raw JSON is written to the preferences store, keyed by name, before it is parsed
            // into memory.
            CacheConfig.putString(o0000O_2.OooO0OO, "Yb3Blbl9odHRwX2NvbnRyb2w", name, jsonObject.toString());
            storeConfig(name, jsonObject);
        } catch (Throwable e) {
            ErrorReporter.report(e, "hlUtil", "par");
        }
    }

    /**
     * Drops the name from both the in-memory map and the preferences store. A failure to remove
     * the key is caught on its own, so the commit still runs; other failures are reported, not
     * thrown.
     */
    public static synchronized void clearConfig(String name) {
        try {
            if (hostConfigs.containsKey(name)) {
                hostConfigs.remove(name);
            }
            SharedPreferences.Editor editor = CacheConfig.getEditor(o0000O_2.OooO0OO, "Yb3Blbl9odHRwX2NvbnRyb2w");
            if (editor != null) {
                try {
                    if (!TextUtils.isEmpty(name)) {
                        editor.remove(name);
                    }
                } catch (Throwable e) {
                    ErrorReporter.report(e, "sp", "rk");
                }
            }
            CacheConfig.commit(editor);
        } catch (Throwable e) {
            ErrorReporter.report(e, "hlUtil", "rc");
        }
    }

    /**
     * The "block" and "domainMap" sections are parsed in separate try blocks, so a broken
     * domainMap still leaves the parsed block periods in the stored config.
     */
    public static void storeConfig(String name, JSONObject jsonObject) {
        try {
            ControlConfig config = new ControlConfig();
            parseBlockPeriods(config, jsonObject);

            try {
                JSONObject domainMap = jsonObject.optJSONObject("domainMap");
                if (domainMap != null) {
                    JSONArray keys = domainMap.names();
                    if (keys != null) {
                        HashMap<String, String> map = new HashMap<>(8);
                        int len = keys.length();

                        for (int i = 0; i < len; ++i) {
                            String key = keys.optString(i);
                            String value = domainMap.optString(key);
                            map.put(key, value);
                        }

                        config.domainMap = map;
                    }
                }
            } catch (Throwable e) {
                ErrorReporter.report(e, "hlUtil", "pdr");
            }

            if (config.domainMap != null || config.blockPeriods != null) {
                try {
                    if (hostConfigs == null) {
                        hostConfigs = new ConcurrentHashMap<>(8);
                    }

                    hostConfigs.put(name, config);
                } catch (Throwable e) {
                    ErrorReporter.report(e, "hlUtil", "ucr");
                }
                return;
            }

            clearConfig(name);
        } catch (Throwable e) {
        }
    }

    /**
     * Reads "block" as a list of {api, periods} items into a map from normalized path to time
     * windows. Items with no api or no periods array are skipped. A later item with the same
     * normalized api replaces an earlier one. A missing "block" leaves the config's existing map
     * in place.
     */
    public static void parseBlockPeriods(ControlConfig controlConfig, JSONObject jsonObject) {
        try {
            JSONArray blockArray = jsonObject.optJSONArray("block");
            if (blockArray == null) {
                return;
            }

            HashMap<String, List<TimePeriod>> periodMap = new HashMap<>(8);

            for (int i = 0; i < blockArray.length(); ++i) {
                JSONObject blockItem = blockArray.optJSONObject(i);
                if (blockItem != null) {
                    String apiPath = blockItem.optString("api");
                    if (!TextUtils.isEmpty(apiPath)) {
                        // Normalizes to a leading slash and no trailing slash so the key can be
                        // compared with Uri.getPath(). For example, "v3/ip/" becomes "/v3/ip", and
                        // "/" alone becomes "".
                        if (!apiPath.startsWith("/")) {
                            apiPath = "/" + apiPath;
                        }

                        if (apiPath.endsWith("/")) {
                            apiPath = apiPath.substring(0, apiPath.length() - 1);
                        }

                        JSONArray periodArray = blockItem.optJSONArray("periods");
                        if (periodArray == null) {
                            continue;
                        }
                        ArrayList<TimePeriod> periods = new ArrayList<>();

                        for (int j = 0; j < periodArray.length(); ++j) {
                            JSONObject periodItem = periodArray.optJSONObject(j);
                            if (periodItem != null) {
                                TimePeriod period = new TimePeriod();
                                period.begin = periodItem.optString("begin");
                                // Duration is in seconds, since isInPeriod multiplies it by 1000.
                                // A missing duration reads as 0 and a missing begin as "", and
                                // either one makes the period never current.
                                period.duration = periodItem.optInt("duration");
                                period.percent = periodItem.optDouble("percent");
                                periods.add(period);
                            }
                        }

                        periodMap.put(apiPath, periods);
                    }
                }
            }

            controlConfig.blockPeriods = periodMap;
        } catch (Throwable e) {
            ErrorReporter.report(e, "hlUtil", "pbr");
        }
    }

    /**
     * Replaces the URL's authority when domainMap has a key equal to it. The match is exact, so a
     * key "host:8080" matches only that host with that port. Otherwise, or on error, the input
     * comes back unchanged. Each swap is passed to recordRemapEvent.
     */
    public static String remapHost(String urlString, ControlConfig controlConfig, String name) {
        try {
            Map<String, String> domainMap = controlConfig.domainMap;
            if (domainMap == null || domainMap.size() <= 0) {
                return urlString;
            }

            Uri uri = Uri.parse(urlString);
            String authority = uri.getAuthority();
            if (domainMap.containsKey(authority)) {
                String mapped = domainMap.get(authority);
                urlString = uri.buildUpon().authority(mapped).toString();
                recordRemapEvent(name, authority, mapped);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "hlUtil", "pdr");
        }

        return urlString;
    }

    /**
     * Returns true, after logging a block event, when the request should be refused. If a "*" key
     * exists, the periods of every entry are checked and the event gets blockLevel 1. Otherwise
     * only the entry for the URL's exact path is checked, with level 2. Errors yield false.
     */
    public static boolean shouldBlockRequest(String urlString, ControlConfig controlConfig, String name) {
        try {
            Map<String, List<TimePeriod>> blockPeriods = controlConfig.blockPeriods;
            if (blockPeriods == null || blockPeriods.size() <= 0) {
                return false;
            }

            if (blockPeriods.containsKey("*")) {
                Iterator<Map.Entry<String, List<TimePeriod>>> iter = blockPeriods.entrySet().iterator();

                while (iter.hasNext()) {
                    Map.Entry<String, List<TimePeriod>> entry = iter.next();
                    if (matchesAnyPeriod(entry.getValue())) {
                        recordBlockEvent(false, name, urlString, 1);
                        return true;
                    }
                }
            } else {
                Uri uri = Uri.parse(urlString);
                String path = uri.getPath();
                if (blockPeriods.containsKey(path) && matchesAnyPeriod(blockPeriods.get(path))) {
                    recordBlockEvent(false, name, urlString, 2);
                    return true;
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "hlUtil", "inb");
        }

        return false;
    }

    /**
     * True as soon as one period is current and also wins the random draw. Because &&
     * short-circuits, the draw happens only for current periods. A null or empty list gives false.
     */
    public static boolean matchesAnyPeriod(List<TimePeriod> periods) {
        if (periods != null && periods.size() > 0) {
            Iterator<TimePeriod> iter = periods.iterator();

            boolean match;
            do {
                if (!iter.hasNext()) {
                    return false;
                }

                TimePeriod period = iter.next();
                match = isInPeriod(period) && isPercentMatch(period.percent);
            } while (!match);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Current means now lies strictly between today's begin time and begin plus duration seconds.
     * For example, begin "10:00:00", duration 3600 and now 10:30:00 give a diff of 1,800,000 ms,
     * which is inside (0, 3,600,000). A percent of exactly 1.0, an empty begin, a non-positive
     * duration or an unparsable begin all mean not current. Since begin is placed on today's date,
     * a window doesn't carry past midnight.
     */
    private static boolean isInPeriod(TimePeriod period) {
        if (period != null && period.percent != 1.0D) {
            long now = System.currentTimeMillis();
            if (TextUtils.isEmpty(period.begin) || period.duration <= 0) {
                return false;
            }

            Calendar cal = parseTimeToday(period.begin);
            if (cal == null) {
                return false;
            }
            long startMillis = cal.getTimeInMillis();
            long diff = now - startMillis;
            return diff > 0L && diff < (long) (period.duration * 1000);
        } else {
            return false;
        }
    }

    /** Returns today's date at the given HH:mm:ss time, or null if it can't be parsed. */
    private static Calendar parseTimeToday(String timeString) {
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            Calendar today = Calendar.getInstance();
            Calendar timeCal = Calendar.getInstance();
            timeCal.setTime(timeFormat.parse(timeString));
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, taken from now. Fields
            // 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, taken from the parsed time.
            // Milliseconds keep the current instant's value.
            today.set(today.get(1), today.get(2), today.get(5), timeCal.get(11), timeCal.get(12), timeCal.get(13));
            return today;
        } catch (ParseException e) {
            ErrorReporter.report(e, "ut", "ctt");
            return null;
        }
    }

    /**
     * A percent of 0 always passes. Otherwise the draw passes when a uniform value in [0,1)
     * exceeds percent, so 0.3 passes about 70% of the time and 1 or more never passes. Reseeding
     * on each call with the clock plus a random UUID's hash keeps calls in the same millisecond
     * from drawing alike.
     */
    private static boolean isPercentMatch(double percent) {
        if (percent == 0.0D) {
            return true;
        } else {
            if (random == null) {
                random = new Random();
            }

            long seed = System.currentTimeMillis() + UUID.randomUUID().hashCode();
            random.setSeed(seed);
            return random.nextDouble() > percent;
        }
    }

    /**
     * The check and the insert into reportedHosts happen under one lock, so concurrent remaps of
     * the same host send a single event. Nothing is sent without a context or with an empty name.
     */
    public static void recordRemapEvent(String name, String originalHost, String mappedHost) {
        try {
            Context context = o0000O_2.OooO0OO;
            if (context == null) {
                return;
            }

            if (TextUtils.isEmpty(name)) {
                return;
            }

            if (reportedHosts == null) {
                reportedHosts = new ConcurrentHashMap<>(8);
            }

            synchronized (reportedHosts) {
                if (reportedHosts.containsKey(originalHost)) {
                    return;
                }

                reportedHosts.put(originalHost, mappedHost);
            }

            JSONObject event = new JSONObject();
            event.put("timestamp", System.currentTimeMillis());
            event.put("type", ReportTypes.domainRemapType);
            event.put("name", name);
            String version = ReportTypes.getVersion(name);
            event.put("version", version);
            String hostPair = originalHost + "#" + mappedHost;
            event.put("hostname", hostPair);
            String eventStr = event.toString();
            if (TextUtils.isEmpty(eventStr)) {
                return;
            }

            // Remap events are sent at once through oo000o_2.OooO0O0, not batched.
            o00Ooo_2 report = new o00Ooo_2(context, "core", "2.0", "O005");
            report.OooO00o(eventStr);
            oo000o_2.OooO0O0(report, context);
        } catch (Throwable e) {
        }
    }

    /**
     * The event type is cacheBlockType when a cached response was replayed and configBlockType
     * when the config blocked the request. pathType is sent as blockLevel: 1 for app-wide and 2
     * for a single path. Only the URL's path is recorded.
     */
    public static void recordBlockEvent(boolean fromCache, String name, String urlString, int pathType) {
        try {
            Context context = o0000O_2.OooO0OO;
            if (context == null) {
                return;
            }

            if (TextUtils.isEmpty(name)) {
                return;
            }

            if (TextUtils.isEmpty(urlString)) {
                return;
            }

            JSONObject event = new JSONObject();
            event.put("timestamp", System.currentTimeMillis());
            String version = ReportTypes.getVersion(name);
            event.put("type", fromCache ? ReportTypes.cacheBlockType : ReportTypes.configBlockType);
            event.put("name", name);
            event.put("version", version);
            Uri uri = Uri.parse(urlString);
            String path = uri.getPath();
            event.put("uri", path);
            event.put("blockLevel", pathType);
            String eventStr = event.toString();
            if (TextUtils.isEmpty(eventStr)) {
                return;
            }

            o00Ooo_2 report = new o00Ooo_2(context, "core", "2.0", "O005");
            report.OooO00o(eventStr);
            if (pendingReports == null) {
                pendingReports = Collections.synchronizedList(new ArrayList<>(16));
            }

            // Adding and flushing share one lock, so reaching 15 sends and empties the batch
            // before another thread can add. drainPending takes the same lock, which this thread
            // re-enters.
            synchronized (pendingReports) {
                pendingReports.add(report);
                if (pendingReports.size() >= 15) {
                    try {
                        context = o0000O_2.OooO0OO;
                        if (context != null) {
                            oo000o_2.OooO0OO(drainPending(), context);
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Parses the first "nb" header value as "level#seconds". For example, "2#60" caches the
     * response under the URL's path for 60 seconds, and "1#0" caches it under "app" for the
     * default 30 seconds. Other levels, values with fewer than two parts, or non-numeric parts
     * cache nothing; errors are swallowed.
     */
    public static void cacheLimit(URL url, ResponseData response) {
        try {
            if (limitCache == null) {
                limitCache = new ConcurrentHashMap<>(8);
            }

            Map<String, List<String>> headers = response.headers;
            if (headers == null) {
                return;
            }

            if (!headers.containsKey("nb")) {
                return;
            }

            List<String> nbList = response.headers.get("nb");
            if (nbList == null || nbList.size() <= 0) {
                return;
            }

            String nbValue = nbList.get(0);
            String[] parts = nbValue.split("#");
            if (parts.length < 2) {
                return;
            }

            int level = Integer.parseInt(parts[0]);
            long seconds = Integer.parseInt(parts[1]);
            CacheEntry entry = new CacheEntry();
            entry.response = response;
            if (seconds <= 0L) {
                seconds = 30L;
            }

            // elapsedRealtime doesn't jump when the wall clock is changed, so a clock change
            // doesn't alter the expiry.
            long expireTime = SystemClock.elapsedRealtime() + seconds * 1000L;
            entry.expiresAt = expireTime;
            if (level == 1) {
                limitCache.put("app", entry);
            } else if (level == 2 && url != null) {
                String path = url.getPath();
                limitCache.put(path, entry);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Returns a cached response that is still valid and logs a cache block event, or returns null.
     * While an "app" entry exists, only that entry is checked. Once it has expired it is removed
     * and null is returned without looking at path entries.
     */
    public static ResponseData getCachedResponse(String urlString, String name) {
        try {
            if (limitCache == null) {
                return null;
            }

            String cacheKey;
            if (limitCache.containsKey("app")) {
                cacheKey = "app";
                CacheEntry entry = limitCache.get(cacheKey);
                long currentTime = SystemClock.elapsedRealtime();
                if (currentTime <= entry.expiresAt) {
                    ResponseData result = entry.response;
                    recordBlockEvent(true, name, urlString, 1);
                    return result;
                }
            } else {
                if (TextUtils.isEmpty(urlString)) {
                    return null;
                }

                Uri uri = Uri.parse(urlString);
                if (uri == null) {
                    return null;
                }

                cacheKey = uri.getPath();
                if (!limitCache.containsKey(cacheKey)) {
                    return null;
                }

                CacheEntry entry = limitCache.get(cacheKey);
                long currentTime = SystemClock.elapsedRealtime();
                if (currentTime <= entry.expiresAt) {
                    ResponseData result = entry.response;
                    recordBlockEvent(true, name, urlString, 2);
                    return result;
                }
            }

            // Reached only for an expired entry. Dropping it lets the next call fall through to
            // the path lookup or a miss.
            limitCache.remove(cacheKey);
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * Sends a start or end event for the name immediately. Nothing is sent without a context or
     * with an empty name.
     */
    public static void recordEvent(boolean start, String name) {
        try {
            Context context = o0000O_2.OooO0OO;
            if (context == null || TextUtils.isEmpty(name)) {
                return;
            }

            JSONObject event = new JSONObject();
            event.put("timestamp", System.currentTimeMillis());
            event.put("type", start ? ReportTypes.startType : ReportTypes.endType);
            event.put("name", name);
            String version = ReportTypes.getVersion(name);
            event.put("version", version);
            String eventStr = event.toString();
            o00Ooo_2 report = new o00Ooo_2(context, "core", "2.0", "O005");
            report.OooO00o(eventStr);
            oo000o_2.OooO0O0(report, context);
        } catch (Throwable e) {
        }
    }

    public static void flushPending() {
        try {
            Context context = o0000O_2.OooO0OO;
            if (context == null) {
                return;
            }

            oo000o_2.OooO0OO(drainPending(), context);
        } catch (Throwable e) {
        }
    }

    /**
     * Copies and clears the pending list under its lock, so each report goes out in one batch
     * only. Returns null rather than an empty list when nothing is pending or on error.
     */
    public static List<o00Ooo_2> drainPending() {
        try {
            ArrayList<o00Ooo_2> result = null;
            synchronized (pendingReports) {
                if (pendingReports != null && pendingReports.size() > 0) {
                    result = new ArrayList<>();
                    result.addAll(pendingReports);
                    pendingReports.clear();
                }
            }

            return result;
        } catch (Throwable e) {
            return null;
        }
    }

    public static final class CacheEntry {
        public ResponseData response;
        public long expiresAt;
    }

    /**
     * Holds one name's controls: normalized API paths mapped to time windows, and original
     * authorities mapped to replacements. Both maps start empty, not null.
     */
    public static final class ControlConfig {
        public Map<String, List<TimePeriod>> blockPeriods;
        public Map<String, String> domainMap;

        public ControlConfig() {
            this.blockPeriods = new HashMap<>(8);
            this.domainMap = new HashMap<>(8);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj == null) {
                return false;
            } else if (ControlConfig.class != obj.getClass()) {
                return false;
            } else {
                ControlConfig that = (ControlConfig) obj;
                return this.blockPeriods.equals(that.blockPeriods) && this.domainMap.equals(that.domainMap);
            }
        }

        @Override
        public final int hashCode() {
            int hash = this.blockPeriods != null ? this.blockPeriods.hashCode() : 0;
            return hash + (this.domainMap != null ? this.domainMap.hashCode() : 0);
        }
    }

    /**
     * Describes one blocking window: begin is an "HH:mm:ss" time taken on today's date, and
     * duration is in seconds. A percent of 0 blocks every request inside the window; a higher
     * percent lets more requests through by random draw.
     */
    public static final class TimePeriod {
        public int duration;
        public double percent;
        public String begin;
    }
}
