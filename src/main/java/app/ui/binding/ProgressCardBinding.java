/*
 * Abstract base that holds the views of a progress card as final fields: three icons, a progress
 * bar and four text labels. A subclass sets them once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBinding extends ViewDataBinding {
@NonNull
public final AppCompatImageView ivAfter;
@NonNull
public final AppCompatImageView ivArrow;
@NonNull
public final AppCompatImageView thirdIcon;
@NonNull
public final ProgressBar progressBar;
/** The same ring as progressBar, under the name the transform screen reads. */
@NonNull
public final ProgressBar firstProgressCircular;
@NonNull
public final AppCompatTextView tvCancel;
@NonNull
public final AppCompatTextView secondLabel;
@NonNull
public final AppCompatTextView thirdLabel;
@NonNull
public final AppCompatTextView fourthLabel;

    /**
     * The progressBar argument fills two fields, progressBar and firstProgressCircular, so both
     * names refer to one view and a change made through either shows in both. The remaining
     * arguments are stored by position, and the text views all share one type, so a swap among
     * them still compiles.
     */
    public ProgressCardBinding(Object bindingComponent, View root, int localFieldCount
                              , AppCompatImageView ivAfter
     , AppCompatImageView ivArrow
     , AppCompatImageView thirdIcon
     , ProgressBar progressBar
     , AppCompatTextView tvCancel
     , AppCompatTextView secondLabel
     , AppCompatTextView thirdLabel
     , AppCompatTextView fifthLabel
     , AppCompatTextView fourthLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivAfter = ivAfter;
        this.ivArrow = ivArrow;
        this.thirdIcon = thirdIcon;
        this.progressBar = progressBar;
        this.firstProgressCircular = progressBar;
        this.tvCancel = tvCancel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }
}
