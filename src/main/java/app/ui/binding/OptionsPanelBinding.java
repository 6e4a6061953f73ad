/*
 * Base binding for an options panel with a back button, a title, a mode RadioGroup and brightness
 * and contrast SeekBars, each stored as a final field for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OptionsPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final SeekBar brightnessBar;
    @NonNull
    public final SeekBar contrastBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RadioGroup modeGroup;

    /**
     * Parameter order is fixed: the RadioGroup comes after the four RadioButtons and is stored as
     * modeGroup, followed by the brightness and contrast bars.
     */
    public OptionsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageButton backButton, TextView titleText, RadioButton button1,
                               RadioButton button2, RadioButton button3, RadioButton button4,
                               RadioGroup radioGroup, SeekBar brightnessBar, SeekBar contrastBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.modeGroup = radioGroup;
        this.brightnessBar = brightnessBar;
        this.contrastBar = contrastBar;
    }
}
