/*
 * Throttles Wi-Fi scans and turns the platform's scan results into a list ordered by signal
 * strength. updateScanResults is the main entry: it may call triggerScan, which needs canScan and
 * then requestScan to pass before WifiManager.startScan runs, and it then refreshes scanResults
 * through fetchScanResults, drops stale or weak entries, relabels SSIDs and re-sorts. Scan and
 * result timestamps are static, so every instance shares one throttle and one record of when
 * results last changed, while the result list and settings belong to each instance. All timing
 * uses SystemClock.elapsedRealtime in milliseconds.
 */
package app.offlinemap;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.amap.api.mapcore.util.o00O0O0O_2;
import com.amap.api.mapcore.util.o00O0O0_2;
import com.amap.api.mapcore.util.o00O0OO0_2;
import com.amap.api.mapcore.util.oo0o0O0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public final class WifiScanner {
    /**
     * updateScanResults refetches whenever this differs from resultsTime, then copies resultsTime
     * into it so the same change is handled once.
     */
    public static long previousResultsTime;
    public static long resultsTime;
    public static long lastUpdateTime;
    public static long lastScanStartTime;
    public static long lastScanRequestTime;
    /**
     * Static map of BSSID to scan timestamp from the last fetch whose contents differed; 36 is
     * only the initial capacity.
     */
    public static HashMap<String, Long> lastBssidTimes = new HashMap<String, Long>(36);
    /**
     * Counts scan requests but stops at 2; once it is above 1, requestScan applies the minimum
     * interval check on API 28 and later.
     */
    public static int scanCount = 0;
    /**
     * Minimum gap in ms between scan requests on API 28+ after the first two; while it holds the
     * default 30000, a value of o00O0O0_2.OooO0O0 other than -1 is used instead.
     */
    public long minScanInterval;
    public boolean scanEnabled;
    public boolean wifiAvailable;
    /**
     * When true, the next updateScanResults resets it and clears the results if the Wi-Fi state
     * then reads 0, 1 or 4.
     */
    public volatile boolean wifiStateChanged;
    public WifiManager wifiManager;
    public ArrayList<ScanResult> scanResults;
    /**
     * Scratch map reused by updateScanResults for sorting; created on first use and emptied after
     * each sort.
     */
    public TreeMap<Integer, ScanResult> sortedResults;
    public ConnectivityManager connectivityManager;
    /**
     * Must be true for enableAlwaysScan to touch the system setting.
     */
    public boolean alwaysScanAllowed;
    public volatile WifiInfo connectionInfo;
    public Context context;

    /**
     * Starts with scanning enabled, Wi-Fi assumed available and a 30000 ms minimum interval; the
     * connectivity manager and sort map are created on first use.
     */
    public WifiScanner(Context context, WifiManager wifiManager) {
        scanResults = new ArrayList<ScanResult>();
        scanEnabled = true;
        alwaysScanAllowed = true;
        connectionInfo = null;
        sortedResults = null;
        wifiAvailable = true;
        connectivityManager = null;
        minScanInterval = 30000L;
        wifiStateChanged = false;
        this.wifiManager = wifiManager;
        this.context = context;
    }

    /**
     * Forgets connectionInfo along with the results.
     */
    public final void clearScanResults() {
        connectionInfo = null;
        scanResults.clear();
    }

    /**
     * Returns true when Wi-Fi is usable and scanning is enabled, and either no scan has started
     * yet or at least 4900 ms have passed since the last scan start and 1500 ms since resultsTime;
     * the Wi-Fi check is also stored in wifiAvailable.
     */
    public final boolean canScan() {
        boolean wifiEnabled = false;
        if (wifiManager != null) {
            if (context == null) {
                // with no context to check, wifi is assumed usable
                wifiEnabled = true;
            } else {
                // The WifiManager obtained from the context is kept in a static field of oo0o0O0_2
                // and reused on later calls.
                if (oo0o0O0_2.OooO0O0 == null) {
                    oo0o0O0_2.OooO0O0 = (WifiManager) oo0o0O0_2.OooO0O0(context,
                            "wifi");
                }
                // A throw leaves wifiEnabled false, so the scan-always fallback below still gets a
                // chance.
                try {
                    wifiEnabled = oo0o0O0_2.OooO0O0.isWifiEnabled();
                } catch (Throwable t) {
                }
                // When Wi-Fi is off and oo0o0O0_2.OooOO0O() exceeds 17, the reflective
                // isScanAlwaysAvailable result counts as enabled only if its string form equals
                // "true".
                if (!wifiEnabled && oo0o0O0_2.OooOO0O() > 17) {
                    try {
                        wifiEnabled = "true"
                                .equals(String
                                        .valueOf(o00O0OO0_2
                                                .OooO0Oo(oo0o0O0_2.OooO0O0,
                                                        "isScanAlwaysAvailable")));
                    } catch (Throwable t) {
                    }
                }
            }
        }

        wifiAvailable = wifiEnabled;

        if(wifiEnabled && scanEnabled) {
            // A zero start time means no scan has started since the class loaded, so the time
            // checks are skipped.
            if(lastScanStartTime == ((long)0)) {
                return true;
            }
            // Example: last scan start at 10000, resultsTime 14000, now 15000: 5000 ms passes the
            // 4900 check but 1000 ms fails the 1500 check, so no scan.
            if (SystemClock.elapsedRealtime() - lastScanStartTime >= ((long)4900)
                    && (SystemClock.elapsedRealtime() - resultsTime >= ((long)1500))) {
                SystemClock.elapsedRealtime();
                return true;
            }
        }
        return false;
    }

    /**
     * Refuses within 4900 ms of the previous request, and while a valid Wi-Fi connection is active
     * it also waits until 9900 ms have passed. Returns startScan's result, or false when refused
     * or when wifiManager is null.
     */
    public final boolean requestScan() {
        boolean b = false;
        long timeInterval = SystemClock.elapsedRealtime() - lastScanRequestTime;
        if (timeInterval < ((long) 4900)) {
            return false;
        } else {
            // Fetched once from the context and kept for later calls.
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) oo0o0O0_2.OooO0O0(context,
                        "connectivity");
            }

            // Example: 7000 ms after the last request with Wi-Fi connected, the else branch
            // returns false; with no active Wi-Fi connection the same 7000 ms goes on to the
            // interval check.
            if (!isWifiNetworkActive(connectivityManager) || timeInterval >= ((long) 9900)) {
                if (scanCount > 1) {

                    long interval1 = ((long) minScanInterval);
                    long interval2;
                    if (interval1 == ((long) 30000) && (interval2 = (long) o00O0O0_2.OooO0O0) != -1L) {
                        interval1 = interval2;
                    }

                    // on API 28+ the minimum scan interval must have passed
                    if (Build.VERSION.SDK_INT >= 28 && timeInterval < interval1) {
                        return false;
                    }
                }

                if (wifiManager != null) {
                    // The request time is stamped before startScan, so even a failed or throwing
                    // start counts toward the 4900 ms gap.
                    lastScanRequestTime = SystemClock.elapsedRealtime();
                    // Reaching 2 is enough to switch on the minimum interval check above for every
                    // later request.
                    if (scanCount < 2) {
                        scanCount++;
                    }

                    boolean success = wifiManager.startScan();

                    return success;
                }

                return b;
            } else {
                return false;
            }
        }
    }

    /**
     * Only a request that returned true moves lastScanStartTime, which canScan uses for its 4900
     * ms gap; exceptions from requestScan are reported and swallowed.
     */
    public final void triggerScan() {
        if (canScan()) {
            try {
                if (this.requestScan()) {
                    lastScanStartTime = SystemClock.elapsedRealtime();
                }
            } catch (Throwable t) {
                o00O0O0O_2.OooO00o(t, "WifiManager", "wifiScan");
            }
        }
    }

    /**
     * With switchOn false it only tries to trigger a scan; with it true and canScan passing, it
     * may also wait for new results. Either way it then refreshes, ages out and re-sorts
     * scanResults in place.
     */
    public final void updateScanResults(boolean switchOn) {
        if (switchOn) {
            if (canScan()) {
                long timeInterval = SystemClock.elapsedRealtime() - lastUpdateTime;
                // After 10000 ms without an update, old results are discarded and
                // previousResultsTime is synced so a later change to resultsTime can be detected.
                if (timeInterval >= ((long) 10000)) {
                    scanResults.clear();
                    previousResultsTime = resultsTime;
                }

                this.triggerScan();

                int i;
                if (timeInterval >= ((long) 10000)) {
                    // wait briefly for fresh scan results
                    for (i = 20; i > 0 && resultsTime == previousResultsTime; --i) {

                        try {
                            // Up to 20 sleeps of 150 ms, about 3000 ms in all on the calling
                            // thread, ending early once resultsTime moves.
                            Thread.sleep(150L);
                        } catch (Throwable t) {
                        }

                    }
                }
            }
        } else {
            this.triggerScan();
        }

        if (wifiStateChanged) {
            wifiStateChanged = false;

            try {
                if (wifiManager != null) {
                    int wifiState;
                    try {
                        wifiState = wifiManager.getWifiState();
                    } catch (Throwable t) {
                        o00O0O0O_2.OooO00o(t, "WifiManager", "onReceive part");
                        // A failed read is treated as state 4, which clears the results below.
                        wifiState = 4;
                    }

                    if (scanResults == null) {
                        scanResults = new ArrayList<ScanResult>();
                    }

                    // 0, 1 and 4 are the WifiManager states disabling, disabled and unknown;
                    // enabling and enabled keep the list.
                    if (wifiState == 0 || wifiState == 1 || wifiState == 4) {
                        this.clearScanResults();
                    }
                }
            } catch (Throwable t) {
            }
        }

        // A failed fetch yields null and leaves the list empty; the times are synced either way.
        if (previousResultsTime != resultsTime) {
            List<android.net.wifi.ScanResult> rawResults = null;
            try {
                rawResults = this.fetchScanResults();
            } catch (Throwable t) {
                o00O0O0O_2.OooO00o(t, "WifiManager", "updateScanResult");
            }

            previousResultsTime = resultsTime;
            if (rawResults != null) {
                scanResults.clear();
                scanResults.addAll(rawResults);
            } else {
                scanResults.clear();
            }
        }

        // If more than 20000 ms have passed since resultsTime, the list is emptied, which forces
        // the direct fetch below.
        if (SystemClock.elapsedRealtime() - resultsTime > (long) 20000) {
            scanResults.clear();
        }

        lastUpdateTime = SystemClock.elapsedRealtime();
        // An empty list is refilled straight from WifiManager, and resultsTime is stamped with the
        // current time.
        if (scanResults.isEmpty()) {
            resultsTime = SystemClock.elapsedRealtime();
            List<android.net.wifi.ScanResult> rawResults = this.fetchScanResults();
            if (rawResults != null) {
                scanResults.addAll(rawResults);
            }
        }

        if (scanResults != null && !scanResults.isEmpty()) {
            // Results older than 3600000 ms (one hour) are cleared, and the rest of the block then
            // works on an empty list.
            if (SystemClock.elapsedRealtime() - resultsTime > ((long) 3600000)) {
                this.clearScanResults();
            }

            if (sortedResults == null) {
                // Reverse order makes iteration go from the largest key to the smallest.
                sortedResults = new TreeMap<Integer, ScanResult>(Collections.reverseOrder());
            }

            sortedResults.clear();
            int size = scanResults.size();
            int i = 0;

            while (i < size) {
                android.net.wifi.ScanResult scanResult = scanResults.get(i);
                String bssid = "";
                if (scanResult != null) {
                    bssid = scanResult.BSSID;
                }

                // Entries whose BSSID fails oo0o0O0_2.OooO0OO are left out of the rebuilt list.
                if (!oo0o0O0_2.OooO0OO(bssid)) {
                    ++i;
                } else {
                    // Only lists of more than 20 entries are filtered by strength:
                    // calculateSignalLevel maps level to 0..19 and entries at 0 are dropped; an
                    // ArithmeticException keeps the entry by using 20.
                    if (size > 20) {
                        boolean isWifiSigGood = false;
                        int level = scanResult.level;

                        int signalLevel = 0;
                        try {
                            signalLevel = WifiManager.calculateSignalLevel(level, 20);
                        } catch (ArithmeticException e) {
                            o00O0O0O_2.OooO00o(e, "Aps", "wifiSigFine");
                            signalLevel = 20;
                        }
                        if (signalLevel > 0) {
                            isWifiSigGood = true;
                        }

                        if (!isWifiSigGood) {
                            ++i;
                            continue;
                        }
                    }

                    // known SSIDs are replaced by the result's index
                    if (TextUtils.isEmpty(scanResult.SSID)) {
                        // An empty SSID becomes "unkwn" and is then stored like any other entry.
                        scanResult.SSID = "unkwn";
                    } else {
                        // The platform's "<unknown ssid>" placeholder is kept as it is and not
                        // replaced by the index.
                        if ("<unknown ssid>".equals(scanResult.SSID)) {
                            sortedResults.put(i + size * scanResult.level, scanResult);
                            ++i;
                            continue;
                        }

                        scanResult.SSID = String.valueOf(i);
                    }

                    // key orders by signal level, strongest first
                    sortedResults.put(i + size * scanResult.level, scanResult);
                    ++i;
                }
            }

            // The list is rebuilt in key order and the scratch map is emptied for the next call.
            scanResults.clear();
            for (ScanResult temp : sortedResults.values()) {
                scanResults.add(temp);
            }
            sortedResults.clear();
        }
    }


    /**
     * A connection counts only when the WifiInfo is non-null, its SSID is non-empty and its BSSID
     * passes oo0o0O0_2.OooO0OO.
     */
    public static boolean isValidConnection(WifiInfo wifiInfo) {
        return wifiInfo != null
                && !TextUtils.isEmpty(wifiInfo.getSSID())
                && oo0o0O0_2.OooO0OO(wifiInfo.getBSSID());
    }

    /**
     * Returns true only when oo0o0O0_2.OooO00o gives 1 for the active network and the current
     * connection passes isValidConnection; a null wifiManager or any exception yields false.
     */
    public final boolean isWifiNetworkActive(ConnectivityManager connectivityManager) {
        if (wifiManager == null) {
            return false;
        } else {
            boolean isWifiConnected = false;
            try {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (oo0o0O0_2.OooO00o(networkInfo) == 1) {
                    if (isValidConnection(wifiManager.getConnectionInfo())) {
                        isWifiConnected = true;
                    }
                }
            } catch (Throwable t) {
                o00O0O0O_2.OooO00o(t, "WifiManagerWrapper", "wifiAccess");
            }

            return isWifiConnected;
        }
    }

    /**
     * Returns the platform's current scan list, or null when wifiManager is null or the call
     * throws; a SecurityException returns null without being reported. The static lastBssidTimes
     * map is replaced whenever it is empty or differs from the new BSSID-to-timestamp mapping.
     */
    public final List<android.net.wifi.ScanResult> fetchScanResults() {
        List<android.net.wifi.ScanResult> result = null;
        if (wifiManager != null) {
            try {
                result = wifiManager.getScanResults();
                HashMap<String, Long> newBssidTimes = new HashMap<String, Long>(36);
                if (result != null) {
                    for (android.net.wifi.ScanResult scanResult : result) {
                        // Duplicate BSSIDs keep the timestamp of their last occurrence.
                        newBssidTimes.put(scanResult.BSSID, scanResult.timestamp);
                    }
                }

                if (lastBssidTimes.isEmpty() || !lastBssidTimes.equals(newBssidTimes)) {
                    lastBssidTimes = newBssidTimes;
                    SystemClock.elapsedRealtime();
                }
            } catch (SecurityException t) {
                t.getMessage();
                return null;
            } catch (Throwable t) {
                o00O0O0O_2.OooO00o(t, "WifiManagerWrapper", "getScanResults");
                return null;
            }
        }

        return result;
    }

    /**
     * Acts only when alwaysScanOn is true, o00O0O0_2.OooO00o and alwaysScanAllowed are set,
     * wifiManager and context exist and oo0o0O0_2.OooOO0O() exceeds 17. It reads Settings.Global
     * wifi_scan_always_enabled by reflection and writes 1 only when the value is 0; any failure is
     * reported and ignored.
     */
    public final void enableAlwaysScan(boolean alwaysScanOn) {
        Context context = this.context;
        if (o00O0O0_2.OooO00o && alwaysScanAllowed && wifiManager != null && context != null) {
            if (alwaysScanOn) {
                if (oo0o0O0_2.OooOO0O() <= 17) {
                    return;
                }

                ContentResolver contentResolver = context.getContentResolver();

                try {
                    int alwaysScanEnabled = ((Integer) o00O0OO0_2.OooO0o("android.provider.Settings$Global",
                            "getInt",
                            new Object[]{contentResolver, "wifi_scan_always_enabled"}, new Class[]{ContentResolver.class, String.class})).intValue();
                    if (alwaysScanEnabled == 0) {
                        o00O0OO0_2.OooO0o("android.provider.Settings$Global",
                                "putInt",
                                new Object[]{contentResolver, "wifi_scan_always_enabled", 1}, new Class[]{ContentResolver.class, String.class, Integer.TYPE});
                    }
                } catch (Throwable t) {
                    o00O0O0O_2.OooO00o(t, "WifiManagerWrapper", "enableWifiAlwaysScan");
                }
            }
        }
    }

}
