/*
 * Static slots for a shared SharedPreferences and its editor; both are null until assigned.
 */
package ui.helper;

import android.content.SharedPreferences;

public class PreferenceCache {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
}
