/*
 * Abstract holder for an icon image view and a label text view; a subclass passes both views by
 * position, and the rest goes to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatTextView labelText;

    public IconLabelBinding(Object bindingComponent, View root, int dirtyFlags, AppCompatImageView iconView, AppCompatTextView labelText) {
        super(bindingComponent, root, dirtyFlags);
        this.iconView = iconView;
        this.labelText = labelText;
    }
}
