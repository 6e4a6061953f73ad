/*
 * Abstract binding for a row with two texts and a separator: the constructor keeps labelNormal as
 * nameText, labelStrong as valueText and viewSeparator as dividerView, and leaves view lookup and
 * rebinding to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailRowBinding extends ViewDataBinding {

    public final TextView nameText;
    public final TextView valueText;
    public final View dividerView;

    public DetailRowBinding(
            Object bindingComponent,
            View root,
            int total,
            TextView labelNormal,
            TextView labelStrong,
            View viewSeparator,
            LinearLayout twoTextContainer
    ) {
        super(bindingComponent, root, total);
        this.nameText = labelNormal;
        this.valueText = labelStrong;
        this.dividerView = viewSeparator;
    }
}
