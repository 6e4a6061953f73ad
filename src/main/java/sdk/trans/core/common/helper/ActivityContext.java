package sdk.trans.core.common.helper;

import android.app.Activity;

/**
 * The activity a screen of the translation module hands to its helpers, to start other screens from.
 */
public class ActivityContext {
    public final Activity activity;

    public ActivityContext(Activity activity) {
        this.activity = activity;
    }
}
