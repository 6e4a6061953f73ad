/*
 * Holds the schema version and the one place that lists the four DAO tables. The static helpers
 * run each DAO's DDL in a fixed order, and the constructor registers each DAO class so that its
 * DaoConfig lands in daoConfigMap. Sessions are built from that map. A new DAO must therefore be
 * added to createAllTables, dropAllTables and the constructor alike, and SCHEMA_VERSION raised so
 * that the open helper's onUpgrade runs on existing databases.
 */
package com.hd.trans.db.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the translation module's greenDAO schema: the tables of its beans (languages, translate records,
 * use limits, OCR image history), as greenDAO 3.3 expects a generated DaoMaster to be.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both open helpers and to AbstractDaoMaster; Android calls the helper's onUpgrade
     * when the version stored in the database file is lower than this.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        SolneRoLanguageDao.createTable(db, ifNotExists);
        TranslateRecordDao.createTable(db, ifNotExists);
        Limit4UseBeanDao.createTable(db, ifNotExists);
        OCRImageHistoryDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        SolneRoLanguageDao.dropTable(db, ifExists);
        TranslateRecordDao.dropTable(db, ifExists);
        Limit4UseBeanDao.dropTable(db, ifExists);
        OCRImageHistoryDao.dropTable(db, ifExists);
    }

    /**
     * Opens the named database writable through DevOpenHelper, so an older version is wiped rather
     * than migrated, and returns a session with session-level identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SolneRoLanguageDao.class);
        registerDaoClass(TranslateRecordDao.class);
        registerDaoClass(Limit4UseBeanDao.class);
        registerDaoClass(OCRImageHistoryDao.class);
    }

    /**
     * DaoSession clones each registered config, so identity caches belong to the session and are
     * not shared through this master.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // IF EXISTS lets the drop succeed even for a table that was never created; onCreate
            // then builds all four tables without IF NOT EXISTS, since none is left.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
