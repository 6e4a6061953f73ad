/*
 * Abstract binding for a layout with top and bottom bars, several action buttons, icons, a count
 * image and a toggle. The constructor receives twenty-two views in layout order and keeps eighteen
 * of them in public final fields, several under new names. mClickListener is the slot for a
 * listener, and setClickListener is left for a concrete subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravotra.scancounter.view.CountImageView;
import com.zaltevio.recognize.ui.view.CustomToggleButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ScanResultBinding extends ViewDataBinding {
    /**
     * Not final and not assigned in this class, so it stays null until other code sets it.
     */
    public View.OnClickListener mClickListener;

    public final LinearLayout layoutTop;

    public final LinearLayout layoutBottom;

    public final TextView titleText;

    public final LinearLayout btnCopy;

    public final LinearLayout btnShare;

    public final LinearLayout layoutSettings;

    public final LinearLayout btnSave;

    public final FrameLayout flLeft;

    public final FrameLayout flRight;

    public final AppCompatImageView iconFirst;

    public final CountImageView ivCountImage;

    public final AppCompatImageView iconSecond;

    public final AppCompatImageView iconThird;

    public final AppCompatImageView iconFourth;

    public final CustomToggleButton toggleButton;

    public final AppCompatTextView subtitleText;

    public final TextView detailText;

    public final RelativeLayout layoutRoot;

    /**
     * The view arguments must arrive in this exact order. Many of them share a type, such as the
     * LinearLayouts and AppCompatImageViews, so a misordered call still compiles but binds the
     * wrong views.
     */
    public ScanResultBinding(Object dataBinding, View root, int localFieldCount
        , LinearLayout layoutTop, LinearLayout layoutBottom, TextView titleText
        , LinearLayout btnCopy, LinearLayout btnShare, LinearLayout layoutSettings, LinearLayout btnSave
        , ConstraintLayout toolbar1, FrameLayout flLeft, FrameLayout flRight
        , AppCompatImageView penView, CountImageView ivCountImage, AppCompatImageView ZoomView
        , AppCompatImageView fourthIcon, AppCompatImageView fifthIcon, ImageView animationView
        , RoundRectView handsShape, RoundRectView isSingle, CustomToggleButton toggleButton
        , AppCompatTextView subtitleText, TextView detailText, RelativeLayout scanlayout
         ) {
        super(dataBinding, root, localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.titleText = titleText;
        this.btnCopy = btnCopy;
        this.btnShare = btnShare;
        this.layoutSettings = layoutSettings;
        this.btnSave = btnSave;
        this.flLeft = flLeft;
        this.flRight = flRight;
        // Several fields take arguments with a different name: penView becomes iconFirst, ZoomView
        // becomes iconSecond, fourthIcon becomes iconThird, fifthIcon becomes iconFourth, and
        // scanlayout becomes layoutRoot.
        this.iconFirst = penView;
        this.ivCountImage = ivCountImage;
        this.iconSecond = ZoomView;
        this.iconThird = fourthIcon;
        this.iconFourth = fifthIcon;
        this.toggleButton = toggleButton;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.layoutRoot = scanlayout;
    }

    /**
     * Declared here so callers that hold this abstract type can pass a listener without knowing
     * the concrete subclass.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
