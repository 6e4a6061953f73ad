/*
 * Abstract binding base for a card item layout that keeps twelve of the layout's views in public
 * final fields. Subclass constructors pass in the views they located, and the values are stored
 * once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding2 extends ViewDataBinding {

    public final AppCompatImageView btnCheck;
    public final AppCompatImageView btnMenu;
    public final ConstraintLayout actionView;
    public final AppCompatImageView ivImage;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView tvGrade;
    public final TextView textFour;
    public final AppCompatImageView tvNew;
    public final TextView tvSubject;
    public final TextView textSix;
    /**
     * viewAlpha is typed as a plain View, so only generic View methods are available on it without
     * a cast.
     */
    public final View viewAlpha;

    /**
     * component, view and localFieldCount go to ViewDataBinding, where localFieldCount is the
     * number of observable local fields the base class tracks. Each view argument is stored as
     * given, with no null check.
     */
    public CardItemBinding2(Object component,
                            View view,
                            int localFieldCount,
                            AppCompatImageView btnCheck,
                            AppCompatImageView btnMenu,
                            CardView cardRoot,
                            ConstraintLayout actionView,
                            AppCompatImageView ivImage,
                            TextView textOne,
                            TextView textTwo,
                            TextView tvGrade,
                            TextView textFour,
                            AppCompatImageView tvNew,
                            TextView tvSubject,
                            TextView textSix,
                            View viewAlpha) {
        super(component, view, localFieldCount);

        // The fields are final and written only here, so each view reference stays fixed for the
        // binding's life. Pointing a field at a different view needs a new binding instance.
        this.btnCheck = btnCheck;
        this.btnMenu = btnMenu;
        this.actionView = actionView;
        this.ivImage = ivImage;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.tvGrade = tvGrade;
        this.textFour = textFour;
        this.tvNew = tvNew;
        this.tvSubject = tvSubject;
        this.textSix = textSix;
        this.viewAlpha = viewAlpha;
    }
}
