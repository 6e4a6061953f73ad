/*
 * Abstract binding for a layout with a title, two linear layouts, a Lottie animation and a list.
 * The constructor receives seven view arguments and stores five of them in public final fields. It
 * keeps no other state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieListBinding extends ViewDataBinding {
    public final TextView titleText;

    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final LottieAnimationView lottieView;

    public final RecyclerView recyclerView;

    public LottieListBinding(Object dataBinding, View root, int localFieldCount
        , TextView titleText, AppCompatImageView iconView, LinearLayout contentLayout
        , LinearLayout footerLayout, LottieAnimationView lottieView, RecyclerView recyclerView
        , AppCompatTextView labelView
         ) {
        super(dataBinding, root, localFieldCount);
        this.titleText = titleText;
        // contentLayout and footerLayout share a type, so swapping those arguments would still
        // compile but bind the wrong views.
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
    }
}
