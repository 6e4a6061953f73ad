/*
 * Abstract holder for a title text and an example text view. Its constructor also accepts an image
 * view and two linear layouts by position, but keeps only the two text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView titleText;

    public final AppCompatTextView tvExample;

    /**
     * A subclass must pass the arguments in this order; titleText is the second argument and
     * tvExample the last.
     */
    public TextPairBinding(Object bindingComponent, View root, int dirtyFlags, ImageView leftIcon, TextView titleText, LinearLayout extraText, LinearLayout extraLayout, AppCompatTextView tvExample) {
        super(bindingComponent, root, dirtyFlags);
        this.titleText = titleText;
        this.tvExample = tvExample;
    }
}
