/*
 * Resolves a string resource ID to its text through a CommonProblemsFragment's resources.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.CommonProblemsFragment;

public final class CommonProblemsStringUtils {
    public static String getStringRes(CommonProblemsFragment fragment, int resId, String message) {
        String id = fragment.getResources().getString(resId);
        return id;
    }
}
