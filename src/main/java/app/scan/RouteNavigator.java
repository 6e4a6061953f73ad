/*
 * Opens app routes. Each helper builds a request through FontUtils.navigateToFragment(route) and
 * calls navigation on it; one first runs a null check, and the other first adds two boolean
 * extras.
 */
package app.scan;

import kotlin.jvm.internal.Intrinsics;

import app.util.FontUtils;

import com.zaltevio.frame.base.BetterBaseActivity;

public final class RouteNavigator {


    /**
     * Throws if contextActivity is null, using name as the parameter label in the message.
     * Navigation then uses applicationContext, not contextActivity.
     */
    public static void navigate(BetterBaseActivity contextActivity, String name, String route, BetterBaseActivity applicationContext) {
        Intrinsics.checkNotNullParameter(contextActivity, name);
        FontUtils.navigateToFragment(route).navigation(applicationContext);
    }

    /**
     * Opens a fragment route with two boolean extras.
     */
    public static void navigate(String route, String firstKey, boolean firstValue, String secondKey, boolean secondValue, android.content.Context context) {
        FontUtils.navigateToFragment(route)
                .withBoolean(firstKey, firstValue)
                .withBoolean(secondKey, secondValue)
                .navigation(context);
    }
}
