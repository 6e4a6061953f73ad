/*
 * Abstract base for a title-bar binding. It keeps final references to a title text view, a
 * comparison image view and a nested SearchItemBinding, each set once by the constructor, and
 * leaves setTitle and setClickListener to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.ComparisonImageView;

public abstract class ComparisonBarBinding extends ViewDataBinding  {

    /**
     * These fields are public and not final, unlike the view references, so they can be written
     * after construction.
     */
    public String mTitle;
    public View.OnClickListener mClickListener;

    public final AppCompatTextView titleText;
    public final ComparisonImageView comparisonImage;
    public final SearchItemBinding titleLayout;

    public ComparisonBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView headTitle
        , ComparisonImageView comparisonImage
        , SearchItemBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The headTitle argument is stored as titleText.
        this.titleText = headTitle;
        this.comparisonImage = comparisonImage;
        this.titleLayout = titleLayout;
    }
    public abstract void setTitle(String title);
    public abstract void setClickListener(View.OnClickListener clickListener);
}
