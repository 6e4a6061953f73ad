/*
 * Stores offline map records through one database helper, dbHelper, which is static and created
 * lazily by createDb. getInstance builds a single shared manager. Each instance method starts with
 * ensureReady, which retries helper creation and returns early when it still fails. save writes a
 * record by name and then replaces the UpdateItem rows of its adcode from the record's
 * semicolon-separated values. delete and removeAll clear matching rows of three record classes.
 * saveKeyValues inserts the new rows in one transaction under the helper's OooO0OO lock, and calls
 * restoreItems to write the earlier rows back when that batch does not commit.
 */
package app.offlinemap;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class OfflineDbManager
{
    public Context context;

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * manager.
     */
    public static volatile OfflineDbManager instance = null;

    /**
     * Static and shared by every instance: each constructor run with a mode other than 1 replaces
     * it. It stays null when createDb fails.
     */
    public static com.amap.api.mapcore.util.o000Oo0_2 dbHelper;

    /**
     * Mode 1 keeps only the context and leaves the shared helper untouched. Any other mode also
     * creates a new helper; getInstance always passes 0.
     */
    public OfflineDbManager(Context oContext, int mode)
    {
        if (mode != 1) {
            context = oContext;
            dbHelper = createDb(context);
            return;
        }
        context = oContext;
    }

    public static OfflineDbManager getInstance(Context oContext)
    {
        // Checked again inside the class lock so that two racing first callers build one manager.
        // The context from the first call is the one kept; contexts passed later are ignored.
        if (instance == null) {
            synchronized (OfflineDbManager.class) {
                if (instance == null) {
                    instance = new OfflineDbManager(oContext, 0);
                }
            }
        }
        return instance;
    }

    /**
     * Static and does not call ensureReady, so dbHelper must already be set. When the split string
     * is null or empty, nothing is deleted or written.
     */
    public static void saveKeyValues(String oDataString, String oSplitString)
    {
        if (oSplitString != null && oSplitString.length() > 0) {
            // The same adcode condition is used for the lookup and for the delete, so both hit the
            // same rows.
            String adcode1 = UpdateItem.adcodeCondition(oDataString);
            // The existing rows are read before they are deleted, because restoreItems needs them
            // if the new batch fails.
            java.util.ArrayList<UpdateItem> oDbResults = (java.util.ArrayList<UpdateItem>) dbHelper.OooOO0O(adcode1, UpdateItem.class);
            if (oDbResults.size() > 0) {
                // This delete runs before beginTransaction below, so rolling back the batch alone
                // would not bring these rows back.
                dbHelper.OooO0oo(adcode1, UpdateItem.class);
            }
            // String.split keeps empty pieces in the middle but drops trailing ones. For example,
            // "a;;b" gives three items, the middle one with an empty value, while "a;b;" gives
            // two.
            String[] oStrSplitResults = oSplitString.split(";");
            java.util.ArrayList<UpdateItem> oItems1 = new java.util.ArrayList<>();
            for (String oStrSplitResult : oStrSplitResults) {
                UpdateItem mapSiteInfo = new UpdateItem(oDataString, oStrSplitResult);
                oItems1.add(mapSiteInfo);
            }
            com.amap.api.mapcore.util.o000Oo0_2 helper = dbHelper;
            // insert all items within one transaction
            synchronized (helper.OooO0OO) {
                if (oItems1.size() != 0) {
                    SQLiteDatabase database = helper.OooOO0();
                    // The open database is parked in the helper's field while the lock is held,
                    // and set back to null after close.
                    helper.OooO0O0 = database;
                    if (database != null) {
                        boolean committed = false;
                        try {
                            database.beginTransaction();
                            for (UpdateItem oItem : oItems1) {
                                com.amap.api.mapcore.util.o000Oo0_2.OooO0o0(helper.OooO0O0, oItem);
                            }
                            helper.OooO0O0.setTransactionSuccessful();
                            committed = true;
                        } catch (Throwable oThrowable) {
                            ErrorReporter.report(oThrowable, "dbs", "ild");
                        } finally {
                            try {
                                if (helper.OooO0O0.inTransaction()) {
                                    helper.OooO0O0.endTransaction();
                                }
                            } catch (Throwable oThrowable) {
                                // Android commits in endTransaction, so a failure there means the
                                // batch did not land even if setTransactionSuccessful ran.
                                committed = false;
                                ErrorReporter.report(oThrowable, "dbs", "ild");
                            }
                            // A rolled back batch puts the earlier rows of the adcode back.
                            if (!committed) {
                                // This runs on the same open database before it is closed below.
                                restoreItems(helper.OooO0O0, oDbResults);
                            }
                            try {
                                helper.OooO0O0.close();
                                helper.OooO0O0 = null;
                            } catch (Throwable oThrowable) {
                                ErrorReporter.report(oThrowable, "dbs", "ild");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the saved rows back in a transaction of their own, and does nothing for a null or
     * empty list. Errors are reported and swallowed, so the caller always goes on to close the
     * database.
     */
    private static void restoreItems(SQLiteDatabase database, java.util.ArrayList<UpdateItem> oldItems)
    {
        if (oldItems == null || oldItems.size() == 0) {
            return;
        }
        try {
            database.beginTransaction();
            for (UpdateItem oItem : oldItems) {
                com.amap.api.mapcore.util.o000Oo0_2.OooO0o0(database, oItem);
            }
            database.setTransactionSuccessful();
        } catch (Throwable oThrowable) {
            ErrorReporter.report(oThrowable, "dbs", "ild");
        } finally {
            try {
                if (database.inTransaction()) {
                    database.endTransaction();
                }
            } catch (Throwable oThrowable) {
                ErrorReporter.report(oThrowable, "dbs", "ild");
            }
        }
    }

    /**
     * The StartupListener singleton is built once, under the class lock, and passed to every
     * helper. Any Throwable is reported and turned into a null return, which ensureReady treats as
     * not ready.
     */
    public static com.amap.api.mapcore.util.o000Oo0_2 createDb(Context oContext)
    {
        com.amap.api.mapcore.util.o000Oo0_2 hDatabase = null;
        try {
            if (StartupListener.instance == null) {
                synchronized(StartupListener.class) {
                    if (StartupListener.instance == null) {
                        StartupListener.instance = new StartupListener(0);
                    }
                }
            }
            hDatabase = new com.amap.api.mapcore.util.o000Oo0_2(oContext, StartupListener.instance );
        } catch (Throwable oThrowable) {
            com.amap.api.mapcore.util.o000O0o_2.OooO0o(oThrowable, "OfflineDB", "getDB");
            oThrowable.printStackTrace();
        }
        return hDatabase;
    }

    /**
     * Matches the OfflineMapInfo row by key condition, while delete matches it by record name.
     * Both clear UpdateItem and DownloadInfoRecord rows by adcode.
     */
    public synchronized void removeAll(String oDataString)
    {
        if (!ensureReady()) {
            return;
        }
        String oQuoted = OfflineMapInfo.keyCondition(oDataString);
        dbHelper.OooO0oo(oQuoted, OfflineMapInfo.class);
        dbHelper.OooO0oo(UpdateItem.adcodeCondition(oDataString), UpdateItem.class);
        dbHelper.OooO0oo(DownloadInfoRecord.adcodeClause(oDataString), DownloadInfoRecord.class);
    }

    /**
     * Returns a new list that is filled from the helper's result. When no helper can be created,
     * the list is empty.
     */
    public java.util.ArrayList<OfflineRecord> getAll()
    {
        java.util.ArrayList<OfflineRecord> oResults = new java.util.ArrayList<>();
        if (!ensureReady()) {
            return oResults;
        }
        for (OfflineRecord oDbResult : (java.util.ArrayList<OfflineRecord>) dbHelper.OooOO0O("", OfflineRecord.class)) {
            oResults.add(oDbResult);
        }
        return oResults;
    }

    /**
     * Returns the first matching record. It returns null both when nothing matches and when no
     * helper can be created.
     */
    public synchronized OfflineRecord getByKey(String oDataString)
    {
        OfflineRecord oResult = null;
        if (!ensureReady()) {
            return null;
        }
        String oKeyCondition = OfflineMapInfo.keyCondition(oDataString);
        java.util.ArrayList<OfflineRecord> oResults = (java.util.ArrayList<OfflineRecord>) dbHelper.OooOO0O(oKeyCondition, OfflineRecord.class);
        if (oResults.size() > 0) {
            oResult = oResults.get(0);
        }
        return oResult;
    }

    /**
     * saveKeyValues runs while this manager's monitor is held and then takes the helper's OooO0OO
     * lock, so the locks are always taken in that order.
     */
    public synchronized void save(OfflineRecord oResult)
    {
        if (!ensureReady()) {
            return;
        }
        String condition = OfflineMapInfo.recordCondition(oResult.name);
        dbHelper.OooO0oO(oResult, condition);
        String values = oResult.values;
        saveKeyValues(oResult.adcode, values);
    }

    public synchronized void delete(OfflineRecord oResult)
    {
        if (!ensureReady()) {
            return;
        }
        String oQuotedName = OfflineMapInfo.recordCondition(oResult.name);
        dbHelper.OooO0oo(oQuotedName, OfflineMapInfo.class);
        dbHelper.OooO0oo(UpdateItem.adcodeCondition(oResult.adcode), UpdateItem.class);
        dbHelper.OooO0oo(DownloadInfoRecord.adcodeClause(oResult.adcode), DownloadInfoRecord.class);
    }

    /**
     * Each call retries creation while the helper is null, so a failure once is not permanent.
     */
    public boolean ensureReady()
    {
        if (dbHelper == null) {
            dbHelper = createDb(context);
        }
        return dbHelper != null;
    }
}
