/*
 * Caches the last accepted location in the static lastFix, shared by every instance, and persists
 * it as one encrypted row with _id 1 so a later reload can restore it. setLastFix stores a new
 * location as pendingFix and reports whether it is far and late enough to save. saveLastFix
 * encrypts and writes pendingFix, and readLastFix reloads the row at most once per 180 s.
 * fixLastLocation swaps a qualifying result for the cached location. Methods that need the
 * database call initDatabase themselves, and errors in database and crypto work are caught and
 * logged.
 */
package app.crashreport;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.loc.OooOOO_2;
import com.loc.o00000O_2;
import com.loc.o0000O0O_2;
import com.loc.o0000oo_2;
import com.loc.o000_2;

import java.util.ArrayList;

import org.json.JSONObject;

public final class LastLocationManager {
    public static OooOOO_2 database = null;
    public static WifiLocationRecord lastFix = null;
    public static long lastFixTime = 0;
    /**
     * Derived lazily in initDatabase and used both to encrypt in saveLastFix and to decrypt in
     * readLastFix, so the two directions must share it.
     */
    public String encryptionKey = null;
    public WifiLocationRecord pendingFix = null;
    /**
     * The record last handed to saveLastFix. A pendingFix that is the same object is not written
     * again, and setLastFix measures distance from it.
     */
    public WifiLocationRecord savedFix = null;
    public long lastSaveTime = 0;
    /**
     * Set even when setup threw, so setup is not retried until destroy clears the flag; callers
     * check database for null.
     */
    public boolean dbInitialized = false;
    public Context context = null;

    public LastLocationManager(Context paramContext) {
        this.context = paramContext.getApplicationContext();
    }

    public final void initDatabase() {
        if (this.dbInitialized) {
            return;
        }
        try {
            if (this.encryptionKey == null) {
                this.encryptionKey = o00000O_2.OooO00o("MD5", "");
            }
            if (database == null) {
                DbSchema schema = OooOOO_2.OooO0o0(LastFixTable.class);
                database = new OooOOO_2(this.context, schema);
            }
        } catch (Throwable t) {
            o0000oo_2.OooO0oO(t, "LastLocationManager", "<init>:DBOperation");
        }
        this.dbInitialized = true;
    }

    public final AMapLocation fixLastLocation(AMapLocation paramAMapLocation, String paramString, long paramLong) {
        if (paramAMapLocation == null) {
            return paramAMapLocation;
        }
        // Only results whose OooOOoo is neither 0 nor 7 and whose OooOo0O is not 1 are candidates;
        // null and all others come back as given.
        if (paramAMapLocation.OooOOoo != 0
                && paramAMapLocation.OooOo0O != 1
                && paramAMapLocation.OooOOoo != 7) {
            try {
                readLastFix();
                if (lastFix == null || lastFix.location == null) {
                    return paramAMapLocation;
                }
                boolean bool = false;
                // With no paramString the cached record must be at most paramLong ms old:
                // timestamp 10000, now 40000 and paramLong 60000 give 30000, which is accepted,
                // and a negative age is refused. Otherwise the stored ssid must match via OooOOOO.
                // Oooo0oO is set to 3 or 2 even when no swap follows.
                if (TextUtils.isEmpty(paramString)) {
                    long now = SystemClock.elapsedRealtime();
                    long elapsed = now - lastFix.timestamp;
                    bool = (elapsed >= 0 && elapsed <= paramLong) ? true : false;
                    paramAMapLocation.Oooo0oO = 3;
                } else {
                    String ssid = lastFix.ssid;
                    bool = o0000O0O_2.OooOOOO(ssid, paramString);
                    paramAMapLocation.Oooo0oO = 2;
                }
                if (!bool) {
                    return paramAMapLocation;
                }
                // the cached fix replaces the request's result but keeps its OooOo0 value
                AMapLocation tempLocation = paramAMapLocation;
                // The returned object is lastFix.location itself, so these writes also change the
                // cache. Oooo0 true makes setLastFix refuse to record it again.
                paramAMapLocation = lastFix.location;
                paramAMapLocation.OooOo0O = 9;
                paramAMapLocation.Oooo0 = true;
                paramAMapLocation.OooOo0 = tempLocation.OooOo0;
            } catch (Throwable t) {
                o0000oo_2.OooO0oO(t, "LastLocationManager", "fixLastLocation");
            }
        }
        return paramAMapLocation;
    }

    /**
     * Writes any pending record, then resets per-instance state. The static database and lastFix,
     * and encryptionKey, remain, so a later initDatabase reuses them.
     */
    public final void destroy() {
        try {
            saveLastFix();
            lastSaveTime = 0;
            dbInitialized = false;
            pendingFix = null;
            savedFix = null;
        } catch (Throwable t) {
            o0000oo_2.OooO0oO(t, "LastLocationManager", "destroy");
        }
    }

    public final void readLastFix() {
        if (lastFix == null || SystemClock.elapsedRealtime() - lastFixTime > 180000) {
            //read database
            WifiLocationRecord record = null;
            if (this.context != null) {
                initDatabase();
                String location = null;
                String ssid = null;
                try {
                    if (database != null) {
                        ArrayList array = (ArrayList) database.OooO0Oo("_id=1", WifiLocationRecord.class);
                        if (array.size() > 0) {
                            record = (WifiLocationRecord) array.get(0);
                            // The encrypted location text is kept in the record's bssid field. It
                            // is decoded with o000_2.OooO0o0, decrypted with encryptionKey and
                            // read as UTF-8, and ssid goes through the same steps.
                            byte[] bytes = o000_2.OooO0o0(record.bssid);
                            if (bytes != null && bytes.length > 0) {
                                byte[] bytes2 = o00000O_2.OooO0o0(bytes, this.encryptionKey);
                                if (bytes2 != null && bytes2.length > 0) {
                                    location = new String(bytes2, "UTF-8");
                                }
                            }
                            byte[] bytes3 = o000_2.OooO0o0(record.ssid);
                            if (bytes3 != null && bytes3.length > 0) {
                                byte[] bytes4 = o00000O_2.OooO0o0(bytes3, this.encryptionKey);
                                if (bytes4 != null && bytes4.length > 0) {
                                    ssid = new String(bytes4, "UTF-8");
                                }
                            }
                            record.ssid = ssid;
                        }
                        if (!TextUtils.isEmpty(location)) {
                            AMapLocation cacheLocation = new AMapLocation("");
                            o0000oo_2.OooO0o0(cacheLocation, new JSONObject(location));
                            if (o0000O0O_2.OooOo(cacheLocation)) {
                                record.location = cacheLocation;
                            }
                        }
                    }
                } catch (Throwable t) {
                    o0000oo_2.OooO0oO(t, "LastLocationManager", "readLastFix");
                }
            }
            // Stamped even when nothing loaded, so a missing or broken row is retried after 180 s
            // rather than on every call. lastFix is replaced only by a record whose location
            // passes OooOO0o; otherwise the old one is kept.
            lastFixTime = SystemClock.elapsedRealtime();
            if (record != null && o0000O0O_2.OooOO0o(record.location)) {
                lastFix = record;
            }
        }
    }

    public final void saveLastFix() {
        try {
            initDatabase();
            // Writes only a valid pendingFix whose timestamp is still 0 and which is not the
            // object already saved, and only when the database exists.
            if (pendingFix != null && o0000O0O_2.OooOO0o(pendingFix.location) && database != null && pendingFix != savedFix && pendingFix.timestamp == 0) {
                String location = null;
                String ssid = null;
                String cacheLocation = pendingFix.location.OooO();
                String cacheSsid = pendingFix.ssid;
                // Marked saved before encrypting, so if a later step throws, this same object is
                // not tried again.
                savedFix = pendingFix;
                //create encrypted data
                if (!TextUtils.isEmpty(cacheLocation)) {
                    byte[] encrypt = o00000O_2.OooO0OO(cacheLocation.getBytes("UTF-8"), this.encryptionKey);
                    location = o000_2.OooO0Oo(encrypt);
                    if (!TextUtils.isEmpty(cacheSsid)) {
                        byte[] s = o00000O_2.OooO0OO(cacheSsid.getBytes("UTF-8"), this.encryptionKey);
                        ssid = o000_2.OooO0Oo(s);
                    }
                }

                if (!TextUtils.isEmpty(location)) {
                    WifiLocationRecord record = new WifiLocationRecord();
                    record.bssid = location;
                    record.timestamp = SystemClock.elapsedRealtime();
                    record.ssid = ssid;
                    // Only row _id 1 is used: it is inserted when absent and updated otherwise.
                    // The lookup and the write share the lock on database.OooO0OO.
                    long id = 1;
                    synchronized (database.OooO0OO) {
                        ArrayList array = (ArrayList) database.OooO0Oo("_id=" + id, WifiLocationRecord.class);
                        if (array.size() == 0) {
                            database.OooO0o(record);
                        } else {
                            database.OooOO0("_id=" + id, record);
                        }
                    }
                    lastSaveTime = SystemClock.elapsedRealtime();
                    if (lastFix != null) {
                        lastFix.timestamp = SystemClock.elapsedRealtime();
                    }
                }
            }
        } catch (Throwable t) {
            o0000oo_2.OooO0oO(t, "LastLocationManager", "saveLastFix");
        }
    }

    public final boolean setLastFix(AMapLocation paramAMapLocation, String paramString) {
        if (this.context != null && paramAMapLocation != null
                && o0000O0O_2.OooOO0o(paramAMapLocation) && paramAMapLocation.OooOo0O != 2 && !paramAMapLocation.isMock() && !paramAMapLocation.Oooo0) {
            WifiLocationRecord newRecord = new WifiLocationRecord();
            newRecord.location = paramAMapLocation;
            if (paramAMapLocation.OooOo0O == 1) {
                newRecord.ssid = null;
            } else {
                newRecord.ssid = paramString;
            }
            try {
                // lastFix and pendingFix change at once, whatever is returned. The method returns
                // true only when the OooO0O0 value from savedFix exceeds 500 (or there is no
                // savedFix) and more than 30000 ms have passed since lastSaveTime. For example,
                // 800 away and 45 s after the last save gives true, while 300 away or 10 s after
                // gives false.
                lastFix = newRecord;
                lastFixTime = SystemClock.elapsedRealtime();
                pendingFix = newRecord;
                //check distance
                if (savedFix != null) {
                    if (o0000O0O_2.OooO0O0(savedFix.location, newRecord.location) <= 500.0F) {
                        return false;
                    }
                }
                if (SystemClock.elapsedRealtime() - lastSaveTime > 30000) {
                    return true;
                }
            } catch (Throwable t) {
                o0000oo_2.OooO0oO(t, "LastLocationManager", "setLastFix");
            }
        }
        return false;
    }
}
