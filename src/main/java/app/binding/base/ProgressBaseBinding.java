/*
 * Base for progress and status footer bindings that keeps one view as mainView. Each of the three
 * constructor overloads takes a text view, which it does not store, and a second view whose static
 * type picks the overload. All three overloads store that second view. FooterErrorBinding casts
 * mainView back to RelativeLayout before using it.
 */
package app.binding.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {
    public ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView loadingText, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainView = progressBar;
    }

    public ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView loadingText, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainView = relativeLayout;
    }

    public ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView loadingText, AppCompatTextView appCompatTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainView = appCompatTextView;
    }
    /**
     * Typed Object so any overload can fill it; readers must cast it to the view type that was
     * passed in.
     */
    public final Object mainView;
}
