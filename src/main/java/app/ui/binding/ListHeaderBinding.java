package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {
@NonNull
public final TextView headerText;
@NonNull
public final LinearLayout headerLayout;
@NonNull
public final RelativeLayout panelLayout;
@NonNull
public final RecyclerView headerList;

    /**
     * Subclasses must pass the views in this order. The fields are assigned strictly by position.
     */
    public ListHeaderBinding(Object bindingComponent, View root, int localFieldCount
                              , TextView headerText
     , LinearLayout headerLayout
     , RelativeLayout panelLayout
     , RecyclerView headerList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.headerLayout = headerLayout;
        this.panelLayout = panelLayout;
        this.headerList = headerList;
    }
}
