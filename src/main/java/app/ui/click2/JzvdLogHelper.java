/*
 * Appends a player's hash code and a suffix to the given builder, then logs the builder's whole
 * text at info level under the tag.
 */
package app.ui.click2;

import android.util.Log;

import cn.jzvd.Jzvd;

public final class JzvdLogHelper {
    public static void appendAndLog(Jzvd jzvd, StringBuilder sb, String suffix, String tag) {
        sb.append(jzvd.hashCode());
        sb.append(suffix);
        Log.i(tag, sb.toString());
    }
}
