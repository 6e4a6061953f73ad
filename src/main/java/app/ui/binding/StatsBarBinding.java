/*
 * Abstract binding base exposing one plain line view and four AppCompatTextView values for a stats
 * bar layout. Subclass constructors pass in the located views, and the values are stored once.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a bottomLine and four text views in final fields that are set once.
 */
public abstract class StatsBarBinding extends ViewDataBinding {

    public final View bottomLine;
    public final AppCompatTextView textValue1;
    public final AppCompatTextView textValue2;
    public final AppCompatTextView textValue3;
    public final AppCompatTextView textValue4;

    public StatsBarBinding(Object component,
                           View view,
                           int localFieldCount,
                           View bottomLine,
                           AppCompatTextView textValue1,
                           AppCompatTextView textValue2,
                           AppCompatTextView textValue3,
                           AppCompatTextView textValue4) {
        // Forwards component, root view and observed-field count to ViewDataBinding first. The
        // view arguments are then stored as given, with no null check.
        super(component, view, localFieldCount);

        this.bottomLine = bottomLine;
        this.textValue1 = textValue1;
        this.textValue2 = textValue2;
        this.textValue3 = textValue3;
        this.textValue4 = textValue4;
    }
}
