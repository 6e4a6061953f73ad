/*
 * Gives subclasses a public constructor that passes the component, root view and layout id
 * unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {

    public BaseItemBinding(Object component,
                           View root,
                           int layoutId) {
        super(component, root, layoutId);
    }
}
