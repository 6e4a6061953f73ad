/*
 * Abstract binding base for an image card layout, holding a check frame, a button, an image, a
 * Lottie loading animation, two text views, an add panel and the content card in public final
 * fields. Subclass constructors pass in the views, and each one is stored once without null
 * checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LottieCardBinding extends ViewDataBinding {

    public final FrameLayout btnCheck;
    public final AppCompatImageButton btnOcr;
    public final ShapeableImageView ivImage;
    public final LottieAnimationView lvLoading;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final LinearLayout viewAdd;
    public final CardView viewContent;

    public LottieCardBinding(Object component,
                             View view,
                             int localFieldCount,
                             FrameLayout btnCheck,
                             AppCompatImageButton btnOcr,
                             ShapeableImageView ivImage,
                             LottieAnimationView lvLoading,
                             TextView textTitle,
                             TextView textSubtitle,
                             LinearLayout viewAdd,
                             CardView viewContent) {
        // Forwards component, root view and observed-field count to ViewDataBinding before the
        // fields are assigned.
        super(component, view, localFieldCount);

        this.btnCheck = btnCheck;
        this.btnOcr = btnOcr;
        this.ivImage = ivImage;
        this.lvLoading = lvLoading;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.viewAdd = viewAdd;
        this.viewContent = viewContent;
    }
}
