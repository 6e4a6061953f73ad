/*
 * Abstract holder for two image views, one at the start and one at the end; a subclass passes both
 * views by position to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {

    public final AppCompatImageView iconStart;

    public final AppCompatImageView iconEnd;

    public IconPairBinding(Object bindingComponent, View root, int dirtyFlags, AppCompatImageView iconStart, AppCompatImageView iconEnd) {
        super(bindingComponent, root, dirtyFlags);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
    }
}
