/*
 * Loads album lists off the main thread: AlbumTask calls AlbumQuery.queryAlbums in doInBackground
 * and passes the resulting list to AlbumCallback in onPostExecute, which AsyncTask runs on the
 * main thread.
 */
package album.query;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.zaltevio.album.MediaOptions;
import com.zaltevio.album.bean.Album;

import java.util.ArrayList;
import java.util.List;

public class AlbumLoader {

    public FragmentActivity activity;
    public AlbumCallback callback;
    public AlbumTask task;
    public MediaOptions options;

    public interface AlbumCallback {
        void onAlbumsLoaded(List<Album> albumList);
    }

    /**
     * 在后台线程
     */
    public static class AlbumTask extends AsyncTask<Void, Void, List<Album>> {

        public final AlbumQuery query;
        public final AlbumCallback callback;

        public AlbumTask(AlbumQuery query, AlbumCallback callback) {
            this.query = query;
            this.callback = callback;
        }

        @Override
        public List<Album> doInBackground(Void... voids) {
            List<Album> result;
            try {
                result = query.queryAlbums();
            } catch (Exception e) {
                // Any exception from the query becomes an empty list, so the callback gets a
                // non-null list instead of a crash.
                result = new ArrayList<>();
            }
            return result;
        }

        @Override
        public void onPostExecute(List<Album> albumList) {
            callback.onAlbumsLoaded(albumList);
        }
    }

}
