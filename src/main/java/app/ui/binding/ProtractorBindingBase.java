/*
 * Holds the protractor screen's four views (the spacer, the clear label, the ProtractorView and
 * the result text) as final fields set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.bravotra.mesurecore.view.ProtractorView;

/**
 * Base of {@link ProtractorBinding2}: the views its layout binds, in the order the binding passes them.
 */
public abstract class ProtractorBindingBase extends ViewDataBinding {
    @NonNull
    public final Space bottom;
    @NonNull
    public final TextView clear;
    @NonNull
    public final ProtractorView main;
    @NonNull
    public final TextView tvResult;

    /**
     * The subclass must pass the views in this order. clear and tvResult share the TextView type,
     * so swapping them would still compile.
     */
    public ProtractorBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Space bottom
        , TextView clear
        , ProtractorView main
        , TextView tvResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.clear = clear;
        this.main = main;
        this.tvResult = tvResult;
    }
}
