/*
 * Keeps references to two panels, each with its own label, and to an icon on the left side; it
 * declares no bound variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPairBinding extends ViewDataBinding {

    public final AppCompatTextView leftLabel;

    public final AppCompatTextView rightLabel;

    public final LinearLayoutCompat leftPanel;

    public final LinearLayoutCompat rightPanel;

    public final AppCompatImageView leftIcon;

    /**
     * Arguments come in icon, panel and label pairs and are stored by name. The left and right
     * arguments of each pair share a type, so passing a pair swapped compiles but exchanges the
     * two sides.
     */
    public ItemPairBinding(Object component,
                           View root,
                           int layoutId,
                           AppCompatImageView leftIcon,
                           AppCompatImageView rightIcon,
                           LinearLayoutCompat leftPanel,
                           LinearLayoutCompat rightPanel,
                           AppCompatTextView leftLabel,
                           AppCompatTextView rightLabel) {
        super(component, root, layoutId);
        this.leftIcon = leftIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }
}
