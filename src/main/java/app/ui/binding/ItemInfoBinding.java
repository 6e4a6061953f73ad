/*
 * Keeps references to the five views of an info row so callers can reach them without lookups; it
 * binds no variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of an info row: title, subtitle, action text, icon and viewLine.
 */
public abstract class ItemInfoBinding extends ViewDataBinding {

    public final AppCompatTextView btnOpen;

    public final AppCompatTextView tvDesc;

    public final AppCompatTextView tvName;

    public final AppCompatImageView ivIcon;

    public final View viewLine;

    /**
     * btnOpen, tvDesc and tvName share one type and are stored by name, so passing them in swapped
     * positions compiles but puts text in the wrong view.
     */
    public ItemInfoBinding(Object component,
                           View root,
                           int layoutId,
                           AppCompatTextView btnOpen,
                           AppCompatImageView ivIcon,
                           AppCompatTextView tvDesc,
                           AppCompatTextView tvName,
                           View viewLine) {
        super(component, root, layoutId);
        this.btnOpen = btnOpen;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.viewLine = viewLine;
    }
}
