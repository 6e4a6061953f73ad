package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Base of {@link PagerBinding}: the views its layout binds, in the order the binding passes them, and the variables it sets.
 */
public abstract class PagerBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstTab;
    @NonNull
    public final LinearLayout secondTab;
    @NonNull
    public final ConstraintLayout thirdTab;
    @NonNull
    public final LinearLayout fourthTab;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    public View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    public PagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout firstTab
        , LinearLayout secondTab
        , ConstraintLayout thirdTab
        , LinearLayout fourthTab
        , AppCompatImageView imageView
        , TextView textView8
        , TextView tvText
        , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
        this.imageView = imageView;
        this.textView8 = textView8;
        this.tvText = tvText;
        this.viewPager = viewPager;
    }
}
