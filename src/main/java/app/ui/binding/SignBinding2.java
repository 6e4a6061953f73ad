/*
 * Keeps final references to the views of a signing screen: a title, a back button, tool and save
 * icons, a watermark view, five SignView instances, a clear icon, and top and bottom containers. A
 * subclass that maps the inflated layout passes them all once through the constructor, and the
 * fields stay fixed after that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.WaterMarkView;
import com.zaltevio.recognize.ui.view.sign.SignView;

public abstract class SignBinding2 extends ViewDataBinding {
   public final ConstraintLayout bottomLayout;
   public final AppCompatImageButton buttonBack;
   public final AppCompatImageView clearView;
   public final SignView signView1;
   public final SignView signView2;
   public final SignView signView3;
   public final SignView signView4;
   public final SignView signView5;
   public final AppCompatImageView toolSign;
   public final ConstraintLayout topLayout;
   public final TextView tvTitle;
   public final AppCompatImageView viewSave;
   public final WaterMarkView watermarkView;

   /**
    * The five SignView parameters go to signView1 through signView5 strictly by position, as do
    * the three AppCompatImageView icons. A caller must keep the layout's views in this exact
    * argument order, because swapping two of the same type still compiles.
    */
   public SignBinding2(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, AppCompatImageButton buttonBack, AppCompatImageView toolSign, WaterMarkView watermarkView, SignView signView1, SignView signView2, SignView signView3, SignView signView4, SignView signView5, AppCompatImageView clearView, ConstraintLayout topLayout, ConstraintLayout bottomLayout, AppCompatImageView viewSave) {
      super(bindingComponent, root, localFieldCount);
      this.tvTitle = tvTitle;
      this.buttonBack = buttonBack;
      this.toolSign = toolSign;
      this.watermarkView = watermarkView;
      this.signView1 = signView1;
      this.signView2 = signView2;
      this.signView3 = signView3;
      this.signView4 = signView4;
      this.signView5 = signView5;
      this.clearView = clearView;
      this.topLayout = topLayout;
      this.bottomLayout = bottomLayout;
      this.viewSave = viewSave;
   }
}
