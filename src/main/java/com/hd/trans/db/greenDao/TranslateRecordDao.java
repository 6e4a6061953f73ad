/*
 * Maps TranslateRecord beans to an eleven-column table. Its four flags are stored as 0/1 integers
 * and its two language references are plain nullable ids. bindValues writes the fields in column
 * order to parameters 1 to 11, and readEntity reads them back from cursor offsets 0 to 10.
 * attachEntity gives each entity greenDAO attaches the session this DAO was built with. That
 * session is set only through the two-argument constructor, as DaoSession uses.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hd.trans.db.bean.TranslateRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "TRANSLATE_RECORD" (text and voice translations; languages by id). */
public class TranslateRecordDao extends AbstractDao<TranslateRecord, Long> {

    public static final String TABLENAME = "TRANSLATE_RECORD";

    /** Properties of entity TranslateRecord; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsVoice = new Property(1, boolean.class, "isVoice", false, "IS_VOICE");
        /**
         * These columns hold SolneRoLanguage ids as plain integers; the table declares no foreign
         * key, so deleting a language leaves the ids in place.
         */
        public final static Property LanguageFromId = new Property(2, Long.class, "languageFromId", false, "LANGUAGE_FROM_ID");
        public final static Property LanguageToId = new Property(3, Long.class, "languageToId", false, "LANGUAGE_TO_ID");
        public final static Property TriggerTime = new Property(4, long.class, "triggerTime", false, "TRIGGER_TIME");
        public final static Property ContentOrig = new Property(5, String.class, "contentOrig", false, "CONTENT_ORIG");
        public final static Property ContentTranslate = new Property(6, String.class, "contentTranslate", false, "CONTENT_TRANSLATE");
        public final static Property IsCollected = new Property(7, boolean.class, "isCollected", false, "IS_COLLECTED");
        public final static Property IsReverse = new Property(8, boolean.class, "isReverse", false, "IS_REVERSE");
        public final static Property TranslateState = new Property(9, int.class, "translateState", false, "TRANSLATE_STATE");
        public final static Property IsNation = new Property(10, boolean.class, "isNation", false, "IS_NATION");
    }
    /**
     * Stays null when the one-argument constructor is used; attachEntity then passes null to each
     * entity.
     */
    private DaoSession daoSession;

    public TranslateRecordDao(DaoConfig config) {
        super(config);
    }

    public TranslateRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept because attachEntity needs a typed DaoSession to pass on to the entities.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite has no boolean type, so IS_VOICE, IS_COLLECTED, IS_REVERSE and IS_NATION are NOT
        // NULL integers holding 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSLATE_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_VOICE\" INTEGER NOT NULL," + // 1: isVoice
                "\"LANGUAGE_FROM_ID\" INTEGER," + // 2: languageFromId
                "\"LANGUAGE_TO_ID\" INTEGER," + // 3: languageToId
                "\"TRIGGER_TIME\" INTEGER NOT NULL," + // 4: triggerTime
                "\"CONTENT_ORIG\" TEXT," + // 5: contentOrig
                "\"CONTENT_TRANSLATE\" TEXT," + // 6: contentTranslate
                "\"IS_COLLECTED\" INTEGER NOT NULL," + // 7: isCollected
                "\"IS_REVERSE\" INTEGER NOT NULL," + // 8: isReverse
                "\"TRANSLATE_STATE\" INTEGER NOT NULL," + // 9: translateState
                "\"IS_NATION\" INTEGER NOT NULL );"); // 10: isNation
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSLATE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TranslateRecord entity) {
        // Clears the previous entity's values so that a null id, language id or content is written
        // as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each boolean is written as 1L or 0L; e.g. a voice record that is collected but not
        // reversed binds 1, 1 and 0 at indexes 2, 8 and 9.
        stmt.bindLong(2, entity.getIsVoice() ? 1L : 0L);
        Long languageFromId = entity.getLanguageFromId();
        if (languageFromId != null) {
            stmt.bindLong(3, languageFromId);
        }
        Long languageToId = entity.getLanguageToId();
        if (languageToId != null) {
            stmt.bindLong(4, languageToId);
        }
        // triggerTime and translateState are primitives, so they are always bound, matching their
        // NOT NULL columns.
        stmt.bindLong(5, entity.getTriggerTime());
        String contentOrig = entity.getContentOrig();
        if (contentOrig != null) {
            stmt.bindString(6, contentOrig);
        }
        String contentTranslate = entity.getContentTranslate();
        if (contentTranslate != null) {
            stmt.bindString(7, contentTranslate);
        }
        stmt.bindLong(8, entity.getIsCollected() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsReverse() ? 1L : 0L);
        stmt.bindLong(10, entity.getTranslateState());
        stmt.bindLong(11, entity.getIsNation() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TranslateRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(TranslateRecord entity) {
        // greenDAO calls this hook when it attaches an entity after loading or inserting it, so
        // every such TranslateRecord receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TranslateRecord readEntity(Cursor cursor, int offset) {
        // A boolean is read back as getShort(...) != 0, so any non-zero stored value counts as
        // true; e.g. 1 gives true and 0 gives false.
        return new TranslateRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getShort(offset + 1) != 0,
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
                cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getShort(offset + 7) != 0,
                cursor.getShort(offset + 8) != 0,
                cursor.getInt(offset + 9),
                cursor.getShort(offset + 10) != 0
        );
    }

    /**
     * Refills an existing record field by field in the same order as the constructor above, so
     * both read paths must change together.
     */
    @Override
    public void readEntity(Cursor cursor, TranslateRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsVoice(cursor.getShort(offset + 1) != 0);
        entity.setLanguageFromId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLanguageToId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTriggerTime(cursor.getLong(offset + 4));
        entity.setContentOrig(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContentTranslate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsCollected(cursor.getShort(offset + 7) != 0);
        entity.setIsReverse(cursor.getShort(offset + 8) != 0);
        entity.setTranslateState(cursor.getInt(offset + 9));
        entity.setIsNation(cursor.getShort(offset + 10) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(TranslateRecord entity, long rowId) {
        // The row id returned by the insert is the _id value because _id is the INTEGER PRIMARY
        // KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TranslateRecord entity) {
        // A null entity yields null instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TranslateRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO the bean can be changed after construction, which updateKeyAfterInsert
        // relies on to set the id.
        return true;
    }
}
