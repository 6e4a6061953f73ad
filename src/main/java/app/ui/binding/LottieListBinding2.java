package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the start button, check box, animation view, list, content text and title (dialog_json, the
 * JSON tutorial dialog). All are final and fixed at construction.
 */
public abstract class LottieListBinding2 extends ViewDataBinding {

    public final TextView btnStart;
    public final CheckBox checkBox;
    public final LottieAnimationView animationView;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView tvTitle;

    public LottieListBinding2(Object bindingComponent, View root, int localFieldCount,
            TextView btnStart, CheckBox checkBox, LottieAnimationView animationView,
            RecyclerView recyclerView, TextView subtitleView, TextView tvTitle) {
        // Fields are assigned only after the superclass constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.btnStart = btnStart;
        this.checkBox = checkBox;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.tvTitle = tvTitle;
    }

}
