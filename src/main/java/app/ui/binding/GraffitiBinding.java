/*
 * Abstract binding holder for a layout with five frames, a GraffitiView, an image view, a
 * LinearLayout container and two text views. The constructor passes the component, root view and
 * local field count to ViewDataBinding, then only stores these views in final fields. Concrete
 * subclasses supply the setter for the click-handler variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.graffiti.GraffitiView;

public abstract class GraffitiBinding extends ViewDataBinding {
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final FrameLayout fourthFrame;
    public final FrameLayout fifthFrame;
    public final GraffitiView graffitiView;
    public final AppCompatImageView imageView;
    public final LinearLayout container;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final TextView label;

    /**
     * Click listener variable for the layout; nothing in this class assigns it, so it starts null.
     */
    public View.OnClickListener clickHandler;

    public GraffitiBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, ConstraintLayout constraintLayout, GraffitiView graffitiView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, androidx.appcompat.widget.AppCompatTextView appCompatTextView, TextView textView) {
        super(obj, view, i);
        this.firstFrame = frameLayout;
        this.secondFrame = frameLayout2;
        this.thirdFrame = frameLayout3;
        this.fourthFrame = frameLayout4;
        this.fifthFrame = frameLayout5;
        this.graffitiView = graffitiView;
        this.imageView = appCompatImageView;
        this.container = linearLayout;
        this.titleText = appCompatTextView;
        this.label = textView;
    }

    /**
     * Subclasses implement this to accept the click listener variable.
     */
    public abstract void setClickHandler(View.OnClickListener onClickListener);
}
