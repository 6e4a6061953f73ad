/*
 * Holds the two views that Lottie loading layouts share, the animation view and its RelativeLayout
 * container. Both are final fields set once in the constructor; DialogLoadingBinding fills them
 * and clears the container's tag.
 */
package app.binding.base;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {
    public LottieBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieView, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.rootLayout = rootLayout;
    }
    public final LottieAnimationView lottieView;

    public final RelativeLayout rootLayout;
}
