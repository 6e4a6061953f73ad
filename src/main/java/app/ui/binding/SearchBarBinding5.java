/*
 * Holds a search bar's eight views as final fields, each set once from the arguments of a
 * generated subclass: a unit selector, a clearable input, an icon, four text views and a divider
 * line.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.views.ClearEditTextView;

/**
 * Base binding for a search bar. Arguments are stored by position in the order btnSelectUnit, inputField,
 * clearIcon, errorText, hint, tvCancel, tvSure, line.
 */
public abstract class SearchBarBinding5 extends ViewDataBinding {
    /**
     * tvCancel and tvSure are declared first but filled from the sixth and seventh arguments, so
     * declaration order says nothing about argument order.
     */
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout btnSelectUnit;
    @NonNull
    public final ClearEditTextView inputField;
    /**
     * clearIcon is an ImageView, not a TextView.
     */
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView hint;

    public SearchBarBinding5(@NonNull Object obj, @NonNull View view, int i,
                             LinearLayout linearLayout,
                             ClearEditTextView clearEditTextView,
                             ImageView imageView,
                             TextView textView,
                             TextView textView2,
                             TextView textView3,
                             TextView textView4,
                             View view2) {
        // The root passed to ViewDataBinding here is separate from line, the last argument, even
        // though both are plain Views.
        super(obj, view, i);
        this.btnSelectUnit = linearLayout;
        this.inputField = clearEditTextView;
        this.clearIcon = imageView;
        this.errorText = textView;
        this.hint = textView2;
        this.tvCancel = textView3;
        this.tvSure = textView4;
        this.line = view2;
    }
}
