/*
 * Draws a spinning loading indicator of twelve rounded bars placed 30 degrees apart around the
 * centre, each more opaque than the last. A ValueAnimator drives the rotation through
 * onAnimationUpdate, which stores a snapped angle and invalidates. start and stop attach and
 * detach this listener around running the animator.
 */
package loading.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

public class DotsLoadingDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int angle = 0;
    public Path dotsPath = new Path();
    public ValueAnimator animator;

    public DotsLoadingDrawable() {
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Each bar is two circles joined by a rectangle, a capsule near the right edge. At width
        // 200, dotsSize is 10, so the capsule spans x 140 to 200; max(1, …) keeps tiny bounds from
        // giving zero radius.
        int dotsSize = Math.max(1, width / 20);
        if (cachedWidth != width || cachedHeight != height) {
            dotsPath.reset();
            dotsPath.addCircle(width - dotsSize, height / 2, dotsSize, Path.Direction.CW);
            dotsPath.addRect(width - dotsSize * 5, height / 2 - dotsSize, width - dotsSize, height / 2 + dotsSize, Path.Direction.CW);
            dotsPath.addCircle(width - dotsSize * 5, height / 2, dotsSize, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.save();
        canvas.rotate(angle, width / 2, height / 2);
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 17 per bar, so the bars fade in steps around the circle.
            paint.setAlpha((i + 5) * 17);
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(dotsPath, paint);
        }
        canvas.restore();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only when not already running, so repeated start calls do not
            // register it twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Integer division snaps the angle to multiples of 30: a value of 47 becomes 30. The
        // spinner therefore jumps one bar position at a time instead of turning smoothly.
        angle = ((int) valueAnimator.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }
}
