/*
 * Abstract binding base with four constructor overloads for layouts of three views each, told
 * apart only by the view types they take; it declares no fields, so callers reach no views through
 * this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {
    public InfoBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView first, android.widget.TextView second
            , android.widget.TextView third) {
        // Only the binding component, root and local field count reach ViewDataBinding; the three
        // view arguments are not stored.
        super(bindingComponent, root, localFieldCount);
    }

    public InfoBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView second, androidx.appcompat.widget.AppCompatImageView iconView
            , androidx.appcompat.widget.AppCompatTextView third) {
        super(bindingComponent, root, localFieldCount);
    }

    public InfoBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView iconView, android.widget.TextView secondText
            , android.widget.TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
    }

    public InfoBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView first
            , android.widget.TextView second, android.widget.Button third) {
        super(bindingComponent, root, localFieldCount);
    }
}
