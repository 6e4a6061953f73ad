/*
 * Queries the external MediaStore files table and groups the rows into albums, one per bucket_id,
 * each with a cover URI and an item count. A synthetic album with bucket id "-1" and the total
 * count goes at index 0. Before Android Q, each cursor row already carries a count column. From Q
 * on, the rows are walked twice: first to count items per bucket, then to take the first row of
 * each bucket as its cover. Rows are ordered by datetaken DESC, so covers come from the newest
 * items.
 */
package album.query;

import androidx.core.content.ContentResolverCompat;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.zaltevio.album.MimeType;
import com.zaltevio.album.bean.Album;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class AlbumQuery {
    public Context context;
    public Uri uri;
    public String[] projection;
    public String selection;
    public String allName = "";
    public static final String[] bucketProjection = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE
    };
    /**
     * The COUNT(*) AS count column is what the pre-Q branch of queryAlbums reads as each album's
     * size.
     */
    public static final String[] albumProjection = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            "COUNT(*) AS count"
    };

    public static final Uri filesUri = MediaStore.Files.getContentUri("external");
    public AlbumQuery(Context context, String[] projection, String selection,String allName) {
        this.context = context;
        this.uri = filesUri;
        this.projection = projection;
        this.selection = selection;
        this.allName = allName;
    }
    /**
     * True below API 29, which selects the branch of queryAlbums that reads a count column from
     * every row.
     */
    public static boolean isPreAndroidQ() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
    /**
     * Needs the cursor on a row whose projection includes _ID and mime_type. It picks the images,
     * video or generic files collection by MIME type and appends the row id, so an image with id
     * 42 maps to the images collection URI ending in /42.
     */
    public static Uri buildMediaUri(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
        String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
        Uri contentUri;
        if (MimeType.isImage(mimeType))
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        else if (MimeType.isVideo(mimeType))
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        else
            contentUri = MediaStore.Files.getContentUri("external");
        return ContentUris.withAppendedId(contentUri, id);
    }

    public List<Album> queryAlbums() throws Exception {
        ContentResolver resolver = context.getContentResolver();

        // Ordering by datetaken DESC puts the newest item first, so the first row seen for a
        // bucket, and the first row overall, are used as covers.
        Cursor cursor = ContentResolverCompat.query(resolver, uri, projection, selection, null,"datetaken DESC", null);
        try {
        List<Album> albumList = new ArrayList<>();
        if (isPreAndroidQ()) {
            // 每行带有 count 列，直接作为一个相册
            int sum = 0;
            Uri albumCover = null;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    long  bucketId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    String  bucketDisplayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String  mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
                    Uri uri = buildMediaUri(cursor);
                    // The projection must contain a column named count, such as the one in
                    // albumProjection; each row counts as one whole album.
                    int  count = cursor.getInt(cursor.getColumnIndex("count"));
                    Album album = new Album(String.valueOf(bucketId),uri, bucketDisplayName, count);
                    albumList.add(album);
                    sum+=count;
                }
                // After the loop the cursor is past the end, so it is rewound to the first row to
                // take the overall cover.
                if(cursor.moveToFirst()){
                    albumCover =buildMediaUri(cursor);
                }
            }
            // With a null or empty cursor this is the only entry: a null cover and a count of 0.
            albumList.add(0,new Album("-1", albumCover, "ALL", sum));


        }else{
            // 统计每个 bucket 的数量
            HashMap<Long, Long> counters = new HashMap<>();
            if (cursor != null) {
                // First pass: counts rows per bucket, so buckets A, B, A give A=2 and B=1.
                while (cursor.moveToNext()) {
                    long bucketId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    Long counter = counters.get(bucketId);
                    counters.put(bucketId, counter == null ? 1 : counter + 1);
                }
            }
            Uri albumCover = null;
            int sum = 0;
            // Second pass starts again from the first row, which also gives the newest overall
            // item as the cover for the combined album.
            if (cursor != null && cursor.moveToFirst()) {

                albumCover = buildMediaUri(cursor);
                HashSet<Long> cId=new HashSet<>();
                //收集所有 bucket_id
                do{
                    long  bucketId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));

                    // Only the first row of each bucket makes an album; later rows of the same
                    // bucket are skipped. In the A, B, A example the result is A(2) and B(1), and
                    // sum becomes 3.
                    if (!cId.contains( bucketId)) {
                        long  id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));


                        String  bucketDisplayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        String  mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
                        Uri uri = buildMediaUri(cursor);
                        // The first pass counted every row, so each bucket seen here has an entry
                        // and the unboxing has a value.
                        long count = (long) counters.get(bucketId);

                        Album album = new Album(String.valueOf(bucketId),uri, bucketDisplayName, count);
                        albumList.add(album);
                        sum+=count;
                        cId.add(bucketId);
                    }

                }while (cursor.moveToNext());

            }
            // Unlike the pre-Q branch, the combined album here takes its name from allName.
            albumList.add(0,new Album("-1", albumCover, allName, sum));
        }

        return albumList;
        } finally {
            // Closed on every path, including when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }





}
