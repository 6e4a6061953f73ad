/*
 * Walks a view tree along a touch point to decide whether the content under it can scroll further.
 * Each dispatch method returns false at the first visible view that can still scroll in its
 * direction, or at a child tagged "fixed". Otherwise it descends into the child hit by the point,
 * translating the point into that child's coordinates with hitTestChild and undoing the shift
 * afterwards, so the caller's PointF is restored.
 */
package view.scroll;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

/**
 * 说明：滚动辅助工具
 */
public class ScrollChecker {
    /////向下滚动
    public static boolean dispatchNestedScrollDown(View view, PointF pointF, boolean touchable) {
        boolean handled = true;
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        // Views that ScrollViewUtils.isScrollableView accepts are not descended into. Children are
        // tried in index order and only the first hit is followed.
        if (view instanceof ViewGroup && pointF != null && !ScrollViewUtils.isScrollableView(view)) {
            ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = viewGroup.getChildAt(i);
                PointF offset = new PointF();
                if (hitTestChild(viewGroup, child, pointF.x, pointF.y, offset)) {
                    if ("fixed".equals(child.getTag())){
                        return false;//如果遇到fixed标记的view，拦截事件
                    }
                    pointF.offset(offset.x, offset.y);
                    handled = dispatchNestedScrollDown(child, pointF, touchable);
                    pointF.offset(-offset.x, -offset.y);
                    return handled;
                }
            }
        }
        // When not touchable, a view that cannot scroll up also returns false.
        if (!touchable && !view.canScrollVertically(-1)) {
            handled = false;
        }
        return handled;
    }

    ////向上滚动
    public static boolean dispatchNestedScrollUp(View view, PointF pointF) {
        boolean handled = true;
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            handled = false;
        } else {
            if (view instanceof ViewGroup && pointF != null) {
                ViewGroup viewGroup = (ViewGroup) view;
                int count = viewGroup.getChildCount();
                PointF offset = new PointF();
                // Children are scanned from the last index, so the one drawn on top wins when
                // several overlap the point.
                for (int i = count; i > 0; i--) {
                    final View child = viewGroup.getChildAt(i - 1);
                    if (hitTestChild(viewGroup, child, pointF.x, pointF.y, offset)) {
                        if ("fixed".equals(child.getTag())){
                            handled = false;//如果遇到fixed标记的view，拦截事件
                            break;
                        }
                        pointF.offset(offset.x, offset.y);
                        handled = dispatchNestedScrollUp(child, pointF);
                        pointF.offset(-offset.x, -offset.y);
                        break;
                    }
                }
            }
        }
        return handled;
    }

    public static boolean canScrollUp(View view) {
        return view.canScrollVertically(-1);
    }

    public static boolean hitTestChild(View parent, View child, float pX, float pY, PointF outLocalPoint) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The children scroll relative to the parent.
        // Translate the coordinates of the parent to native coordinates.
        float[] localXY = new float[]{pX, pY};
        // Adding the parent's scroll and subtracting the child's position gives child-local
        // coordinates: with pY 250, parent scrollY 100 and child top 300, the local y is 50.
        localXY[0] += parent.getScrollX() - child.getLeft();
        localXY[1] += parent.getScrollY() - child.getTop();

        boolean isHit = (localXY[0] >= 0 && localXY[1] >= 0 && localXY[0] < child.getWidth() && localXY[1] < child.getHeight());
        if (isHit) {
            // Stores the delta rather than the local point (here -200), so callers can apply the
            // shift and later undo it.
            outLocalPoint.set(localXY[0] - pX, localXY[1] - pY);
        }
        return isHit;
    }
}
