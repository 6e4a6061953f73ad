/*
 * Holds typed references to an OCR scan layout: header, footer, content and overlay containers, a
 * crop image view, a Lottie animation, a scan animation view, two text views and a bottom bar. A
 * subclass fills the final fields through the constructor and implements setClickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltevio.recognize.ui.view.OcrScanAnimView;
import com.zaltevio.recognize.ui.view.SmartCropImageView;

public abstract class OcrScanBinding extends ViewDataBinding {
    /**
     * Null until assigned and the only non-final field, so it is the one part of the binding that
     * can change after construction.
     */
    public View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout overlayLayout;
    public final SmartCropImageView cropImage;
    public final AppCompatImageView closeIcon;
    public final LottieAnimationView lavCropOne;
    public final OcrScanAnimView scanView;
    public final TextView resultText;
    public final TextView tipText;
    public final LinearLayout bottomBar;

    /**
     * Views are matched by position, and five ConstraintLayouts and four AppCompatImageViews sit
     * side by side, so a swapped pair would compile silently; keep the exact order.
     */
    public OcrScanBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout, ConstraintLayout contentLayout, ConstraintLayout overlayLayout, SmartCropImageView cropImage, AppCompatImageView extraIcon1, AppCompatImageView extraIcon2, AppCompatImageView closeIcon, AppCompatImageView extraIcon3, LottieAnimationView lavCropOne, OcrScanAnimView scanView, TextView resultText, TextView tipText, LinearLayout bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.cropImage = cropImage;
        this.closeIcon = closeIcon;
        this.lavCropOne = lavCropOne;
        this.scanView = scanView;
        this.resultText = resultText;
        this.tipText = tipText;
        this.bottomBar = bottomBar;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
