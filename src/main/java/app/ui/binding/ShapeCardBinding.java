/*
 * Abstract binding base for a card holding a RecyclerView, an AppCompatImageButton, an
 * AppCompatImageView, a RelativeLayout and three text views, with a nullable click handler that
 * subclasses set through the abstract setClickHandler. The constructor passes the standard
 * arguments to ViewDataBinding and keeps seven of its nine views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ShapeCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnOk;
    @NonNull
    public final TextView folderEmpty;
    @NonNull
    public final AppCompatTextView folderName;
    @NonNull
    public final AppCompatImageView ivFolder;
    @NonNull
    public final RecyclerView rvFolder;
    @NonNull
    public final RelativeLayout sfTopLayout;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    public View.OnClickListener mClickHandler;

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    /**
     * The ConstraintLayout parameter named root is a separate argument from _root. Only _root
     * reaches ViewDataBinding as the binding's root view.
     */
    public ShapeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton btnOk, TextView folderEmpty, AppCompatTextView folderName
        , ConstraintLayout root, RoundRectView stRoundRect, AppCompatImageView ivFolder
        , RecyclerView rvFolder, RelativeLayout sfTopLayout, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.folderEmpty = folderEmpty;
        this.folderName = folderName;
        this.ivFolder = ivFolder;
        this.rvFolder = rvFolder;
        this.sfTopLayout = sfTopLayout;
        this.tvTitle = tvTitle;
    }

}
