/*
 * Abstract binding base that holds a container layout, two text views and a language wheel view as
 * public final fields, so concrete bindings supply the mapped views once and callers read them
 * directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LangWheelBinding extends ViewDataBinding {

  /**
   * Passes localFieldCount up to ViewDataBinding. Because the view fields are final, every
   * subclass has to supply all four views here.
   */
  public LangWheelBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout container, androidx.appcompat.widget.AppCompatTextView secondText, androidx.appcompat.widget.AppCompatTextView firstText, com.zaltevio.recognize.ui.view.LangWheelView wheel) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.secondText = secondText;
    this.firstText = firstText;
    this.wheel = wheel;
  }
  public final android.widget.LinearLayout container;
  public final androidx.appcompat.widget.AppCompatTextView secondText;
  public final androidx.appcompat.widget.AppCompatTextView firstText;
  public final com.zaltevio.recognize.ui.view.LangWheelView wheel;
}
