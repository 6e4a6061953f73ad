/*
 * Abstract binding base for a scrolling layout with a PuzzleLayout and a CustomScrollView. It
 * keeps thirteen views as public fields plus a nullable click handler. Subclasses implement
 * setClickHandler, and getClickHandler returns whatever mClickHandler currently holds. The
 * constructor forwards the standard arguments to ViewDataBinding and copies the views into fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.CustomScrollView;
import com.zaltevio.recognize.ui.view.PuzzleLayout;

public abstract class PuzzleScrollBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final ImageView pictureView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final PuzzleLayout puzzleLayout;
    @NonNull
    public final CustomScrollView scrollView;
    @NonNull
    public final TextView tvTitle;

    public final TextView titleView;
    @NonNull
    public final TextView priceView;
    /**
     * getClickHandler returns this field as is, so it yields null until something assigns it.
     */
    @Nullable
    public View.OnClickListener mClickHandler;

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    /**
     * The three divider Views come last and share one type, as priceView, subtitleView, timeTv and
     * tvTitle share TextView, so argument order alone decides which field gets which view.
     */
    public PuzzleScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, AppCompatImageView closeButton, ImageView pictureView
        , AppCompatImageView imageView, LinearLayout llConsTisLayout, PuzzleLayout puzzleLayout
        , RelativeLayout rlContentHeader, CustomScrollView scrollView, TextView priceView
        , TextView subtitleView, TextView timeTv, TextView tvTitle, View topDivider
        , View middleDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.pictureView = pictureView;
        this.imageView = imageView;
        this.container = container;
        this.middleDivider = middleDivider;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.subtitleView = subtitleView;
        this.puzzleLayout = puzzleLayout;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
        this.titleView = timeTv;
        this.priceView = priceView;
    }

}
