/*
 * Abstract base that holds nine views as final fields: a back button and four layout-and-label
 * pairs. Code can then reach these views directly. A concrete subclass finds the views and passes
 * them in through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class FourOptionBinding extends ViewDataBinding {
@NonNull
public final AppCompatImageButton backButton;
@NonNull
public final LinearLayout firstLayout;
@NonNull
public final LinearLayout secondLayout;
@NonNull
public final LinearLayout thirdLayout;
@NonNull
public final LinearLayout fourthLayout;
@NonNull
public final TextView firstLabel;
@NonNull
public final TextView secondLabel;
@NonNull
public final TextView thirdLabel;
@NonNull
public final TextView fourthLabel;

    /**
     * Arguments are stored unchanged in the order given, so a subclass must pass each layout and
     * label in the slot for its option. The four layouts share one type and the four labels
     * another, so a swap still compiles. localFieldCount goes straight to ViewDataBinding.
     */
    public FourOptionBinding(Object bindingComponent, View root, int localFieldCount
                              , AppCompatImageButton backButton
     , LinearLayout firstLayout
     , LinearLayout secondLayout
     , LinearLayout thirdLayout
     , LinearLayout fourthLayout
     , TextView firstLabel
     , TextView secondLabel
     , TextView thirdLabel
     , TextView fourthLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }
}
