/*
 * Carries the context, request code, callback and postcard of one navigation through the
 * interceptor chain. When the interceptors finish, it either resumes navigation through
 * RouteConfig or reports that the route was interrupted.
 */
package app.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

public class InterceptionCallback implements InterceptorCallback {
    public final RouteConfig router;
    public final int requestCode;
    public final Context context;
    public final NavigationCallback callback;
    public final Postcard postcard;

    public InterceptionCallback(RouteConfig RouteConfig, Context context, int requestCode,
                                NavigationCallback navigationCallback, Postcard postcard) {
        this.router = RouteConfig;
        this.context = context;
        this.requestCode = requestCode;
        this.callback = navigationCallback;
        this.postcard = postcard;
    }

    @Override
    public void onContinue(Postcard postcard) {
        // Uses the postcard the interceptors hand back, not the stored one, so their changes carry
        // into navigation.
        router.navigateInternal(context, postcard, requestCode, callback);
    }

    @Override
    public void onInterrupt(Throwable exception) {
        if (null != callback) {
            // The callback receives the postcard stored at construction, not the exception.
            callback.onInterrupt(postcard);
        }

        // Logged whether or not a callback was given.
        RouteConfig.logger.info("ARouter::", "Navigation failed, termination by interceptor : " + exception.getMessage());
    }
}
