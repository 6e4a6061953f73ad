/*
 * Binds a comparison layout made of a title, a comparison image view, three icons, two rounded
 * frames, two triangle shapes and an embedded search item layout that is exposed as a nested
 * binding. The constructor stores every view passed to it. The title string and click listener are
 * bindable values that are written only through the abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.ComparisonImageView;

import io.github.florent37.shapeofview.shapes.RoundRectView;
import io.github.florent37.shapeofview.shapes.TriangleView;

public abstract class ComparisonBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final ComparisonImageView comparisonImage;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final AppCompatImageView bottomIcon;

    /**
     * This is the binding for an included layout, so its views are reached through
     * SearchItemBinding's own fields.
     */
    public final SearchItemBinding innerBinding;

    public final RoundRectView topFrame;

    public final RoundRectView bottomFrame;

    public final TriangleView leftTriangle;

    public final TriangleView rightTriangle;
    /**
     * Public and mutable, and it starts as null; nothing here writes it, so its value depends on
     * the setTitle implementation.
     */
    public String title;
    public View.OnClickListener clickListener;

    public ComparisonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, ComparisonImageView comparisonImage, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatImageView bottomIcon, SearchItemBinding innerBinding, RoundRectView topFrame, RoundRectView bottomFrame, TriangleView leftTriangle, TriangleView rightTriangle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.comparisonImage = comparisonImage;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomIcon = bottomIcon;
        this.innerBinding = innerBinding;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.leftTriangle = leftTriangle;
        this.rightTriangle = rightTriangle;
    }

    /**
     * The subclass decides how the string reaches titleText or any other view.
     */
    public abstract void setTitle(String title);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
