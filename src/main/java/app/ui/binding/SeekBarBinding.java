/*
 * Keeps final references to a control panel with two seek bars, six image views and a value text,
 * and declares setViewModel for a concrete subclass to bind a VolumeViewModel. The constructor
 * only stores views in fields and sets no listeners or values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.VolumeViewModel;

public abstract class SeekBarBinding extends ViewDataBinding {

    public final AppCompatSeekBar alphaSeekBar;

    public final AppCompatImageView iconLeft;

    public final AppCompatImageView iconRight;

    public final AppCompatImageView iconUp;

    public final AppCompatImageView iconDown;

    public final AppCompatImageView iconPlay;

    public final AppCompatImageView iconStop;

    public final AppCompatSeekBar sizeSeekBar;

    public final AppCompatTextView valueText;

    /**
     * Null until setViewModel or a direct assignment sets it, since the constructor does not touch
     * it.
     */
    public VolumeViewModel viewModel;

    /**
     * relativeLayout is not stored. The first seek bar becomes alphaSeekBar and the second
     * becomes sizeSeekBar. The six image views become iconLeft through iconStop in argument
     * order.
     */
    public SeekBarBinding(Object obj, View view, int i, AppCompatSeekBar appCompatSeekBar, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, RelativeLayout relativeLayout, AppCompatSeekBar appCompatSeekBar2, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.alphaSeekBar = appCompatSeekBar;
        this.iconLeft = appCompatImageView;
        this.iconRight = appCompatImageView2;
        this.iconUp = appCompatImageView3;
        this.iconDown = appCompatImageView4;
        this.iconPlay = appCompatImageView5;
        this.iconStop = appCompatImageView6;
        this.sizeSeekBar = appCompatSeekBar2;
        // valueText is the last argument; no field ties it to either seek bar, so keeping it in
        // step with their progress is up to the code that drives them.
        this.valueText = appCompatTextView;
    }

    public abstract void setViewModel(VolumeViewModel volumeViewModel);
}
