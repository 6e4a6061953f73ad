/*
 * Keeps the view's isAnimating flag true only while an animator runs. The flag is set on start and
 * cleared on both end and cancel.
 */
package app.doodle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zaltevio.recognize.ui.view.ZoomRecyclerView;

/**
 *类描述：处理 ZoomRecyclerView 的动画状态监听
 */
public class ZoomAnimatorListener extends AnimatorListenerAdapter {
    public final ZoomRecyclerView recyclerView;

    public ZoomAnimatorListener(ZoomRecyclerView zoomRecyclerView) {
        this.recyclerView = zoomRecyclerView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Clearing here as well as on end means a cancelled animation never leaves the flag set.
        this.recyclerView.isAnimating = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.recyclerView.isAnimating = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.recyclerView.isAnimating = true;
    }
}
