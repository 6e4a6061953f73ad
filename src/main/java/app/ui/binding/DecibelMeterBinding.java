/*
 * Abstract binding base that keeps one meter view as a final field; a subclass locates it and
 * passes it in with the root and local field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravotra.mesurecore.view.DecibelMeterView;

public abstract class DecibelMeterBinding extends ViewDataBinding {
    public final DecibelMeterView decibelMeter;

    public DecibelMeterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DecibelMeterView decibelMeter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decibelMeter = decibelMeter;
    }
}
