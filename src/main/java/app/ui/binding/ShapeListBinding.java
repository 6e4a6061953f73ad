/*
 * Declares the views of a screen with two lists, four image buttons, two images, seven text views
 * and an animation view, plus a mutable click listener. Subclasses pass every view to the
 * constructor by position and must implement setClickListener. This class only stores the views;
 * it sets no listener or data on them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ShapeListBinding extends ViewDataBinding {

    public final ImageView backImage;

    public final AppCompatImageButton firstButton;

    public final ImageView secondImage;

    public final AppCompatImageButton secondButton;

    public final AppCompatImageButton thirdButton;

    public final AppCompatImageButton fourthButton;

    public final LinearLayout layoutLeft;

    public final LinearLayout layoutRight;

    public final RecyclerView listTop;

    public final RecyclerView listBottom;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    public final TextView textFifth;

    public final TextView textSixth;

    public final TextView textSeventh;
    /**
     * Unlike the views, this field is not final and is never assigned in this class, so its value
     * depends on subclasses.
     */
    public View.OnClickListener clickListener;
    public final LottieAnimationView animationView;

    /**
     * Twenty-one view arguments are matched by position, and several share a type. Swapping two
     * image buttons or two text views therefore compiles and silently rewires the fields.
     */
    public ShapeListBinding(Object obj, View view, int i, ImageView imageView, AppCompatImageButton appCompatImageButton, ImageView imageView2, AppCompatImageButton appCompatImageButton2, AppCompatImageButton appCompatImageButton3, AppCompatImageButton appCompatImageButton4, LottieAnimationView lottieAnimationView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, RoundRectView roundRectView, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, i);
        this.backImage = imageView;
        this.firstButton = appCompatImageButton;
        this.secondImage = imageView2;
        this.secondButton = appCompatImageButton2;
        this.thirdButton = appCompatImageButton3;
        this.fourthButton = appCompatImageButton4;
        this.animationView = lottieAnimationView;
        this.layoutLeft = linearLayout;
        // layoutRight takes the third LinearLayout argument, not the second; callers must keep
        // this order.
        this.layoutRight = linearLayout3;
        // listTop and listBottom take the first and second RecyclerView arguments.
        this.listTop = recyclerView;
        this.listBottom = recyclerView2;
        this.textFirst = textView;
        this.textSecond = textView2;
        this.textThird = textView3;
        this.textFourth = textView4;
        this.textFifth = textView5;
        this.textSixth = textView6;
        this.textSeventh = textView7;
    }

    /**
     * Subclasses decide how the listener reaches the views; this class only declares the method.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
