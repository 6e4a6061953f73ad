package com.zaltevio.recognize.model.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.zaltevio.recognize.model.bean.RCSign;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.settings.SignRepository;

import app.db.OooO0O0_2;

import o0OO00O.OooOO0O_2;
import o0OO00O.OooOO0_2;
import o0OO00O.OooOo_2;

/**
 * Room DAO for the t_sign table. All reads and writes go through the database passed to the
 * constructor.
 */
public final class SignDaoImpl implements SignRepository {
    public final RoomDatabase database;
    public final OooOO0O_2<RCSign> insertionAdapter;
    public final OooOO0_2<RCSign> deletionAdapter;

    public SignDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new OooOO0O_2<RCSign>(__db) {
            @Override
            public String OooO0OO() {
                // INSERT OR REPLACE means a row that conflicts on a unique key is overwritten
                // rather than causing an error.
                return "INSERT OR REPLACE INTO `t_sign` (`id`,`createTime`,`path`,`width`,`height`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void OooO0o0(o000000.OooOO0_2 statement, RCSign signature) {
                // Bind indexes start at 1 and follow the column order in the INSERT text. Only id
                // and path can be null; the other values are primitives.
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
        this.deletionAdapter = new OooOO0_2<RCSign>(__db) {
            @Override
            public String OooO0OO() {
                return "DELETE FROM `t_sign` WHERE `id` = ?";
            }

            @Override
            public void OooO0o0(o000000.OooOO0_2 statement, RCSign sign) {
                // A null id binds SQL NULL, and `id = NULL` matches no row, so nothing is deleted.
                if (sign.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sign.getId());
                }
            }
        };
    }

    @Override
    public Object getSigns(oo0ooO.OooO0OO_2<? super List<RCSign>> $completion) {
        // Newest signs come first. The second argument matches the number of ? placeholders, which
        // is zero here.
        OooOo_2 statement = OooOo_2.OooO0Oo("SELECT * FROM t_sign ORDER BY createTime DESC", 0);
        return o0OO00O.OooO0OO_2.OooO00o(this.database, false, new CancellationSignal(), new Callable<List<RCSign>>() {
            @Override
            public List<RCSign> call() throws Exception {
                Cursor _cursor = o0O0O00.OooO0OO_2.OooO00o(SignDaoImpl.this.database, statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so the table's
                    // physical column order does not matter.
                    int _cursorIndexOfId = OooO0O0_2.OooO00o(_cursor, "id");
                    int _cursorIndexOfCreateTime = OooO0O0_2.OooO00o(_cursor, "createTime");
                    int _cursorIndexOfPath = OooO0O0_2.OooO00o(_cursor, "path");
                    int _cursorIndexOfWidth = OooO0O0_2.OooO00o(_cursor, "width");
                    int _cursorIndexOfHeight = OooO0O0_2.OooO00o(_cursor, "height");
                    // The list is presized to the row count.
                    ArrayList arrayList = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                        int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        int _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        RCSign _item = new RCSign(_tmpId, _tmpCreateTime, _tmpPath, _tmpWidth, _tmpHeight);
                        arrayList.add(_item);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the statement released even when reading a row
                    // throws.
                    _cursor.close();
                    statement.OooO0oo();
                }
            }
        }, $completion);
    }

    @Override
    public Object saveSign(final RCSign sign, oo0ooO.OooO0OO_2<? super o0O.OooOO0O_2> $completion) {
        return o0OO00O.OooO0OO_2.OooO0O0(this.database, true, new Callable<o0O.OooOO0O_2>() {
            @Override
            public o0O.OooOO0O_2 call() throws Exception {
                // Writes run inside a transaction; endTransaction in the finally block rolls back
                // unless setTransactionSuccessful was reached.
                SignDaoImpl.this.database.assertNotSuspendingTransaction();
                SignDaoImpl.this.database.beginTransaction();
                try {
                    SignDaoImpl.this.insertionAdapter.OooO0o(sign);
                    SignDaoImpl.this.database.setTransactionSuccessful();
                    return o0O.OooOO0O_2.OooO00o;
                } finally {
                    SignDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSign(final RCSign sign, oo0ooO.OooO0OO_2<? super o0O.OooOO0O_2> $completion) {
        return o0OO00O.OooO0OO_2.OooO0O0(this.database, true, new Callable<o0O.OooOO0O_2>() {
            @Override
            public o0O.OooOO0O_2 call() throws Exception {
                SignDaoImpl.this.database.assertNotSuspendingTransaction();
                SignDaoImpl.this.database.beginTransaction();
                try {
                    // Binds and runs the delete statement, then hands it back to the adapter for reuse
                    OooOO0_2<RCSign> adapter = SignDaoImpl.this.deletionAdapter;
                    o000000.OooOO0_2 stmt = adapter.OooO00o();
                    try {
                        adapter.OooO0o0(stmt, sign);
                        stmt.OooO();
                    } catch (Throwable th) {
                        adapter.OooO0Oo(stmt);
                        throw th;
                    }
                    // The adapter's flag is cleared only when stmt is the adapter's own cached
                    // statement, so the next call can reuse it.
                    if (stmt == adapter.OooO0OO) {
                        adapter.OooO00o.set(false);
                    }
                    SignDaoImpl.this.database.setTransactionSuccessful();
                    return o0O.OooOO0O_2.OooO00o;
                } finally {
                    SignDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }
}
