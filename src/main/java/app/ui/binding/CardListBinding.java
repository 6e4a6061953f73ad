package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Abstract base holding the views of a card list layout. A subclass supplies them through this
 * constructor and implements the binding logic.
 */
public abstract class CardListBinding extends ViewDataBinding {
    @NonNull
    public final TextView activityName;
    @NonNull
    public final CardView animateCardView;
    @NonNull
    public final ImageView animateTv;
    @NonNull
    public final ShapeableImageView avatar2Iv;
    @NonNull
    public final Group group;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters are positional and several share a type (TextView, ImageView). Callers must keep
     * this exact order, since a swap compiles and assigns the wrong view.
     */
    public CardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView activityName, CardView animateCardView, ImageView animateTv
        , ShapeableImageView avatar2Iv, Group group, ImageView headIv2, ImageView headIv3
        , ConstraintLayout itemLayout, RecyclerView recyclerView, Space space
        , TextView time, TextView title, TextView tvPeople, TextView tvTitle
        , RoundRectView viewCircle) {
        // _localFieldCount sizes the observable-field tracking inside ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityName = activityName;
        this.animateCardView = animateCardView;
        this.animateTv = animateTv;
        this.avatar2Iv = avatar2Iv;
        this.group = group;
        this.itemLayout = itemLayout;
        this.recyclerView = recyclerView;
    }

}
