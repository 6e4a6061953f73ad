/*
 * On each run, compares the current scrollY with view.OooOOOO. When they differ, it stores the new
 * value and reposts view.OooOOOo after view.OooOOo0; when they are equal, it returns without
 * reposting.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.dt;

import java.util.Objects;

/** Keeps polling until the scroll position stops changing. */
public final class ScrollChecker implements Runnable {

    public final dt scrollView;

    public ScrollChecker(dt view) {
        this.scrollView = view;
    }

    @Override
    public final void run() {
        int scrollY = this.scrollView.getScrollY();
        dt view = this.scrollView;
        if (view.OooOOOO - scrollY == 0) {
            Objects.requireNonNull(view);
            return;
        }
        view.OooOOOO = view.getScrollY();
        view.postDelayed(view.OooOOOo, view.OooOOo0);
    }
}
