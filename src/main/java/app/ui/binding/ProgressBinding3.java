/*
 * Abstract binding base that exposes a single ProgressBar as a public final field, set once after
 * the ViewDataBinding constructor runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding3 extends ViewDataBinding

{

  @NonNull
  public final ProgressBar progressBar;

  public ProgressBinding3(Object bindingComponent , View view , int lightOn , ProgressBar progressBar)
  {
    super(bindingComponent, view, lightOn);
    this.progressBar = progressBar;
  }

}
