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

/**
 * Base for a scrolling puzzle layout with title, place and share controls. Every view field is
 * final and marked non-null.
 */
public abstract class PuzzleScrollBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnCancel;
    @NonNull
    public final ImageView ivPuzzle;
    @NonNull
    public final AppCompatImageView ivShare;
    @NonNull
    public final LinearLayout llMainLayout;
    @NonNull
    public final View llMiddleLine;
    @NonNull
    public final View llTopLine;
    @NonNull
    public final View placeLine;
    @NonNull
    public final TextView placeTv;
    @NonNull
    public final PuzzleLayout puzzleLayout;
    @NonNull
    public final CustomScrollView scrollView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvComposeTitle;
    /**
     * Null until setClickHandler is called. Implementations decide which views receive it.
     */
    @Nullable
    public View.OnClickListener mClickHandler;

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    /**
     * Many parameters share a type: four TextViews, three Views, and several image views.
     * Arguments are matched by position, so an out-of-order call compiles and assigns the wrong
     * views.
     */
    public PuzzleScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llMainLayout, AppCompatImageView btnCancel, ImageView ivPuzzle
        , AppCompatImageView ivShare, LinearLayout llConsTisLayout, PuzzleLayout puzzleLayout
        , RelativeLayout rlContentHeader, CustomScrollView scrollView, TextView tvComposeTitle
        , TextView placeTv, TextView timeTv, TextView tvTitle, View llTopLine
        , View llMiddleLine, View placeLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.ivPuzzle = ivPuzzle;
        this.ivShare = ivShare;
        this.llMainLayout = llMainLayout;
        this.llMiddleLine = llMiddleLine;
        this.llTopLine = llTopLine;
        this.placeLine = placeLine;
        this.placeTv = placeTv;
        this.puzzleLayout = puzzleLayout;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
        this.tvComposeTitle = tvComposeTitle;
    }

}
