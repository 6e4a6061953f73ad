package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

    public final TextView btnCancel;

    /**
     * The animation view is accepted but not stored. Only the text view (the cancel button) is
     * reachable through this binding.
     */
    public LottieBinding(Object obj, View view, int i10, TextView content, LottieAnimationView animationView) {
        super(obj, view, i10);
        this.btnCancel = content;
    }
}
