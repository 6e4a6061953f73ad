/*
 * Builds a MediaStore selection string from the grid option, the chosen tab index and the album,
 * then runs MediaQuery in a background MediaTask and reports start and result through
 * MediaCallback. Each loadMedia call replaces the previous task, so only the latest request's
 * result reaches the callback.
 */
package album.query;

import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.util2.CoreUtil;
import app.util2.TextAppendUtil;

import com.zaltevio.album.MediaOptions;
import com.zaltevio.album.bean.Album;
import com.zaltevio.album.bean.MediaItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public class MediaLoader {

    public FragmentActivity activity;
    public MediaOptions options;
    public MediaCallback callback;
    public MediaTask task;

    /**
     * onLoadStart fires before any query work. The previous task is cancelled with interrupt, and
     * because AsyncTask skips onPostExecute for a cancelled task, a slower earlier load cannot
     * overwrite the newer result.
     */
    public void loadMedia(Album album, int index) {
        callback.onLoadStart();
        if (task != null)
            task.cancel(true);
        task = new MediaTask(callback);
        StringBuilder selection = new StringBuilder();
        // gridSpan picks the media kind: 1 keeps only videos (media_type 3), 2 keeps only images
        // (media_type 1), and any other value keeps both.
        if (options.gridSpan == 1) {
            selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=").append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            CoreUtil.appendIncludedMimeTypes(selection, options.allowedTypes);
            CoreUtil.appendExcludedMimeTypes(selection, options.excludedTypes);
        }
        else if (options.gridSpan == 2) {
            selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=").append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            CoreUtil.appendIncludedMimeTypes(selection, options.allowedTypes);
            CoreUtil.appendExcludedMimeTypes(selection, options.excludedTypes);
        }
        else {   // 图片和视频都显示
            // These two calls produce "((media_type=3 AND mime_type = 'video/mp4') OR ", so in the
            // mixed case only MP4 videos are kept. The image half opened next is closed by the two
            // ")" appended after the MIME filters.
            StringsKt.append(selection, "(", "(", MediaStore.Files.FileColumns.MEDIA_TYPE, "=");
            StringsKt.append(selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
                    " AND " + MediaStore.Files.FileColumns.MIME_TYPE + " = 'video/mp4'", ")", " OR ");
            selection.append("(").append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=").append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);

            CoreUtil.appendIncludedMimeTypes(selection, options.allowedTypes);
            CoreUtil.appendExcludedMimeTypes(selection, options.excludedTypes);
            selection.append(")").append(")");
        }
        // Index 1 keeps favourites and index 2 keeps items under either Screenshots folder of
        // external storage. Both ignore the album's bucket; any other index filters by the album.
        switch (index){
            case 1: { // 收藏
                selection.append(" AND is_favorite = 1") ;
            }
            break;
            case 2: { // 截图
                String placeholders = Environment.getExternalStorageDirectory().toString()+"/DCIM/Screenshots" + "%";
                String placeholders1 = Environment.getExternalStorageDirectory().toString()+"/Pictures/Screenshots" + "%";
                selection.append(" AND (").append(MediaStore.Files.FileColumns.DATA).append(" like '").append(placeholders + "'").append(" or ").append(MediaStore.Files.FileColumns.DATA).append(" like '").append(placeholders1 + "'").append(")");
            }
            break;
            default:
                // 非 "全部" 相册时按 bucket 过滤
                if (!TextUtils.equals("-1", album.bucketId)) {
                    selection.append(" AND bucket_id =").append(album.bucketId);
                }
                break;
        }

        TextAppendUtil.append(selection, " AND ", MediaStore.Files.FileColumns.SIZE, ">0");
        // For images this keeps only items whose sides differ by at most a factor of ten:
        // IFNULL(width,0)<=IFNULL(height,0)*10 AND IFNULL(height,0)<=IFNULL(width,0)*10. A
        // 100x1200 image fails because 1200 > 1000; missing sizes count as 0 and pass, since 0<=0.
        if (options.gridSpan == 2) { // 宽高过滤
            StringsKt.append(selection, " AND IFNULL(", MediaStore.Files.FileColumns.WIDTH, ",0)", "<=IFNULL(");
            StringsKt.append(selection, MediaStore.Files.FileColumns.HEIGHT, ",0)", "*10", " AND IFNULL(");
            StringsKt.append(selection, MediaStore.Files.FileColumns.HEIGHT, ",0)", "<=IFNULL(", MediaStore.Files.FileColumns.WIDTH);
            selection.append(",0)").append("*10");
        }
        // 过滤 dng 文件
        selection.append(" AND lower(").append(MediaStore.MediaColumns.DATA).append(") NOT LIKE  '%.dng'");
        // The activity serves as the Context for the content resolver.
        MediaQuery query = new MediaQuery(activity, MediaQuery.mediaProjection, selection.toString());
        query.sortOrder = "date_modified DESC";
        if (task != null)
            task.execute(query);
    }




    public interface MediaCallback {
        void onMediaLoaded(List<MediaItem> mediaItemList);
        void onLoadStart();
    }

    /**
     * 在后台线程
     */
    public static class MediaTask extends AsyncTask<MediaQuery, Void, List<MediaItem>> {

        public final MediaCallback callback;

        public MediaTask(MediaCallback callback) {
            this.callback = callback;
        }

        /**
         * A missing query or any exception gives an empty list, so onMediaLoaded receives a list
         * rather than never running.
         */
        @Override
        public List<MediaItem> doInBackground(MediaQuery... params) {
            List<MediaItem> result;
            if (params == null || params.length == 0 || params[0] == null) {
                result = new ArrayList<>();
            } else {
                try {
                    result = params[0].queryMedia();
                } catch (Exception e) {
                    result = new ArrayList<>();
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(List<MediaItem> mediaItemList) {
            callback.onMediaLoaded(mediaItemList);
        }
    }

}
