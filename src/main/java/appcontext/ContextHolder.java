package appcontext;

import android.content.Context;

/**
 * The application context module of the component (the role of Hilt's ApplicationContextModule):
 * it holds the context the providers read.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
