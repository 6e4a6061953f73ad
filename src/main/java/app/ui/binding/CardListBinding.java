/*
 * Abstract data-binding base for a card list layout that keeps seven of its views as public final
 * fields for callers to reach. Subclasses pass every view into the constructor by position, and
 * the constructor hands the binding component, root and local field count to ViewDataBinding
 * before storing the kept views.
 */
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

public abstract class CardListBinding extends ViewDataBinding {
    // The names the counting camera screen (ImageCountMaskFragment) reads.
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final CardView demoFloatView;
    @NonNull
    public final ImageView demoFloatViewCloseButton;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final Group demoGroup;
    @NonNull
    public final ConstraintLayout layoutFirst;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Which field a view lands in follows argument position, not parameter name: the view passed
     * as activityName becomes btnStart, animateCardView becomes demoFloatView, animateTv becomes
     * demoFloatViewCloseButton and avatar2Iv becomes avatarImage. Callers must keep this argument
     * order exactly.
     */
    public CardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView activityName, CardView animateCardView, ImageView animateTv
        , ShapeableImageView avatar2Iv, Group group, ImageView headIv2, ImageView headIv3
        , ConstraintLayout itemLayout, RecyclerView recyclerView, Space space
        , TextView time, TextView title, TextView tvPeople, TextView tvTitle
        , RoundRectView viewCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = activityName;
        this.demoFloatView = animateCardView;
        this.demoFloatViewCloseButton = animateTv;
        this.avatarImage = avatar2Iv;
        this.demoGroup = group;
        this.layoutFirst = itemLayout;
        this.recyclerView = recyclerView;
    }

}
