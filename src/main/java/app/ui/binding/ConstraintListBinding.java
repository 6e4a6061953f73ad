/*
 * Holds six views of a ConstraintLayout screen plus a public click listener field. The constructor
 * takes nine views by position and keeps six of them: imageLayout, actionIcon and panelLayout are
 * accepted but not stored. setClickListener is abstract, so a concrete subclass decides how the
 * listener reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintListBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextView captionText;
    /**
     * Not assigned anywhere in this class.
     */
    public View.OnClickListener clickListener;

    public ConstraintListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ConstraintLayout imageLayout, AppCompatImageView searchIcon, AppCompatImageView cleanIcon, AppCompatImageView actionIcon, RecyclerView firstList, RecyclerView secondList, TextView captionText, LinearLayout panelLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        // The field names do not follow the parameter names: searchIcon fills firstIcon, and
        // cleanIcon fills secondIcon.
        this.firstIcon = searchIcon;
        this.secondIcon = cleanIcon;
        this.firstList = firstList;
        this.secondList = secondList;
        this.captionText = captionText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
