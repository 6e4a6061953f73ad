/*
 * Holds the pager screen's eight views as final fields and declares the click-listener setter that
 * a concrete binding must supply. The constructor stores the views once. Nothing in this class
 * assigns clickListener, so it stays null unless a subclass sets it.
 */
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
    public final LinearLayout deleteButton;
    @NonNull
    public final LinearLayout editButton;
    @NonNull
    public final ConstraintLayout identifyButton;
    @NonNull
    public final LinearLayout shareButton;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView pageText;
    @NonNull
    public final ViewPager viewpager;
    @Nullable
    public View.OnClickListener clickListener;

    /**
     * This is abstract, so every concrete pager binding has to supply it. Callers can still set
     * the listener through this base type.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * The views arrive in this order: the four buttons, the image, the two texts, then the pager.
     * The subclass must pass them in that order, because swapping two of the same-typed
     * LinearLayouts would still compile.
     */
    public PagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout deleteButton
        , LinearLayout editButton
        , ConstraintLayout identifyButton
        , LinearLayout shareButton
        , AppCompatImageView imageView
        , TextView textView8
        , TextView pageText
        , ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.identifyButton = identifyButton;
        this.shareButton = shareButton;
        this.imageView = imageView;
        this.textView8 = textView8;
        this.pageText = pageText;
        this.viewpager = viewpager;
    }
}
