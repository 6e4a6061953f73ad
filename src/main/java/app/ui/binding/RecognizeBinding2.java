/*
 * Base binding for a recognition screen that pairs a scrollable image view with a selectable text
 * editor, a check box and layout containers; the constructor forwards the component, root and
 * local field count to ViewDataBinding and keeps the views as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.fragment.ocr.NoneScrollView;
import com.zaltevio.recognize.ui.fragment.ocr.ScrollBoxImageView;
import com.zaltevio.recognize.ui.fragment.ocr.SelectionEditText;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class RecognizeBinding2 extends ViewDataBinding {
    @NonNull
    public final ScrollBoxImageView imageView;
    @NonNull
    public final RoundRectView roundRect;
    /**
     * Holds the tenth view argument, not the ninth one named space2.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final SelectionEditText editText;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final NoneScrollView scrollView;

    /**
     * Eleven views are matched by position and ten are assigned below, so a subclass must pass
     * them in exactly this order.
     */
    public RecognizeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                ScrollBoxImageView imageView, TextView titleText, CheckBox checkBox,
                                SelectionEditText editText, LinearLayout layout,
                                ConstraintLayout rootLayout, LinearLayout bottomLayout,
                                NoneScrollView scrollView, Space space2, Space space,
                                RoundRectView roundRect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.editText = editText;
        this.layout = layout;
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.space = space;
        this.roundRect = roundRect;
    }
}
