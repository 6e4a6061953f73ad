/*
 * On each animation frame, copies the animator's "scale", "tranX" and "tranY" values into the
 * ZoomRecyclerView and redraws it. The animator must therefore supply Float values under exactly
 * those property names.
 */
package app.doodle;

import android.animation.ValueAnimator;

import com.zaltevio.recognize.ui.view.ZoomRecyclerView;

/**
 *类描述：处理 ZoomRecyclerView 的动画执行逻辑
 */
public class ZoomAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomRecyclerView recyclerView;

    public ZoomAnimatorUpdateListener(ZoomRecyclerView zoomRecyclerView) {
        this.recyclerView = zoomRecyclerView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        ZoomRecyclerView zoomRecyclerView = this.recyclerView;
        zoomRecyclerView.scale = (Float) valueAnimator.getAnimatedValue("scale");
        zoomRecyclerView.tranX = (Float) valueAnimator.getAnimatedValue("tranX");
        zoomRecyclerView.tranY = (Float) valueAnimator.getAnimatedValue("tranY");
        // Requests a redraw so the new scale and offsets show on screen.
        zoomRecyclerView.invalidate();
    }
}
