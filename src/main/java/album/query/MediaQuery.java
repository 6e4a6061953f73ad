/*
 * Runs one MediaStore query on the external files table and turns each row into a MediaItem with
 * id, type, size, duration, dimensions, orientation, path and a content URI. The caller supplies
 * the projection and selection, and may change sortOrder before calling queryMedia. The projection
 * must include every column read in the loop, as mediaProjection does.
 */
package album.query;

import androidx.core.content.ContentResolverCompat;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zaltevio.album.MimeType;
import com.zaltevio.album.bean.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class MediaQuery {
    public Context context;
    public Uri uri;
    public String[] projection;
    public String selection;
    public String sortOrder;

    public static final Uri filesUri = MediaStore.Files.getContentUri("external");
    /**
     * This is static and mutable; the constructor copies its current value into sortOrder.
     */
    public static String defaultSortOrder = "date_modified DESC";

    /**
     * Holds exactly the columns queryMedia reads, so passing it as the projection satisfies every
     * getColumnIndex lookup in the loop.
     */
    public static final String[] mediaProjection = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DATA,
            MediaStore.Images.ImageColumns.ORIENTATION,
    };





    public MediaQuery(Context context, String[] projection, String selection) {
        this.context = context;
        this.uri = filesUri;
        this.projection = projection;
        this.selection = selection;
        this.sortOrder = defaultSortOrder;
    }

    public List<MediaItem> queryMedia() throws Exception {


        ContentResolver resolver = context.getContentResolver();
        // Blocking I/O, meant to run from a background thread such as MediaTask.doInBackground.
        Cursor cursor = ContentResolverCompat.query(resolver,uri, projection, selection,null,sortOrder,null);

        List<MediaItem> mediaItems = new ArrayList<>();
        try {
        while (cursor.moveToNext()) {
            MediaItem mediaItem = new MediaItem();
            mediaItem.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
            mediaItem.mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
            mediaItem.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DURATION));
            mediaItem.size = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
            mediaItem.width = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH));
            mediaItem.height = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT));
            mediaItem.orientation = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION));
            mediaItem.path=cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            // Images and videos get their own collection URI; any other MIME type falls back to
            // the generic files URI, with the row id appended.
            Uri contentUri;
            if (MimeType.isImage(mediaItem.mimeType))
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            else if (MimeType.isVideo(mediaItem.mimeType))
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            else
                contentUri = MediaStore.Files.getContentUri("external");
            mediaItem.uri = ContentUris.withAppendedId(contentUri, mediaItem.id);
            mediaItems.add(mediaItem);
        }
        } finally {
            // Closes the cursor even when building an item throws; the exception still propagates
            // to the caller.
            cursor.close();
        }
        return mediaItems;
    }
}
