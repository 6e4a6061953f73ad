/*
 * Class with no state whose constructor accepts an Android Context.
 */
package app.map.core;

import android.content.Context;

public class ContextHolder {
    public ContextHolder(Context context) {
    }
}
