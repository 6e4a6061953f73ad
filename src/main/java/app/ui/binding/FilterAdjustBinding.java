/*
 * Holds the views of an image filter adjustment screen: a GPUImageView that renders the filtered
 * image, a plain ImageView, a radio group of filter choices, four seek bars with value and label
 * texts, two buttons and four linear layouts. It declares no click listener or other bindable
 * value, so it carries only view references. The constructor renames several arguments as it
 * stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class FilterAdjustBinding extends ViewDataBinding {

    public final Button firstButton;

    public final Button secondButton;

    /**
     * A view from the GPUImage library that draws its image through OpenGL filters.
     */
    public final GPUImageView gpuImageView;

    public final ImageView imageView;

    /**
     * Its four RadioButton children are not stored as fields, so the selected filter is read from
     * this group.
     */
    public final RadioGroup filterGroup;

    public final SeekBar seekBarOne;

    public final SeekBar seekBarTwo;

    public final SeekBar seekBarThree;

    public final SeekBar seekBarFour;

    public final TextView valueText;

    public final TextView labelText;

    public final LinearLayout view1;

    public final LinearLayout view2;

    public final LinearLayout view3;

    public final LinearLayout view4;

    /**
     * The four filter RadioButtons are accepted but not stored.
     */
    public FilterAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton filterOne, RadioButton filterTwo, RadioButton filterThree, RadioButton filterFour, Button topButton, Button bottomButton, GPUImageView gpuImageView, ImageView imageView, RadioGroup filterGroup, SeekBar progressOne, SeekBar progressTwo, SeekBar progressThree, SeekBar progressFour, TextView firstLabel, TextView secondLabel, LinearLayout topLayout, LinearLayout layoutOne, LinearLayout bottomLayout, LinearLayout layoutTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields and parameters have different names: topButton becomes firstButton and
        // bottomButton becomes secondButton, and progressOne to progressFour become seekBarOne to
        // seekBarFour.
        this.firstButton = topButton;
        this.secondButton = bottomButton;
        this.gpuImageView = gpuImageView;
        this.imageView = imageView;
        this.filterGroup = filterGroup;
        this.seekBarOne = progressOne;
        this.seekBarTwo = progressTwo;
        this.seekBarThree = progressThree;
        this.seekBarFour = progressFour;
        // valueText takes the firstLabel argument and labelText takes the secondLabel argument.
        this.valueText = firstLabel;
        this.labelText = secondLabel;
        // view1 through view4 take topLayout, layoutOne, bottomLayout and layoutTwo in
        // that order, so the view2 field holds the layoutOne argument.
        this.view1 = topLayout;
        this.view2 = layoutOne;
        this.view3 = bottomLayout;
        this.view4 = layoutTwo;
    }

}
