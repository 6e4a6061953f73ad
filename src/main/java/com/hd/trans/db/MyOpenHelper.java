/*
 * Opens the database through the greenDAO DaoMaster helper and handles schema upgrades. onUpgrade
 * logs both versions and runs MigrationHelper on the TranslateRecordDao and OCRImageHistoryDao
 * tables, but only when the upgrade starts from version 1.
 */
package com.hd.trans.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.hd.trans.db.greenDao.DaoMaster;
import com.hd.trans.db.greenDao.OCRImageHistoryDao;
import com.hd.trans.db.greenDao.TranslateRecordDao;

import app.log.Logger;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Logger.log("===================database onUpgrade. oldVersion is "+oldVersion
        +" , newVersion is "+newVersion);
        // Any other starting version passes through this method unchanged, so a later schema step
        // needs its own branch here.
        if(oldVersion == 1) {
            MigrationHelper.getInstance().migrate(db,TranslateRecordDao.class, OCRImageHistoryDao.class);
        }
    }
}
