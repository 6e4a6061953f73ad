/*
 * Abstract base for a page built around a SignView. It keeps the page's icons, two lists, the
 * SignView and several text views as final fields. A concrete binding finds the views and passes
 * them to the constructor in its fixed order. setClickHandler is left for the subclass to
 * implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.recognize.ui.view.sign.SignView;

public abstract class SignPageBinding extends ViewDataBinding {
@NonNull
public final LinearLayout rootLayout;
@NonNull
public final AppCompatImageView firstIcon;
@NonNull
public final AppCompatImageView secondIcon;
@NonNull
public final AppCompatImageView thirdIcon;
@NonNull
public final RecyclerView firstList;
@NonNull
public final RecyclerView secondList;
@NonNull
public final SignView signView;
@NonNull
public final AppCompatTextView firstText;
@NonNull
public final AppCompatTextView secondText;
@NonNull
public final AppCompatTextView thirdText;
@NonNull
public final TextView fourthText;
    /**
     * Not final and not set by the constructor, so it is null until something assigns it.
     */
    public View.OnClickListener clickHandler;

    /**
     * Arguments are stored by position. The three icons, the two lists and the three AppCompat
     * text views each share a type, so a swapped pair compiles but lands in the wrong field.
     */
    public SignPageBinding(Object bindingComponent, View root, int localFieldCount
                              , LinearLayout rootLayout
     , ConstraintLayout contentLayout
     , AppCompatImageView firstIcon
     , AppCompatImageView secondIcon
     , AppCompatImageView thirdIcon
     , RecyclerView firstList
     , RecyclerView secondList
     , SignView signView
     , AppCompatTextView firstText
     , AppCompatTextView secondText
     , AppCompatTextView thirdText
     , TextView fourthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstList = firstList;
        this.secondList = secondList;
        this.signView = signView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
/**
 * The listener may be null, as the annotation allows. How it is stored and attached to views is
 * left to the implementing class.
 */
public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
