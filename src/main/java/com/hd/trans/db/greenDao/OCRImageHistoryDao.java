/*
 * Converts OCRImageHistory beans to and from rows of three columns: _id, IMAGE_PATH and
 * TRIGGER_TIME. Writes go through bindValues with 1-based parameter indexes. Reads go through
 * readEntity with 0-based cursor offsets. Both follow the column order of createTable. The static
 * createTable and dropTable are called by DaoMaster rather than through a DAO instance.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hd.trans.db.bean.OCRImageHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "OCRIMAGE_HISTORY" (photo-translation images; MyOpenHelper migrates it). */
public class OCRImageHistoryDao extends AbstractDao<OCRImageHistory, Long> {

    /**
     * DaoConfig takes the table name from this field, and MigrationHelper uses that name to find
     * and copy the table.
     */
    public static final String TABLENAME = "OCRIMAGE_HISTORY";

    /** Properties of entity OCRImageHistory; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImagePath = new Property(1, String.class, "imagePath", false, "IMAGE_PATH");
        /**
         * TRIGGER_TIME is a primitive long, so it is stored NOT NULL and always bound; only id and
         * imagePath may be null.
         */
        public final static Property TriggerTime = new Property(2, long.class, "triggerTime", false, "TRIGGER_TIME");
    }

    public OCRImageHistoryDao(DaoConfig config) {
        super(config);
    }

    public OCRImageHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OCRIMAGE_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE_PATH\" TEXT," + // 1: imagePath
                "\"TRIGGER_TIME\" INTEGER NOT NULL );"); // 2: triggerTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the DROP fails when the table is missing, which is why DaoMaster's
        // upgrade path and MigrationHelper pass true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OCRIMAGE_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OCRImageHistory entity) {
        // Bindings left from the statement's previous use are cleared, so a null imagePath is
        // stored as NULL instead of the last path bound.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(2, imagePath);
        }
        stmt.bindLong(3, entity.getTriggerTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OCRImageHistory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OCRImageHistory readEntity(Cursor cursor, int offset) {
        return new OCRImageHistory(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getLong(offset + 2)
        );
    }

    /**
     * Refills an existing object in place, as greenDAO does when refreshing an entity, in the same
     * field order as the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, OCRImageHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImagePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTriggerTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(OCRImageHistory entity, long rowId) {
        // Insert returns SQLite's row id, which equals _id because _id is the INTEGER PRIMARY KEY,
        // so it becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OCRImageHistory entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OCRImageHistory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
