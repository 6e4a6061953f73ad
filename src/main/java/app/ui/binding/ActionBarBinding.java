/*
 * Holds direct references to the views of an action bar: an image button, two side panels, two
 * icons and title and subtitle text. A concrete subclass finds the views and passes them to the
 * constructor, which hands the binding component, root and flag count to ViewDataBinding and keeps
 * the views in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {

    public final ImageButton actionButton;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Views arrive by position, so a subclass must pass them in exactly this order; the final
     * fields are fixed once the constructor returns.
     */
    public ActionBarBinding(Object bindingComponent, View root, int dirtyFlags, ImageButton actionButton, LinearLayout leftPanel, LinearLayout rightPanel, ImageView leftIcon, ImageView rightIcon, TextView tipText, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, dirtyFlags);
        this.actionButton = actionButton;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
