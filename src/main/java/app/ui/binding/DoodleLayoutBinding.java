/*
 * Abstract data binding holding one final DoddleImageView reference, which a subclass constructor
 * supplies along with the arguments it forwards to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.DoddleImageView;

public abstract class DoodleLayoutBinding extends ViewDataBinding {
  public final DoddleImageView doodleView;

  public DoodleLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      DoddleImageView doodleView) {
    super(bindingComponent, root, localFieldCount);
    this.doodleView = doodleView;
  }
}
