/*
 * Abstract binding for a search layout that keeps four of the eleven views its constructor
 * receives: the two TextView buttons, the ClearEditTextView input and the RecyclerView of results.
 * The six ImageViews and the bottom TextView are accepted but not stored in any field here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.frame.views.ClearEditTextView;

public abstract class SearchBinding2 extends ViewDataBinding {
    public final TextView btnCancel;
    public final TextView btnSure;
    public final ClearEditTextView searchInput;
    public final RecyclerView resultList;

    public SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel, ImageView leftIcon, ImageView centerIcon, ImageView rightIcon, ImageView actionIcon, TextView btnSure, ImageView secondLeftIcon, ImageView secondCenterIcon, ClearEditTextView searchInput, RecyclerView resultList, TextView bottomText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.searchInput = searchInput;
        this.resultList = resultList;
    }
}
