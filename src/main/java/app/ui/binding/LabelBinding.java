/*
 * Abstract binding base that keeps the single label TextView it is given as labelText; subclasses
 * map the views and drive rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
    public final TextView labelText;

    public LabelBinding(
            Object bindingComponent,
            View root,
            int total,
            TextView label
    ) {
        super(bindingComponent, root, total);
        this.labelText = label;
    }
}
