package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds references to the card layout's views. The fields are final, so each is set once here and
 * never replaced.
 */
public abstract class CardItemBinding2 extends ViewDataBinding {

    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final ConstraintLayout constraintRoot;
    public final AppCompatImageView imageThree;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final AppCompatImageView imageFour;
    public final TextView textFive;
    public final TextView textSix;
    public final View divider;

    /**
     * Arguments are stored by position. Several share a type, so swapping two image or text
     * arguments still compiles but wires the wrong views.
     */
    public CardItemBinding2(Object component,
                            View view,
                            int localFieldCount,
                            AppCompatImageView imageOne,
                            AppCompatImageView imageTwo,
                            CardView cardRoot,
                            ConstraintLayout constraintRoot,
                            AppCompatImageView imageThree,
                            TextView textOne,
                            TextView textTwo,
                            TextView textThree,
                            TextView textFour,
                            AppCompatImageView imageFour,
                            TextView textFive,
                            TextView textSix,
                            View divider) {
        // localFieldCount is passed through to the library unchanged.
        super(component, view, localFieldCount);

        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.constraintRoot = constraintRoot;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.imageFour = imageFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.divider = divider;
    }
}
