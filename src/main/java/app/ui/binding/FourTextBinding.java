/*
 * Stores four TextViews handed over by a generated subclass as final fields, after passing the
 * binding component, root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for four text fields; a subclass passes them in the order firstText, secondText, thirdText,
 * fourthText.
 */
public abstract class FourTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    public FourTextBinding(@NonNull Object obj, @NonNull View view, int i,
                           TextView textView,
                           TextView textView2,
                           TextView textView3,
                           TextView textView4) {
        // Java requires the superclass call before anything else in the constructor, and each
        // final field below must then be assigned exactly once.
        super(obj, view, i);
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }
}
