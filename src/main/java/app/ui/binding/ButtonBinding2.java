/*
 * Keeps final references to a title bar's back button, its title and two text actions, handed in
 * once by the subclass that maps the inflated views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding2 extends ViewDataBinding {
   public final AppCompatImageButton buttonBack;
   public final TextView tvCancel;
   public final TextView tvOk;
   public final TextView tvTitle;

   /**
    * The three TextView parameters share a type, so only their order ties each view to tvTitle,
    * tvOk or tvCancel. A swapped call still compiles.
    */
   public ButtonBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton buttonBack, TextView tvTitle, RelativeLayout titleLayout, TextView tvOk, TextView tvCancel) {
      super(bindingComponent, root, localFieldCount);
      this.buttonBack = buttonBack;
      this.tvTitle = tvTitle;
      this.tvOk = tvOk;
      this.tvCancel = tvCancel;
   }
}
