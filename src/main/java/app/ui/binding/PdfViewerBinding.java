/*
 * Abstract binding base for a screen built around a PDFView. It keeps these views as public final
 * fields: the back, close, share and more images, the content layout, the title text, the PDF view
 * and five divider views. It also declares a bindable click listener, and each concrete subclass
 * must supply the setter for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solnero.pdfkits.pdfviewer.PDFView;

public abstract class PdfViewerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView shareImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final AppCompatImageView moreImage;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * A subclass must pass every view in exactly this parameter order. Many parameters share the
     * type AppCompatImageView, ConstraintLayout or View, so swapping two of them compiles but
     * wires the wrong view into a field.
     */
    public PdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               @NonNull LinearLayout leftPanel, @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bottomPanel, @NonNull ConstraintLayout sidePanel,
                               @NonNull ConstraintLayout overlayPanel, @NonNull AppCompatImageView hintImage, @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView cropImage,
                               @NonNull AppCompatImageView flashImage, @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView shareImage, @NonNull AppCompatImageView moreImage, @NonNull AppCompatImageView zoomImage,
                               @NonNull PDFView pdfView, @NonNull TextView titleText, @NonNull View divider,
                               @NonNull View divider2, @NonNull View divider3, @NonNull View divider4, @NonNull View divider5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.shareImage = shareImage;
        this.titleText = titleText;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.pdfView = pdfView;
        this.moreImage = moreImage;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
