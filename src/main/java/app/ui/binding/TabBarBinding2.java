/*
 * Abstract binding base for a tab bar that holds a horizontal scroll view, a radio group, a list
 * and a title, plus a bindable click listener whose wiring to views is left to the subclass
 * through setClickListener. The constructor only stores the views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TabBarBinding2 extends ViewDataBinding {
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @Bindable
    public View.OnClickListener clickListener;
    public TabBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        HorizontalScrollView firstLayout, RadioGroup radioGroup, RecyclerView recyclerView,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter firstLayout is kept as scrollView.
        this.scrollView = firstLayout;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
