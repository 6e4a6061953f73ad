/*
 * Abstract holder for a stat bar's title, value, unit and caption text views and a divider; a
 * subclass passes them by position to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatBarBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView valueText;

    public final TextView unitText;

    public final TextView captionText;

    public final View divider;

    /**
     * The four TextView parameters share a type, so swapping their order still compiles but puts
     * each view in the wrong field.
     */
    public StatBarBinding(Object bindingComponent, View root, int dirtyFlags, TextView titleText, TextView valueText, TextView unitText, TextView captionText, View divider) {
        super(bindingComponent, root, dirtyFlags);
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.captionText = captionText;
        this.divider = divider;
    }
}
