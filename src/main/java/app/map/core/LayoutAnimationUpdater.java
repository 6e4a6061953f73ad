/*
 * Animates the height of the map's OooOO0O view frame by frame by writing each animated int into
 * shared layout params and reapplying them.
 */
package app.map.core;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.amap.api.maps.OooO0O0_2;

public final class LayoutAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final OooO0O0_2 map;
    public final ViewGroup.LayoutParams params;

    public LayoutAnimationUpdater(OooO0O0_2 map, ViewGroup.LayoutParams params) {
        this.map = map;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or this cast fails.
        this.params.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.map.OooOO0O.setLayoutParams(this.params);
    }
}
