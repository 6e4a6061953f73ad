/*
 * Abstract binding base for a scan screen. The constructor receives the screen's views from a
 * subclass and exposes them as public final fields: a banner with its layout, two image buttons, a
 * scroll area, a scan animation view and two texts. The result field is filled from the
 * NullMenuEditText passed last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.NullMenuEditText;
import com.zaltevio.recognize.ui.view.ScanAnimView;
import com.cylavio.wenldbanner.CylavioBanner;

public abstract class ScannerBinding extends ViewDataBinding {

    public final CylavioBanner banner;
    public final ImageButton btnLeft;
    public final ImageButton btnRight;
    public final ConstraintLayout llBanner;
    public final ScrollView llObject;
    public final ScanAnimView scanAnimation;
    public final TextView hintText;
    public final TextView resultText;
    public final NullMenuEditText txtResultItem;

    public ScannerBinding(
            Object bindingComponent,
            View root,
            int total,
            CylavioBanner banner,
            ImageButton btnLeft,
            ImageButton btnRight,
            ConstraintLayout llBanner,
            ScrollView llObject,
            ScanAnimView scanAnimation,
            TextView hintText,
            TextView resultText,
            TextView txtResultItem,
            NullMenuEditText editText
    ) {
        // total goes to ViewDataBinding as the count of observed local fields the subclass tracks.
        super(bindingComponent, root, total);
        this.banner = banner;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.llBanner = llBanner;
        this.llObject = llObject;
        this.scanAnimation = scanAnimation;
        this.hintText = hintText;
        this.resultText = resultText;
        this.txtResultItem = editText;
    }
}
