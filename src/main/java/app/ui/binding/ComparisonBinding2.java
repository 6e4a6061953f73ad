/*
 * Declares the views of a comparison layout and two bound variables, text and clickListener. The
 * views are a title, a ComparisonImageView, a label text, a value text and another binding held as
 * itemModel. Subclasses supply the setters for both variables and decide when the backing fields
 * are written.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.ComparisonImageView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ComparisonBinding2 extends ViewDataBinding {

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    public final AppCompatTextView titleText;

    public final ComparisonImageView comparisonImage;

    public final SearchItemBinding itemModel;

    /**
     * Fields are assigned by parameter name, not by position. titleText, labelText and valueText
     * share one type, so passing them in the wrong position still compiles and binds the wrong
     * view.
     */
    public ComparisonBinding2(Object component,
                              View root,
                              int layoutId,
                              AppCompatTextView titleText,
                              ComparisonImageView comparisonImage,
                              AppCompatImageView circleImage,
                              SearchItemBinding itemModel,
                              RoundRectView rectView,
                              AppCompatTextView labelText,
                              AppCompatTextView valueText) {
        super(component, root, layoutId);
        this.titleText = titleText;
        this.comparisonImage = comparisonImage;
        this.itemModel = itemModel;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public abstract void setText(String text);

    /**
     * Backing field for the text variable, written through the subclass's setText.
     */
    public String text;

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    /**
     * Backing field for the click listener variable, written through the subclass's
     * setClickListener.
     */
    public View.OnClickListener clickListener;
}
