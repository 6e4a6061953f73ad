/*
 * When an animation ends, hides the map's OooOO0O view, clears its horizontal offset and sets its
 * layout height to the value given at construction.
 */
package app.map.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.amap.api.maps.OooO0O0_2;

public final class LayoutRestoreListener extends AnimatorListenerAdapter {
    public final OooO0O0_2 map;
    public final ViewGroup.LayoutParams params;
    public final int targetHeight;

    public LayoutRestoreListener(OooO0O0_2 map, ViewGroup.LayoutParams params, int targetHeight) {
        this.map = map;
        this.params = params;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.map.OooOO0O.setAlpha(0.0f);
        this.map.OooOO0O.setTranslationX(0.0f);
        // The shared params object is changed and then passed back to the view, because changing
        // the field alone does not relayout the view.
        this.params.height = this.targetHeight;
        this.map.OooOO0O.setLayoutParams(this.params);
    }
}
