/*
 * Stores and reads OCR record rows in the SQLite table t_ocr_table through Room, with each
 * operation exposed as a Kotlin suspend call that takes a Continuation and returns Object. Writes
 * go through two entity adapters built once in the constructor. One is an INSERT OR REPLACE
 * adapter that flattens a record into 21 bound columns; the other is a DELETE adapter keyed on id.
 * Reads bind their arguments into a pooled RoomSQLiteQuery, run it off the caller's thread through
 * CoroutinesRoom.execute, and copy each cursor row into a fresh RCOcrRecordBean. One DbConverter
 * instance is shared by every path. It turns type values into stored integers or strings and turns
 * JSON columns back into objects.
 */
package com.zaltevio.recognize.model.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.settings.OcrRecordRepository;
import androidx.room.util.CursorUtil;
import app.db.RoomCursorHelper;
import kotlin.Unit;

import com.zaltevio.recognize.model.bean.RCOcrRecordBean;
import com.zaltevio.recognize.model.bean.RCOcrType;
import com.zaltevio.recognize.model.bean.RCRecordType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

/**
 * Each public method overrides OcrRecordRepository, so callers reach it as a suspend function. The
 * Object return is either the finished value or Room's suspension marker, and the real result
 * arrives later through the Continuation argument. Read methods pass false as the in-transaction
 * flag and the two write methods pass true, so Room runs writes on its transaction executor. Every
 * SQL string names t_ocr_table and its columns literally. Renaming the table or a column means
 * editing each query string and each column-name lookup below.
 */
public final class OcrRecordDaoImpl implements OcrRecordRepository {
    /**
     * The Room database every statement runs against. Both adapters and every Callable capture it,
     * so all reads and writes share its connection pool and transaction state. saveRecord and
     * deleteRecords call beginTransaction and endTransaction on this same object, and the query
     * Callables hand it to the cursor helper.
     */
    public final RoomDatabase database;

    /**
     * The single converter shared by the insert adapter and every query. It maps RCOcrType and
     * RCRecordType to the integers stored in ocrType and recordType and back. It maps the stored
     * langtype string back to a type, and it turns pdfConfig and a4Image into JSON through its
     * Gson and parses them on read. Reads and writes go through this same instance. A change to
     * how it encodes a value changes what older rows decode to.
     */
    public final DbConverter converter = new DbConverter();

    /**
     * Adapter used by saveRecord. Room compiles the createQuery string into a statement and calls
     * bind once per entity before executing it. The placeholder order in that SQL and the index
     * order used in bind must therefore stay in step, or values land in the wrong columns without
     * any error.
     */
    public final EntityInsertionAdapter<RCOcrRecordBean> insertionAdapter;

    /**
     * Adapter used by deleteRecords. Although its type also covers updates, the statement it
     * builds only deletes. It matches rows by id alone, so every other field of the passed bean is
     * ignored and a stale copy of a record still deletes the current row.
     */
    public final EntityDeletionOrUpdateAdapter<RCOcrRecordBean> deletionAdapter;

    /**
     * Builds both adapters against the given database. The adapters are anonymous inner classes,
     * so their bind methods read the converter field of this instance. Java runs field
     * initializers before the constructor body, so converter is already set when the adapters are
     * created and first used.
     */
    public OcrRecordDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Anonymous insertion adapter. Each insert call binds one bean into the statement built
        // from createQuery and executes it. Room keeps that compiled statement for reuse, so
        // createQuery is not rebuilt for every save.
        this.insertionAdapter = new EntityInsertionAdapter<RCOcrRecordBean>(database) {
            @Override
            public String createQuery() {
                // Lists 21 columns and 21 placeholders. With OR REPLACE, a row that collides with
                // an existing primary key or unique constraint is deleted and the new row written
                // in its place. Saving a bean whose key already exists therefore rewrites every
                // column instead of failing. The column order fixes the bind indices below:
                // recordName is 1, ocrType 2, id 12, pdfConfig 14 and subjectName 21.
                return "INSERT OR REPLACE INTO `t_ocr_table` (`recordName`,`ocrType`,`langtype`,`cloudState`,`parentId`,`recordType`,`uid`,`createTime`,`cover`,`isRead`,`multigraph`,`id`,`childSize`,`pdfConfig`,`a4Image`,`isMarked`,`updateTime`,`firstLetter`,`sortIndex`,`gradeName`,`subjectName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one bean into the statement. Nullable string fields are tested first, and a
            // null is written with bindNull so that bindString is never given null. Numbers and
            // booleans are bound as longs without a null branch. Indices are 1-based and must
            // match the column list in createQuery one for one; inserting a column means
            // renumbering everything after it.
            @Override
            public void bind(final SupportSQLiteStatement statement, final RCOcrRecordBean value) {
                if (value.getRecordName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getRecordName());
                }
                // ocrType is stored as the integer the converter assigns to the type. findOcrType
                // performs the reverse mapping on every read, so both directions must agree for a
                // record to come back with the same type it was saved with.
                statement.bindLong(2, converter.ocrTypeToValue(value.getOcrType()));
                // getLangtype() is dereferenced without a null check, so the bean must carry a
                // langtype when saved. Only the string returned by getValue may be null, and then
                // column 3 is bound as NULL. On read the stored string, or null, goes back through
                // converter.findLangType.
                final String _tmp = value.getLangtype().getValue();
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // cloudState is an int on the bean and is widened to a long for binding. No
                // conversion or range check is applied, so whatever the bean holds is what later
                // reads return.
                statement.bindLong(4, value.getCloudState());
                if (value.getParentId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getParentId());
                }
                // recordType goes through the converter the same way ocrType does. Several
                // listings sort on this stored integer with DESC, so the numbers the converter
                // picks also decide which record types are listed first in a parent.
                statement.bindLong(6, converter.recordTypeToValue(value.getRecordType()));
                if (value.getUid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getUid());
                }
                // createTime is a long stored as is. Queries sort on the raw column, so under DESC
                // the largest value is listed first. The unit is whatever the bean holds, since
                // nothing here scales or checks it.
                statement.bindLong(8, value.getCreateTime());
                if (value.getCover() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getCover());
                }
                // SQLite has no boolean type, so isRead is written as 1 for true and 0 for false.
                // Reads turn any nonzero value back into true, so the round trip is exact for
                // values written here.
                final int _tmp_1 = value.isRead() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                final int _tmp_2 = value.getMultigraph() ? 1 : 0;
                statement.bindLong(11, _tmp_2);
                // id goes to index 12 of the insert. The same value is the only key the delete
                // adapter binds and the only filter of getRecordById. queryDuplicates uses it to
                // leave a record out of its own clash check. A null id is stored as NULL.
                if (value.getId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getId());
                }
                // childSize is copied from the bean unchanged. countChildren computes its own
                // number from the parentId column and does not read this field, so the two can
                // differ if the bean's value is not kept current.
                statement.bindLong(13, value.getChildSize());
                // pdfConfig is stored as JSON text produced by the converter's Gson. There is no
                // null branch because Gson's toJson returns the text null for a null object. A
                // null pdfConfig is therefore stored as that four-letter string rather than as SQL
                // NULL.
                final String _tmp_3 = converter.getGson().toJson(value.getPdfConfig());
                statement.bindString(14, _tmp_3);
                // a4Image takes the same JSON path as pdfConfig, so a null a4Image is also stored
                // as the text null. On read, the column text is handed to converter.parseA4Image.
                final String _tmp_4 = converter.getGson().toJson(value.getA4Image());
                statement.bindString(15, _tmp_4);
                // isMarked is stored as 1 or 0. queryByType sorts on it in descending order, which
                // places marked records, stored as 1, ahead of unmarked ones, stored as 0.
                final int _tmp_5 = value.isMarked() ? 1 : 0;
                statement.bindLong(16, _tmp_5);
                // updateTime is stored unchanged. Every sort by most recent or least recent edit
                // reads this column, including the ranking of types in queryTypes.
                statement.bindLong(17, value.getUpdateTime());
                // firstLetter may be stored as NULL. SQLite orders NULL below any text, so the
                // letter sorts put such rows first in ascending order and last in descending
                // order.
                if (value.getFirstLetter() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getFirstLetter());
                }
                // sortIndex is the second sort key in the parent-based listings, ahead of any time
                // or letter key. Within the same recordType, a larger sortIndex is listed earlier
                // whatever its dates or letters.
                statement.bindLong(19, value.getSortIndex());
                // gradeName and subjectName are the values collected by queryNames and queryTags
                // and filtered on by queryByName and queryByTag. A record stored with NULL in
                // either column cannot be selected through the matching filter, because column = ?
                // is never true for NULL.
                if (value.getGradeName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getGradeName());
                }
                if (value.getSubjectName() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getSubjectName());
                }
            }
        };
        // Anonymous deletion adapter. handleMultiple binds and executes its statement once per
        // bean in array order and adds up the affected row counts. deleteRecords does not use that
        // total.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RCOcrRecordBean>(database) {
            @Override
            public String createQuery() {
                // Deletes by id only. If several rows share one id, a single bean removes all of
                // them. A bean whose id matches no row changes nothing and raises no error.
                return "DELETE FROM `t_ocr_table` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RCOcrRecordBean value) {
                // A null id binds NULL. Because id = NULL is never true, that bean deletes
                // nothing, even if the table holds rows whose id is NULL.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
    }

    /**
     * Lists every record whose parentId equals the argument. Rows are grouped by the stored
     * recordType integer, highest first, then by sortIndex descending, then with the newest
     * createTime first. The column-by-column mapping written out in this method is repeated
     * unchanged in each later query that returns whole records.
     */
    @Override
    public Object queryChildren(final String parentId,
            final Continuation<? super List<RCOcrRecordBean>> arg1) {
        // Example ordering: rows (recordType 1, sortIndex 0, createTime 50), (0, 5, 90) and (1, 0,
        // 70) come back as (1,0,70), (1,0,50), (0,5,90). recordType is compared first, and
        // sortIndex and createTime only break ties inside it.
        final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC,sortIndex DESC, createTime DESC";
        // acquire takes the SQL and the number of placeholders, here 1, and hands back a pooled
        // query object. The object must be released after use, which the finally block inside the
        // Callable does once the cursor is consumed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null parentId is bound as SQL NULL. parentId = NULL is never true, so a null argument
        // yields an empty list rather than the rows that have no parent.
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        // Room cancels this signal when the calling coroutine is cancelled while the read is
        // pending.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs the Callable on Room's query executor rather than the caller's thread, then resumes
        // the coroutine with its return value or its exception. Passing false means no transaction
        // is opened around the read.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                // Executes the bound statement. The helper receives the database, the statement,
                // false and null, and returns the cursor read below. Everything from here on must
                // close that cursor, hence the try and finally.
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, not once per row.
                    // getColumnIndexOrThrow throws when a name is missing, so dropping or renaming
                    // a table column fails the whole read instead of quietly leaving a field
                    // unset.
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    // uid is nullable on read and written straight to the bean; nothing in this
                    // method filters by it.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    // getCount sizes the list up front so it need not grow while rows are added.
                    // For an empty result the capacity is zero, the loop below never runs, and the
                    // caller receives an empty list rather than null.
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    // A fresh cursor sits before its first row, so each moveToNext visits exactly
                    // one row and the loop stops after the last. The list order is the cursor
                    // order, which is the ORDER BY of the query.
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        // A new bean is created for every row and no bean is shared between rows,
                        // so each list element can be changed by callers without affecting the
                        // others.
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        // Every string column is tested with isNull first, so a stored NULL
                        // becomes a Java null in the bean instead of depending on what getString
                        // returns for NULL.
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        // ocrType is read with getInt and no null test. On Android a NULL in an
                        // integer column reads as 0, so such a row reaches findOcrType with the
                        // value 0.
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        // The langtype string, or null, goes through converter.findLangType. This
                        // is the reverse of the getValue call the insert adapter uses when saving.
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        // cloudState is copied as a plain int with no conversion; a stored NULL
                        // would read as 0.
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        // parentId is read back as stored. For this query every returned row holds
                        // the same parentId that was passed in, since the WHERE clause demanded
                        // equality.
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        // The stored recordType integer is mapped back by
                        // converter.findRecordType, the reverse of recordTypeToValue in the insert
                        // adapter.
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        // createTime and later updateTime are read with getLong, matching the long
                        // values bound on insert, so large timestamps are not truncated to int.
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        // Any nonzero stored value becomes true: 1 maps to true and 0 to false. A
                        // NULL reads as 0 and so becomes false.
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // id may be null in the bean when the row was stored without one.
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        // childSize is returned exactly as last saved; this read does not recount
                        // children.
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        // The JSON text, or null for a NULL column, is parsed by the converter. A
                        // row written by the insert adapter from a null pdfConfig holds the text
                        // null rather than SQL NULL, so it reaches parsePdfConfig as that string.
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        // a4Image takes the same route through converter.parseA4Image, with the
                        // same rule that a null saved by this class arrives as the text null.
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        // isMarked becomes true for any nonzero value, which matches the 1 or 0
                        // written on insert.
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        // sortIndex is read as an int; a value too large for an int would not
                        // survive this read unchanged, since getInt is used.
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        // The bean is added only after all 21 fields are set. An exception while
                        // mapping a row leaves call without adding a half-filled bean.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the statement run on both the normal path
                    // and the exception path. release returns the RoomSQLiteQuery to Room's pool,
                    // so the statement must not be used after this point.
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg1);
    }

    /**
     * Lists every record of one OCR type across all parents. Marked records come first, then
     * higher sortIndex, then newest createTime. Unlike the parent listings it neither filters nor
     * groups by recordType, so records of every type appear together.
     */
    @Override
    public Object queryByType(final RCOcrType ocrType,
            final Continuation<? super List<RCOcrRecordBean>> arg1) {
        // Example: rows (isMarked 0, sortIndex 9), (1, 0) and (1, 3) come back as (1,3), (1,0),
        // (0,9). A marked record outranks any unmarked one whatever its sortIndex.
        final String _sql = "SELECT * FROM t_ocr_table Where ocrType=? ORDER by isMarked DESC,sortIndex DESC, createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The type is converted to its stored integer and bound with bindLong, so there is no null
        // branch here. What a null ocrType does depends on ocrTypeToValue.
        _statement.bindLong(_argIndex, converter.ocrTypeToValue(ocrType));
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Same read path as queryChildren: the query runs on Room's executor with no transaction
        // and can be cancelled through the signal.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    // The list is built even when no row matches, so an OCR type with no records
                    // yields an empty list, not null.
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cleanup mirrors queryChildren. Without release here the pooled statement
                    // would not return to Room's pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg1);
    }

    /**
     * Inserts or replaces one record and completes with Unit. The in-transaction flag is true, so
     * Room runs the Callable on its transaction executor rather than on the query executor used by
     * the reads.
     */
    @Override
    public Object saveRecord(final RCOcrRecordBean ocr, final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Room's check that throws IllegalStateException when the database is inside a
                // transaction inherited from a suspending transaction on another coroutine
                // context. It runs before beginTransaction, so nothing is opened when it fails.
                database.assertNotSuspendingTransaction();
                // The write is wrapped in its own transaction even though it is a single
                // statement. If `saveRecord` throws, `endTransaction` runs without the success flag
                // and the database rolls back.
                database.beginTransaction();
                try {
                    // Binds the bean through the insertion adapter and executes INSERT OR REPLACE.
                    // An existing row with the same key is overwritten in all 21 columns,
                    // including fields the caller did not intend to change.
                    insertionAdapter.insert(ocr);
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE is the value the suspend caller receives; it signals
                    // completion and carries nothing else.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        },arg1);
    }

    /**
     * Deletes every bean in the array by id inside one transaction, so either all matching rows go
     * or, on an exception, none do. An empty array runs no DELETE and commits an empty
     * transaction.
     */
    @Override
    public Object deleteRecords(final RCOcrRecordBean[] list, final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same guard as in saveRecord, run before the transaction is opened.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // Runs one DELETE per array element in array order. A bean listed twice simply
                    // runs the same DELETE twice, and the second run affects no rows.
                    deletionAdapter.handleMultiple(list);
                    // Reached only when every element was processed. If any DELETE throws, this
                    // line is skipped and endTransaction discards the deletions already made in
                    // this call.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Always runs, whether the deletes finished or threw, so the transaction is
                    // never left open on this thread.
                    database.endTransaction();
                }
            }
        },arg1);
    }

    /**
     * Returns each distinct subjectName once, read from records of every type and parent. No ORDER
     * BY is given, so SQL defines no order for the entries.
     */
    @Override
    public Object queryTags(final Continuation<? super List<String>> arg0) {
        // GROUP BY with only the grouped column selected acts like DISTINCT. All rows with a NULL
        // subjectName fall into one group, so the list can contain a single null entry.
        final String _sql = "select subjectName from t_ocr_table group by subjectName";
        // Zero placeholders, so nothing is bound before the statement runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    // Only one column is selected, so each value is read by position 0 rather than
                    // through a column-name lookup.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg0);
    }

    /**
     * Same parent filter as `queryChildren`, but within equal recordType and sortIndex the
     * rows are ordered by firstLetter ascending instead of by time.
     */
    @Override
    public Object queryFilesLetterAsc(final String parentId,
            final Continuation<? super List<RCOcrRecordBean>> arg1) {
        // Example: within recordType 1 and sortIndex 0, letters C, NULL and A come back as NULL,
        // A, C, because SQLite orders NULL below any text.
        final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, sortIndex DESC,firstLetter ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    // firstLetter is read into the bean exactly as stored; the ordering above
                    // sorts on this raw column and not on recordName.
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg1);
    }

    /**
     * Lists records with the given gradeName and recordType, sorted by a mode chosen at run time
     * through orderType. One prepared SQL string therefore serves several sort orders.
     */
    @Override
    public Object queryByName(final String gradeName, final RCRecordType recordType,
            final int orderType, final Continuation<? super List<RCOcrRecordBean>> arg3) {
        // Each CASE yields its column only when orderType equals its number and NULL otherwise.
        // With orderType 2, the first two keys are NULL for every row and tie, the third is
        // updateTime DESC, and the rest are NULL again, so the newest update comes first. A value
        // outside 0 to 5 leaves every key NULL, and the SQL then defines no order.
        final String _sql = "SELECT * FROM t_ocr_table Where gradeName =? and recordType = ? ORDER BY CASE WHEN ? = 0 THEN createTime END DESC,CASE WHEN ? = 1 THEN createTime END ASC,CASE WHEN ? = 2 THEN updateTime END DESC,CASE WHEN ? = 3 THEN createTime END ASC,CASE WHEN ? = 4 THEN firstLetter END DESC,CASE WHEN ? = 5 THEN firstLetter END ASC";
        // Eight placeholders: gradeName, recordType, and six copies of orderType, one per CASE.
        // Adding a sort mode means another CASE, a larger count here and one more bind below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
        int _argIndex = 1;
        // A null gradeName binds NULL. Since gradeName = NULL matches nothing, records without a
        // grade cannot be listed through this method.
        if (gradeName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gradeName);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        // orderType is bound unchanged into every CASE, starting at index 3. Indices 3 to 8 line
        // up left to right with the six CASE expressions.
        _argIndex = 3;
        _statement.bindLong(_argIndex, orderType);
        // For orderType 0 only the first key is non-NULL, giving createTime DESC, newest first.
        // For 5 only the last key is set, giving firstLetter ascending with NULL letters first.
        // For 4 it is firstLetter descending with NULL letters last.
        _argIndex = 4;
        _statement.bindLong(_argIndex, orderType);
        _argIndex = 5;
        _statement.bindLong(_argIndex, orderType);
        _argIndex = 6;
        _statement.bindLong(_argIndex, orderType);
        _argIndex = 7;
        _statement.bindLong(_argIndex, orderType);
        _argIndex = 8;
        _statement.bindLong(_argIndex, orderType);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    // The column mapping from here on is identical to queryChildren; only the
                    // filter and the ordering differ.
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg3);
    }

    /**
     * Lists records with one OCR type and one record type, newest createTime first. Unlike
     * queryByType, it also filters on recordType and ignores isMarked and sortIndex.
     */
    @Override
    public Object queryByTypeDefault(final RCOcrType ocrType,
            final RCRecordType recordType, final Continuation<? super List<RCOcrRecordBean>> arg2) {
        // The only sort key is createTime, so rows with equal createTime have no defined order
        // relative to each other.
        final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Both filters are bound as integers from the converter, ocrType at index 1 and recordType
        // at index 2, in the order of the placeholders.
        _statement.bindLong(_argIndex, converter.ocrTypeToValue(ocrType));
        _argIndex = 2;
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg2);
    }

    /**
     * Same parent filter and grouping as `queryChildren`, but ties are broken by
     * updateTime, most recent first.
     */
    @Override
    public Object queryFilesUpdateDesc(final String parentId,
            final Continuation<? super List<RCOcrRecordBean>> arg1) {
        // Example: two rows with recordType 0 and sortIndex 2 and updateTimes 300 and 100 list 300
        // first. A row with recordType 0, sortIndex 3 and updateTime 50 still precedes both,
        // because sortIndex is compared before updateTime.
        final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC,sortIndex DESC, updateTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg1);
    }

    /**
     * Finds records of one recordType under one parent whose recordName contains the keyword. All
     * three conditions must hold. Because the filter fixes recordType, its sort key never reorders
     * anything, and sortIndex descending then newest createTime decide the order.
     */
    @Override
    public Object searchRecordsInParent(final String keyword, final String parentId,
            final RCRecordType recordType,
            final Continuation<? super List<RCOcrRecordBean>> arg3) {
        // The pattern is built in SQL as '%' || keyword || '%'. For keyword inv it becomes %inv%,
        // which also matches Invoice because SQLite's LIKE ignores ASCII case by default. A % or _
        // inside the keyword keeps its LIKE meaning. An empty keyword gives %%, which matches
        // every non-NULL name.
        final String _sql = "SELECT * FROM t_ocr_table Where (recordType = ? and parentId =? and recordName like '%' || ? || '%') ORDER BY recordType DESC,sortIndex DESC,createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Bind order follows the SQL: recordType at 1, parentId at 2, keyword at 3. This is the
        // reverse of the Java parameter order keyword, parentId, recordType.
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        _argIndex = 2;
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        _argIndex = 3;
        // A null keyword makes the concatenated pattern NULL, and LIKE NULL is never true, so the
        // result is empty. Rows whose recordName is NULL never match either.
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg3);
    }

    /**
     * Returns the ids of other records that share the given name, parent and record type. Example:
     * with rows a1 and b2 both named Notes under the same parent and type, passing Notes and a1
     * returns [b2]. An empty list means no other record has that combination.
     */
    @Override
    public Object queryDuplicates(final String recordName, final String id,
            final String parentId, final RCRecordType recordType,
            final Continuation<? super List<String>> arg3) {
        // id != ? leaves the record itself out. A null id makes that comparison NULL for every
        // row, so nothing is returned; the same holds for a null name or a null parent.
        final String _sql = "SELECT id FROM t_ocr_table where recordName = ? and id !=? and parentId = ? and recordType = ?";
        // Four placeholders, bound in the order name, id, parent and recordType, which matches the
        // SQL left to right.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (recordName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, recordName);
        }
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 3;
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        _argIndex = 4;
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    // Ids are read from position 0, the only selected column. The SQL has no ORDER
                    // BY, so their order is not defined.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg3);
    }

    /**
     * Counts the records of one recordType across all parents and completes with an Integer.
     */
    @Override
    public Object countByType(final RCRecordType recordType,
            final Continuation<? super Integer> arg1) {
        // count(id) skips rows whose id is NULL, so rows stored without an id are not counted. An
        // aggregate with no GROUP BY always yields exactly one row, so a type with no records
        // gives 0.
        final String _sql = "SELECT count(id) FROM t_ocr_table Where recordType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final Integer _result;
                    // moveToFirst positions on that single row, and the count is boxed into an
                    // Integer for the suspend result.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg1);
    }

    /**
     * Counts the records whose parentId equals the argument. A null parentId binds NULL, matches
     * no row and so gives 0, not the number of records without a parent.
     */
    @Override
    public Object countChildren(final String parentId,
            final Continuation<? super Integer> arg1) {
        // The count is computed in SQL instead of by loading rows, so no bean is built and the
        // stored childSize values play no part.
        final String _sql = "SELECT count(id) FROM t_ocr_table Where parentId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg1);
    }

    /**
     * Returns each distinct gradeName once, across every record type and parent, including a
     * single null entry when some records have no grade.
     */
    @Override
    public Object queryNames(final Continuation<? super List<String>> arg0) {
        // GROUP BY gradeName with only that column selected collapses duplicates. No ORDER BY is
        // given, so the order of the entries is not defined.
        final String _sql = "select gradeName from t_ocr_table group by gradeName";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg0);
    }

    /**
     * Parent listing grouped like queryChildren. Inside equal recordType and sortIndex, rows run
     * from the highest firstLetter down, and NULL letters come after all others.
     */
    @Override
    public Object queryFilesLetterDesc(final String parentId,
            final Continuation<? super List<RCOcrRecordBean>> arg1) {
        // Example: letters A, C and NULL under the same recordType and sortIndex come back as C,
        // A, NULL. Rows with equal firstLetter have no defined order relative to each other.
        final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, sortIndex DESC,firstLetter DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg1);
    }

    /**
     * Filters on ocrType and recordType like queryByTypeDefault but orders only by firstLetter,
     * highest first, with NULL letters last.
     */
    @Override
    public Object queryByTypeLetterDesc(final RCOcrType ocrType,
            final RCRecordType recordType, final Continuation<? super List<RCOcrRecordBean>> arg2) {
        // No key follows firstLetter, so records that share a letter may come back in any order.
        final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  firstLetter DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, converter.ocrTypeToValue(ocrType));
        _argIndex = 2;
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg2);
    }

    /**
     * Same filters as queryByTypeLetterDesc with the order reversed: firstLetter ascending, so
     * records with a NULL firstLetter come first.
     */
    @Override
    public Object queryByTypeLetterAsc(final RCOcrType ocrType,
            final RCRecordType recordType, final Continuation<? super List<RCOcrRecordBean>> arg2) {
        // Example: letters C, A and NULL come back as NULL, A, C.
        final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  firstLetter ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, converter.ocrTypeToValue(ocrType));
        _argIndex = 2;
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg2);
    }

    /**
     * Filters on ocrType and recordType and lists the least recently updated records first.
     */
    @Override
    public Object queryByTypeUpdateAsc(final RCOcrType ocrType,
            final RCRecordType recordType, final Continuation<? super List<RCOcrRecordBean>> arg2) {
        // Example: updateTime values 300, 100 and 200 come back as 100, 200, 300. Equal values
        // have no defined order.
        final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  updateTime ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, converter.ocrTypeToValue(ocrType));
        _argIndex = 2;
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg2);
    }

    /**
     * Searches recordName for one recordType across every parent. The pattern and ordering rules
     * are those of searchRecordsInParent, without the parentId condition.
     */
    @Override
    public Object searchRecords(final String keyword, final RCRecordType recordType,
            final Continuation<? super List<RCOcrRecordBean>> arg2) {
        // Because the WHERE clause fixes recordType, its DESC key never reorders anything here;
        // sortIndex descending and then newest createTime decide the order.
        final String _sql = "SELECT * FROM t_ocr_table Where (recordType = ? and recordName like '%' || ? || '%') ORDER BY recordType DESC,sortIndex DESC,createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // recordType is bound first at index 1 and the keyword second, the reverse of the Java
        // parameter order.
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        _argIndex = 2;
        // A null keyword gives no rows, since '%' || NULL || '%' is NULL and LIKE NULL is never
        // true.
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg2);
    }

    /**
     * Lists the records of one recordType directly under one parent, in the same order as
     * queryChildren. It takes no search text; the second argument is compared with parentId.
     */
    @Override
    public Object queryByTypeAndKeyword(final RCRecordType recordType,
            final String parentId, final Continuation<? super List<RCOcrRecordBean>> arg2) {
        // The WHERE clause fixes recordType, so the ordering comes down to sortIndex descending
        // and then createTime descending.
        final String _sql = "SELECT * FROM t_ocr_table Where recordType = ? and parentId =? ORDER BY recordType DESC, sortIndex DESC, createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        _argIndex = 2;
        // A null parentId binds NULL and so returns an empty list.
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg2);
    }

    /**
     * Same run-time sort selection as `queryByName`, filtered on subjectName instead of
     * gradeName.
     */
    @Override
    public Object queryByTag(final String subjectName, final RCRecordType recordType,
            final int orderType, final Continuation<? super List<RCOcrRecordBean>> arg3) {
        // Example: orderType 4 leaves every key except the fifth NULL, so rows sort by firstLetter
        // descending and rows with no letter end up last. orderType 1 sorts by createTime
        // ascending, oldest first.
        final String _sql = "SELECT * FROM t_ocr_table Where subjectName =? and recordType = ? ORDER BY CASE WHEN ? = 0 THEN createTime END DESC,CASE WHEN ? = 1 THEN createTime END ASC,CASE WHEN ? = 2 THEN updateTime END DESC,CASE WHEN ? = 3 THEN createTime END ASC,CASE WHEN ? = 4 THEN firstLetter END DESC,CASE WHEN ? = 5 THEN firstLetter END ASC";
        // Eight placeholders again: subjectName, recordType and six copies of orderType. The
        // indices bound below must match that count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
        int _argIndex = 1;
        // A null subjectName binds NULL, so records without a subject, which queryTags reports as
        // a null entry, cannot be listed through this method.
        if (subjectName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subjectName);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        _argIndex = 3;
        _statement.bindLong(_argIndex, orderType);
        _argIndex = 4;
        _statement.bindLong(_argIndex, orderType);
        _argIndex = 5;
        _statement.bindLong(_argIndex, orderType);
        _argIndex = 6;
        _statement.bindLong(_argIndex, orderType);
        _argIndex = 7;
        _statement.bindLong(_argIndex, orderType);
        _argIndex = 8;
        _statement.bindLong(_argIndex, orderType);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg3);
    }

    /**
     * Filters on ocrType and recordType and lists records with the oldest createTime first, the
     * reverse of queryByTypeDefault.
     */
    @Override
    public Object queryByTypeCreateAsc(final RCOcrType ocrType,
            final RCRecordType recordType, final Continuation<? super List<RCOcrRecordBean>> arg2) {
        // Example: createTime values 30, 10 and 20 come back as 10, 20, 30. Equal times have no
        // defined order.
        final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  createTime ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, converter.ocrTypeToValue(ocrType));
        _argIndex = 2;
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg2);
    }

    /**
     * Looks up a single record by id. It completes with the bean, or with null when no row has
     * that id or the id argument is null.
     */
    @Override
    public Object getRecordById(final String id, final Continuation<? super RCOcrRecordBean> arg1) {
        // No LIMIT is given. If several rows share the id, only the row the cursor returns first
        // is mapped, and the SQL does not define which one that is.
        final String _sql = "SELECT * FROM t_ocr_table where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<RCOcrRecordBean>() {
            @Override
            public RCOcrRecordBean call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final RCOcrRecordBean _result;
                    // moveToFirst returns false for an empty result, which selects the null
                    // branch. The mapping inside matches the list queries but writes into _result
                    // directly.
                    if (_cursor.moveToFirst()) {
                        _result = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _result.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _result.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _result.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _result.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _result.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _result.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _result.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _result.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _result.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _result.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _result.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _result.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _result.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _result.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _result.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _result.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _result.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _result.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _result.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _result.setSubjectName(_tmpSubjectName);
                    } else {
                        // This null is the not-found result the caller receives through the
                        // Continuation.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg1);
    }

    /**
     * Parent listing grouped like queryChildren, with the least recently updated records first
     * inside equal recordType and sortIndex.
     */
    @Override
    public Object queryFilesUpdateAsc(final String parentId,
            final Continuation<? super List<RCOcrRecordBean>> arg1) {
        // Example: two rows with recordType 0 and sortIndex 1 and updateTimes 500 and 200 list 200
        // first. Any row with recordType 1 precedes both, because recordType is compared first.
        final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC,sortIndex DESC, updateTime ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg1);
    }

    /**
     * Parent listing for the oldest-first view. The binding and the column mapping below are
     * unchanged from the other parent listings.
     */
    @Override
    public Object queryFilesCreateAsc(final String parentId,
            final Continuation<? super List<RCOcrRecordBean>> arg1) {
        // Within equal recordType and sortIndex, the earliest createTime comes first. This is the
        // reverse of `queryChildren`.
        final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, sortIndex DESC,createTime ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg1);
    }

    /**
     * Filters on ocrType and recordType and lists the most recently updated records first.
     */
    @Override
    public Object queryByTypeUpdateDesc(final RCOcrType ocrType,
            final RCRecordType recordType, final Continuation<? super List<RCOcrRecordBean>> arg2) {
        // Example: updateTime values 100, 300 and 200 come back as 300, 200, 100.
        final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  updateTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, converter.ocrTypeToValue(ocrType));
        _argIndex = 2;
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeName");
                    final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        if (_cursor.isNull(_cursorIndexOfRecordName)) {
                            _tmpRecordName = null;
                        } else {
                            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        }
                        _item.setRecordName(_tmpRecordName);
                        final int _tmpOcrType;
                        _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(converter.findOcrType(_tmpOcrType));
                        final String _tmpLangtype;
                        if (_cursor.isNull(_cursorIndexOfLangtype)) {
                            _tmpLangtype = null;
                        } else {
                            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
                        }
                        _item.setLangtype(converter.findLangType(_tmpLangtype));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _item.setParentId(_tmpParentId);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(converter.findRecordType(_tmpRecordType));
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        _item.setRead(_tmpIsRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_1 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmpPdfConfig;
                        if (_cursor.isNull(_cursorIndexOfPdfConfig)) {
                            _tmpPdfConfig = null;
                        } else {
                            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
                        }
                        _item.setPdfConfig(converter.parsePdfConfig(_tmpPdfConfig));
                        final String _tmpA4Image;
                        if (_cursor.isNull(_cursorIndexOfA4Image)) {
                            _tmpA4Image = null;
                        } else {
                            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
                        }
                        _item.setA4Image(converter.parseA4Image(_tmpA4Image));
                        final boolean _tmpIsMarked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_2 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        if (_cursor.isNull(_cursorIndexOfFirstLetter)) {
                            _tmpFirstLetter = null;
                        } else {
                            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        }
                        _item.setFirstLetter(_tmpFirstLetter);
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        _item.setSortIndex(_tmpSortIndex);
                        final String _tmpGradeName;
                        if (_cursor.isNull(_cursorIndexOfGradeName)) {
                            _tmpGradeName = null;
                        } else {
                            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
                        }
                        _item.setGradeName(_tmpGradeName);
                        final String _tmpSubjectName;
                        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
                            _tmpSubjectName = null;
                        } else {
                            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                        }
                        _item.setSubjectName(_tmpSubjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg2);
    }

    /**
     * Returns the distinct OCR types present among records of one recordType, with the type that
     * has the most recently updated record first.
     */
    @Override
    public Object queryTypes(final RCRecordType recordType,
            final Continuation<? super List<? extends RCOcrType>> arg1) {
        // Each group is one stored ocrType value, ranked by the largest updateTime among its rows.
        // Example: type 2 with updateTimes 10 and 90 and type 5 with 50 give [2, 5], since 90
        // exceeds 50. The converter then maps each integer to an RCOcrType.
        final String _sql = "select ocrType from t_ocr_table Where recordType =? group by ocrType  order by MAX(updateTime)  desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Only recordType is bound; the ocrType values come from the table itself.
        _statement.bindLong(_argIndex, converter.recordTypeToValue(recordType));
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<? extends RCOcrType>>() {
            @Override
            public List<? extends RCOcrType> call() throws Exception {
                final Cursor _cursor = RoomCursorHelper.queryAllRows(database, _statement, false, null);
                try {
                    // The list is built as List<RCOcrType> and returned as List<? extends
                    // RCOcrType>, the type the suspend signature declares.
                    final List<RCOcrType> _result = new ArrayList<RCOcrType>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RCOcrType _item;
                        final int _tmp;
                        // ocrType is read by position 0 with no null test, so a NULL value reads
                        // as 0 and reaches findOcrType as 0. Distinct stored values that the
                        // converter maps to the same type each produce their own entry.
                        _tmp = _cursor.getInt(0);
                        _item = converter.findOcrType(_tmp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },arg1);
    }
}
