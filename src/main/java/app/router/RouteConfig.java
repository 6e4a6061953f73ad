package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.ILogger;

/**
 * The router's entry point over RouterCore (the app's own copy of ARouter's launcher): the init
 * flag and logger RecognizeApp sets, build(path), and the main-thread posting and final navigation
 * step RouterCore.navigate and InterceptionCallback hand over to.
 */
public final class RouteConfig {
    private static volatile RouteConfig instance;

    public static volatile boolean initialized;
    public static ILogger logger;
    /** Whether a lost route is shown as a toast (NoRouteToast). */
    public static volatile boolean showToast;

    private RouteConfig() {
    }

    /** Throws InitException until RecognizeApp has set initialized. */
    public static RouteConfig getInstance() {
        if (!initialized) {
            throw new InitException("ARouter::Init::Invoke init(context) first!");
        }
        return getConfig();
    }

    /** The shared instance, without the init check (RouterCore.navigate runs after init). */
    public static RouteConfig getConfig() {
        if (instance == null) {
            synchronized (RouteConfig.class) {
                if (instance == null) {
                    instance = new RouteConfig();
                }
            }
        }
        return instance;
    }

    public Postcard build(String path) {
        return RouterCore.getInstance().build(path);
    }

    /** Runs now when already on the main thread, else posts to RouterCore's main handler. */
    public void post(Runnable runnable) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            RouterCore.mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * The last step of navigation, once the route is complete: starts an activity, or returns the
     * provider or a new fragment/other instance with the postcard's extras as arguments.
     */
    public Object navigateInternal(Context context, final Postcard postcard, final int requestCode,
                                   final NavigationCallback callback) {
        final Context currentContext = null == context ? RouterCore.context : context;
        switch (postcard.getType()) {
            case ACTIVITY:
                final Intent intent = new Intent(currentContext, postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                int flags = postcard.getFlags();
                if (0 != flags) {
                    intent.setFlags(flags);
                }
                // A non-activity context needs a new task to start an activity.
                if (!(currentContext instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                String action = postcard.getAction();
                if (!TextUtils.isEmpty(action)) {
                    intent.setAction(action);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(requestCode, currentContext, intent, postcard, callback);
                    }
                });
                return null;
            case PROVIDER:
                return postcard.getProvider();
            case BOARDCAST:
            case CONTENT_PROVIDER:
            case FRAGMENT:
                try {
                    Object instance = postcard.getDestination().getConstructor().newInstance();
                    if (instance instanceof androidx.fragment.app.Fragment) {
                        ((androidx.fragment.app.Fragment) instance).setArguments(postcard.getExtras());
                    } else if (instance instanceof android.app.Fragment) {
                        ((android.app.Fragment) instance).setArguments(postcard.getExtras());
                    }
                    return instance;
                } catch (Exception ex) {
                    logger.error("ARouter::", "Fetch fragment instance error, " + ex.getMessage());
                    return null;
                }
            default:
                return null;
        }
    }

    private void startActivity(int requestCode, Context currentContext, Intent intent, Postcard postcard,
                               NavigationCallback callback) {
        if (requestCode >= 0) {
            if (currentContext instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) currentContext, intent, requestCode,
                        postcard.getOptionsBundle());
            } else {
                logger.warning("ARouter::", "Must use [navigation(activity, ...)] to support [startActivityForResult]");
            }
        } else {
            ActivityCompat.startActivity(currentContext, intent, postcard.getOptionsBundle());
        }
        if (-1 != postcard.getEnterAnim() && -1 != postcard.getExitAnim() && currentContext instanceof Activity) {
            ((Activity) currentContext).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
        }
        if (null != callback) {
            callback.onArrival(postcard);
        }
    }
}
