/*
 * Abstract binding base that keeps only the title TextView it receives, as titleText, for
 * subclasses that map and rebind the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleOnlyBinding extends ViewDataBinding {
    public final TextView titleText;

    public TitleOnlyBinding(Object bindingComponent, View root, int total, TextView titleText, ImageView iconImage, LinearLayout layoutBody, LinearLayout layoutHeader) {
        super(bindingComponent, root, total);
        this.titleText = titleText;
    }
}
