/*
 * Abstract binding base holding final references to a title text view, an AppCompat edit text and
 * a subtitle view. A concrete subclass locates them and passes them here, while the superclass
 * receives the component, root and observable-field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding6 extends ViewDataBinding {
   public final AppCompatEditText editText;
   public final TextView subtitleView;
   public final TextView titleView;

   public EditTextBinding6(Object bindingComponent, View root, int localFieldCount, TextView titleView, AppCompatEditText editText, TextView subtitleView) {
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
      this.editText = editText;
      this.subtitleView = subtitleView;
   }
}
