/*
 * Holds typed references to two rounded-rectangle cards and a value TextView from one layout, set
 * once through the constructor by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class RoundRectBinding4 extends ViewDataBinding {
    public final RoundRectView leftCard;
    public final RoundRectView rightCard;
    public final TextView valueText;

    /**
     * leftCard and rightCard share a type, so their argument order must match the layout's.
     */
    public RoundRectBinding4(Object _bindingComponent, View _root, int _localFieldCount, RoundRectView leftCard, RoundRectView rightCard, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.valueText = valueText;
    }
}
