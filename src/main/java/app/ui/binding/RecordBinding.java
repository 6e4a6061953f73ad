/*
 * Abstract binding base that keeps an icon AppCompatImageView, a name TextView, an item
 * RecyclerView and a count AppCompatTextView as public final fields. The fields are assigned once,
 * after ViewDataBinding receives the component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecordBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * The parameter order is fixed for subclasses: icon, name, list, header layout, then count.
     */
    public RecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            @NonNull AppCompatImageView iconView,
                            @NonNull TextView nameText, @NonNull RecyclerView itemList, @NonNull RelativeLayout headerLayout,
                            @NonNull AppCompatTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
        this.itemList = itemList;
        this.countText = countText;
    }
}
