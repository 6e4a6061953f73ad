package app.scan;

import app.map.model.Intrinsics;

import app.util.FontUtils;

import com.zaltevio.frame.base.BetterBaseActivity;

public final class RouteNavigator {


    /**
     * Only contextActivity is null-checked, with name as the check message. Navigation runs
     * against applicationContext.
     */
    public static void navigate(BetterBaseActivity contextActivity, String name, String route, BetterBaseActivity applicationContext) {
        Intrinsics.checkNotNullParameter(contextActivity, name);
        FontUtils.navigateToFragment(route).navigation(applicationContext);
    }
}
