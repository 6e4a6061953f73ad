/*
 * Opens a named SQLite database at schema version 1 and leaves table creation to the DbSchema it
 * is given; upgrades do nothing.
 */
package app.crashreport;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DbSchema schemaCreator;

    public DatabaseHelper(Context context, String name, DbSchema schemaMgr) {
        super(context, name, null, 1);
        schemaCreator = schemaMgr;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // SQLiteOpenHelper calls this only when the database file is first created, so existing
        // databases do not get new tables from here.
        schemaCreator.createTables(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
