package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBinding extends ViewDataBinding {
@NonNull
public final AppCompatImageView firstIcon;
@NonNull
public final AppCompatImageView secondIcon;
@NonNull
public final AppCompatImageView thirdIcon;
@NonNull
public final ProgressBar progressBar;
@NonNull
public final AppCompatTextView firstLabel;
@NonNull
public final AppCompatTextView secondLabel;
@NonNull
public final AppCompatTextView thirdLabel;
@NonNull
public final AppCompatTextView fourthLabel;

    /**
     * Views arrive by position. The icons share one type and the labels another, so swapping
     * neighbours compiles but binds the wrong view.
     */
    public ProgressCardBinding(Object bindingComponent, View root, int localFieldCount
                              , AppCompatImageView firstIcon
     , AppCompatImageView secondIcon
     , AppCompatImageView thirdIcon
     , ProgressBar progressBar
     , AppCompatTextView firstLabel
     , AppCompatTextView secondLabel
     , AppCompatTextView thirdLabel
     , AppCompatTextView fifthLabel
     , AppCompatTextView fourthLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.progressBar = progressBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }
}
