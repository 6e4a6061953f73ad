/*
 * Maps Limit4UseBean objects to rows of id, M_CODE, TIME and COUNT. One column order is shared by
 * the Properties ordinals, the CREATE TABLE text, the 1-based bindings in bindValues and the
 * 0-based cursor reads. A column change has to be made in all of these places. greenDAO calls
 * bindValues for inserts and updates, readEntity for query results, and updateKeyAfterInsert once
 * SQLite has assigned the row id.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hd.trans.db.bean.Limit4UseBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "LIMIT4_USE_BEAN" (the module's free-use quota per function code). */
public class Limit4UseBeanDao extends AbstractDao<Limit4UseBean, Long> {

    public static final String TABLENAME = "LIMIT4_USE_BEAN";

    /** Properties of entity Limit4UseBean; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The first argument is the ordinal used as the cursor offset and the last is the column
         * name; Id therefore maps to _id, not ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property M_code = new Property(1, int.class, "m_code", false, "M_CODE");
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
    }

    public Limit4UseBeanDao(DaoConfig config) {
        super(config);
    }

    public Limit4UseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // M_CODE and COUNT are NOT NULL to match their int fields, while TIME may be NULL because
        // its field is a Long.
        db.execSQL("CREATE TABLE " + constraint + "\"LIMIT4_USE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_CODE\" INTEGER NOT NULL," + // 1: m_code
                "\"TIME\" INTEGER," + // 2: time
                "\"COUNT\" INTEGER NOT NULL );"); // 3: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIMIT4_USE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Limit4UseBean entity) {
        // The statement is reused, so old bindings are cleared. A null id or time then stays
        // unbound, which SQLite reads as NULL, and an insert without an id gets a new row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getM_code());
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
        stmt.bindLong(4, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Limit4UseBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so _id is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Limit4UseBean readEntity(Cursor cursor, int offset) {
        // Argument order must match the Limit4UseBean constructor, and the offsets must match the
        // column order of createTable.
        return new Limit4UseBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.getInt(offset + 3)
        );
    }

    @Override
    public void readEntity(Cursor cursor, Limit4UseBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setM_code(cursor.getInt(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Limit4UseBean entity, long rowId) {
        // Stores the id SQLite assigned in the bean, so the same object can be updated or deleted
        // by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Limit4UseBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Limit4UseBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
