/*
 * Holds the views of a camera preview screen: side panels and bars, cards, a grid-line overlay, a
 * mask rectangle, a preview image, back, flash, shutter and gallery controls, and several text
 * views. A concrete subclass locates the views and passes them by position to the constructor. The
 * constructor forwards the binding component, root and flag count to ViewDataBinding and stores
 * the views in final fields. Click handling is declared abstract through setClickListener, so the
 * subclass decides how a listener is applied to these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zaltevio.recognize.ui.view.GridLineView;
import com.zaltevio.recognize.ui.view.MaskRectView;

public abstract class CameraPreviewBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final AppCompatImageButton backButton;

    public final AppCompatImageView topIcon;

    public final CardView cardA;

    public final CardView cardB;

    public final View divider;

    public final AppCompatImageView flashIcon;

    public final ConstraintLayout frameLayout;

    public final ConstraintLayout innerLayout;

    public final CardView cardC;

    /**
     * GridLineView and MaskRectView are project views; the binding only keeps the instances it is
     * given and draws nothing itself.
     */
    public final GridLineView gridLine;

    public final ShapeableImageView previewImage;

    public final AppCompatImageView shutterIcon;

    public final AppCompatImageView galleryIcon;

    public final LinearLayout leftBar;

    public final LinearLayout rightBar;

    public final MaskRectView maskRect;

    public final ConstraintLayout bottomLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView tipText;

    public final TextView statusText;

    public final View spacer;

    public final RelativeLayout footerLayout;

    /**
     * Not final and starts as null, unlike the view fields, so it can be replaced at any time
     * after construction.
     */
    public View.OnClickListener mClickListener;

    /**
     * The constructor only records references and looks nothing up, so every view must already
     * have been found by the caller. Arguments are matched by position rather than by name, and
     * the list is long, so inserting or reordering a parameter silently shifts every view after
     * it.
     */
    public CameraPreviewBinding(Object bindingComponent, View root, int dirtyFlags, ConstraintLayout rootLayout, LinearLayout leftPanel, LinearLayout rightPanel, AppCompatImageButton backButton, AppCompatImageView topIcon, CardView cardA, CardView cardB, View divider, AppCompatImageView flashIcon, ConstraintLayout frameLayout, FrameLayout topLayout, ConstraintLayout innerLayout, CardView cardC, GridLineView gridLine, ShapeableImageView previewImage, AppCompatImageView shutterIcon, AppCompatImageView galleryIcon, LinearLayout leftBar, LinearLayout rightBar, MaskRectView maskRect, ConstraintLayout bottomLayout, Space space, TextView titleText, AppCompatTextView toolbarTitle, TextView subtitleText, TextView tipText, TextView statusText, View spacer, RelativeLayout footerLayout) {
        // Java requires the superclass call first; the int is forwarded unchanged, and the
        // concrete bindings here pass 0 or 1 for it.
        super(bindingComponent, root, dirtyFlags);
        this.rootLayout = rootLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.backButton = backButton;
        this.topIcon = topIcon;
        this.cardA = cardA;
        this.cardB = cardB;
        this.divider = divider;
        this.flashIcon = flashIcon;
        this.frameLayout = frameLayout;
        this.innerLayout = innerLayout;
        this.cardC = cardC;
        this.gridLine = gridLine;
        this.previewImage = previewImage;
        this.shutterIcon = shutterIcon;
        this.galleryIcon = galleryIcon;
        this.leftBar = leftBar;
        this.rightBar = rightBar;
        this.maskRect = maskRect;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tipText = tipText;
        this.statusText = statusText;
        this.spacer = spacer;
        this.footerLayout = footerLayout;
    }

    /**
     * Abstract, so each concrete subclass decides how the listener reaches the views and whether
     * setting it schedules a rebind.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
