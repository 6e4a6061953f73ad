/*
 * Turns the device GPS provider's raw fixes into AMapLocation results and posts them to the
 * owner's Handler, acting as message 2 for results and errors and message 5 for a reverse-geocode
 * request. start registers the GpsListener and a satellite-status listener and posts a delayed "no
 * enough satellites" error as message 8. Each fix then runs through handleLocation, which drops or
 * flags mocked points, converts coordinates, corrects the time, filters jumps, caches the fix and
 * dispatches it. chooseLocation lets a caller reuse the last good fix, or a navigation fix, for a
 * short while after GPS drops out. reset undoes start, and a process-wide static cache lets a new
 * start replay a fix less than 5 s old.
 */
package app.crashreport;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.DPoint;
import com.loc.OooOO0_2;
import com.loc.o0000O00_2;
import com.loc.o0000O0O_2;
import com.loc.o0000O0_2;
import com.loc.o0000oo_2;
import com.loc.o000O00_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Instances are not internally synchronized apart from the three lock objects, so callers are
 * expected to drive start, handleLocation, chooseLocation and reset from the Handler/Looper thread
 * given to requestLocationUpdates.
 */
public final class GpsLocator {
    public Context context;
    public Handler handler;
    public LocationManager locationManager;
    public GnssStatus.Callback gnssCallback;
    /**
     * Elapsed-realtime stamp taken in start. handleLocation subtracts it from the first valid
     * fix's time to get the time-to-first-fix it reports once.
     */
    public long gpsStartTime = 0;
    /**
     * Elapsed-realtime of the last accepted fix, with 0 meaning none. isGpsFresh and
     * chooseLocation measure age from it, and status loss or provider loss set it back to 0.
     */
    public long lastFixElapsedTime = 0;
    public boolean usageReported = false;
    /**
     * Counts accepted fixes since start. The jump filter only runs once this reaches 3, so the
     * first three fixes are never filtered.
     */
    public int fixCount = 0;
    public LocationJumpFilter locationFilter = null;
    /**
     * Upper bound for combining a fix with the last reverse-geocode result in handleLocation. Like
     * minGeoDistance, restoreState can overwrite it.
     */
    public int maxGeoDistance = 240;
    /**
     * A new reverse-geocode request (message 5) is only sent once a fix lies farther than this
     * from lastGeoLocation.
     */
    public int minGeoDistance = 80;
    /**
     * Last valid GPS fix, or a navigation fix copied into it. Writes are guarded by
     * lastLocationLock, and lastTimeDiff and lastDistance hold the step between the two most
     * recent fixes.
     */
    public AMapLocation lastLocation = null;
    public long lastTimeDiff = 0;
    public float lastDistance = 0;
    public Object geoLock = new Object();
    public Object lastLocationLock = new Object();
    public AMapLocationClientOption clientOption;
    /**
     * Satellite-derived level fed by the status listeners. It is used in the mock check and the
     * signal tag, and is zeroed whenever the provider goes out of service or is disabled.
     */
    public int gpsLevel = 0;
    public GpsStatus gpsStatus = null;
    public GpsStatus.Listener gpsStatusListener = null;
    public AMapLocationClientOption.GeoLanguage geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT;
    public boolean started = true;
    /**
     * Shared throttle stamp: dispatchLocation advances it, and notifyLocationUpdate reads it to
     * pace geocode requests.
     */
    public long lastRequestTime = 0;
    /**
     * Consecutive mocked fixes seen. Any non-mocked fix resets it to 0.
     */
    public int mockCount = 0;
    public LocationListener locationListener = null;

    /**
     * Guards the static lastGpsFix/lastGpsFixTime pair so resendCached always reads a matching fix
     * and timestamp, even across instances.
     */
    public static Object fixLock = new Object();

    // 缓存
    public static AMapLocation lastGpsFix;
    public static long lastGpsFixTime;
    /**
     * gpsProviderEnabled and providerChecked form a static cache filled by hasGpsProvider on its
     * first successful call.
     */
    public static boolean gpsProviderEnabled;
    public static boolean providerChecked;
    /**
     * Wall-clock time of the last force_xtra_injection command. It is persisted under the
     * "pref"/"lagt" key so the 72-hour spacing holds across restarts.
     */
    public static long lastXtraInjectTime = 0;

    public String lastLocationKey = null;        // 复用缓存定位时记录的周边信息 key
    public boolean suspectStale = false;         // 连续多次复用缓存定位后置位
    public int staleCount = 0;                   // 连续复用缓存定位的次数
    public boolean naviLogged = false;            // 只打一次日志

    // 最近一次逆地理编码结果
    public static volatile AMapLocation lastGeoLocation;

    /**
     * Location callback handed to LocationManager. reset clears owner, so any callback still in
     * flight after unregistering does nothing.
     */
    public static final class GpsListener implements LocationListener {
        public GpsLocator owner;

        public GpsListener(GpsLocator o) {
            this.owner = o;
        }

        @Override
        public final void onLocationChanged(Location location) {
            // Every Throwable is swallowed so a failure in processing can never propagate back
            // into the LocationManager callback.
            try {
                Thread locThread = Thread.currentThread();
                locThread.getId();
                if (this.owner != null) {
                    handleLocation(this.owner, location);
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras) {
            try {
                GpsLocator locator = this.owner;
                // Status 0 is LocationProvider.OUT_OF_SERVICE. Zeroing the fix time makes
                // isGpsFresh false immediately instead of waiting out 2.8 s.
                if (locator != null && status == 0) {
                    locator.lastFixElapsedTime = 0L;
                    locator.gpsLevel = 0;
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public final void onProviderEnabled(String provider) {
        }

        @Override
        public final void onProviderDisabled(String provider) {
            try {
                GpsLocator locator = this.owner;
                // Only the "gps" provider matters here; losing any other provider leaves state
                // unchanged.
                if (locator != null && "gps".equalsIgnoreCase(provider)) {
                    locator.lastFixElapsedTime = 0L;
                    locator.gpsLevel = 0;
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Processes one raw fix in a fixed order: cancel the pending no-fix error, report
     * time-to-first-fix once, handle mocks, convert coordinates, tag signal, correct time, filter,
     * cache, request geocoding, merge geocode data, record the step from the previous fix, then
     * dispatch.
     */
    public static void handleLocation(GpsLocator locator, Location location) {

        // Every callback, even with a null location, cancels the delayed message 8 that start
        // scheduled, so the satellite error only fires if no fix arrives in time.
        if (locator.handler != null) {
            locator.handler.removeMessages(8);
        }

        if (location != null) {
            try {
                AMapLocation aMapLocation = new AMapLocation(location);
                // Everything below is skipped unless the new location passes o0000O0O_2.OooOO0o.
                // The same check gates most later steps again because the jump filter can replace
                // the object.
                if (o0000O0O_2.OooOO0o(aMapLocation)) {
                    aMapLocation.setProvider(LocationManager.GPS_PROVIDER);
                    aMapLocation.OooOo0O = 1;

                    if (!locator.usageReported && o0000O0O_2.OooOO0o(aMapLocation)) {
                        Context context = locator.context;
                        // Time-to-first-fix in milliseconds. For example, start at elapsed 10000
                        // and first fix at 14500 reports 4500; usageReported then stops any
                        // further report.
                        long useTime = SystemClock.elapsedRealtime() - locator.gpsStartTime;
                        boolean inChina = o0000oo_2.OooO0oo(aMapLocation.OooOo0o, aMapLocation.OooOo);
                        if (context != null) {
                            try {
                                if (o0000O00_2.OooO0O0) {
                                    ReportUtil.reportLocUseTime(context, useTime, inChina, "O015");
                                }
                            } catch (Throwable t) {
                                o0000oo_2.OooO0oO(t, "ReportUtil", "reportGPSLocUseTime");
                            }
                        }
                        locator.usageReported = true;
                    }

                    // When OooOO0 on the options is true, a mocked fix is only flagged and then
                    // carries on like a real one.
                    boolean isMockCoor = o0000O0O_2.OooOO0O(aMapLocation, locator.gpsLevel);
                    if (isMockCoor) {
                        aMapLocation.Oooo00O = true;
                        aMapLocation.Oooo0oO = 4;
                        if (!locator.clientOption.OooOO0) {
                            // Four mocked fixes in a row are silently dropped (mockCount goes 1,
                            // 2, 3, 4). From the fifth on, each is dispatched with code 15 and
                            // zeroed position, speed, accuracy and extras.
                            if (locator.mockCount > 3) {
                                ReportUtil.reportErrorCode((String) null, 2152);
                                aMapLocation.OooO0o0(15);
                                aMapLocation.OooOo0 = "GpsLocation has been mocked!#1501";
                                aMapLocation.OooOo0o = 0.0D;
                                aMapLocation.OooOo = 0.0D;
                                aMapLocation.setAltitude(0.0D);
                                aMapLocation.setSpeed(0.0F);
                                aMapLocation.setAccuracy(0.0F);
                                aMapLocation.setBearing(0.0F);
                                aMapLocation.setExtras(null);
                                locator.dispatchLocation(aMapLocation);
                                return;
                            } else {
                                locator.mockCount++;
                                return;
                            }
                        }
                    } else {
                        locator.mockCount = 0;
                    }

                    // Conversion must come after the mock check, so a zeroed mock point is never
                    // converted.
                    aMapLocation.OooOooO = locator.gpsLevel;
                    locator.applyCoordinateType(aMapLocation);

                    // 根据卫星数标记信号强弱
                    try {
                        // gpsLevel 4 or more tags 1, exactly 0 tags -1, and 1 to 3 tags 0.
                        if (locator.gpsLevel >= 4) {
                            aMapLocation.Oooo000 = 1;
                        } else if (locator.gpsLevel == 0) {
                            aMapLocation.Oooo000 = -1;
                        } else {
                            aMapLocation.Oooo000 = 0;
                        }
                    } catch (Throwable ignored) {}

                    // The time is only replaced, and the correction reported, when
                    // OooOO0_2.OooO00o returns something other than the fix's own time.
                    if (o0000O0O_2.OooOO0o(aMapLocation) && o0000O00_2.OooOo0O && o0000O00_2.OooOo0o > 0L) {
                        // 校正 GPS 时间与系统时间的偏差
                        long orignalTime = aMapLocation.getTime();
                        long locTime = System.currentTimeMillis();
                        long virTime = OooOO0_2.OooO00o(orignalTime, locTime, o0000O00_2.OooOo0o);
                        if (virTime != orignalTime) {
                            aMapLocation.setTime(virTime);
                            ReportUtil.reportTimeCorrection(orignalTime, locTime);
                        }
                    }

                    // Negative or Float.MAX_VALUE accuracy and speed are zeroed before filtering,
                    // so the filter never sees them.
                    if (o0000O0O_2.OooOO0o(aMapLocation) && locator.fixCount >= 3) {
                        // 修正accuracy为负的非法情况GPS数据
                        if (aMapLocation.getAccuracy() < 0.0F || aMapLocation.getAccuracy() == Float.MAX_VALUE) {
                            aMapLocation.setAccuracy(0.0F);
                        }

                        if (aMapLocation.getSpeed() < 0.0F || aMapLocation.getSpeed() == Float.MAX_VALUE) {
                            aMapLocation.setSpeed(0.0F);
                        }

                        aMapLocation = locator.locationFilter.filter(aMapLocation);
                    }

                    // The result of the filter is checked again, because only a location that
                    // still passes updates the freshness time, the static cache and fixCount.
                    if (o0000O0O_2.OooOO0o(aMapLocation)) {
                        locator.lastFixElapsedTime = SystemClock.elapsedRealtime();
                        synchronized (fixLock) {
                            lastGpsFixTime = SystemClock.elapsedRealtime();
                            lastGpsFix = aMapLocation.clone();
                        }
                        locator.fixCount++;
                    }

                    // Geocode requests are decided before the geocode merge below, so the distance
                    // test uses the converted but unmerged position.
                    locator.notifyLocationUpdate(aMapLocation);

                    synchronized (locator.geoLock) {
                        AMapLocation lastGeoLoc = lastGeoLocation;
                        if (lastGeoLoc != null && locator.clientOption.OooOO0O) {
                            // Default maxGeoDistance 240: if the measure between the fix and the
                            // cached geocode result is below it, both are passed to
                            // o0000oo_2.OooO0O0.
                            if (o0000O0O_2.OooO0O0(aMapLocation, lastGeoLoc) < locator.maxGeoDistance) {
                                o0000oo_2.OooO0O0(aMapLocation, lastGeoLoc);
                            }
                        }
                    }

                    // 记录最近一次有效 GPS 定位及其与上一次的时间差、距离
                    try {
                        if (o0000O0O_2.OooOO0o(aMapLocation)) {
                            if (locator.lastLocation != null) {
                                // The step is measured against the previous lastLocation before it
                                // is overwritten. chooseLocation later uses it to estimate speed.
                                locator.lastTimeDiff = location.getTime() - locator.lastLocation.getTime();
                                locator.lastDistance = o0000O0O_2.OooO0O0(locator.lastLocation, aMapLocation);
                            }
                            synchronized (locator.lastLocationLock) {
                                locator.lastLocation = aMapLocation.clone();
                            }
                            // A fresh real fix ends any reuse episode, so the stale-tracking
                            // fields in chooseLocation start over.
                            locator.lastLocationKey = null;
                            locator.suspectStale = false;
                            locator.staleCount = 0;
                        }
                    } catch (Throwable t) {
                        o0000oo_2.OooO0oO(t, "GpsLocation", "onLocationChangedLast");
                    }

                    // Dispatch is last, so every field above already reflects this fix when the
                    // Handler sees it.
                    locator.dispatchLocation(aMapLocation);
                }
            } catch (Throwable t) {
                o0000oo_2.OooO0oO(t, "GpsLocation", "onLocationChanged");
            }
        }
    }

    /**
     * For example, a fix at elapsed 100000 is fresh until 102800. After zeroing of
     * lastFixElapsedTime it is false.
     */
    public final boolean isGpsFresh() {
        return SystemClock.elapsedRealtime() - lastFixElapsedTime <= 2800L;
    }

    // GPS 短暂丢失时，优先使用导航定位，否则在超时前复用最近一次 GPS 定位
    public final AMapLocation chooseLocation(AMapLocation gpsLocation, String locKey) {
        // With no usable previous GPS fix, the caller's own location is returned unchanged.
        if (lastLocation == null) {
            return gpsLocation;
        }
        if (!clientOption.OooOO0 && lastLocation.isMock()) {
            // mock 位置不参与复用
            return gpsLocation;
        }
        if (!o0000O0O_2.OooOO0o(lastLocation)) {
            // 上一个点无效
            return gpsLocation;
        }

        // Attempts to use the navigation fix only when o0000O00_2.OooOOo0 is set and a reflective
        // call reports navigation has started. Any failure along the way leaves naviLocation null.
        AMapLocation naviLocation = null;
        try {
            if (o0000O0O_2.OooOO0o(lastLocation) && o0000O00_2.OooOOo0) {
                boolean naviStarted;
                try {
                    naviStarted = (Boolean) o0000O0_2.OooO0Oo(o000O00_2.OooOOo0("KY29tLmFtYXAuYXBpLm5hdmkuQU1hcE5hdmk="),
                            o000O00_2.OooOOo0("UaXNOYXZpU3RhcnRlZA=="), null, null);
                } catch (Throwable t) {
                    naviStarted = false;
                }
                // The navigation fix arrives as a JSON string with time, lat, lng, accuracy,
                // altitude, bearing and speed fields. Absent numeric fields default to 0, and
                // unparsable strings become 0.
                if (naviStarted) {
                    String naviJson = (String) o0000O0_2.OooO0Oo(o000O00_2.OooOOo0("KY29tLmFtYXAuYXBpLm5hdmkuQU1hcE5hdmk="),
                            o000O00_2.OooOOo0("UZ2V0TmF2aUxvY2F0aW9u"), null, null);
                    JSONObject naviObject = new JSONObject(naviJson);
                    long naviTime = naviObject.optLong("time");
                    if (!naviLogged) {
                        naviLogged = true;
                        ReportUtil.reportEvent("useNaviLoc", "use NaviLoc");
                    }
                    // A navigation fix is only used if its time is at most 5.5 s behind the wall
                    // clock.
                    if (System.currentTimeMillis() - naviTime <= 5500L) {
                        double naviLat = naviObject.optDouble("lat", 0.0);
                        double naviLng = naviObject.optDouble("lng", 0.0);
                        float naviAccuracy;
                        try {
                            naviAccuracy = Float.parseFloat(naviObject.optString("accuracy", "0"));
                        } catch (NumberFormatException e) {
                            naviAccuracy = 0.0F;
                        }
                        double naviAltitude = naviObject.optDouble("altitude", 0.0);
                        float naviBearing;
                        try {
                            naviBearing = Float.parseFloat(naviObject.optString("bearing", "0"));
                        } catch (NumberFormatException e) {
                            naviBearing = 0.0F;
                        }
                        // km/h → m/s
                        float naviSpeed;
                        try {
                            // For example, "36" km/h becomes 36 × 10 / 36 = 10 m/s.
                            naviSpeed = Float.parseFloat(naviObject.optString("speed", "0")) * 10.0F / 36.0F;
                        } catch (NumberFormatException e) {
                            naviSpeed = 0.0F;
                        }
                        // Provider "lbs" with type 9 and GCJ02 coordinates marks this point as
                        // coming from navigation rather than GPS.
                        AMapLocation navi = new AMapLocation("lbs");
                        navi.OooOo0O = 9;
                        navi.OooOo0o = naviLat;
                        navi.OooOo = naviLng;
                        navi.setAccuracy(naviAccuracy);
                        navi.setAltitude(naviAltitude);
                        navi.setBearing(naviBearing);
                        navi.setSpeed(naviSpeed);
                        navi.setTime(naviTime);
                        navi.Oooo0o = "GCJ02";
                        // Only a navigation fix within 300 of the last GPS fix is accepted. It
                        // also overwrites lastLocation, so later reuse continues from the
                        // navigation position.
                        if (o0000O0O_2.OooO0O0(navi, lastLocation) <= 300.0F) {
                            synchronized (lastLocationLock) {
                                lastLocation.setLongitude(naviLng);
                                lastLocation.setLatitude(naviLat);
                                lastLocation.setAccuracy(naviAccuracy);
                                lastLocation.setBearing(naviBearing);
                                lastLocation.setSpeed(naviSpeed);
                                lastLocation.setTime(naviTime);
                                lastLocation.Oooo0o = "GCJ02";
                            }
                            naviLocation = navi;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            naviLocation = null;
        }

        // An accepted navigation fix is returned tagged 2 and never goes through the timeout logic
        // below.
        if (naviLocation != null && o0000O0O_2.OooOO0o(naviLocation)) {
            naviLocation.Oooo0oO = 2;
            return naviLocation;
        }

        // Estimates speed when the fix reports none. For example, 50 covered in a 5000 ms step
        // gives 50 / 5 = 10 m/s. Steps of 8 s or longer are not used.
        float speedMs = lastLocation.getSpeed();
        if (speedMs == 0.0F && lastTimeDiff > 0L && lastTimeDiff < 8000L && lastDistance > 0.0F) {
            speedMs = lastDistance / (lastTimeDiff / 1000.0F);
        }

        // Reuse window in ms. A caller location accurate below 200 gives 10 s when moving faster
        // than 5 m/s, else 15 s. A coarser location gives 20 s or 30 s. With no valid location the
        // window is 30 s.
        long peekTimeout;
        if (gpsLocation != null && o0000O0O_2.OooOO0o(gpsLocation)) {
            // Each accurate caller location counts toward staleCount. A second one with no key yet
            // raises suspectStale.
            if (gpsLocation.getAccuracy() < 200.0F) {
                staleCount++;
                if (lastLocationKey == null && staleCount >= 2) {
                    suspectStale = true;
                }
                peekTimeout = speedMs > 5.0F ? 10000L : 15000L;
            } else {
                // A coarse caller location after a key was stored clears the suspicion and the
                // count.
                if (!TextUtils.isEmpty(lastLocationKey)) {
                    suspectStale = false;
                    staleCount = 0;
                }
                peekTimeout = speedMs > 5.0F ? 20000L : 30000L;
            }
        } else {
            peekTimeout = 30000L;
        }

        // Beyond 30 s since the last fix, reuse is never allowed, even when the window is 30 s.
        long elapsed = SystemClock.elapsedRealtime() - lastFixElapsedTime;
        if (elapsed > 30000L) {
            return gpsLocation;
        }
        // The window has run out. Reuse is extended, tagged 3, only when staleness is suspected
        // and both keys split into at least 8 entries that o0000O0O_2.OooOOOO accepts as matching.
        if (elapsed >= peekTimeout) {
            if (suspectStale) {
                // 周边信息未变化时继续复用
                boolean sameCells;
                try {
                    ArrayList<String> curCells = o0000O0O_2.OooOo0o(locKey);
                    ArrayList<String> prevCells = o0000O0O_2.OooOo0o(lastLocationKey);
                    if (curCells.size() >= 8 && prevCells.size() >= 8) {
                        sameCells = o0000O0O_2.OooOOOO(lastLocationKey, locKey);
                    } else {
                        sameCells = false;
                    }
                } catch (Throwable ignored) {
                    sameCells = false;
                }
                if (sameCells) {
                    AMapLocation peek = lastLocation.clone();
                    peek.Oooo0oO = 3;
                    return peek;
                }
            }
            // Otherwise the reuse state is dropped, so later calls return the caller's location
            // until a new GPS fix arrives.
            lastLocationKey = null;
            staleCount = 0;
            synchronized (lastLocationLock) {
                lastLocation = null;
            }
            lastTimeDiff = 0;
            lastDistance = 0;
            return gpsLocation;
        }
        // The key is captured only once per episode, on the second accurate location. It is used
        // later as the baseline to compare against.
        if (lastLocationKey == null && staleCount >= 2) {
            lastLocationKey = locKey;
        }
        // Inside the window a copy of the last fix is returned tagged 2. Callers get a clone, so
        // changing it cannot alter lastLocation.
        AMapLocation peek = lastLocation.clone();
        peek.Oooo0oO = 2;
        return peek;
    }

    /**
     * Undoes start: it unregisters all listeners, cancels the pending error and clears per-session
     * counters. It does nothing if no LocationManager was obtained, and the static fix cache is
     * left intact.
     */
    public final void reset() {
        if (locationManager == null) return;
        try {
            // Each unregister sits in its own try, so one failure does not stop the others or the
            // field reset below.
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
                ((GpsListener) locationListener).owner = null;
                locationListener = null;
            }
        } catch (Throwable ignored) {
        }
        try {
            if (gpsStatusListener != null) locationManager.removeGpsStatusListener(gpsStatusListener);
        } catch (Throwable ignored) {
        }
        try {
            if (gnssCallback != null) locationManager.unregisterGnssStatusCallback(gnssCallback);
        } catch (Throwable ignored) {
        }
        try {
            if (handler != null) handler.removeMessages(8);
        } catch (Throwable ignored) {
        }
        gpsLevel = 0;
        gpsStartTime = 0;
        lastRequestTime = 0;
        lastFixElapsedTime = 0;
        fixCount = 0;
        mockCount = 0;
        // The jump filter's history is cleared too, so the next session starts filtering only
        // after three new fixes.
        locationFilter.reset();
        lastLocation = null;
        lastTimeDiff = 0;
        lastDistance = 0;
        lastLocationKey = null;
        naviLogged = false;
    }

    /**
     * Posts a GPS-provider error location with the given code and message. This only happens in
     * Device_Sensors mode; in other modes the error is dropped.
     */
    public final void sendDelayedError(int what, int errorCode, String errorMsg, long delay) {
        try {
            if (handler != null && clientOption.OooOOO == AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
                Message msg = Message.obtain();
                AMapLocation loc = new AMapLocation("");
                loc.setProvider(LocationManager.GPS_PROVIDER);
                loc.OooO0o0(errorCode);
                loc.OooOo0 = errorMsg;
                loc.OooOo0O = 1;
                msg.obj = loc;
                msg.what = what;
                handler.sendMessageDelayed(msg, delay);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Restores the geocode distances and the cached geocode result, keeping the result only if its
     * OooOO0O text is non-empty. Missing int keys read as 0 under Bundle's defaults.
     */
    public final void restoreState(Bundle bundle) {
        if (bundle != null) {
            try {
                bundle.setClassLoader(AMapLocation.class.getClassLoader());
                maxGeoDistance = bundle.getInt("I_MAX_GEO_DIS");
                minGeoDistance = bundle.getInt("I_MIN_GEO_DIS");
                AMapLocation loc = (AMapLocation) bundle.getParcelable("loc");
                // A missing "loc" entry makes this throw, which is caught and logged, so
                // lastGeoLocation keeps its previous value.
                if (!TextUtils.isEmpty(loc.OooOO0O)) {
                    synchronized (geoLock) {
                        lastGeoLocation = loc;
                    }
                }
            } catch (Throwable t) {
                o0000oo_2.OooO0oO(t, "GpsLocation", "setLastGeoLocation");
            }
        }
    }

    /**
     * clientOption must be set before anything else, because resendCached and dispatchLocation
     * read it.
     */
    public final void start(AMapLocationClientOption option) {
        this.clientOption = option;
        if (option == null) this.clientOption = new AMapLocationClientOption();

        try {
            // The persisted injection time is loaded before the 72-hour check below. A read
            // failure keeps the in-memory value.
            lastXtraInjectTime = PrefsUtil.getLong(this.context, "pref", "lagt", lastXtraInjectTime);
        } catch (Throwable ignored) {
        }

        if (locationManager != null) {
            try {
                // A cached fix less than 5 s old is dispatched straight away, so a restart does
                // not wait for a new GPS fix.
                resendCached();
                started = true;
                Looper looper = Looper.myLooper();
                // Updates are delivered on the calling thread's Looper when it has one, or else on
                // the main Looper.
                if (looper == null) looper = this.context.getMainLooper();
                gpsStartTime = SystemClock.elapsedRealtime();

                if (hasGpsProvider(locationManager)) {
                    try {
                        // 259200000 ms is 72 hours. The command is sent at most that often, and
                        // only when the permission check passes; the send time is then persisted.
                        if (System.currentTimeMillis() - lastXtraInjectTime >= 259200000L) {
                            if (o0000O0O_2.OooOooO(this.context, "WYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19MT0NBVElPTl9FWFRSQV9DT01NQU5EUw==")) {
                                locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_xtra_injection", null);
                                lastXtraInjectTime = System.currentTimeMillis();
                                SharedPreferences.Editor editor = PrefsUtil.getEditor(this.context, "pref");
                                PrefsUtil.putLong(editor, "lagt", lastXtraInjectTime);
                                PrefsUtil.apply(editor);
                            } else {
                                o0000oo_2.OooO0oO(new Exception("n_alec"), "OPENSDK_GL", "rlu_n_alec");
                            }
                        }
                    } catch (Throwable t) {
                        t.getMessage();
                    }

                    float minDistance = 0.0f;

                    if (locationListener == null) {
                        locationListener = new GpsListener(this);
                    }

                    // The default is 900 ms and 0 distance. Only Device_Sensors mode with a
                    // positive OooOoo0 uses the option's interval and distance instead.
                    long minTime = 900;
                    if (clientOption.OooOOO.equals(AMapLocationClientOption.AMapLocationMode.Device_Sensors) && clientOption.OooOoo0 > 0.0f) {
                        minTime = clientOption.OooO0oO;
                        minDistance = clientOption.OooOoo0;
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, locationListener, looper);
                    } else {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, locationListener, looper);
                    }

                    // API 24 and above use GnssStatus.Callback; older releases use the
                    // GpsStatus.Listener.
                    if (Build.VERSION.SDK_INT >= 24) {
                        gnssCallback = new GnssStatusCallback(this);
                        locationManager.registerGnssStatusCallback(gnssCallback);
                    } else {
                        gpsStatusListener = new GpsStatusListener(this);
                        locationManager.addGpsStatusListener(gpsStatusListener);
                    }
                    // Message 8 fires after OooO0oo ms unless a fix cancels it first. With no GPS
                    // provider, the error is posted at once instead.
                    long gpsDelayTime = clientOption.OooO0oo;
                    sendDelayedError(8, 14, "no enough satellites#1401", gpsDelayTime);
                } else {
                    sendDelayedError(8, 14, "no gps provider#1402", 0L);
                }
            } catch (SecurityException se) {
                // A missing location permission marks the locator not started and posts error 12
                // immediately as message 2.
                started = false;
                ReportUtil.reportErrorCode((String) null, 2121);
                sendDelayedError(2, 12, se.getMessage() + "#1201", 0L);
            } catch (Throwable t) {
                t.getMessage();
                o0000oo_2.OooO0oO(t, "GpsLocation", "requestLocationUpdates part2");
            }
        }

    }

    public GpsLocator(Context c, Handler r) {
        this.context = c;
        this.handler = r;
        try {
            // If the service lookup fails, locationManager stays null, which makes start skip
            // registration and reset return early.
            this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        } catch (Throwable t) {
            o0000oo_2.OooO0oO(t, "GpsLocation", "<init>");
        }
        this.locationFilter = new LocationJumpFilter();
    }

    /**
     * Sends message 5 with lat, lon, radius and time to request reverse geocoding. Requests are
     * paced to the client interval and skipped for small moves.
     */
    public final void notifyLocationUpdate(AMapLocation loc) {
        if (!o0000O0O_2.OooOO0o(loc)) {
            return;
        }
        if (this.handler != null) {
            long now = SystemClock.elapsedRealtime();
            // With an interval of 8000 ms or less, every valid fix qualifies. With 10000 ms, a fix
            // qualifies only when more than 2000 ms have passed since lastRequestTime.
            if (clientOption.OooO0oO <= 8000L
                    || now - lastRequestTime > clientOption.OooO0oO - 8000L) {
                Bundle b = new Bundle();
                b.putDouble("lat", loc.getLatitude());
                b.putDouble("lon", loc.getLongitude());
                b.putFloat("radius", loc.getAccuracy());
                b.putLong("time", loc.getTime());
                Message msg = Message.obtain();
                msg.setData(b);
                msg.what = 5;
                // The first request goes out whenever there is no cached geocode result. After
                // that, a fix must be more than minGeoDistance (default 80) from that result.
                synchronized (geoLock) {
                    if (lastGeoLocation == null) {
                        this.handler.sendMessage(msg);
                    } else if (o0000O0O_2.OooO0O0(loc, lastGeoLocation) > minGeoDistance) {
                        this.handler.sendMessage(msg);
                    }
                }
            }
        }
    }

    /**
     * Forwards a result as message 2. Location code 15 is dropped outside Device_Sensors mode.
     * Sensor mode with a positive OooOoo0 distance sends every result, and all other cases are
     * throttled to the client interval.
     */
    public final void dispatchLocation(AMapLocation loc) {
        if (loc.OooOOoo == 15 && !AMapLocationClientOption.AMapLocationMode.Device_Sensors.equals(clientOption.OooOOO)) {
            // mock locations only forwarded in sensor mode
        } else if (clientOption.OooOOO.equals(AMapLocationClientOption.AMapLocationMode.Device_Sensors) && clientOption.OooOoo0 > 0.0f) {
            // In this branch lastRequestTime is not advanced, since the platform's minDistance
            // already paces updates.
            if (this.handler != null) {
                Message msg = Message.obtain();
                msg.obj = loc;
                msg.what = 2;
                this.handler.sendMessage(msg);
            }
        } else if (SystemClock.elapsedRealtime() - lastRequestTime >= clientOption.OooO0oO - 200L) {
            // The throttle allows 200 ms of slack. For example, with an interval of 1000 ms, a
            // result passes once 800 ms have gone by since the last one.
            lastRequestTime = SystemClock.elapsedRealtime();
            if (this.handler != null) {
                Message msg = Message.obtain();
                msg.obj = loc;
                msg.what = 2;
                this.handler.sendMessage(msg);
            }
        }
    }

    /**
     * Converts to GCJ02 only when o0000oo_2.OooO0oo accepts the coordinates and option OooOOo0 is
     * on. Otherwise, or when conversion throws, the point is tagged WGS84 and left unconverted.
     */
    public final void applyCoordinateType(AMapLocation loc) {
        try {
            if (o0000oo_2.OooO0oo(loc.getLatitude(), loc.getLongitude()) && clientOption.OooOOo0) {
                DPoint np = CoordConverter.convert(this.context, new DPoint(loc.getLatitude(), loc.getLongitude()));
                loc.setLatitude(np.OooO0oo);
                loc.setLongitude(np.OooO0oO);
                loc.OooOOo = clientOption.OooOOo0;
                loc.Oooo0o = "GCJ02";
            } else {
                loc.OooOOo = false;
                loc.Oooo0o = "WGS84";
            }
        } catch (Throwable ignored) {
            // The catch repeats the WGS84 tagging so a failed conversion never leaves a half-set
            // coordinate type.
            loc.OooOOo = false;
            loc.Oooo0o = "WGS84";
        }
    }

    /**
     * Replays the process-wide last fix if it is at most 5000 ms old. A mocked fix is skipped
     * unless OooOO0 allows mocks.
     */
    public final void resendCached() {
        long fixTime;
        AMapLocation fix;
        // Fix and timestamp are read together under fixLock so they always describe the same fix.
        synchronized (fixLock) {
            fixTime = lastGpsFixTime;
            fix = lastGpsFix;
        }
        if (SystemClock.elapsedRealtime() - fixTime <= 5000L && o0000O0O_2.OooOO0o(fix)) {
            if (!clientOption.OooOO0 && fix.isMock()) {
                return;
            }
            // The replayed fix counts as fresh, so isGpsFresh and chooseLocation treat it like a
            // live one.
            lastFixElapsedTime = SystemClock.elapsedRealtime();
            dispatchLocation(fix);
        }
    }

    /**
     * Checks whether the system lists a "gps" provider at all; whether it is switched on is not
     * checked. The answer is cached statically after the first successful check and reused by
     * every instance.
     */
    public static boolean hasGpsProvider(LocationManager lm) {
        try {
            if (providerChecked) return gpsProviderEnabled;
            // A null or empty provider list counts as no GPS. An exception returns the cached
            // value and leaves providerChecked unchanged, so the check is retried next time.
            List<String> providers = lm.getAllProviders();
            if (providers != null && providers.size() > 0) {
                gpsProviderEnabled = providers.contains(LocationManager.GPS_PROVIDER);
            } else {
                gpsProviderEnabled = false;
            }
            providerChecked = true;
            return gpsProviderEnabled;
        } catch (Throwable t) {
            t.getMessage();
            return gpsProviderEnabled;
        }
    }

}
