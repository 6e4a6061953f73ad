/*
 * Stores SolneRoLanguage beans in an eight-column table: the _id key, six nullable text columns
 * and a NOT NULL SUPPORT_VOICE integer. Writing binds the bean's getters into parameters 1 to 8 in
 * column order and skips nulls through a small helper. Reading rebuilds a bean from cursor columns
 * offset to offset + 7 in the same order.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hd.trans.db.bean.SolneRoLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "SOLNE_RO_LANGUAGE" (the languages read from languages.json). */
public class SolneRoLanguageDao extends AbstractDao<SolneRoLanguage, Long> {

    public static final String TABLENAME = "SOLNE_RO_LANGUAGE";

    /** Properties of entity SolneRoLanguage; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the cursor offsets readEntity uses and, plus one, the parameter
         * indexes bindValues uses; e.g. TtsCode has ordinal 5, so it is read at offset + 5 and
         * bound at index 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ShortName = new Property(2, String.class, "shortName", false, "SHORT_NAME");
        public final static Property TranslateCode = new Property(3, String.class, "translateCode", false, "TRANSLATE_CODE");
        public final static Property RecognitionCode = new Property(4, String.class, "recognitionCode", false, "RECOGNITION_CODE");
        public final static Property TtsCode = new Property(5, String.class, "ttsCode", false, "TTS_CODE");
        public final static Property FirstLetter = new Property(6, String.class, "firstLetter", false, "FIRST_LETTER");
        /**
         * SupportVoice is an int, not a boolean, so any stored value is kept as is rather than
         * folded to 0 or 1.
         */
        public final static Property SupportVoice = new Property(7, int.class, "supportVoice", false, "SUPPORT_VOICE");
    }

    public SolneRoLanguageDao(DaoConfig config) {
        super(config);
    }

    public SolneRoLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All text columns allow NULL, so a language row may lack any of its codes; only
        // SUPPORT_VOICE must be set, which its primitive field always provides.
        db.execSQL("CREATE TABLE " + constraint + "\"SOLNE_RO_LANGUAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SHORT_NAME\" TEXT," + // 2: shortName
                "\"TRANSLATE_CODE\" TEXT," + // 3: translateCode
                "\"RECOGNITION_CODE\" TEXT," + // 4: recognitionCode
                "\"TTS_CODE\" TEXT," + // 5: ttsCode
                "\"FIRST_LETTER\" TEXT," + // 6: firstLetter
                "\"SUPPORT_VOICE\" INTEGER NOT NULL );"); // 7: supportVoice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOLNE_RO_LANGUAGE\"";
        db.execSQL(sql);
    }

    /**
     * Binds only non-null strings. A null leaves the parameter unbound, which SQLite reads as NULL
     * because bindValues clears all bindings first.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SolneRoLanguage entity) {
        // Must stay first: without it, a field that is null now would keep the value bound for the
        // previous entity written with this statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getName());
        bindString(stmt, 3, entity.getShortName());
        bindString(stmt, 4, entity.getTranslateCode());
        bindString(stmt, 5, entity.getRecognitionCode());
        bindString(stmt, 6, entity.getTtsCode());
        bindString(stmt, 7, entity.getFirstLetter());
        // The int field has no null state, so a value is always bound and the NOT NULL column is
        // satisfied.
        stmt.bindLong(8, entity.getSupportVoice());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SolneRoLanguage entity) {
        // Wraps the platform statement so that both greenDAO binding paths share the one
        // implementation above.
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SolneRoLanguage readEntity(Cursor cursor, int offset) {
        // Argument order must match the bean's all-fields constructor, which follows the column
        // order; swapping two String codes here would still compile and would swap the data.
        return new SolneRoLanguage(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shortName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // translateCode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // recognitionCode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ttsCode
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // firstLetter
                cursor.getInt(offset + 7) // supportVoice
        );
    }

    @Override
    public void readEntity(Cursor cursor, SolneRoLanguage entity, int offset) {
        // Fills every field, nulls included, so an entity refreshed in place keeps no value from
        // before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShortName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTranslateCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecognitionCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTtsCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFirstLetter(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSupportVoice(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(SolneRoLanguage entity, long rowId) {
        // After insert, the row id SQLite returns becomes the entity's id, so a later update or
        // delete can find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SolneRoLanguage entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SolneRoLanguage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
