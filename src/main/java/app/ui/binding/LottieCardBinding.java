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

/**
 * Holds the card's views, including a LottieAnimationView. All fields are final and set once in
 * the constructor.
 */
public abstract class LottieCardBinding extends ViewDataBinding {

    public final FrameLayout frameRoot;
    public final AppCompatImageButton buttonClose;
    public final ShapeableImageView imagePhoto;
    public final LottieAnimationView animationView;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final LinearLayout layoutActions;
    public final CardView cardContainer;

    /**
     * Arguments are assigned by position, so callers must pass the views in this exact order. The
     * two TextViews share a type: swapping them compiles, but the title and subtitle land in each
     * other's view.
     */
    public LottieCardBinding(Object component,
                             View view,
                             int localFieldCount,
                             FrameLayout frameRoot,
                             AppCompatImageButton buttonClose,
                             ShapeableImageView imagePhoto,
                             LottieAnimationView animationView,
                             TextView textTitle,
                             TextView textSubtitle,
                             LinearLayout layoutActions,
                             CardView cardContainer) {
        super(component, view, localFieldCount);

        this.frameRoot = frameRoot;
        this.buttonClose = buttonClose;
        this.imagePhoto = imagePhoto;
        this.animationView = animationView;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.layoutActions = layoutActions;
        this.cardContainer = cardContainer;
    }
}
