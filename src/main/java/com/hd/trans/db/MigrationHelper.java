/*
 * Keeps rows across a schema change in three steps that must run in this order. First, each
 * existing table of the passed DAOs is copied into a temporary table. Next, every table DaoMaster
 * knows is dropped and created again from the current DAO definitions. Last, the columns found in
 * both the copy and the new definition are inserted back, and the copy is dropped. Only tables
 * whose DAO class is passed keep their rows; the others come back empty.
 */
package com.hd.trans.db;

import android.database.Cursor;

import com.hd.trans.db.greenDao.DaoMaster;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade for the module's greenDAO database (MyOpenHelper.onUpgrade): the rows of the given DAOs' tables
 * are kept in temporary tables, all tables are dropped and created anew, and the columns both versions share are
 * copied back.
 */
public final class MigrationHelper {
    private static final MigrationHelper INSTANCE = new MigrationHelper();

    private MigrationHelper() {
    }

    public static MigrationHelper getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tempTables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            if (!tableExists(db, table)) {
                // The null placeholder keeps tempTables aligned with daoClasses by index, so the
                // second loop can pair entry i with daoClasses[i] and skip tables that did not
                // exist.
                tempTables.add(null);
                continue;
            }
            String temp = table + "_TEMP";
            // A table already named like the copy would make the CREATE below fail, so it is
            // removed first.
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
            tempTables.add(temp);
        }
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        for (int i = 0; i < daoClasses.length; i++) {
            String temp = tempTables.get(i);
            if (temp == null) {
                continue;
            }
            DaoConfig config = new DaoConfig(db, daoClasses[i]);
            List<String> oldColumns = columns(db, temp);
            List<String> shared = new ArrayList<>();
            for (String column : config.allColumns) {
                // Only columns present in both schemas are copied, _id included, so rows keep
                // their ids; e.g. old _id, M_CODE, COUNT and new _id, M_CODE, TIME, COUNT give
                // "_id","M_CODE","COUNT" and leave TIME NULL.
                if (oldColumns.contains(column)) {
                    shared.add("\"" + column + "\"");
                }
            }
            if (!shared.isEmpty()) {
                String list = String.join(",", shared);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows; the cursor is used only to read the column names of the copy.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        }
    }
}
