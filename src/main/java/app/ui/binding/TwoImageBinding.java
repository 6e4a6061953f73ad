/*
 * Abstract binding base that keeps two AppCompatImageView views in public final fields, set once
 * by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {

    public final AppCompatImageView imageLeft;
    public final AppCompatImageView imageRight;

    public TwoImageBinding(Object component,
                           View view,
                           int localFieldCount,
                           AppCompatImageView imageLeft,
                           AppCompatImageView imageRight) {
        // Forwards component, root view and observed-field count to ViewDataBinding before storing
        // the two views.
        super(component, view, localFieldCount);

        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
    }
}
