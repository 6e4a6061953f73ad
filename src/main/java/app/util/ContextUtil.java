/*
 * Builds an application-level context that keeps the caller's attribution tag on Android R and
 * later. It also walks a chain of context wrappers to find the Application, reapplying each
 * wrapper's tag as it goes down the chain.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public final class ContextUtil {

    /**
     * Wraps the attribution-tag APIs, which exist only from R, so callers must check the SDK level
     * before using them.
     */
    public static class AttributionHelper {

        public static String getAttributionTag(Context context) {
            return context.getAttributionTag();
        }
        public static Context createAttributionContext(Context c, String t) {

            return c.createAttributionContext(t);
        }
    }

    /**
     * Starts from the application context, and on R or later copies the given context's
     * attribution tag onto it when one is set.
     */
    public static Context getAttributionContext(Context context) {
        Context result = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String attributionTag = AttributionHelper.getAttributionTag(context);
            if (attributionTag != null) {
                result = AttributionHelper.createAttributionContext(result, attributionTag);
            }
        }
        return result;
    }

    public static Application getApplication(Context context) {
        Context ctx = getAttributionContext(context);
        // Unwraps base contexts until an Application is found, and returns null once a context
        // that is not a wrapper is reached.
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Application) {
                return (Application) ctx;
            }
            ContextWrapper wrapper = (ContextWrapper) ctx;
            ctx = wrapper.getBaseContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The tag is read from the wrapper being unwrapped, so the base context keeps that
                // wrapper's attribution.
                String attributionTag = AttributionHelper.getAttributionTag(wrapper);
                if (attributionTag != null) {
                    ctx = AttributionHelper.createAttributionContext(ctx, attributionTag);
                }
            }
        }
        return null;
    }

}
