/*
 * Builds postcards from paths, looks up provider services and runs navigation. navigate asks an
 * optional pretreatment service whether to proceed and completes the postcard's route through
 * LogisticsCenter. A lost route is then reported to the callback or the degrade service. Otherwise
 * the postcard passes through the interceptor service, except for green-channel postcards, which
 * go straight to RouteConfig.navigateInternal. getInstance throws until the static initialized
 * flag is set. interceptorService must be set before navigate handles a postcard that is not
 * green-channel.
 */
package app.router;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.thread.DefaultPoolExecutor;
import com.alibaba.android.arouter.utils.DefaultLogger;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class RouterCore {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public volatile static RouterCore instance;

    public volatile static boolean initialized;
    public static ILogger logger = new DefaultLogger("ARouter::");
    // Set by RecognizeApp's one-time router setup.
    public static Context context;
    public static ThreadPoolExecutor executor = DefaultPoolExecutor.getInstance();
    public static Handler mainHandler;
    public static InterceptorService interceptorService;

    public static RouterCore getInstance() {
        // Throws even when an instance already exists, as long as the flag is false.
        if (!initialized) {
            throw new InitException("ARouter::Init::Invoke init(context) first!");
        } else {
            if (null == instance) {
                synchronized (RouterCore.class) {
                    // Checked again under the lock so two racing threads cannot both construct.
                    if (null == instance) {
                        instance = new RouterCore();
                    }
                }
            }
            return instance;
        }
    }


    public <T> T getService(Class<? extends T> service) {
        Objects.requireNonNull(RouteConfig.getConfig());
        try {
            // The lookup tries the full class name first, then the simple name; for
            // PathReplaceService.class the second try uses just "PathReplaceService".
            Postcard postcard = LogisticsCenter.buildProvider(service.getName());
            if (null == postcard) {
                postcard = LogisticsCenter.buildProvider(service.getSimpleName());
            }
            if (null != postcard) {
                // Completion fills in the provider that the next line returns; the cast to T is
                // unchecked.
                LogisticsCenter.completion(postcard);
                return (T) postcard.getProvider();
            }
        } catch (NoRouteFoundException ex) {
            RouteConfig.logger.warning("ARouter::", ex.getMessage());
        }
        // Reached when neither name has a route or LogisticsCenter throws NoRouteFoundException.
        return null;
    }


    public Object navigate(Context context, final Postcard postcard, final int requestCode, final NavigationCallback navigationCallback) {
        RouteConfig config = RouteConfig.getConfig();
        Objects.requireNonNull(config);
        PretreatmentService pretreatmentService = getInstance().getService(PretreatmentService.class);
        // A pretreatment service that returns false ends navigation with null, and no callback is
        // told.
        if (null == pretreatmentService || pretreatmentService.onPretreatment(context, postcard)) {
            try {
                LogisticsCenter.completion(postcard);
            } catch (NoRouteFoundException ex) {
                RouteConfig.logger.warning("ARouter::", ex.getMessage());
                if (RouteConfig.showToast) {
                    config.post(new NoRouteToast(config, postcard));
                }
                // When a callback is given it alone hears of the lost route; the degrade service
                // is consulted only without one.
                if (null != navigationCallback) {
                    navigationCallback.onLost(postcard);
                    return null;
                } else {
                    DegradeService degradeService = getInstance().getService(DegradeService.class);
                    if (null != degradeService) {
                        degradeService.onLost(context, postcard);
                    }
                    return null;
                }
            }
            if (null != navigationCallback) {
                // onFound fires before the interceptors run, so the callback hears "found" even if
                // an interceptor later interrupts.
                navigationCallback.onFound(postcard);
            }
            if (!postcard.isGreenChannel()) {
                interceptorService.doInterceptions(postcard, new InterceptionCallback(config, context, requestCode, navigationCallback, postcard));
                // The outcome reaches the caller through InterceptionCallback, not through this
                // return value.
                return null;
            } else {
                // Green-channel postcards skip the interceptors, and only this path returns
                // navigateInternal's result.
                return config.navigateInternal(context, postcard, requestCode, navigationCallback);
            }
        } else {
            return null;
        }
    }

    /** A postcard for the path, after any PathReplaceService; the group is the path's first segment. */
    public Postcard build(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new HandlerException("ARouter::Parameter is invalid!");
        }
        PathReplaceService pService = getService(PathReplaceService.class);
        if (null != pService) {
            // Replacement happens before validation, so the replaced path is what gets checked and
            // grouped.
            path = pService.forString(path);
        }
        // For "/main" indexOf("/", 1) is -1, so it throws; "main/home" fails the leading-slash
        // test.
        if (!path.startsWith("/") || path.indexOf("/", 1) < 0) {
            throw new HandlerException("ARouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!");
        }
        // For "/main/home", indexOf("/", 1) is 5, so the group is substring(1, 5) = "main".
        return new Postcard(path, path.substring(1, path.indexOf("/", 1)));
    }
}
