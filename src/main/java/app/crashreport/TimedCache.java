/*
 * Keeps a map from string keys to a level, a long value and a last-access time, all taken from
 * items through the subclass's abstract extractors, and saves it periodically to a file in the
 * app's files directory. The constructor reloads that file line by line through o000_2 and
 * o00000O_2 with a key from o0000O0O_2. add and addAll record items through putEntry, which flags
 * the map as changed when a key is new or its level differs. start schedules saveTask on the
 * handler, which every 60 seconds drops idle entries, trims the map to getMaxSize and rewrites the
 * file. The entries map and the running and changed flags are shared between callers and the
 * handler's thread.
 */
package app.crashreport;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.loc.o00000O_2;
import com.loc.o0000O0O_2;
import com.loc.o000_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 主要用于在指定间隔内缓存限定数据
 *
 */
public abstract class TimedCache<T> {
    /**
     * A ConcurrentHashMap lets saveTask iterate and remove entries while add and addAll write to
     * the map, without a ConcurrentModificationException.
     */
    public Map<String, Entry> entries = new ConcurrentHashMap();
    public String key = null;
    public File file;
    public String name;
    /**
     * Set when an entry is added or its level changes; saveTask writes the file only while this is
     * true and clears it afterwards.
     */
    public boolean changed;
    public boolean running = false;
    public Handler handler;

    public static final class Entry {
        public int level;
        public long value;
        public long lastAccess;

        public Entry(int level, long value, long lastAccess) {
            this.level = level;
            this.value = value;
            this.lastAccess = lastAccess;
        }
    }

    /**
     * With a null context the constructor returns at once, leaving handler, file and key null, so
     * start never schedules saveTask.
     */
    public TimedCache(Context context, String name, Handler handler) {
        if (context == null) {
            return;
        }
        this.handler = handler;
        if (TextUtils.isEmpty(name)) {
            this.name = "unknow";
        } else {
            this.name = name;
        }
        this.key = o0000O0O_2.Oooo0O0(context);
        String fileDir = context.getFilesDir().getPath();
        try {
            this.file = new File(fileDir, this.name);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            ArrayList<String> lines = o0000O0O_2.OooO0oO(this.file);
            for (int i = 0; i < lines.size(); i++) {
                try {
                    // Each stored line holds key,level,value[,lastAccess]
                    String decoded = new String(o00000O_2.OooO0o0(
                            o000_2.OooO0o0(lines.get(i)),
                            this.key), "UTF-8");
                    String[] splitStr = decoded.split(",");
                    String tmp = null;
                    // A line with only three fields gets the current time as lastAccess, so that
                    // entry counts as fresh rather than expiring at the first trim.
                    if (splitStr.length >= 4) {
                        tmp = splitStr[3];
                    } else {
                        tmp = SystemClock.elapsedRealtime() + "";
                    }
                    this.entries.put(splitStr[0], new Entry(
                            Integer.parseInt(splitStr[1]),
                            Long.parseLong(splitStr[2]),
                            Long.parseLong(tmp)));
                } catch (Throwable e) {
                    // Any decode or parse failure deletes the whole file, but the loop keeps going
                    // over the lines already read, so later valid lines still load.
                    if (this.file.exists()) {
                        this.file.delete();
                    }
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public abstract long getTime(T t);

    public abstract String getKey(T t);

    public abstract int getLevel(T t);

    public abstract long getMaxSize();

    public abstract long getMaxAge();

    public abstract void onPut(T t, long time);

    /**
     * A second call while running posts nothing more, and removeCallbacks leaves at most one
     * pending saveTask; the first save runs 60 seconds after start.
     */
    public final void start() {
        if (!this.running) {
            if (this.handler != null) {
                this.handler.removeCallbacks(this.saveTask);
                this.handler.postDelayed(this.saveTask, 60000L);
            }
        }
        this.running = true;
    }

    public final void add(T t) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        putEntry(t, elapsedRealtime);
    }

    public final void addAll(List<T> list) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        for (T t : list) {
            putEntry(t, elapsedRealtime);
        }
        // This flags a change whenever the map holds at least as many entries as the list, which
        // includes every call with an empty list.
        if (this.entries.size() >= list.size()) {
            this.changed = true;
        }
        // Above 16384 entries, or when getMaxSize is not positive, the map is rebuilt from this
        // list alone; unlike in putEntry, onPut is not called here and items with a negative time
        // are kept.
        if (this.entries.size() > 16384 || getMaxSize() <= 0L) {
            this.entries.clear();
            for (T t : list) {
                this.entries.put(getKey(t), new Entry(getLevel(t), getTime(t), elapsedRealtime));
            }
        }
    }

    /**
     * Null items and negative times are ignored. For a known key the stored level decides: if it
     * differs, the entry is replaced and onPut gets now; if it matches, onPut gets the stored
     * value. For example, with level 1 and value 100 stored, an item with level 1 and time 200
     * calls onPut(t, 100) and the stored value stays 100.
     */
    public final void putEntry(T t, long now) {
        if (t != null) {
            if (getTime(t) < 0L) {
                return;
            }
            String key = getKey(t);
            Entry entry = this.entries.get(key);
            if (entry == null) {
                onPut(t, now);
                this.entries.put(key, new Entry(getLevel(t), getTime(t), now));
                this.changed = true;
                return;
            }
            entry.lastAccess = now;
            if (entry.level != getLevel(t)) {
                onPut(t, now);
                entry.level = getLevel(t);
                entry.value = getTime(t);
                this.changed = true;
                return;
            }
            onPut(t, entry.value);
        }
    }

    // Trims and persists the entries every 60 seconds while running
    public Runnable saveTask = new Runnable() {
        @Override
        public final void run() {
            if (!running) {
                // Returning here also skips the repost at the end, so the 60-second cycle stops.
                return;
            }
            if (changed) {
                if (getMaxSize() > 0) {
                    int size = entries.size();
                    if (getMaxAge() > 0) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Iterator<Map.Entry<String, Entry>> it = entries.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, Entry> next = it.next();
                            // With maxAge 3600000 and lastAccess 1000, an entry checked at 3601500
                            // is 3600500 old and is removed.
                            if (elapsedRealtime - entries.get(next.getKey()).lastAccess > getMaxAge()) {
                                it.remove();
                            }
                        }
                    }
                    if (entries.size() > getMaxSize()) {
                        ArrayList keys = new ArrayList(entries.keySet());
                        Collections.sort(keys, new KeyTimeComparator(TimedCache.this));
                        // This keeps the first getMaxSize keys in KeyTimeComparator order; for a
                        // limit of 100 and 130 keys, it removes the last 30.
                        for (int i = (int) getMaxSize(); i < keys.size(); i++) {
                            entries.remove(keys.get(i));
                        }
                    }
                }
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, Entry> entry : entries.entrySet()) {
                    // Each line uses the four-field key,level,value,lastAccess form that the
                    // constructor parses.
                    String line = ((Object) entry.getKey()) + "," + ((Entry) entry.getValue()).level + "," + ((Entry) entry.getValue()).value + "," + ((Entry) entry.getValue()).lastAccess;
                    try {
                        sb.append(o000_2.OooO0Oo
                                (o00000O_2.OooO0OO(
                                        line.getBytes("UTF-8"), key)) + "\n");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                String content = sb.toString();
                // An empty map produces no write, so the file keeps its previous contents.
                if (!TextUtils.isEmpty(content)) {
                    o0000O0O_2.OooO0oo(file, content);
                }
                changed = false;
            }
            if (handler != null) {
                // Reposting here keeps the 60-second cycle going whether or not anything was
                // written.
                handler.postDelayed(saveTask, 60000L);
            }
        }
    };
}
