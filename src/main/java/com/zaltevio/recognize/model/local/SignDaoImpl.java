/*
 * Room-backed store for RCSign rows in the t_sign table, implementing SignRepository through
 * methods that take a Kotlin Continuation. The constructor builds two statement adapters over the
 * shared RoomDatabase: one upserts a signature's five columns, the other deletes by id. saveSign
 * and deleteSign each run their adapter inside an explicit transaction, while getSigns runs a
 * cancellable read that maps every cursor row back into an RCSign. Column order in the SQL text
 * and the bind indexes must stay in step.
 */
package com.zaltevio.recognize.model.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.zaltevio.recognize.model.bean.RCSign;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.settings.SignRepository;

import androidx.room.util.CursorUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;

public final class SignDaoImpl implements SignRepository {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RCSign> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<RCSign> deletionAdapter;

    public SignDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<RCSign>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that collides with an existing one on a unique or
                // primary key constraint overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `t_sign` (`id`,`createTime`,`path`,`width`,`height`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, RCSign signature) {
                // Placeholders are 1-based; a null id or path is bound as SQL NULL because
                // bindString does not accept null.
                if (signature.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, signature.getId());
                }
                statement.bindLong(2, signature.getCreateTime());
                if (signature.getPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, signature.getPath());
                }
                statement.bindLong(4, signature.getWidth());
                statement.bindLong(5, signature.getHeight());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RCSign>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so deletion matches on id alone; a sign with a null id
                // binds NULL, and `id` = NULL matches no row.
                return "DELETE FROM `t_sign` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, RCSign sign) {
                if (sign.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sign.getId());
                }
            }
        };
    }

    @Override
    public Object getSigns(kotlin.coroutines.Continuation<? super List<RCSign>> $completion) {
        // The query object comes from Room's shared pool with zero arguments and must be released
        // after use, which the finally block below does.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM t_sign ORDER BY createTime DESC", 0);
        // false means no transaction wraps this read; the CancellationSignal lets the query stop
        // when the calling coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<RCSign>>() {
            @Override
            public List<RCSign> call() throws Exception {
                // maybeCopy is false, so the cursor is read directly rather than copied into
                // memory first.
                Cursor _cursor = androidx.room.util.DBUtil.query(SignDaoImpl.this.database, statement, false, null);
                try {
                    // Indexes are looked up by name once before the loop; a missing column throws
                    // instead of yielding -1.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    // Rows arrive largest createTime first.
                    ArrayList arrayList = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                        int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        int _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        // id and path go through isNull checks, while createTime, width and height
                        // are read without one.
                        RCSign _item = new RCSign(_tmpId, _tmpCreateTime, _tmpPath, _tmpWidth, _tmpHeight);
                        arrayList.add(_item);
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the pooled query happen whether mapping
                    // succeeds or throws.
                    _cursor.close();
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object saveSign(final RCSign sign, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // true sends the work down Room's write path; the explicit begin and end below make the
        // insert atomic.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // Throws if called from inside a suspending Room transaction, where starting a
                // blocking transaction here is not allowed.
                SignDaoImpl.this.database.assertNotSuspendingTransaction();
                SignDaoImpl.this.database.beginTransaction();
                try {
                    SignDaoImpl.this.insertionAdapter.insert(sign);
                    // Only reaching setTransactionSuccessful commits; if insert throws,
                    // endTransaction in finally rolls it back.
                    SignDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    SignDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSign(final RCSign sign, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                SignDaoImpl.this.database.assertNotSuspendingTransaction();
                SignDaoImpl.this.database.beginTransaction();
                try {
                    // Binds and runs the delete statement, then hands it back to the adapter for reuse
                    SignDaoImpl.this.deletionAdapter.handle(sign);
                    // As in saveSign, an exception from the delete skips this line, so the finally
                    // block rolls the transaction back.
                    SignDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    SignDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }
}
