/*
 * Holds final references to the views of an image editing screen, among them a preview image, a
 * cancel button, an inner layout and three divider views. A subclass that maps the inflated layout
 * supplies them all through one long constructor, and the fields stay fixed after that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.FilterView;
import com.zaltevio.recognize.ui.view.WaterMarkView;

public abstract class EditorBinding2 extends ViewDataBinding {
   public final View bottomDivider;
   public final AppCompatImageView cancelButton;
   public final LinearLayout innerLayout;
   public final View leftDivider;
   public final ImageView previewImage;
   public final View rightDivider;

   /**
    * Each stored argument reaches its field by position. Many parameters share a type:
    * leftDivider, rightDivider and bottomDivider are all plain View, so a caller that reorders
    * them still compiles but wires the wrong divider.
    */
   public EditorBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutBtnControl, LinearLayout innerLayout, ConstraintLayout layoutButtonBack, ConstraintLayout layoutButtonFilter, ConstraintLayout layoutButtonRetry, ConstraintLayout layoutButtonSave, ImageView previewImage, AppCompatImageView cancelButton, AppCompatImageView saveButton, AppCompatImageView topImage, FilterView topImageFilter, AppCompatImageView topFilterImage, FilterView topFilter, FilterView filter1, LinearLayout tvBtnRubber, LinearLayout tvBtnImg, RelativeLayout wrapFilter, TextView tabFilter, TextView zishu, View leftDivider, View rightDivider, View bottomDivider, WaterMarkView watermarkView) {
      super(bindingComponent, root, localFieldCount);
      this.innerLayout = innerLayout;
      this.previewImage = previewImage;
      this.cancelButton = cancelButton;
      this.leftDivider = leftDivider;
      this.rightDivider = rightDivider;
      this.bottomDivider = bottomDivider;
   }
}
