/*
 * Keeps the progress bar and FixedWebView of a web layout as final fields assigned once in the
 * constructor, giving subclasses like FragmentWebBinding typed access to both.
 */
package app.binding.base;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.views.FixedWebView;

public abstract class ProgressWebBaseBinding extends ViewDataBinding {
    public ProgressWebBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, FixedWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
    public final ProgressBar progressBar;

    public final FixedWebView webView;
}
