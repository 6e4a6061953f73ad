/*
 * Abstract binding base that keeps three RoundRectView shapes, firstRect, secondRect and
 * thirdRect, as final fields in the order passed, after ViewDataBinding receives the component,
 * root and observable field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class RoundRectBinding extends ViewDataBinding {
    public final RoundRectView firstRect;
    public final RoundRectView secondRect;
    public final RoundRectView thirdRect;

    public RoundRectBinding(Object bindingComponent, View root, int localFieldCount, RoundRectView firstRect, RoundRectView secondRect, RoundRectView thirdRect) {
        super(bindingComponent, root, localFieldCount);
        this.firstRect = firstRect;
        this.secondRect = secondRect;
        this.thirdRect = thirdRect;
    }
}
