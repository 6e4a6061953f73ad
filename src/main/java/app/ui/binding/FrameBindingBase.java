/*
 * Abstract ViewDataBinding base whose constructor passes only the binding component, root view and
 * local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {

  public FrameBindingBase(Object obj, View view, int i, LinearLayout linearLayout,
      FrameLayout frameLayout, int variant) {
    super(obj, view, i);
  }
}
