package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base class for the hint dialog with an animation and a confirm text (the album's dialog_album).
 */
public abstract class LottieHintBindingBase extends ViewDataBinding {
   public final LottieAnimationView lottieView;
   public final TextView sureText;

   public LottieHintBindingBase(Object bindingComponent, View root, int localFieldCount, LottieAnimationView lottieView, TextView sureText) {
      super(bindingComponent, root, localFieldCount);
      this.lottieView = lottieView;
      this.sureText = sureText;
   }
}
