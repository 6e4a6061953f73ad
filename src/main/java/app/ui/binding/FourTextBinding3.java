/*
 * Abstract binding base that keeps four text views as final fields, assigned in the same
 * first-to-fourth order the constructor takes them, after the superclass has stored the binding
 * component and root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding3 extends ViewDataBinding {
   public final TextView firstText;
   public final TextView fourthText;
   public final TextView secondText;
   public final TextView thirdText;

   public FourTextBinding3(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
      super(bindingComponent, root, localFieldCount);
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
   }
}
