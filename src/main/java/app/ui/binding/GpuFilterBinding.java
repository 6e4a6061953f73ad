/*
 * Holds the views of a filter screen: an image preview, a group of filter choices, an intensity
 * seek bar and an enable check box. Subclasses supply the views through the constructor, which
 * stores four of them as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class GpuFilterBinding extends ViewDataBinding {

    public final CheckBox enableCheckBox;

    public final RadioGroup filterGroup;

    public final GPUImageView gpuImageView;

    public final SeekBar intensitySeekBar;

    /**
     * Parameters are matched by position, and the four RadioButtons share one type, so swapping
     * them would still compile.
     */
    public GpuFilterBinding(Object obj, View view, int i, GPUImageView gPUImageView, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioGroup radioGroup, SeekBar seekBar, CheckBox checkBox) {
        super(obj, view, i);
        this.gpuImageView = gPUImageView;
        this.filterGroup = radioGroup;
        this.intensitySeekBar = seekBar;
        this.enableCheckBox = checkBox;
    }
}
