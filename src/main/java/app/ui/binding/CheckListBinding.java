/*
 * Holds five views of a check-list layout as final fields that concrete subclasses fill once from
 * their mapped views: cancel and confirm image buttons, a check box, a RecyclerView and a bottom
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CheckListBinding extends ViewDataBinding {

    public final AppCompatImageButton btnCancel;
    public final CheckBox checkBox;
    public final AppCompatImageButton btnSure;
    public final RecyclerView recyclerView;
    public final LinearLayout bottomLayout;

    /**
     * Passes the binding component, root and local-field count to ViewDataBinding, then stores
     * each view as passed, so a null argument leaves that field null.
     */
    public CheckListBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageButton btnCancel, CheckBox checkBox, AppCompatImageButton btnSure,
            RecyclerView recyclerView, LinearLayout bottomLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.checkBox = checkBox;
        this.btnSure = btnSure;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
    }

}
