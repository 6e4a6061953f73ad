/*
 * Implements EmptyMarker and holds one DbConverter, created in the constructor and exposed through
 * a final field; the RoomDatabase argument is not stored.
 */
package app.settings;

import androidx.room.RoomDatabase;

import com.zaltevio.recognize.model.local.DbConverter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DatabaseHolder implements EmptyMarker{
    public final DbConverter converter;

    public DatabaseHolder(RoomDatabase db) {
        converter = new DbConverter();
        final AtomicBoolean am = new AtomicBoolean(false);
        final AtomicBoolean pm = new AtomicBoolean(false);
        final AtomicBoolean exercise = new AtomicBoolean(false);
    }
}
