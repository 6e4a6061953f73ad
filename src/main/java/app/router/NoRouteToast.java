/*
 * Shows a long toast with the path and group of a postcard that matched no route;
 * RouterCore.navigate hands it to RouteConfig.post as a Runnable.
 */
package app.router;

import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;

public class NoRouteToast implements Runnable {
    public final Postcard postcard;

    /**
     * The RouteConfig argument is not kept.
     */
    public NoRouteToast(RouteConfig RouteConfig, Postcard postcard) {
        this.postcard = postcard;
    }

    @Override
    public void run() {
        // Relies on the static RouterCore.context having been set before this runs.
        Toast.makeText(RouterCore.context, "There's no route matched!\n" +
                " Path = [" + postcard.getPath() + "]\n" +
                " Group = [" + postcard.getGroup() + "]", Toast.LENGTH_LONG).show();
    }
}
