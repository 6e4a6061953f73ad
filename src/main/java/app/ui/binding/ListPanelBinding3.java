/*
 * Abstract binding for a panel with two labelled RecyclerView lists and two text views. The
 * constructor keeps six of the seven views it receives and does not store the empty
 * AppCompatTextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding3 extends ViewDataBinding {

    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final TextView primaryText;

    public final TextView secondaryText;

    public View.OnClickListener clickListener;

    public ListPanelBinding3(Object obj, View view, int i10, TextView textView, TextView textView2, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatTextView empty, AppCompatTextView firstLabelView, AppCompatTextView secondLabelView) {
        super(obj, view, i10);
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
        this.firstLabel = firstLabelView;
        this.secondLabel = secondLabelView;
    }

    /**
     * Abstract, so each subclass decides how the listener is stored and which views receive it.
     * The view fields above are final and set only once, in the constructor.
     */
    public abstract void setClickListener( View.OnClickListener onClickListener);
}
