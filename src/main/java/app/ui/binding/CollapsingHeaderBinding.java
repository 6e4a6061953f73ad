/*
 * Abstract base for a binding over a collapsing header layout. It keeps final references to the
 * app bar, CylavioBanner, Lottie animation view, ivVip image, divider, title row and RecyclerView.
 * A subclass resolves the views and passes them in; this class only stores them and forwards the
 * component, root and observable field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylavio.wenldbanner.CylavioBanner;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CylavioBanner banner;
    public final LottieAnimationView animationView;
    public final AppCompatImageView ivVip;
    public final View divider;
    public final RelativeLayout rlTitle;
    public final RecyclerView recyclerView;

    public CollapsingHeaderBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CylavioBanner banner, CollapsingToolbarLayout titleText, View divider, AppCompatImageView ivVip, LottieAnimationView animationView, RecyclerView recyclerView, RelativeLayout rlTitle, AppCompatTextView contentText) {
        // ViewDataBinding receives the component, root and observable field count and owns rebind
        // scheduling for these views.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.banner = banner;
        this.divider = divider;
        this.ivVip = ivVip;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.rlTitle = rlTitle;
    }
}
