/*
 * Keeps references to two rounded card views and a close button for callers; it binds no
 * variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class RoundButtonBinding extends ViewDataBinding {

    public final RoundRectView leftCard;

    public final RoundRectView rightCard;

    public final ImageButton closeButton;

    /**
     * The cards are passed left then right and stored by name. Both are RoundRectView, so swapping
     * them still compiles.
     */
    public RoundButtonBinding(Object component,
                              View root,
                              int layoutId,
                              RoundRectView leftCard,
                              RoundRectView rightCard,
                              ImageButton closeButton,
                              ImageView icon,
                              TextView title) {
        super(component, root, layoutId);
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.closeButton = closeButton;
    }
}
