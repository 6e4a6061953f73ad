/*
 * Abstract base that holds four views of a list page, including an empty-state panel, as final
 * fields assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {
    // The names the places list (HistoryLocationFragment) reads: its add button, the list and the empty state.
@NonNull
public final TextView btnAddLocation;
@NonNull
public final LinearLayout llContent;
@NonNull
public final RelativeLayout llEmpty;
@NonNull
public final RecyclerView headerList;

    /**
     * Parameter names differ from field names: headerText is stored as btnAddLocation,
     * headerLayout as llContent and panelLayout as llEmpty. Only headerList keeps its name, so
     * subclasses must pass views by position, not by name.
     */
    public ListHeaderBinding(Object bindingComponent, View root, int localFieldCount
                              , TextView headerText
     , LinearLayout headerLayout
     , RelativeLayout panelLayout
     , RecyclerView headerList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAddLocation = headerText;
        this.llContent = headerLayout;
        this.llEmpty = panelLayout;
        this.headerList = headerList;
    }
}
