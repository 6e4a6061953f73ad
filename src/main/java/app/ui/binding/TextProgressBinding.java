/*
 * Abstract binding base holding a text view and a progress bar as public final fields, which
 * concrete bindings set once through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextProgressBinding extends ViewDataBinding {

  /**
   * Passes localFieldCount up to ViewDataBinding and stores both views for direct use by callers.
   */
  public TextProgressBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView textView, android.widget.ProgressBar progressBar) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
    this.progressBar = progressBar;
  }
  public final android.widget.TextView textView;
  public final android.widget.ProgressBar progressBar;
}
