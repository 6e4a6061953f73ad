/*
 * Forwards to Resources.Theme.rebase, which Android provides only from API level 29.
 */
package app.util3;

import android.content.res.Resources;

public class ThemeRebaser {

    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }
}
