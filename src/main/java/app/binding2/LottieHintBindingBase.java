/*
 * Base for hint-dialog bindings that keeps the animation view and the text button as final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The album hint dialog: its animation and the button that closes it.
 */
public abstract class LottieHintBindingBase extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView sureText;

    /**
     * Stores the views in the order given; AlbumHintBinding supplies slot 1 as the animation and
     * slot 2 as the text.
     */
    public LottieHintBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottieView
        , TextView sureText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.sureText = sureText;
    }
}
