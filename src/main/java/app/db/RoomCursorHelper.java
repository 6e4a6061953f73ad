/*
 * Two independent static helpers for database access. queryAllRows runs a Room query and, when the
 * full result is requested but the cursor's window holds fewer rows than the result, copies every
 * row into an in-memory MatrixCursor and closes the original. readDatabaseVersion reads the
 * big-endian 4-byte integer at offset 60 of a database file. The two share no state.
 */
package app.db;

import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import androidx.sqlite.db.SupportSQLiteQuery;

public class RoomCursorHelper {

    /**
     * Returns the cursor from db.query. It is copied into memory only when isResultAll is set
     * and the windowed cursor cannot hold every row; otherwise the caller gets the original cursor
     * and must close it.
     */
    public static Cursor queryAllRows(RoomDatabase db, SupportSQLiteQuery query, boolean isResultAll, CancellationSignal cancellationSignal) {
        Cursor cursor = db.query(query, cancellationSignal);
        if (isResultAll && (cursor instanceof AbstractWindowedCursor)) {
            AbstractWindowedCursor abstractWindowCursor = (AbstractWindowedCursor) cursor;
            int rowsCount = abstractWindowCursor.getCount();
            // A cursor with no window yet counts as holding every row, so no copy is made for it.
            int rowsInWindow = !abstractWindowCursor.hasWindow() ? rowsCount : abstractWindowCursor.getWindow().getNumRows();
            // 窗口装不下全部结果时，拷贝所有行到内存游标
            if (rowsInWindow < rowsCount) {
                try {
                    // The row count is only an initial capacity hint; the MatrixCursor still grows
                    // if more rows arrive.
                    MatrixCursor rowsCursor = new MatrixCursor(abstractWindowCursor.getColumnNames(), abstractWindowCursor.getCount());
                    // Iteration starts from the cursor's current position and reads forward until
                    // no rows remain.
                    while (abstractWindowCursor.moveToNext()) {
                        Object[] row = new Object[abstractWindowCursor.getColumnCount()];
                        for (int j = 0; j < abstractWindowCursor.getColumnCount(); j++) {
                            // Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and
                            // BLOB. Any other code throws, and the finally block still closes the
                            // original cursor.
                            int i = abstractWindowCursor.getType(j);
                            switch (i) {
                                case 0:
                                    row[j] = null;
                                    break;
                                case 1:
                                    row[j] = Long.valueOf(abstractWindowCursor.getLong(j));
                                    break;
                                case 2:
                                    row[j] = Double.valueOf(abstractWindowCursor.getDouble(j));
                                    break;
                                case 3:
                                    row[j] = abstractWindowCursor.getString(j);
                                    break;
                                case 4:
                                    row[j] = abstractWindowCursor.getBlob(j);
                                    break;
                                default:
                                    throw new IllegalStateException();
                            }
                        }
                        rowsCursor.addRow(row);
                    }
                    return rowsCursor;
                } finally {
                    // The original is closed on success and on failure alike, so after a copy the
                    // caller owns only the in-memory cursor.
                    abstractWindowCursor.close();
                }
            }
            // The window already holds every row, so the original is returned uncopied and the
            // caller must close it.
            return cursor;
        }
        return cursor;
    }

    public static int readDatabaseVersion(File databaseFile) throws IOException {
        FileChannel input;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        input = new FileInputStream(databaseFile).getChannel();
        try {
            // The shared lock covers just the 4 bytes being read. Its result is ignored, so the
            // read goes ahead whether or not the lock was obtained.
            input.tryLock(60L, 4L, true);
            input.position(60L);
            int read = input.read(buffer);
            // A file shorter than 64 bytes gives fewer than 4 bytes here and is rejected.
            if (read != 4) {
                throw new IOException("Bad database header, unable to read 4 bytes at offset 60");
            }
            // Rewinding moves back to position 0, so getInt reads the 4 bytes just filled in the
            // default big-endian order.
            buffer.rewind();
            return buffer.getInt();
        } finally {
            // Closing the channel also releases any lock taken above.
            input.close();
        }
    }
}
