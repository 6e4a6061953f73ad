/*
 * Holds typed references to the views of an information card: a CardView inside a root
 * LinearLayout, four rows that each pair an ImageView icon with a TextView label, and two Space
 * spacers. Subclasses find the views and pass them up. The constructor forwards the binding
 * component, root view and observed-field count to ViewDataBinding and keeps each view in a final
 * field, so the references stay fixed for the binding's life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView iconFirst;
    public final ImageView iconFourth;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final LinearLayout rowFour;
    public final LinearLayout rowOne;
    public final LinearLayout rowThree;
    public final LinearLayout rowTwo;
    public final LinearLayout rootLayout;
    public final Space spacerEnd;
    public final Space spacerStart;

    /**
     * Arguments come in a different order from the field declarations: root, card, four icons,
     * four rows, start and end spacers, then four labels. A caller that swaps two adjacent
     * arguments of the same type swaps those views without any error.
     */
    public CardInfoBinding(Object bindingComponent, View view,
            int localFieldCount, LinearLayout rootLayout, CardView cardView, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, Space spacerStart, Space spacerEnd, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.spacerStart = spacerStart;
        this.spacerEnd = spacerEnd;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }


}
