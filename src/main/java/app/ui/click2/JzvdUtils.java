/*
 * Static helpers for a video player. They format times, keep playback progress per source in the
 * JZVD_PROGRESS shared preferences, and find the hosting Activity through ContextWrapper layers to
 * make window, orientation and system UI calls. Progress is stored under "newVersion:" plus the
 * source's toString, so saveProgress and resetProgress reach the same entry only when the two
 * sources give equal strings.
 */
package app.ui.click2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import cn.jzvd.Jzvd;

import java.util.Formatter;
import java.util.Locale;

public class JzvdUtils {
    /**
     * This is the value applySystemUiVisibility writes to the decor view. It stays 0 until a
     * caller assigns it.
     */
    public static int systemUiVisibility;

    public static String formatTime(long time) {
        // Zero, negative values and anything of a day (86,400,000 ms) or more all show as 00:00.
        if (time <= 0 || time >= 86400000) {
            return "00:00";
        }
        long totalSeconds = time / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        // Example: 3,725,000 ms is 3725 s, which gives 1 hour, 2 minutes and 5 seconds and the
        // text 1:02:05. With 125,000 ms, hours is 0, so the text is 02:05.
        int hours = (int) (totalSeconds / 3600);
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        return hours > 0 ? formatter.format("%d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}).toString() : formatter.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}).toString();
    }

    public static void resetProgress(Context context, Object source) {
        // A null source wipes every saved progress entry; any other source only has its own entry
        // set to 0.
        if (source == null) {
            context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).edit().clear().apply();
            return;
        }
        context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).edit().putLong("newVersion:" + source.toString(), 0).apply();
    }

    public static Window getWindow2(Context context) {
        // The context must lead to an Activity through scanForActivity, or getWindow is called on
        // null and throws NullPointerException. exitFullscreen and applySystemUiVisibility inherit
        // this rule.
        return scanForActivity(context) != null ? scanForActivity(context).getWindow() : scanForActivity(context).getWindow();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        // No active network counts as not Wi-Fi.
        return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Writes only when Jzvd.SAVE_PROGRESS is set. source must be non-null, since its toString forms the
     * key.
     */
    public static void saveProgress(Context context, Object source, long progress) {
        if (Jzvd.SAVE_PROGRESS) {
            Log.i("JZVD", "saveProgress: " + progress);
            // Positions under five seconds are stored as 0. Example: 4,999 stores 0, while 5,000
            // stores 5,000.
            if (progress < 5000) {
                progress = 0;
            }
            context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).edit().putLong("newVersion:" + source.toString(), progress).apply();
        }
    }

    public static void setOrientation(Context context, int orientation) {
        // As with getWindow2, a context that leads to no Activity ends in a NullPointerException.
        if (scanForActivity(context) != null) {
            scanForActivity(context).setRequestedOrientation(orientation);
        } else {
            scanForActivity(context).setRequestedOrientation(orientation);
        }
    }

    /**
     * Follows getBaseContext through ContextWrapper layers until it reaches an Activity. It
     * returns null for a null context, or when the chain ends at a context that is neither a
     * wrapper nor an Activity.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return context instanceof ContextWrapper ? scanForActivity(((ContextWrapper) context).getBaseContext()) : null;
    }

    @SuppressLint("RestrictedApi")
    public static void exitFullscreen(Context context) {
        // The fullscreen window flag is cleared only when Jzvd.TOOL_BAR_EXIST is set; otherwise
        // nothing happens.
        if (Jzvd.TOOL_BAR_EXIST) {
            getWindow2(context).clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @SuppressLint("NewApi")
    public static void applySystemUiVisibility(Context context) {
        getWindow2(context).getDecorView().setSystemUiVisibility(systemUiVisibility);
    }
}
