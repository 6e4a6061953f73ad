/*
 * Reports whether a target view can scroll up or down. When a parent checker is set it answers
 * instead; otherwise the check goes to view.scroll.ScrollChecker with the last touch point.
 */
package ui.scroll;

import android.graphics.PointF;
import android.view.View;

public class ScrollChecker {

    public ScrollChecker parent;

    public boolean enabled = true;

    public PointF lastPoint;

    public boolean canScrollUp(View target) {
        if (parent != null) {
            return parent.canScrollUp(target);
        }
        return view.scroll.ScrollChecker.dispatchNestedScrollDown(target, lastPoint, enabled);
    }

    public boolean canScrollDown(View target) {
        if (parent != null) {
            return parent.canScrollDown(target);
        }
        return view.scroll.ScrollChecker.dispatchNestedScrollUp(target, lastPoint);
    }
}
