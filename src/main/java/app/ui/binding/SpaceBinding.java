/*
 * Exposes a single Space view of a layout as a final field, stored after ViewDataBinding gets the
 * component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class SpaceBinding extends ViewDataBinding {
    public final Space spacer;

    public SpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
    }
}
