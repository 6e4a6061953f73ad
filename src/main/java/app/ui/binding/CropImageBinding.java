/*
 * Base binding for a crop screen: it stores typed references to the crop view, two side images,
 * two texts, the root ConstraintLayout and four plain views, and leaves setOnClick to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.SmartCropImageView;

public abstract class CropImageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftImage;
    @NonNull
    public final AppCompatImageView rightImage;
    @NonNull
    public final SmartCropImageView cropImage;

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    /**
     * Not final and starts null; it holds a listener only once something assigns it.
     */
    @Nullable
    public View.OnClickListener mOnClick;

    /**
     * Views are matched by position; e.g. the third view argument becomes leftImage and the fourth
     * rightImage, and only the views assigned below are kept as fields.
     */
    public CropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout rootLayout,
                               SmartCropImageView cropImage, AppCompatImageView leftImage,
                               AppCompatImageView rightImage, AppCompatImageView appCompatImageView4,
                               AppCompatImageView appCompatImageView5,
                               LinearLayout bottomLayout, TextView hintText, TextView labelText,
                               View view1, View view2, View view3, View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cropImage = cropImage;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.hintText = hintText;
        this.labelText = labelText;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    /**
     * The concrete binding supplies this; a null listener is allowed.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
}
