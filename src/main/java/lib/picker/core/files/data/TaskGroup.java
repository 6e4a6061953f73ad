package lib.picker.core.files.data;

import android.content.Context;

import com.hd.trans.files.bean.Audio;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import trans.files.media.core.scan.ScanListener;

/**
 * The file picker's search (written for the module from FilesPathViewModel and FilesPathFragment, which also name it
 * trans.files.media.core.scan.TaskGroup): walks the given paths down to a depth for the audio and video files whose
 * names hold the query, telling its listener each folder it scans; a cancelled search stops at the next file.
 */
public class TaskGroup {
    public final Context context;
    public ScanListener scanListener;
    public volatile boolean cancelled;

    public TaskGroup(Context context) {
        this.context = context;
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public List<Audio> search(int depth, List<String> paths, String query) {
        List<Audio> found = new ArrayList<>();
        for (String path : paths) {
            walk(new File(path), depth, query.toLowerCase(Locale.ROOT), found);
        }
        return found;
    }

    private void walk(File file, int depth, String query, List<Audio> found) {
        if (cancelled || file.isHidden()) {
            return;
        }
        if (file.isDirectory()) {
            if (scanListener != null) {
                scanListener.onScan(file.getAbsolutePath());
            }
            File[] children = file.listFiles();
            if (children != null && depth > 0) {
                for (File child : children) {
                    walk(child, depth - 1, query, found);
                }
            }
        } else if (file.getName().toLowerCase(Locale.ROOT).contains(query)
                && MediaFileChecker.isSupportedFile(file.getAbsolutePath())) {
            Audio audio = new Audio();
            audio.displayName = file.getName();
            audio.url = file.getAbsolutePath();
            audio.modifiedTime = file.lastModified();
            audio.size = file.length();
            audio.year = new SimpleDateFormat("yyyy-MM-dd").format(new Date(audio.modifiedTime));
            found.add(audio);
        }
    }

    public boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        return true;
    }

    public void clear() {
        cancelled = true;
        scanListener = null;
    }
}
