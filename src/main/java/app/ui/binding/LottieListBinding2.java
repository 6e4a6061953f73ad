package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds a title, check box, animation view, list and two more text views. All are final and fixed
 * at construction.
 */
public abstract class LottieListBinding2 extends ViewDataBinding {

    public final TextView titleView;
    public final CheckBox checkBox;
    public final LottieAnimationView animationView;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView footerView;

    public LottieListBinding2(Object bindingComponent, View root, int localFieldCount,
            TextView titleView, CheckBox checkBox, LottieAnimationView animationView,
            RecyclerView recyclerView, TextView subtitleView, TextView footerView) {
        // Fields are assigned only after the superclass constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.checkBox = checkBox;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

}
