/*
 * Room-backed store for SpecInfo rows in the spec_info table, implementing SpecRepository through
 * methods that take a Kotlin Continuation. Writing goes through one insertion adapter that upserts
 * eleven columns, turning the two string lists into JSON text with the converter's Gson instance;
 * getSpecs and findSpecs turn each row back into a SpecInfo, parsing those two columns with the
 * same converter. saveSpecs stores a whole array inside one transaction, while both reads run
 * outside a transaction and can be cancelled. findSpecs differs from getSpecs only in its SQL, a
 * substring match on name.
 */
package com.zaltevio.recognize.model.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.zaltevio.recognize.model.bean.SpecInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.settings.SpecRepository;

import androidx.room.util.CursorUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

public final class SpecInfoDaoImpl implements SpecRepository {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SpecInfo> insertionAdapter;
    /**
     * One converter instance serves both directions, so JSON written for colors and hex_colors is
     * read back by the same object's parseStringList.
     */
    public final DbConverter converter = new DbConverter();

    public SpecInfoDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<SpecInfo>(__db) {
            @Override
            public String createQuery() {
                // Placeholder order fixes bind indexes 1 to 11 in bind below, so adding or
                // reordering a column means changing both; INSERT OR REPLACE overwrites a row that
                // conflicts on a unique or primary key instead of failing.
                return "INSERT OR REPLACE INTO `spec_info` (`spec`,`tab`,`name`,`dpi`,`width`,`height`,`width_mm`,`height_mm`,`tips`,`colors`,`hex_colors`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, SpecInfo entity) {
                // spec, tab, dpi and the four size values are bound as numbers with no null check,
                // while name and tips, at indexes 3 and 9, get SQL NULL when absent.
                statement.bindLong(1, entity.getSpec());
                statement.bindLong(2, entity.getTab());
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                statement.bindLong(4, entity.getDpi());
                statement.bindLong(5, entity.getWidth());
                statement.bindLong(6, entity.getHeight());
                statement.bindLong(7, entity.getWidth_mm());
                statement.bindLong(8, entity.getHeight_mm());
                if (entity.getTips() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getTips());
                }
                // Gson writes the list as a JSON array string, for example ["red","blue"]; a null
                // list becomes the text null, so columns 10 and 11 are never bound to SQL NULL by
                // this path.
                String _tmp = SpecInfoDaoImpl.this.converter.getGson().toJson(entity.getColors());
                statement.bindString(10, _tmp);
                String _tmp_1 = SpecInfoDaoImpl.this.converter.getGson().toJson(entity.getHex_colors());
                statement.bindString(11, _tmp_1);
            }
        };
    }

    @Override
    public Object saveSpecs(final SpecInfo[] specs, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // Throws if called from inside a suspending Room transaction, where starting a
                // blocking transaction here is not allowed.
                SpecInfoDaoImpl.this.database.assertNotSuspendingTransaction();
                SpecInfoDaoImpl.this.database.beginTransaction();
                try {
                    // The adapter reuses one compiled statement, rebinding it per element in array
                    // order; a later element with a duplicate key replaces the earlier one.
                    SpecInfoDaoImpl.this.insertionAdapter.insert(specs);
                    SpecInfoDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // Runs whether or not the insert succeeded; without setTransactionSuccessful
                    // having run, it rolls back.
                    SpecInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getSpecs(kotlin.coroutines.Continuation<? super List<? extends SpecInfo>> $completion) {
        // No filter and no ORDER BY, so rows come back in whatever order SQLite scans them.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM spec_info", 0);
        // false means no transaction wraps this read; the CancellationSignal lets the query stop
        // when the calling coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<? extends SpecInfo>>() {
            @Override
            public List<? extends SpecInfo> call() throws Exception {
                Cursor _cursor = androidx.room.util.DBUtil.query(SpecInfoDaoImpl.this.database, statement, false, null);
                try {
                    // Indexes are looked up by name once before the loop; a missing column throws
                    // instead of yielding -1.
                    int _cursorIndexOfSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "spec");
                    int _cursorIndexOfTab = CursorUtil.getColumnIndexOrThrow(_cursor, "tab");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfDpi = CursorUtil.getColumnIndexOrThrow(_cursor, "dpi");
                    int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    int _cursorIndexOfWidthMm = CursorUtil.getColumnIndexOrThrow(_cursor, "width_mm");
                    int _cursorIndexOfHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "height_mm");
                    int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
                    int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
                    int _cursorIndexOfHexColors = CursorUtil.getColumnIndexOrThrow(_cursor, "hex_colors");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpSpec = _cursor.getInt(_cursorIndexOfSpec);
                        int _tmpTab = _cursor.getInt(_cursorIndexOfTab);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        int _tmpDpi = _cursor.getInt(_cursorIndexOfDpi);
                        int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        int _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        int _tmpWidth_mm = _cursor.getInt(_cursorIndexOfWidthMm);
                        int _tmpHeight_mm = _cursor.getInt(_cursorIndexOfHeightMm);
                        String _tmpTips = _cursor.isNull(_cursorIndexOfTips) ? null : _cursor.getString(_cursorIndexOfTips);
                        // A NULL colors column reaches parseStringList as null, and whatever it
                        // returns goes into the SpecInfo unchanged.
                        String _tmp = _cursor.isNull(_cursorIndexOfColors) ? null : _cursor.getString(_cursorIndexOfColors);
                        List<String> colors = SpecInfoDaoImpl.this.converter.parseStringList(_tmp);
                        String _tmp_1 = _cursor.isNull(_cursorIndexOfHexColors) ? null : _cursor.getString(_cursorIndexOfHexColors);
                        List<String> hexColors = SpecInfoDaoImpl.this.converter.parseStringList(_tmp_1);
                        // Arguments follow the table's column order, spec first and hex_colors
                        // last, so a change to SpecInfo's constructor has to be mirrored here and
                        // in findSpecs.
                        SpecInfo _item = new SpecInfo(_tmpSpec, _tmpTab, _tmpName, _tmpDpi, _tmpWidth, _tmpHeight, _tmpWidth_mm, _tmpHeight_mm, _tmpTips, colors, hexColors);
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
    public Object findSpecs(String name, kotlin.coroutines.Continuation<? super List<? extends SpecInfo>> $completion) {
        // The argument is wrapped in % on both sides, so a name of a4 matches rows named A4 or
        // Photo A4 size, since SQLite's LIKE ignores ASCII case by default; % or _ inside name
        // also act as wildcards.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM (select * from spec_info where  name like '%' || ? || '%')", 1);
        // A null name is bound as NULL; then '%' || NULL || '%' is NULL, the LIKE test is never
        // true, and the result is an empty list rather than every row.
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        // The statement is bound before execute and read inside the callable, then returned to the
        // pool in finally, so this query object must not be touched after the call completes.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<? extends SpecInfo>>() {
            @Override
            public List<? extends SpecInfo> call() throws Exception {
                Cursor _cursor = androidx.room.util.DBUtil.query(SpecInfoDaoImpl.this.database, statement, false, null);
                try {
                    int _cursorIndexOfSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "spec");
                    int _cursorIndexOfTab = CursorUtil.getColumnIndexOrThrow(_cursor, "tab");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfDpi = CursorUtil.getColumnIndexOrThrow(_cursor, "dpi");
                    int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    int _cursorIndexOfWidthMm = CursorUtil.getColumnIndexOrThrow(_cursor, "width_mm");
                    int _cursorIndexOfHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "height_mm");
                    int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
                    int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
                    int _cursorIndexOfHexColors = CursorUtil.getColumnIndexOrThrow(_cursor, "hex_colors");
                    ArrayList arrayList = new ArrayList(_cursor.getCount());
                    // Same row mapping as getSpecs; the two loops must be kept identical when a
                    // column is added or renamed.
                    while (_cursor.moveToNext()) {
                        int _tmpSpec = _cursor.getInt(_cursorIndexOfSpec);
                        int _tmpTab = _cursor.getInt(_cursorIndexOfTab);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        int _tmpDpi = _cursor.getInt(_cursorIndexOfDpi);
                        int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        int _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        int _tmpWidth_mm = _cursor.getInt(_cursorIndexOfWidthMm);
                        int _tmpHeight_mm = _cursor.getInt(_cursorIndexOfHeightMm);
                        String _tmpTips = _cursor.isNull(_cursorIndexOfTips) ? null : _cursor.getString(_cursorIndexOfTips);
                        String _tmp = _cursor.isNull(_cursorIndexOfColors) ? null : _cursor.getString(_cursorIndexOfColors);
                        List<String> colors = SpecInfoDaoImpl.this.converter.parseStringList(_tmp);
                        String _tmp_1 = _cursor.isNull(_cursorIndexOfHexColors) ? null : _cursor.getString(_cursorIndexOfHexColors);
                        List<String> hexColors = SpecInfoDaoImpl.this.converter.parseStringList(_tmp_1);
                        SpecInfo _item = new SpecInfo(_tmpSpec, _tmpTab, _tmpName, _tmpDpi, _tmpWidth, _tmpHeight, _tmpWidth_mm, _tmpHeight_mm, _tmpTips, colors, hexColors);
                        arrayList.add(_item);
                    }
                    return arrayList;
                } finally {
                    _cursor.close();
                    // Releasing hands the pooled query, with its bound name, back to Room's cache
                    // for reuse.
                    statement.release();
                }
            }
        }, $completion);
    }
}
