/*
 * Stores and reads translation entries in the SQLite table t_translate_collect through Room, for
 * callers using the TranslateRepository interface. The constructor builds one insert adapter and
 * one delete adapter on the shared database, while each read builds its own query. Every public
 * method passes a Callable and the caller's Continuation to CoroutinesRoom.execute, so the work
 * runs as a suspending call and the returned Object is either the result or a suspension marker.
 * On both write and read, the two language fields pass through the shared converter between enum
 * and text, and the boolean flag is stored as an integer. Writes run inside an explicit
 * transaction; reads run outside one.
 */
package com.zaltevio.recognize.model.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zaltevio.recognize.model.bean.RCTranLangType;
import com.zaltevio.recognize.model.bean.TranslateCollect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.settings.TranslateRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TranslateCollectDaoImpl implements TranslateRepository {
    /**
     * The insert adapter's bind and all three row mappers use this converter. Changing its mapping
     * therefore changes both the text that gets stored and how rows already in the table read
     * back.
     */
    public final DbConverter converter = new DbConverter();
    /**
     * The database every adapter and query in this class runs against. The adapters are built from
     * it in the constructor, and each Callable below reads from it when the work runs.
     */
    public final RoomDatabase __db;
    /**
     * Built once here. Room's insertion adapter compiles the statement from createQuery, then
     * binds each entity through bind before executing it.
     */
    public final EntityInsertionAdapter<TranslateCollect> __insertAdapter;
    public final EntityDeletionOrUpdateAdapter<TranslateCollect> __deleteAdapter;
    /**
     * Both adapters must exist before any write method is called, so they are created here rather
     * than on first use.
     */
    public TranslateCollectDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        __insertAdapter = new EntityInsertionAdapter<TranslateCollect>(__db) {
            @Override
            public String createQuery() {
                // If the new row breaks a UNIQUE or PRIMARY KEY constraint of the table, OR
                // REPLACE makes SQLite delete the old row and write this one instead of failing.
                // The column order here sets the placeholder numbers used in bind: originalText is
                // 1 and id is 8.
                return "INSERT OR REPLACE INTO `t_translate_collect` (`originalText`,`translateText`,`originalLanguage`,`translateLanguage`,`updateTime`,`playVideo`,`isCollect`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TranslateCollect value) {
                // A null text is bound with bindNull because bindString does not accept null. The
                // same pattern repeats for every nullable text column below.
                if (value.getOriginalText() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOriginalText());
                }
                if (value.getTranslateText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTranslateText());
                }
                // The converter turns the enum into its stored text. A null result is stored as
                // SQL NULL, the same way as the plain text columns.
                final String _tmp = converter.tranLangToValue(value.getOriginalLanguage());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final String _tmp_1 = converter.tranLangToValue(value.getTranslateLanguage());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                // updateTime is a primitive long, so it is bound with no null check. getCollects
                // and getCollectHistory sort on this column.
                stmt.bindLong(5, value.getUpdateTime());
                if (value.getPlayVideo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPlayVideo());
                }
                // The flag is stored as an integer: true becomes 1 and false becomes 0. The
                // readers below map any non-zero value back to true.
                final int _tmp_2 = value.isCollect() ? 1 : 0;
                stmt.bindLong(7, _tmp_2);
                // id is bound last, at index 8, because it is last in the column list of the
                // INSERT.
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getId());
                }
            }
        };
        __deleteAdapter = new EntityDeletionOrUpdateAdapter<TranslateCollect>(__db) {
            @Override
            public String createQuery() {
                // A row is matched only by id; the entity's other fields have no effect on which
                // row is removed.
                return "DELETE FROM `t_translate_collect` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TranslateCollect value) {
                // A null id binds NULL. Because `id = NULL` is never true in SQL, such an entity
                // deletes no row.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
    }

    /**
     * Returns every stored row as a new list, newest updateTime first. An empty table gives an
     * empty list, not null.
     */
    @Override
    public Object getCollects(Continuation<? super List<TranslateCollect>> $completion) {
        final String _sql = "SELECT * FROM t_translate_collect ORDER BY updateTime DESC";
        // acquire takes a query object from Room's shared pool, sized here for zero arguments. It
        // must be handed back with release, which the finally block does after the rows are read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This signal goes to CoroutinesRoom.execute so that cancelling the calling coroutine can
        // cancel the query. DBUtil.query below is given null instead.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false argument runs this read outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TranslateCollect>>() {
            @Override
            public List<TranslateCollect> call() throws Exception {
                // The query runs inside call, so the cursor is opened on the thread
                // CoroutinesRoom.execute chooses, not on the caller's thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column position is looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if a name is missing, so renaming a table
                    // column without updating these strings fails when the query runs.
                    final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
                    final int _cursorIndexOfTranslateText = CursorUtil.getColumnIndexOrThrow(_cursor, "translateText");
                    final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
                    final int _cursorIndexOfTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLanguage");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfPlayVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "playVideo");
                    final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // The list is sized to the cursor's row count, so it does not grow while rows
                    // are added.
                    final List<TranslateCollect> _result = new ArrayList<TranslateCollect>(_cursor.getCount());
                    // The cursor starts before the first row. The first moveToNext lands on row 0,
                    // and the loop stops after the last row; with no rows the body never runs.
                    while (_cursor.moveToNext()) {
                        final TranslateCollect _item;
                        final String _tmpOriginalText;
                        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
                            _tmpOriginalText = null;
                        } else {
                            _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
                        }
                        final String _tmpTranslateText;
                        if (_cursor.isNull(_cursorIndexOfTranslateText)) {
                            _tmpTranslateText = null;
                        } else {
                            _tmpTranslateText = _cursor.getString(_cursorIndexOfTranslateText);
                        }
                        final String _tmpOriginalLanguage;
                        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
                            _tmpOriginalLanguage = null;
                        } else {
                            _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
                        }
                        // The converter turns the stored text, which may be null, back into an
                        // RCTranLangType. Whatever it returns for null or unknown text is what the
                        // entity receives.
                        final RCTranLangType _tmpOriginalLanguage_1 = converter.findTranLangType(_tmpOriginalLanguage);
                        final String _tmpTranslateLanguage;
                        if (_cursor.isNull(_cursorIndexOfTranslateLanguage)) {
                            _tmpTranslateLanguage = null;
                        } else {
                            _tmpTranslateLanguage = _cursor.getString(_cursorIndexOfTranslateLanguage);
                        }
                        final RCTranLangType _tmpTranslateLanguage_1 = converter.findTranLangType(_tmpTranslateLanguage);
                        final long _tmpUpdateTime;
                        // Read with no isNull check, matching the write side, where this column is
                        // always bound as a number.
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpPlayVideo;
                        if (_cursor.isNull(_cursorIndexOfPlayVideo)) {
                            _tmpPlayVideo = null;
                        } else {
                            _tmpPlayVideo = _cursor.getString(_cursorIndexOfPlayVideo);
                        }
                        final boolean _tmpIsCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsCollect);
                        // For example, a stored 1 gives true, 0 gives false, and another non-zero
                        // value such as 2 also gives true.
                        _tmpIsCollect = _tmp != 0;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // The argument order must match the TranslateCollect constructor: the two
                        // texts, the two languages, the time, playVideo, the flag, and id last.
                        _item = new TranslateCollect(_tmpOriginalText,_tmpTranslateText,_tmpOriginalLanguage_1,_tmpTranslateLanguage_1,_tmpUpdateTime,_tmpPlayVideo,_tmpIsCollect,_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The finally block runs on every path, including a throw while mapping a row.
                    // The cursor is closed and _statement.release() called exactly once per query.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the first row whose id equals the argument, or null when no row matches. A null id
     * binds NULL, which matches no row, so that case also returns null.
     */
    @Override
    public Object findCollect(final String id,
                              Continuation<? super TranslateCollect> $completion) {
        final String _sql = "SELECT * FROM t_translate_collect where id = ?";
        // One argument slot is reserved for the id placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Argument indexes count from 1, matching the single `?` in the query.
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The id is bound before execute is called, so the Callable only runs the prepared
        // statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TranslateCollect>() {
            @Override
            public TranslateCollect call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
                    final int _cursorIndexOfTranslateText = CursorUtil.getColumnIndexOrThrow(_cursor, "translateText");
                    final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
                    final int _cursorIndexOfTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLanguage");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfPlayVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "playVideo");
                    final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final TranslateCollect _result;
                    // moveToFirst reads only the first row. If several rows share the id, the rest
                    // are ignored, and which one comes first is not fixed because the query has no
                    // ORDER BY.
                    if (_cursor.moveToFirst()) {
                        final String _tmpOriginalText;
                        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
                            _tmpOriginalText = null;
                        } else {
                            _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
                        }
                        final String _tmpTranslateText;
                        if (_cursor.isNull(_cursorIndexOfTranslateText)) {
                            _tmpTranslateText = null;
                        } else {
                            _tmpTranslateText = _cursor.getString(_cursorIndexOfTranslateText);
                        }
                        final String _tmpOriginalLanguage;
                        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
                            _tmpOriginalLanguage = null;
                        } else {
                            _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
                        }
                        final RCTranLangType _tmpOriginalLanguage_1 = converter.findTranLangType(_tmpOriginalLanguage);
                        final String _tmpTranslateLanguage;
                        if (_cursor.isNull(_cursorIndexOfTranslateLanguage)) {
                            _tmpTranslateLanguage = null;
                        } else {
                            _tmpTranslateLanguage = _cursor.getString(_cursorIndexOfTranslateLanguage);
                        }
                        final RCTranLangType _tmpTranslateLanguage_1 = converter.findTranLangType(_tmpTranslateLanguage);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpPlayVideo;
                        if (_cursor.isNull(_cursorIndexOfPlayVideo)) {
                            _tmpPlayVideo = null;
                        } else {
                            _tmpPlayVideo = _cursor.getString(_cursorIndexOfPlayVideo);
                        }
                        final boolean _tmpIsCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsCollect);
                        _tmpIsCollect = _tmp != 0;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _result = new TranslateCollect(_tmpOriginalText,_tmpTranslateText,_tmpOriginalLanguage_1,_tmpTranslateLanguage_1,_tmpUpdateTime,_tmpPlayVideo,_tmpIsCollect,_tmpId);
                    } else {
                        // An empty cursor gives null, which is returned to the caller through the
                        // Continuation.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement released on every path, as in
                    // getCollects.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Uses the same row mapping as getCollects, but the query keeps at most one row. The list
     * therefore holds only the newest entry by updateTime, or is empty when the table is.
     */
    @Override
    public Object getCollectHistory(Continuation<? super List<TranslateCollect>> $completion) {
        // If two rows share the highest updateTime, the query does not fix which of them is
        // returned.
        final String _sql = "SELECT * FROM t_translate_collect ORDER BY updateTime DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TranslateCollect>>() {
            @Override
            public List<TranslateCollect> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
                    final int _cursorIndexOfTranslateText = CursorUtil.getColumnIndexOrThrow(_cursor, "translateText");
                    final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
                    final int _cursorIndexOfTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLanguage");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfPlayVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "playVideo");
                    final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Because of LIMIT 1, the capacity here is 0 or 1.
                    final List<TranslateCollect> _result = new ArrayList<TranslateCollect>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TranslateCollect _item;
                        final String _tmpOriginalText;
                        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
                            _tmpOriginalText = null;
                        } else {
                            _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
                        }
                        final String _tmpTranslateText;
                        if (_cursor.isNull(_cursorIndexOfTranslateText)) {
                            _tmpTranslateText = null;
                        } else {
                            _tmpTranslateText = _cursor.getString(_cursorIndexOfTranslateText);
                        }
                        final String _tmpOriginalLanguage;
                        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
                            _tmpOriginalLanguage = null;
                        } else {
                            _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
                        }
                        final RCTranLangType _tmpOriginalLanguage_1 = converter.findTranLangType(_tmpOriginalLanguage);
                        final String _tmpTranslateLanguage;
                        if (_cursor.isNull(_cursorIndexOfTranslateLanguage)) {
                            _tmpTranslateLanguage = null;
                        } else {
                            _tmpTranslateLanguage = _cursor.getString(_cursorIndexOfTranslateLanguage);
                        }
                        final RCTranLangType _tmpTranslateLanguage_1 = converter.findTranLangType(_tmpTranslateLanguage);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpPlayVideo;
                        if (_cursor.isNull(_cursorIndexOfPlayVideo)) {
                            _tmpPlayVideo = null;
                        } else {
                            _tmpPlayVideo = _cursor.getString(_cursorIndexOfPlayVideo);
                        }
                        final boolean _tmpIsCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsCollect);
                        _tmpIsCollect = _tmp != 0;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item = new TranslateCollect(_tmpOriginalText,_tmpTranslateText,_tmpOriginalLanguage_1,_tmpTranslateLanguage_1,_tmpUpdateTime,_tmpPlayVideo,_tmpIsCollect,_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Writes one entity through the insert adapter inside its own transaction. Under the INSERT OR
     * REPLACE statement, an entry whose key collides replaces the stored one.
     */
    @Override
    public Object saveCollect(final TranslateCollect collect,
                              Continuation<? super Unit> $completion) {
        // The true argument marks this as transactional work for CoroutinesRoom.execute. The
        // Callable still begins and ends the database transaction itself.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // __db.assertNotSuspendingTransaction() and __db.beginTransaction() run before the try, so a throw from either skips
                // the finally block.
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // insert binds the entity through the adapter's bind, then executes the
                    // compiled statement.
                    __insertAdapter.insert(collect);
                    // __db.setTransactionSuccessful() is reached only when the insert returns normally. On a throw
                    // the method goes straight to the finally block.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits if setTransactionSuccessful was reached and rolls
                    // back otherwise, so a failed insert leaves the table unchanged.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Deletes the given entries, matched by id.
    @Override
    public Object saveCollects(final TranslateCollect[] collects,
                               Continuation<? super Unit> $completion) {
        // Uses the same transactional execute call as saveCollect, with the delete adapter in
        // place of the insert adapter.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same sequence as saveCollect: two calls before the try, setTransactionSuccessful only on success,
                // and endTransaction always at the end.
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // handleMultiple runs the delete statement once for each array element, all
                    // within this transaction. Either every deletion commits, or on a throw none
                    // does. An empty array commits a transaction that changes nothing, and the
                    // count of affected rows is discarded.
                    __deleteAdapter.handleMultiple(collects);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
