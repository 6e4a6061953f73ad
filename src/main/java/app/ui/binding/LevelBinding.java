/*
 * Abstract binding base that stores a LevelView and a value TextView as final fields, after
 * passing the component, root and observable field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravotra.mesurecore.view.LevelView;

public abstract class LevelBinding extends ViewDataBinding {
    public final LevelView levelView;
    public final TextView valueText;

    public LevelBinding(Object bindingComponent, View root, int localFieldCount, LevelView levelView, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.levelView = levelView;
        this.valueText = valueText;
    }
}
