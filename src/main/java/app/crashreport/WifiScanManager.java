/*
 * Drives Wi-Fi scans through WifiManager and keeps the accepted access points in scanResults,
 * strongest level first. performScan runs scanIfAllowed, which gates a scan through canScan and
 * requestScan. An active call may then wait for results. fetchScanResults reloads the list when
 * lastScanResultTime differs from scanResultVersion, and processScanResults filters and sorts it.
 * The throttling timestamps are static, so every instance shares them.
 */
package app.crashreport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.loc.o000000O_2;
import com.loc.o0000O00_2;
import com.loc.o0000O0O_2;
import com.loc.o0000oo_2;
import com.loc.o000OOo_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * wifi管理类
 */
public final class WifiScanManager {
    /**
     * Stamped at the end of each performScan; an active call made 10000 ms or more later empties
     * scanResults and waits for fresh results.
     */
    public static long lastCheckTime;
    /**
     * Compared with scanResultVersion to detect new results, and used by canScan's 1500 ms guard
     * and the 20000 ms and 3600000 ms age limits.
     */
    public static long lastScanResultTime;
    public ArrayList<o000OOo_2> scanResults = new ArrayList<>();
    public ArrayList<o000OOo_2> filteredResults = new ArrayList<>();
    public boolean initialized = false;
    public StringBuilder logBuilder = null;
    public boolean scanAllowed = true;
    public boolean autoRefresh = true;
    public boolean initialCheck = true;
    public volatile WifiInfo connectionInfo = null;
    public String scanError = null;
    public TreeMap<Integer, o000OOo_2> sortedResults = null;
    public boolean locationPermitted = true;
    public boolean wifiEnabled = true;
    public boolean keepFiltered = false;
    public WifiManager wifiManager;
    public String connectedBssid = "";
    public WifiApCache apCache;
    public long connectedApTime = 0;
    public ConnectivityManager connectivityManager = null;
    public Context context;
    public o000000O_2 locator;
    /**
     * While left at 30000, requestScan uses o0000O00_2.OooOo0 instead, unless that is -1.
     */
    public long scanIntervalMs = 30000;
    public volatile boolean scanRequested = false;
    /**
     * Set only when startScan accepted a request; zero means none has, which turns off canScan's
     * time guards.
     */
    public static long scanRequestTime;
    public static long lastStartScanTime;
    private static int APK_VERSION_CODE_28 = 28;

    /**
     * True only if locationPermitted and scanAllowed both hold and, once a scan has started, 4900
     * ms have passed since scanRequestTime and 1500 ms since lastScanResultTime. For example, a
     * start at 10000 ms blocks a call at 13000 ms.
     */
    public final boolean canScan() {
        boolean z = false;
        locationPermitted = wifiManager == null ? false : o0000O0O_2.Oooo00O(context);
        try {
            if (o0000O0O_2.OooOooO(context, "EYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19XSUZJX1NUQVRF")) {
                wifiEnabled = wifiManager.isWifiEnabled();
            }
        } catch (Throwable th2) {
        }
        if (locationPermitted && scanAllowed) {
            if (scanRequestTime != 0) {
                // too soon after the last scan request or the last result fetch
                if (SystemClock.elapsedRealtime() - scanRequestTime < 4900 || SystemClock.elapsedRealtime() - lastScanResultTime < 1500) {
                    return z;
                }
                SystemClock.elapsedRealtime();
            }
            z = true;
        }
        return z;
    }

    /**
     * With isActiveScan true and a gap of 10000 ms or more, scanResults is emptied and
     * lastScanResultTime is snapshotted into scanResultVersion before scanning, so the wait loop
     * and the reload check can see a change.
     */
    public final void performScan(boolean isActiveScan) {
        if (isActiveScan) {
            if (canScan()) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastCheckTime >= 10000) {
                    scanResults.clear();
                    scanResultVersion = lastScanResultTime;
                }
                scanIfAllowed();
                if (now - lastCheckTime >= 10000) {
                    // wait a while for new scan results to arrive
                    for (int count = 20; count > 0 && lastScanResultTime == scanResultVersion; count--) {
                        try {
                            Thread.sleep(150);
                        } catch (Throwable th2) {
                        }
                    }
                }
            }
        } else {
            scanIfAllowed();
        }
        boolean isRecentScan = false;
        // scanRequested is consumed here. wifiState starts at 4, so a failing getWifiState counts
        // as unknown, and states 0, 1 and 4 (disabling, disabled, unknown) empty the list.
        if (scanRequested) {
            scanRequested = false;
            try {
                if (wifiManager != null) {
                    int wifiState = 4;
                    try {
                        wifiState = wifiManager.getWifiState();
                    } catch (Throwable th3) {
                        o0000oo_2.OooO0oO(th3, "OPENSDK_WMW", "cwsc");
                    }
                    if (scanResults == null) {
                        scanResults = new ArrayList<>();
                    }
                    if (wifiState == 0 || wifiState == 1 || wifiState == 4) {
                        clearCache();
                    }
                }
            } catch (Throwable th4) {
            }
        }
        // scanResultVersion advances even when the fetch fails, so a failure is not retried until
        // lastScanResultTime changes again; a null list leaves scanResults empty.
        if (scanResultVersion != lastScanResultTime) {
            List<o000OOo_2> list = null;
            try {
                list = fetchScanResults();
            } catch (Throwable th5) {
                o0000oo_2.OooO0oO(th5, "WifiManager", "updateScanResult");
            }
            scanResultVersion = lastScanResultTime;
            if (list != null) {
                scanResults.clear();
                scanResults.addAll(list);
            } else {
                scanResults.clear();
            }
        }
        if (SystemClock.elapsedRealtime() - lastScanResultTime > 20000) {
            scanResults.clear();
        }
        lastCheckTime = SystemClock.elapsedRealtime();
        // When the list is empty, lastScanResultTime is stamped before a direct fetch. This starts
        // canScan's 1500 ms guard and makes the next call reload. isRecentScan is true only if
        // this fetch returns a list.
        if (scanResults.isEmpty()) {
            lastScanResultTime = SystemClock.elapsedRealtime();
            List<o000OOo_2> list2 = fetchScanResults();
            if (list2 != null) {
                isRecentScan = true;
                scanResults.addAll(list2);
            }
        }
        processScanResults(isRecentScan);
    }

    /**
     * Keeps only entries whose OooO00o passes o0000O0O_2.OooOOO and writes them back into
     * scanResults, strongest first; a null or empty list is left alone.
     */
    public final void processScanResults(boolean z) {
        if (scanResults != null && !scanResults.isEmpty()) {
            // After an hour without results, clearCache runs before size is read, so the loop is
            // skipped and scanResults ends empty.
            if (SystemClock.elapsedRealtime() - lastScanResultTime > 3600000) {
                clearCache();
            }
            int i = 0;
            if (sortedResults == null) {
                sortedResults = new TreeMap<>(Collections.reverseOrder());
            }
            sortedResults.clear();
            if (keepFiltered && (z)) {
                try {
                    filteredResults.clear();
                } catch (Throwable th) {
                }
            }

            int size = scanResults.size();
            connectedApTime = 0;
            for (i = 0; i < size; i++) {
                o000OOo_2 aps2 = scanResults.get(i);
                if (aps2.OooO0oo) {
                    connectedApTime = aps2.OooO0o;
                }
                if (o0000O0O_2.OooOOO(o000OOo_2.OooO0O0(aps2.OooO00o))) {
                    // With more than 20 entries, calculateSignalLevel maps each level into buckets
                    // 0 to 19, and bucket 0 is dropped. If it throws ArithmeticException, i3 stays
                    // 20 and the entry is kept.
                    if (size > 20) {
                        int level = aps2.OooO0OO_4;
                        int i3 = 20;
                        try {
                            i3 = WifiManager.calculateSignalLevel(level, 20);
                        } catch (ArithmeticException e) {
                            o0000oo_2.OooO0oO(e, "Aps", "wifiSigFine");
                        }
                        if (i3 <= 0) {
                            continue;
                        }
                    }
                    if (keepFiltered && (z)) {
                        filteredResults.add(aps2);
                    }
                    // An empty SSID becomes "unkwn"; any other SSID except "<unknown ssid>" is
                    // replaced by its index.
                    if (TextUtils.isEmpty(aps2.OooO0O0)) {
                        aps2.OooO0O0 = "unkwn";
                    } else if (!"<unknown ssid>".equals(aps2.OooO0O0)) {
                        aps2.OooO0O0 = String.valueOf(i);
                    }
                    // sorted by signal level (descending), then by index
                    sortedResults.put(aps2.OooO0OO_4 * size + i, aps2);
                }
            }
            scanResults.clear();
            for (o000OOo_2 ap : sortedResults.values()) {
                scanResults.add(ap);
            }
            sortedResults.clear();
        }
    }

    /**
     * Wraps each ScanResult in a new o000OOo_2, adds all of them to apCache and returns the list.
     * Returns null with no WifiManager or on a throwable, and an empty list when the
     * o0000O0O_2.OooOooO gate fails.
     */
    public final List<o000OOo_2> fetchScanResults() {
        if (wifiManager == null) {
            return null;
        }
        try {
            List<ScanResult> scanResults2 = null;
            if (o0000O0O_2.OooOooO(context, "EYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19XSUZJX1NUQVRF")) {
                scanResults2 = wifiManager.getScanResults();
            } else {
                o0000oo_2.OooO0oO(new Exception("gst_n_aws"), "OPENSDK_WMW", "gsr_n_aws");
            }

            HashMap hashMap = new HashMap(36);
            if (scanResults2 != null) {
                for (ScanResult scanResult : scanResults2) {
                    hashMap.put(scanResult.BSSID, Long.valueOf(scanResult.timestamp));
                }
            }
            // The shared map and bssidTimestampsTime are replaced only when the contents change or
            // the stored map is empty; a repeated BSSID keeps its last timestamp.
            if (bssidTimestamps.isEmpty() || !bssidTimestamps.equals(hashMap)) {
                bssidTimestamps = hashMap;
                bssidTimestampsTime = SystemClock.elapsedRealtime();
            }

            scanError = null;
            ArrayList arrayList = new ArrayList();
            connectedBssid = "";
            connectionInfo = refreshConnectionInfo();
            if (isValidConnection(connectionInfo)) {
                connectedBssid = connectionInfo.getBSSID();
            }

            if (scanResults2 != null && scanResults2.size() > 0) {
                int count = scanResults2.size();
                for (int i = 0; i < count; i++) {
                    ScanResult scanResult2 = scanResults2.get(i);
                    boolean isConnected = !TextUtils.isEmpty(connectedBssid) && connectedBssid.equals(scanResult2.BSSID);
                    o000OOo_2 newAps = new o000OOo_2(isConnected);
                    newAps.OooO0O0 = scanResult2.SSID;
                    newAps.OooO0Oo = scanResult2.frequency;
                    newAps.OooO0o0 = scanResult2.timestamp;
                    newAps.OooO00o = o000OOo_2.OooO00o(scanResult2.BSSID);
                    newAps.OooO0OO_4 = (short) scanResult2.level;
                    // Age in seconds: ScanResult.timestamp is microseconds since boot. Example:
                    // now 500000 ms and timestamp 480000000 µs give 20 s; a negative age is
                    // clamped to 0.
                    newAps.OooO0oO = (short) (((SystemClock.elapsedRealtime() - (scanResult2.timestamp / 1000)) / 1000));
                    if (newAps.OooO0oO < 0) {
                        newAps.OooO0oO = 0;
                    }
                    newAps.OooO0o = SystemClock.elapsedRealtime();
                    arrayList.add(newAps);
                }
            }
            apCache.addAll(arrayList);
            return arrayList;
        } catch (SecurityException e) {
            scanError = e.getMessage();
            return null;
        } catch (Throwable th) {
            scanError = null;
            o0000oo_2.OooO0oO(th, "WifiManagerWrapper", "getScanResults");
            return null;
        }
    }


    /**
     * Three throttles apply: 4900 ms since lastStartScanTime, 9900 ms while hasWifiNetwork is
     * true, and minInterval on API 28 and above once scanRetryCount reaches 2. Example:
     * scanIntervalMs 30000, OooOo0 -1, API 29 and 20000 ms since the last start give false.
     */
    public final boolean requestScan() {
        long currentTime = SystemClock.elapsedRealtime();
        long scanInterval = currentTime - lastStartScanTime;
        if (scanInterval < 4900) {
            return false;
        }
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) o0000O0O_2.OooO0o0(context, "connectivity");
        }
        if (hasWifiNetwork(connectivityManager) && scanInterval < 9900) {
            return false;
        }
        if (scanRetryCount > 1) {
            long minInterval = scanIntervalMs == 30000 ? (o0000O00_2.OooOo0 == -1) ? 30000 : o0000O00_2.OooOo0 : scanIntervalMs;
            if (Build.VERSION.SDK_INT >= APK_VERSION_CODE_28 && scanInterval < minInterval) {
                return false;
            }
        }
        if (wifiManager != null) {
            // Both updates come before the o0000O0O_2.OooOooO gate, so an attempt that never calls
            // startScan still restarts the 4900 ms window and counts toward scanRetryCount.
            lastStartScanTime = SystemClock.elapsedRealtime();
            if (scanRetryCount < 2) {
                ++scanRetryCount;
            }
            if (o0000O0O_2.OooOooO(context, "WYW5kcm9pZC5wZXJtaXNzaW9uLkNIQU5HRV9XSUZJX1NUQVRF")) {
                return wifiManager.startScan();
            }
            o0000oo_2.OooO0oO(new Exception("n_cws"), "OPENSDK_WMW", "wfs_n_cws");
        }
        return false;
    }

    public final void scanIfAllowed() {
        if (canScan()) {
            try {
                if (requestScan()) {
                    scanRequestTime = SystemClock.elapsedRealtime();
                }
            } catch (Throwable th) {
                o0000oo_2.OooO0oO(th, "WifiManager", "wifiScan");
            }
        }
    }

    /**
     * Returns a new list of the same o000OOo_2 objects, so later clears of scanResults leave the
     * caller's copy intact; null only when scanResults is null.
     */
    public final ArrayList<o000OOo_2> getCachedResults() {
        if (scanResults == null) {
            return null;
        }
        ArrayList<o000OOo_2> arrayList = new ArrayList<>();
        if (!scanResults.isEmpty()) {
            arrayList.addAll(this.scanResults);
        }
        return arrayList;
    }

    /**
     * wifi扫描类
     */

    public WifiScanManager(Context context2, WifiManager wifiManager2, Handler handler) {
        wifiManager = wifiManager2;
        context = context2;
        apCache = new WifiApCache(context2, "wifiAgee", handler);
        apCache.start();
    }

    public static HashMap<String, Long> bssidTimestamps = new HashMap<>(36);
    public static long bssidTimestampsTime = 0;
    public static long scanResultVersion;
    public static int scanRetryCount = 0;
    public static long pendingTimestamp = 0;

    public static boolean isValidConnection(WifiInfo wifiInfo) {
        return wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID()) && o0000O0O_2.OooOOO(wifiInfo.getBSSID());
    }

    public final WifiInfo refreshConnectionInfo() {
        connectionInfo = fetchConnectionInfo();
        return connectionInfo;
    }

    /**
     * True only when o0000O0O_2.OooO0Oo on the active network info returns 1 and isValidConnection
     * accepts the current WifiInfo; any throwable, including a null manager, gives false.
     */
    public final boolean hasWifiNetwork(ConnectivityManager connectivityManager2) {
        boolean z = false;
        try {
            if (o0000O0O_2.OooO0Oo(connectivityManager2.getActiveNetworkInfo()) == 1 && isValidConnection(fetchConnectionInfo())) {
                z = true;
            }
        } catch (Throwable th) {
            o0000oo_2.OooO0oO(th, "WifiManagerWrapper", "wifiAccess");
        }
        return z;
    }

    public final WifiInfo fetchConnectionInfo() {
        WifiInfo wifiInfo = null;
        try {
            if (wifiManager != null) {
                if (o0000O0O_2.OooOooO(context, "EYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19XSUZJX1NUQVRF")) {
                    wifiInfo = wifiManager.getConnectionInfo();
                } else {
                    o0000oo_2.OooO0oO(new Exception("gci_n_aws"), "OPENSDK_WMW", "gci_n_aws");
                }
            }
        } catch (Throwable th) {
            o0000oo_2.OooO0oO(th, "WifiManagerWrapper", "getConnectionInfo");
        }
        return wifiInfo;
    }

    /**
     * Drops connectionInfo and the scan list only; apCache, filteredResults and the static
     * timestamps stay as they are.
     */
    public final void clearCache() {
        connectionInfo = null;
        scanResults.clear();
    }
}
